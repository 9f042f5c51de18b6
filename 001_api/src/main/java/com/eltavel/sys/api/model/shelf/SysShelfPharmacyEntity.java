/*
 * Maps one row of sys_shelf_pharmacy, a single shelf stock-in or stock-out movement, through
 * MyBatis-Plus, with Lombok @Data generating accessors, equals, hashCode and toString. Each
 * movement is tied to its inventory document, batch and warehouse, and records quantity both as
 * whole units and as small units; type is a String code, so it is compared as text.
 */
package com.eltavel.sys.api.model.shelf;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 货架出入库记录
 */
@TableName("sys_shelf_pharmacy")
@Data
public class SysShelfPharmacyEntity implements Serializable {

    /**
     * The primary key uses IdType.INPUT, so the caller must fill the String id before insert;
     * SysShelfPharmacyBackLogEntity keeps the same layout in its own table.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    /**
     * 货架号
     */
    @TableField("shelf_number")
    private String shelfNumber;

    /**
     * 货品类型（1 药品 2 材料）
     */
    @TableField("type")
    private String type;

    /**
     * 出入库类型
     */
    @TableField("in_out_type")
    private String inOutType;

    /**
     * 出入库单id
     */
    @TableField("inventory_id")
    private String inventoryId;

    /**
     * 批号
     */
    @TableField("batch_number")
    private String batchNumber;

    /**
     * 仓库（药房）id
     */
    @TableField("warehouse")
    private String warehouse;

    /**
     * 货品id
     */
    @TableField("drugs_id")
    private String drugsId;

    /**
     * 货品名称
     */
    @TableField("drugs_name")
    private String drugsName;

    /**
     * 进价
     */
    @TableField("purchase_price")
    private BigDecimal purchasePrice;

    /**
     * 有效日期
     */
    @TableField("effective_time")
    private Date effectiveTime;

    /**
     * 数量（件）
     */
    @TableField("quantity")
    private Integer quantity;

    /**
     * 数量（袋/个）
     */
    @TableField("small_quantity")
    private Integer smallQuantity;

    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 创建人id
     */
    @TableField("create_id")
    private Integer createId;
}
