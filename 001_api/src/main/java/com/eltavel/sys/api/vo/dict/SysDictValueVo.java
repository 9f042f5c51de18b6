/*
 * One dictionary entry of a given type, carrying a label, a value and an Integer sort key; nothing
 * here orders entries by that key.
 */
package com.eltavel.sys.api.vo.dict;

import java.io.Serializable;

import lombok.Data;

/**
 * 字典值-查询结果
 */
@Data
public class SysDictValueVo implements Serializable {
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
     * 排序
     */
    private Integer sort;
}
