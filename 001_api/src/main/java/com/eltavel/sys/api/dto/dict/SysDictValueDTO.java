/*
 * Dictionary-value filter on BasePageEntity; label, value and type are strings, and the inherited
 * fields count in equality.
 */
package com.eltavel.sys.api.dto.dict;

import com.eltavel.sys.api.model.base.BasePageEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 字典值-查询/新增或更新（含主键及分页参数）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SysDictValueDTO extends BasePageEntity implements Serializable {
    /**
     * Changing this breaks deserialization of stored instances.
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
     * 字典值
     */
    private String value;

    /**
     * 租户id
     */
    private Integer tenantId;
}
