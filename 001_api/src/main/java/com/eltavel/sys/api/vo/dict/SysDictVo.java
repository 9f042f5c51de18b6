/*
 * Top-level dictionary record: an integer id with a name and the type string that identifies the
 * dictionary.
 */
package com.eltavel.sys.api.vo.dict;

import java.io.Serializable;

import lombok.Data;

/**
 * 主字典-查询结果
 */
@Data
public class SysDictVo implements Serializable {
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
}
