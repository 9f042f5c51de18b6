/*
 * Maps sys_exception, one stored record per failure: its code, message and detail, the request
 * URL, method and remote user, and who raised it and when. The id uses IdType.INPUT, so the caller
 * must set it before insert, or the row has no key. createTime serializes as yyyy-MM-dd HH:mm:ss
 * in GMT+8. createId is a string while tenantId is an Integer.
 */
package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 系统异常记录
 */
@Data
@TableName("sys_exception")
public class SysExceptionEntity implements Serializable {
    /**
     * Fixed serialization id for exception records.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 异常编码
     */
    @TableField("code")
    private String code;

    /**
     * 异常信息
     */
    @TableField("message")
    private String message;

    /**
     * 异常详情
     */
    @TableField("detail_message")
    private String detailMessage;

    /**
     * 请求地址
     */
    @TableField("url")
    private String url;

    /**
     * 请求方式
     */
    @TableField("method")
    private String method;

    /**
     * 远程用户
     */
    @TableField("remote_user")
    private String remoteUser;

    /**
     * 创建人id
     */
    @TableField("create_id")
    private String createId;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @TableField("create_time")
    private Date createTime;
}
