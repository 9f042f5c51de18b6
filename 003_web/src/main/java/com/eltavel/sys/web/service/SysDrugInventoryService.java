/*
 * Drug inventory service contract over MyBatis-Plus CRUD, with a paged query and an export query
 * that share one dto.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.drug.SysDrugInventoryDto;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryEntity;
import com.eltavel.sys.api.vo.drug.ExportDrugInventory;

import java.util.List;

/**
 * <p>
 * 药品库存表 服务类
 * </p>
 *
 */
public interface SysDrugInventoryService extends IService<SysDrugInventoryEntity> {
    /**
     * The caller supplies the Page, and the results are entities.
     */
    IPage<SysDrugInventoryEntity> pageList(Page<SysDrugInventoryEntity> page, SysDrugInventoryDto dto);

    /**
     * Takes the same dto as pageList but returns an unpaged list of export rows.
     */
    List<ExportDrugInventory> exportDrugInventory(SysDrugInventoryDto dto);
}
