/*
 * Adds the id column, assigned by the database on insert through IdType.AUTO, to the audit fields
 * of NoIdBaseEntity; equals and hashCode cover both.
 */
package com.eltavel.sys.api.model.base;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 公共字段（含自增主键）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BaseEntity extends NoIdBaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
}
