/*
 * Extends MyBatis-Plus IService for SysHealthPopEntity, inheriting generic CRUD, and adds one
 * paged query filtered by a HealthPopDTO.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.netHospital.HealthPopDTO;
import com.eltavel.sys.api.model.netHospital.SysHealthPopEntity;

public interface SysHealthPopService extends IService<SysHealthPopEntity> {

    /**
     * Returns the records for the page that the Page argument describes.
     */
    IPage<SysHealthPopEntity> pageList(Page<SysHealthPopEntity> page, HealthPopDTO healthPopDto);

}
