/*
 * Maps one sys_user row to a Lombok data object, adding tenant, login, contact, role and lock
 * columns to the id and audit fields inherited from BaseEntity. Because of callSuper = true, two
 * instances are equal only when the inherited fields match as well.
 */
package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.BaseEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_user")
public class SysUserEntity extends BaseEntity implements Serializable {

    /**
     * Kept at 1 so Java serialization still accepts older streams after fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 用户名（登录账号）
     */
    @TableField("user_name")
    private String userName;

    /**
     * 昵称
     */
    @TableField("nick_name")
    private String nickName;

    /**
     * 密码（Base64）
     */
    @TableField("password")
    private String password;

    /**
     * 手机号
     */
    @TableField("phone")
    private String phone;

    /**
     * 角色id
     */
    @TableField("role_id")
    private Integer roleId;

    /**
     * 账号状态（1正常 2禁用，见 AccountEnums.AccountStatusEnum）
     */
    @TableField("lock_flag")
    private Integer lockFlag;
}
