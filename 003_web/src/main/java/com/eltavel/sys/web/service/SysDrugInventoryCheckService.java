/*
 * Inventory check service contract over MyBatis-Plus CRUD, with one paged query.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.drug.SysDrugInventoryCheckDto;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryCheckEntity;

/**
 * <p>
 * 库存盘点 服务类
 * </p>
 *
 */
public interface SysDrugInventoryCheckService extends IService<SysDrugInventoryCheckEntity> {
    /**
     * The caller builds the Page, SysDrugInventoryCheckDto carries the query input, and the
     * results are entities.
     */
    IPage<SysDrugInventoryCheckEntity> pageList(Page<SysDrugInventoryCheckEntity> page, SysDrugInventoryCheckDto dto);

}
