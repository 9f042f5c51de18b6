/*
 * Maps a sys_dict_value row holding one label and value under a type string, ordered by an integer
 * sort key. Besides the tenant id it carries a string flag, common, that marks entries shared
 * across tenants.
 */
package com.eltavel.sys.api.model.dict;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.BaseEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 字典值表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_dict_value")
public class SysDictValueEntity extends BaseEntity implements Serializable {
    /**
     * Serialization version, fixed at 1.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 字典类型
     */
    @TableField("type")
    private String type;

    /**
     * 字典标签
     */
    @TableField("label")
    private String label;

    /**
     * 字典值
     */
    @TableField("value")
    private String value;

    /**
     * 排序
     */
    @TableField("sort")
    private Integer sort;

    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 公共字典标识（0 所有租户共用）
     */
    @TableField("common")
    private String common;
}
