/*
 * Paging filter for users that also carries the fields for a password change; editType chooses
 * between the two documented modes.
 */
package com.eltavel.sys.api.dto;

import com.eltavel.sys.api.model.base.OnlyPageEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户查询及修改密码入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SysUserDto extends OnlyPageEntity implements Serializable {

    /**
     * Explicit serial version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 用户id
     */
    private Integer id;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 密码
     */
    private String password;

    /**
     * 修改类型（0重置为默认密码 1修改为传入密码）
     */
    private Integer editType;
}
