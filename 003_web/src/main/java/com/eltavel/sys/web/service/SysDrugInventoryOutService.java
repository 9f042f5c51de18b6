/*
 * Drug stock-out order service contract over MyBatis-Plus CRUD, with a paged query and bulk
 * removal.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.drug.SysDrugInventoryOutDto;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryOutEntity;

/**
 * <p>
 * 药品出库订单表 服务类
 * </p>
 *
 */
public interface SysDrugInventoryOutService extends IService<SysDrugInventoryOutEntity> {
    /**
     * The caller builds the Page, which is filtered by the out dto.
     */
    IPage<SysDrugInventoryOutEntity> pageList(Page<SysDrugInventoryOutEntity> page, SysDrugInventoryOutDto dto);
    /**
     * Ids are Strings, and the Boolean reports the outcome.
     */
    Boolean removeDrugInventoryOut(String[] ids);

}
