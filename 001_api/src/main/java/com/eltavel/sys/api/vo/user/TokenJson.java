/*
 * Declares no properties; only the serialization version id is fixed.
 */
package com.eltavel.sys.api.vo.user;

import java.io.Serializable;

import lombok.Data;

/**
 * 登录令牌中缓存的用户数据
 */
@Data
public class TokenJson implements Serializable {

    private static final long serialVersionUID = 1L;
}
