/*
 * Maps sys_param, per-tenant name and value settings whose type holds a SysParamTypeEnum value
 * such as "1" for a system parameter. Because it extends NoIdBaseEntity, it declares its own
 * string id with IdType.INPUT, which must be set before insert. Value is kept as text whatever the
 * setting means.
 */
package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 系统参数配置表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_param")
public class SysParamEntity extends NoIdBaseEntity implements Serializable {
    /**
     * Fixed serialization id; equality also compares NoIdBaseEntity fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键（代码生成，UUIDUtils）
     */
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    /**
     * 参数名称
     */
    @TableField("name")
    private String name;

    /**
     * 参数值
     */
    @TableField("value")
    private String value;

    /**
     * 参数类型（见 SysParamTypeEnum）
     */
    @TableField("type")
    private String type;

    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;
}
