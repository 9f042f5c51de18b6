/*
 * Login-log filter whose access-time bounds are kept as strings, so nothing here validates their
 * format or checks that start precedes end.
 */
package com.eltavel.sys.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 登录日志查询入参
 */
@Data
public class SysLoginLogDto implements Serializable {

    /**
     * Fixed serial version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 登录账号
     */
    private String userAccount;

    /**
     * 登录IP地址
     */
    private String ipAddress;

    /**
     * 登录状态
     */
    private String status;

    /**
     * 访问时间-开始（yyyy-MM-dd）
     */
    private String startTime;

    /**
     * 访问时间-结束（yyyy-MM-dd）
     */
    private String endTime;
}
