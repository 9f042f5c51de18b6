/*
 * Filter for stored system exception records by id, tenant, error code, request URL and creator
 * id. It leaves out the message and detail text that the save payload carries.
 */
package com.eltavel.sys.api.dto.sysException;

import java.io.Serializable;

import lombok.Data;

/**
 * 系统异常记录-查询
 */
@Data
public class SysExceptionDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private String id;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 异常编码
     */
    private String code;

    /**
     * 请求地址
     */
    private String url;

    /**
     * 创建人id
     */
    private String createId;
}
