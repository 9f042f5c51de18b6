/*
 * Operation-log service on MyBatis-Plus IService. It adds a filtered page over SysOperLogEntity
 * and a removal by Long ids that returns a Boolean.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.SysOperLogDto;
import com.eltavel.sys.api.model.SysOperLogEntity;

/**
 * @Description 系统日志
 */
public interface SysOperLogService extends IService<SysOperLogEntity> {
    IPage<SysOperLogEntity> pageList(Page<SysOperLogEntity> page, SysOperLogDto sysOperLogDto);

    Boolean removeSysOperLog(Long[] ids);
}
