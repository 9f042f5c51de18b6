package com.eltavel.sys.web.service;

import com.eltavel.sys.api.dto.drug.drugPharmacQcQm.SysDrugPharmacyQcQmDto;
import com.eltavel.sys.api.dto.drug.drugPharmacQcQm.SysDrugPharmacyQcQmSaveDto;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyQcQmEntity;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyQcQmVo;

import java.util.List;

/**
 * 先进先出表(SysDrugPharmacyQcQm)表服务接口
 *
 */
public interface SysDrugPharmacyQcQmService {
    /**
     * 新增先进先出表
     * @param sysDrugPharmacyQcQmSaveDto 新增的内容
     */
    void sysDrugPharmacyQcQmSave(SysDrugPharmacyQcQmSaveDto sysDrugPharmacyQcQmSaveDto);


    /**
     * 查询先进先出表
     *
     * @param sysDrugPharmacyQcQmDto 查询的参数
     */
    List<SysDrugPharmacyQcQmVo> sysDrugPharmacyQcQmSelect(SysDrugPharmacyQcQmDto sysDrugPharmacyQcQmDto);

    /**
     * 修改先进先出表
     * @param sysDrugPharmacyQcQmUpdateDto 修改的内容
     */
    void sysDrugPharmacyQcQmUpdate(SysDrugPharmacyQcQmEntity sysDrugPharmacyQcQmUpdateDto);

    /**
     * 删除先进先出表
     *
     * @param sysDrugPharmacyQcQmDto 需要删除的数据
     */
    void sysDrugPharmacyQcQmDelete(SysDrugPharmacyQcQmEntity sysDrugPharmacyQcQmDto);

    /**
     * 增加消耗或回收消耗
     *
     * @param easyEntity
     */
    void sysDrugPharmacyQcQmUpdateEntity(SysDrugPharmacyQcQmEntity easyEntity);
}
