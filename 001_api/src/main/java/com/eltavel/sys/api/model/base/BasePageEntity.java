/*
 * Carries the id and audit fields plus page number and page size, which default to 1 and 10 and
 * stay out of column mapping through exist = false.
 */
package com.eltavel.sys.api.model.base;

import com.baomidou.mybatisplus.annotation.TableField;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 公共字段及分页参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BasePageEntity extends BaseEntity {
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
