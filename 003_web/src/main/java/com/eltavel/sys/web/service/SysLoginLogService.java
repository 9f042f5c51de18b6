/*
 * Extends IService for SysLoginLogEntity with a paged, DTO-filtered query and a batch delete by
 * Long ids that returns Boolean.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.SysLoginLogDto;
import com.eltavel.sys.api.model.SysLoginLogEntity;

/**
 * 登录日志
 *
 */

public interface SysLoginLogService extends IService<SysLoginLogEntity> {


    /**
     * Returns the records for the Page passed in; the page and the result share the entity type.
     */
    IPage<SysLoginLogEntity> pageList(Page<SysLoginLogEntity> page, SysLoginLogDto sysLoginLogDto);

    /**
     * 批量删除登录日志
     * @param ids
     * @return
     */
    Boolean removeSysLoginLog(Long[] ids);



}
