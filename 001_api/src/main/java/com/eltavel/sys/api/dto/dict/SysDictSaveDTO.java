/*
 * Input for creating a dictionary: name, type and tenant, with no validation constraints.
 */
package com.eltavel.sys.api.dto.dict;

import java.io.Serializable;

import lombok.Data;

/**
 * 主字典-新增
 */
@Data
public class SysDictSaveDTO implements Serializable {
    /**
     * Fixed version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 字典名称
     */
    private String name;

    /**
     * 字典类型
     */
    private String type;

    /**
     * 租户id
     */
    private Integer tenantId;
}
