/*
 * Maps sys_inventory_alert, holding a tenant's upper and lower stock warning thresholds as
 * Integers, which stay null when unset. The id is IdType.AUTO, so the database assigns it and
 * MyBatis-Plus writes it back into the entity after insert.
 */
package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 库存预警设置表
 */
@Data
@TableName("sys_inventory_alert")
public class SysInventoryAlertEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键（数据库自增）
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 库存上限预警
     */
    @TableField("max_inventory")
    private Integer maxInventory;

    /**
     * 库存下限预警
     */
    @TableField("min_inventory")
    private Integer minInventory;
}
