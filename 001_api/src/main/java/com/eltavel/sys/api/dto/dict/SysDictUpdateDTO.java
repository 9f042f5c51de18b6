/*
 * Input for updating a dictionary, keyed by the Integer id and carrying the fields to overwrite.
 */
package com.eltavel.sys.api.dto.dict;

import java.io.Serializable;

import lombok.Data;

/**
 * 主字典-更新（按主键更新，字段复制到字典实体）
 */
@Data
public class SysDictUpdateDTO implements Serializable {
    /**
     * Explicit serial version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Integer id;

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
