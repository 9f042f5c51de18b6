/*
 * Login log rows, with BaseMapper CRUD plus a bulk removal by id.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.SysLoginLogEntity;

/**
 * <p>
 * 登录日志表 Mapper 接口
 * </p>
 *
 */
public interface SysLoginLogMapper extends BaseMapper<SysLoginLogEntity> {
    /**
     * Returns true when at least one row was affected, since MyBatis maps a positive row count to
     * true.
     */
    Boolean removeSysLoginLog(Long[] ids);
}
