/*
 * Holds a label and value pair from a dictionary lookup, with accessors from Lombok @Data.
 */
package com.eltavel.sys.api.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 字典与字典值关联查询结果
 */
@Data
public class DictValueVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 字典标签
     */
    private String label;

    /**
     * 字典值
     */
    private String value;
}
