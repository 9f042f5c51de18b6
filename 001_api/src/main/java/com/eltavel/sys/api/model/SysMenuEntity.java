/*
 * Maps sys_menu, a per-tenant menu tree linked by parentId, where "0" marks a top-level menu.
 * currentActiveMenu is marked exist = false, so MyBatis-Plus leaves it out of SQL and it carries
 * only values set at runtime. Equality also covers the BaseEntity fields.
 */
package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.BaseEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 菜单表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_menu")
public class SysMenuEntity extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 菜单名称
     */
    @TableField("name")
    private String name;

    /**
     * 父级菜单id（顶层为 "0"）
     */
    @TableField("parent_id")
    private String parentId;

    /**
     * 当前访问菜单的父级菜单 idStr
     */
    @TableField(exist = false)
    private String currentActiveMenu;
}
