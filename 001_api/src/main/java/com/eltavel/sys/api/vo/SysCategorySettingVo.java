/*
 * Tree node for category settings: each node carries an id, a name and a code, and nests its child
 * nodes recursively through the children list.
 */
package com.eltavel.sys.api.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 类目设置-树形查询结果
 */
@Data
public class SysCategorySettingVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Integer id;

    /**
     * 类目名称
     */
    private String categoryName;

    /**
     * 类目编码
     */
    private String categoryCode;

    /**
     * 子类目
     */
    private List<SysCategorySettingVo> children;
}
