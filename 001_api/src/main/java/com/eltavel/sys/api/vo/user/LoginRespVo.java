/*
 * Returned after login, carrying the user's id, name and tenant together with the login token the
 * client sends on later requests.
 */
package com.eltavel.sys.api.vo.user;

import java.io.Serializable;

import lombok.Data;

/**
 * 登录返回对象（用户字段由 SysUserEntity 按同名属性拷贝）
 */
@Data
public class LoginRespVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 用户id
     */
    private Integer id;

    /**
     * 用户名
     */
    private String userName;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 登录令牌
     */
    private String loginToken;
}
