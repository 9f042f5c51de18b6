/*
 * Maps sys_login_log, one row per login attempt: the tenant, the account used, the client IP, a
 * status string and the access time. The id is database-generated and filled back after insert,
 * and accessTime serializes as yyyy-MM-dd HH:mm:ss in GMT+8.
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
 * 系统登录日志表
 */
@Data
@TableName("sys_login_log")
public class SysLoginLogEntity implements Serializable {

    /**
     * Fixed serialization id for login log rows.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 登录账号
     */
    @TableField("user_account")
    private String userAccount;

    /**
     * 登录IP地址
     */
    @TableField("ip_address")
    private String ipAddress;

    /**
     * 登录状态
     */
    @TableField("status")
    private String status;

    /**
     * 访问时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @TableField("access_time")
    private Date accessTime;
}
