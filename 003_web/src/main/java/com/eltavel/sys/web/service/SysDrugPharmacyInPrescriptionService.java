package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.drugPharmacPrescip.SysDrugPharmacyInPrescriptionDto;
import com.eltavel.sys.api.dto.drug.drugPharmacPrescip.SysDrugPharmacyInPrescriptionSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacPrescip.SysDrugPharmacyInPrescriptionUpdateDto;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyInPrescriptionVo;

import java.util.List;

/**
 * 入库明细表(SysDrugPharmacyInPrescription)表服务接口
 *
 */
public interface SysDrugPharmacyInPrescriptionService {
    /**
     * 新增入库明细表
     *
     * @param sysDrugPharmacyInPrescriptionSaveDto 新增的内容
     */
    void sysDrugPharmacyInPrescriptionSave(SysDrugPharmacyInPrescriptionSaveDto sysDrugPharmacyInPrescriptionSaveDto);

    /**
     * 查询入库明细表
     *
     * @param page                              查询条件
     * @param sysDrugPharmacyInPrescriptionDto 查询的参数
     */
    IPage<SysDrugPharmacyInPrescriptionVo> sysDrugPharmacyInPrescriptionSelect(Page page, SysDrugPharmacyInPrescriptionDto sysDrugPharmacyInPrescriptionDto);

    /**
     * 修改入库明细表
     *
     * @param sysDrugPharmacyInPrescriptionUpdateDto 修改的内容
     */
    void sysDrugPharmacyInPrescriptionUpdate(SysDrugPharmacyInPrescriptionUpdateDto sysDrugPharmacyInPrescriptionUpdateDto);

    /**
     * 删除入库明细表
     *
     * @param ids 需要删除的数据ID
     */
    void sysDrugPharmacyInPrescriptionDelete(String[] ids);

    /**
     * 批量新增入库明细表
     *
     * @param saveDto 新增的内容
     */
    void sysDrugPharmacyInPrescriptionSaveBatch(List<SysDrugPharmacyInPrescriptionSaveDto> saveDto);

}
