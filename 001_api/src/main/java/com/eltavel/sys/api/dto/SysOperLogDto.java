/*
 * Operation-log filter holding only a tenant id.
 */
package com.eltavel.sys.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 操作日志查询入参
 */
@Data
public class SysOperLogDto implements Serializable {

    /**
     * Fixed version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 租户id
     */
    private Integer tenantId;
}
