/*
 * Extends the user entity with a map from parameter name to value; equals and hashCode cover both
 * the map and the inherited fields.
 */
package com.eltavel.sys.api.vo;

import com.eltavel.sys.api.model.SysUserEntity;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户详情
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SysUserVo extends SysUserEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 系统参数（参数名 -> 参数值）
     */
    private Map<String, String> paramMap;
}
