/*
 * Carries one recorded exception: the tenant, the code, the message and its detail, plus the
 * request's URL, method and remote user. Lombok generates the accessors, equals, hashCode and
 * toString. createTime is written to and read from JSON as yyyy-MM-dd HH:mm:ss text in GMT+8, not
 * in the server's own zone.
 */
package com.eltavel.sys.api.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 系统异常记录
 */
@Data
public class SysExceptionVo implements Serializable {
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

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;
}
