/*
 * Removes outbound inventory documents and their prescription lines by id arrays, on top of
 * BaseMapper's CRUD.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryOutEntity;

import org.apache.ibatis.annotations.Param;

/**
 * 单据主表流水号(SysDrugInventoryOut)数据Mapper
 *
 */
public interface SysDrugInventoryOutMapper extends BaseMapper<SysDrugInventoryOutEntity> {

    /**
     * Returns nothing, so a caller cannot see how many rows were removed.
     */
    void removeDrugInventoryOut(@Param("ids") String[] ids);

    void removeDrugInventoryOutPre(@Param("ids") String[] ids);
}
