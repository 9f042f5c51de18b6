/*
 * Removes inbound inventory documents and their prescription lines by id arrays, alongside
 * BaseMapper's CRUD.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInEntity;

import org.apache.ibatis.annotations.Param;

/**
 * 单据主表流水号(SysDrugInventoryIn)数据Mapper
 *
 */
public interface SysDrugInventoryInMapper extends BaseMapper<SysDrugInventoryInEntity> {

    /**
     * The void return drops the row count, so a caller cannot tell whether any id matched.
     */
    void removeDrugInventoryIn(@Param("ids") String[] ids);

    void removeDrugInventoryInPre(@Param("ids") String[] ids);
}
