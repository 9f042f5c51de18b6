package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutTemp.SysDrugPharmacyOutTempDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutTemp.SysDrugPharmacyOutTempSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutTemp.SysDrugPharmacyOutTempUpdateDto;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyOutTempVo;

/**
 * 处方零售出库临时主表(SysDrugPharmacyOutTemp)表服务接口
 *
 */
public interface SysDrugPharmacyOutTempService {
    /**
     * 新增处方零售出库临时主表
     * @param sysDrugPharmacyOutTempSaveDto 新增的内容
     */
    void sysDrugPharmacyOutTempSave(SysDrugPharmacyOutTempSaveDto sysDrugPharmacyOutTempSaveDto);


    /**
     * 查询处方零售出库临时主表
     *
     * @param page                     查询条件
     * @param sysDrugPharmacyOutTempDto 查询的参数
     */
    IPage<SysDrugPharmacyOutTempVo> sysDrugPharmacyOutTempSelect(Page page, SysDrugPharmacyOutTempDto sysDrugPharmacyOutTempDto);

    /**
     * 修改处方零售出库临时主表
     * @param sysDrugPharmacyOutTempUpdateDto 修改的内容
     */
    void sysDrugPharmacyOutTempUpdate(SysDrugPharmacyOutTempUpdateDto sysDrugPharmacyOutTempUpdateDto);

    /**
     * 删除处方零售出库临时主表
     *
     * @param sysDrugPharmacyOutTempDto 需要删除的数据
     */
    void sysDrugPharmacyOutTempDelete(SysEasyEntity sysDrugPharmacyOutTempDto);

    /**
     * 临时表 作废接口
     *
     * @param pharmacyOutId 出库单号
     * @param state         0 作废,1 暂存
     */
    void updateDelFlag(String pharmacyOutId, Integer state);

}
