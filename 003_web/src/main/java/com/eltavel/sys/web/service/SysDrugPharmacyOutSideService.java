package com.eltavel.sys.web.service;

import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.model.SysDrugPharmacyOutSideEntity;

import java.util.List;

/**
 * 外购处方单(SysDrugPharmacyOutSide)表服务接口
 *
 */
public interface SysDrugPharmacyOutSideService {
    /**
     * 新增外购处方单
     * @param sysDrugPharmacyOutSideSaveDto 新增的内容
     */
    void sysDrugPharmacyOutSideSave(SysEasyEntity sysDrugPharmacyOutSideSaveDto);


    /**
     * 查询外购处方单
     *
     * @param sysDrugPharmacyOutSideDto 查询的参数
     */
    List<SysDrugPharmacyOutSideEntity> sysDrugPharmacyOutSideSelect(SysDrugPharmacyOutSideEntity sysDrugPharmacyOutSideDto);

    /**
     * 修改外购处方单
     * @param sysDrugPharmacyOutSideUpdateDto 修改的内容
     */
    void sysDrugPharmacyOutSideUpdate(SysDrugPharmacyOutSideEntity sysDrugPharmacyOutSideUpdateDto);

    /**
     * 删除外购处方单
     *
     * @param  sysDrugPharmacyOutSideDto 需要删除的数据
     */
    void sysDrugPharmacyOutSideDelete(SysDrugPharmacyOutSideEntity sysDrugPharmacyOutSideDto);
}
