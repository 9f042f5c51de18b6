/*
 * Role-to-menu link request with two uses: filtering by tenant, role or menu, and carrying a
 * role's complete list of links as SysMenuRoleUpdateDTO rows.
 */
package com.eltavel.sys.api.dto.menurole;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 角色菜单关联 保存/查询入参
 */
@Data
public class SysMenuRoleDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 角色id
     */
    private Integer roleId;

    /**
     * 菜单id
     */
    private Integer menuId;

    /**
     * 角色的全部菜单关联（保存时整体替换）
     */
    private List<SysMenuRoleUpdateDTO> list;
}
