/*
 * Declares the operations on outbound prescription detail rows: single and batch inserts, a paged
 * query filtered by SysDrugPharmacyOutPrescriptionDto, an update, and a delete by an array of id
 * strings.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutPrescip.SysDrugPharmacyOutPrescriptionDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutPrescip.SysDrugPharmacyOutPrescriptionSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutPrescip.SysDrugPharmacyOutPrescriptionUpdateDto;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyOutPrescriptionVo;

import java.util.List;

/**
 * Every write method here returns void, so callers get neither the stored rows nor their keys back
 * and must query again if they need them.
 */
public interface SysDrugPharmacyOutPrescriptionService {
    /**
     * 新增出库明细
     * @param sysDrugPharmacyOutPrescriptionSaveDto 新增的内容
     */
    void sysDrugPharmacyOutPrescriptionSave(SysDrugPharmacyOutPrescriptionSaveDto sysDrugPharmacyOutPrescriptionSaveDto);

    /**
     * Batch counterpart of the single save: each list element has the same shape as one
     * single-save argument. What happens with an empty or null list is left to the implementation.
     */
    void sysDrugPharmacyOutPrescriptionSaveBatch(List<SysDrugPharmacyOutPrescriptionSaveDto> outs);
    /**
     * 查询出库明细
     *
     * @param page                     查询条件
     * @param sysDrugPharmacyOutPrescriptionDto 查询的参数
     */
    IPage<SysDrugPharmacyOutPrescriptionVo> sysDrugPharmacyOutPrescriptionSelect(Page page, SysDrugPharmacyOutPrescriptionDto sysDrugPharmacyOutPrescriptionDto);

    /**
     * 修改出库明细
     * @param sysDrugPharmacyOutPrescriptionUpdateDto 修改的内容
     */
    void sysDrugPharmacyOutPrescriptionUpdate(SysDrugPharmacyOutPrescriptionUpdateDto sysDrugPharmacyOutPrescriptionUpdateDto);

    /**
     * 删除出库明细
     *
     * @param ids 需要删除的数据ID
     */
    void sysDrugPharmacyOutPrescriptionDelete(String[] ids);
}
