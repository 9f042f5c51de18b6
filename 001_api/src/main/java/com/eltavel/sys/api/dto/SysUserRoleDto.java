/*
 * Role id used to page through a role's members.
 */
package com.eltavel.sys.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 角色成员分页查询入参
 */
@Data
public class SysUserRoleDto implements Serializable {

    /**
     * Fixed version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 角色id
     */
    private Integer roleId;
}
