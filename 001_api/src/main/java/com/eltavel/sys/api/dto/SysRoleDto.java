/*
 * Paging filter for roles, by name, permission key and creation-date range given as strings. The
 * inherited paging fields also count in equals and hashCode.
 */
package com.eltavel.sys.api.dto;

import com.eltavel.sys.api.model.base.OnlyPageEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 角色查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SysRoleDto extends OnlyPageEntity implements Serializable {

    /**
     * Fixed serial version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 角色名称
     */
    private String roleName;

    /**
     * 角色权限字符
     */
    private String roleKey;

    /**
     * 创建时间-开始（yyyy-MM-dd）
     */
    private String startTime;

    /**
     * 创建时间-结束（yyyy-MM-dd）
     */
    private String endTime;
}
