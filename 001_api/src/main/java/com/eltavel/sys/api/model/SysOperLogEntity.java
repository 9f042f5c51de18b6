/*
 * Maps sys_oper_log, one row per recorded operation: the module title, the method name, the
 * request URL, the operator's IP and name, and the time. The id is database-generated. operTime
 * serializes as yyyy-MM-dd HH:mm:ss in GMT+8. The operator is stored by name, not by id.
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
 * 系统操作日志记录表
 */
@Data
@TableName("sys_oper_log")
public class SysOperLogEntity implements Serializable {

    /**
     * Fixed serialization id for operation log rows.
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
     * 操作模块
     */
    @TableField("title")
    private String title;

    /**
     * 方法名称
     */
    @TableField("method")
    private String method;

    /**
     * 请求地址
     */
    @TableField("oper_url")
    private String operUrl;

    /**
     * 操作地址IP
     */
    @TableField("oper_ip")
    private String operIp;

    /**
     * 操作人员
     */
    @TableField("oper_name")
    private String operName;

    /**
     * 操作时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @TableField("oper_time")
    private Date operTime;
}
