/*
 * One role-menu link row, nested in the list of SysMenuRoleDTO. It holds the row's own id plus the
 * menu id and role id it joins.
 */
package com.eltavel.sys.api.dto.menurole;

import java.io.Serializable;

import lombok.Data;

/**
 * 角色菜单关联 单条数据（批量新增、修改）
 */
@Data
public class SysMenuRoleUpdateDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Integer id;

    /**
     * 菜单id
     */
    private Integer menuId;

    /**
     * 角色id
     */
    private Integer roleId;
}
