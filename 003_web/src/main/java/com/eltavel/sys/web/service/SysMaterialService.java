/*
 * Material master-data service built on MyBatis-Plus IService, so generic CRUD on
 * SysMaterialEntity is inherited. It adds a filtered page, one combined save-or-update entry
 * point, a bulk removal that returns a Boolean, and an entity-keyed detail lookup.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.SysMaterialDto;
import com.eltavel.sys.api.model.material.SysMaterialEntity;

public interface SysMaterialService extends IService<SysMaterialEntity> {
    IPage<SysMaterialEntity> pageList(Page<SysMaterialEntity> page, SysMaterialDto sysMaterialDto);

    void saveUpdate(SysMaterialEntity sysMaterialEntity);

    /**
     * Returns whether the removal succeeded, taking the ids in bulk.
     */
    Boolean removeMaterial(String[] ids);

    SysMaterialEntity details(SysMaterialEntity sysGoodEntity);
}
