/*
 * Maps sys_menu_role, the join table between menus and roles. Each row pairs one menu id with one
 * role id as Integers, under a database-generated id; nothing here stops the same pair being
 * stored twice.
 */
package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 菜单与角色关联表
 */
@Data
@TableName("sys_menu_role")
public class SysMenuRoleEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * 菜单id
     */
    @TableField("menu_id")
    private Integer menuId;

    /**
     * 角色id
     */
    @TableField("role_id")
    private Integer roleId;
}
