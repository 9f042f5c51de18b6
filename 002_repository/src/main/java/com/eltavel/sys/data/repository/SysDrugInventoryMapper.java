/*
 * Provides a paged inventory query filtered by a DTO, on top of BaseMapper's CRUD.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.SysDrugInventoryDto;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryEntity;

import org.apache.ibatis.annotations.Param;

/**
 * 库存表(SysInventory)数据Mapper
 *
 */
public interface SysDrugInventoryMapper extends BaseMapper<SysDrugInventoryEntity> {

    /**
     * Both arguments are named, so the statement reads filters as dto.field. The Page supplies the
     * current page and size and receives the rows and total.
     */
    IPage<SysDrugInventoryEntity> pageList(@Param("page") Page<SysDrugInventoryEntity> page, @Param("dto") SysDrugInventoryDto sysDrugInventoryDto);
}
