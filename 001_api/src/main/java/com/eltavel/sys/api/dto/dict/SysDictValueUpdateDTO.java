/*
 * Input for editing a dictionary value or moving it in the order, with moveFlag kept as a free
 * string.
 */
package com.eltavel.sys.api.dto.dict;

import java.io.Serializable;

import lombok.Data;

/**
 * 字典值-更新/移动排序
 */
@Data
public class SysDictValueUpdateDTO implements Serializable {
    /**
     * Explicit serial version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Integer id;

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

    /**
     * 移动标识（top 移到首条，其它值上移一位）
     */
    private String moveFlag;
}
