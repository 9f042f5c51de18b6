/*
 * Holds only page number and page size, defaulting to 1 and 10, for requests that need paging
 * without id or audit fields; neither field is a table column.
 */
package com.eltavel.sys.api.model.base;

import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;

import lombok.Data;

/**
 * 分页参数
 */
@Data
public class OnlyPageEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 当前页
     */
    @TableField(exist = false)
    private Integer current = 1;

    /**
     * 每页条数
     */
    @TableField(exist = false)
    private Integer size = 10;
}
