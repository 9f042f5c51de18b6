/*
 * Saves, lists, updates, deletes and batch-saves drug price adjustment rows; every parameter is
 * named suppliers.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustDto;
import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustSaveDto;
import com.eltavel.sys.api.model.drug.SysDrugAdjustEntity;
import com.eltavel.sys.api.vo.drug.SysDrugAdjustVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 药品调价
 *
 */
public interface SysDrugAdjustMapper extends BaseMapper<SysDrugAdjustEntity> {

    int sysDrugAdjustSave(SysDrugAdjustEntity suppliers);

    List<SysDrugAdjustVo>sysDrugAdjustSelect(@Param("dto") SysDrugAdjustDto suppliers);

    int sysDrugAdjustUpdate(SysDrugAdjustEntity suppliers);

    int sysDrugAdjustDelete(SysDrugAdjustEntity suppliers);

    /**
     * The batch takes SysDrugAdjustSaveDto rows, not entities, reached as list or collection.
     */
    int sysDrugAdjustSaveBatch(List<SysDrugAdjustSaveDto> suppliers);
}
