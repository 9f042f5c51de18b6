/*
 * Maps a sys_dict row naming a dictionary and its type string for a tenant, on top of the
 * inherited id and audit fields; this class declares no uniqueness for type.
 */
package com.eltavel.sys.api.model.dict;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.BaseEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 主字典表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_dict")
public class SysDictEntity extends BaseEntity implements Serializable {
    /**
     * Fixed serialization version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 字典名称
     */
    @TableField("name")
    private String name;

    /**
     * 字典类型
     */
    @TableField("type")
    private String type;

    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;
}
