/*
 * Material catalog rows: a bulk removal by id and a retail-price update driven by a drug
 * price-adjustment dto.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustSaveDto;
import com.eltavel.sys.api.model.material.SysMaterialEntity;

public interface SysMaterialMapper extends BaseMapper<SysMaterialEntity> {

    /**
     * The String[] is reached as array, and true means at least one row was affected.
     */
    Boolean removeMaterial(String[] ids);

    /**
     * 修改零售价
     * @param sysDrugAdjustSaveDto
     * @return
     */
    int materialUpdateRetailPrice(SysDrugAdjustSaveDto sysDrugAdjustSaveDto);

}
