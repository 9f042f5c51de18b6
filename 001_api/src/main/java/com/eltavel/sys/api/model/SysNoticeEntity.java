/*
 * Maps sys_notice, a tenant's notices, each with a title and content. The id is IdType.AUTO, so it
 * stays null until the database assigns it on insert and MyBatis-Plus copies it back.
 */
package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 通知公示表
 */
@Data
@TableName("sys_notice")
public class SysNoticeEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键（数据库自增）
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 标题
     */
    @TableField("title")
    private String title;

    /**
     * 内容
     */
    @TableField("content")
    private String content;
}
