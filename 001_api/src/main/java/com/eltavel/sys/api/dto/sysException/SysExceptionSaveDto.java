/*
 * One system exception record to store: the tenant, error code, short message and full detail, the
 * request URL and HTTP method, the remote user and the creator id. All fields are plain strings
 * except the Integer tenantId, and none is validated.
 */
package com.eltavel.sys.api.dto.sysException;

import java.io.Serializable;

import lombok.Data;

/**
 * 系统异常记录-新增
 */
@Data
public class SysExceptionSaveDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 异常编码
     */
    private String code;

    /**
     * 异常信息
     */
    private String message;

    /**
     * 异常详情
     */
    private String detailMessage;

    /**
     * 请求地址
     */
    private String url;

    /**
     * 请求方式
     */
    private String method;

    /**
     * 远程用户
     */
    private String remoteUser;

    /**
     * 创建人id
     */
    private String createId;
}
