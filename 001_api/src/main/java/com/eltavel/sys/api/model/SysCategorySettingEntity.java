/*
 * Maps sys_category_setting, a per-tenant tree of categories. Each row points to its parent by
 * category code in parentId, and top-level rows use 0. The parent's name is copied into parentName
 * rather than joined, so renaming a parent does not reach its children by itself. Generated equals
 * and hashCode include the BaseEntity fields.
 */
package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.BaseEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 类目设置表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_category_setting")
public class SysCategorySettingEntity extends BaseEntity implements Serializable {
    /**
     * Serialization id kept fixed while the column fields keep their names and types.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 类目编码
     */
    @TableField("category_code")
    private String categoryCode;

    /**
     * 类目名称
     */
    @TableField("category_name")
    private String categoryName;

    /**
     * 父类目编码（顶级为 0）
     */
    @TableField("parent_id")
    private String parentId;

    /**
     * 父类目名称
     */
    @TableField("parent_name")
    private String parentName;

    /**
     * 拼音首字母
     */
    @TableField("py_code")
    private String pyCode;

    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;
}
