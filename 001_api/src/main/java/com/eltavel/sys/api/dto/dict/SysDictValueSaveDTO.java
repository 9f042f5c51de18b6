/*
 * Input for creating a dictionary value. The value is a string and carries no constraint, so it
 * may be null or empty.
 */
package com.eltavel.sys.api.dto.dict;

import java.io.Serializable;

import lombok.Data;

/**
 * 字典值-新增
 */
@Data
public class SysDictValueSaveDTO implements Serializable {
    /**
     * Fixed version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 字典类型
     */
    private String type;

    /**
     * 字典标签
     */
    private String label;

    /**
     * 字典值（为空时取当前最大值加一）
     */
    private String value;

    /**
     * 租户id
     */
    private Integer tenantId;
}
