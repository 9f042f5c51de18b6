/*
 * Maps rows of the sys_purchase_plan_detail table to a MyBatis-Plus entity, with Lombok's @Data
 * generating getters, setters, equals, hashCode and toString; most fields bind to a named column,
 * while the last six are kept in memory only.
 */
package com.eltavel.sys.api.model.purchasePlan;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 采购申请单详情实体类
 */

@TableName("sys_purchase_plan_detail")
@Data
public class SysPurchasePlanDetailEntity   implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this key on insert (IdType.AUTO), so a new entity should leave it null.
     */
    @TableField("id")
    @TableId(type = IdType.AUTO)
    private Integer id;

    @TableField("purchase_plan_id")
    private Integer purchasePlanId;

    @TableField("tenant_id")
    private Integer tenantId;

    @TableField("drug_id")
    private String drugId;

    @TableField("drug_name")
    private String drugName;

    @TableField("specifications")
    private String specifications;

    @TableField("unit")
    private String unit;

    @TableField("manufacturer")
    private String manufacturer;

    @TableField("batch_number")
    private String batchNumber;

    @TableField("warehouse_id")
    private String warehouseId;

    @TableField("warehouse_name")
    private String warehouseName;

    /**
     * Prices, amounts and quantities use BigDecimal, which avoids binary floating-point rounding;
     * the class itself never derives amounts from price and quantity.
     */
    @TableField("purchase_price")
    private BigDecimal purchasePrice;

    @TableField("purchase_amount")
    private BigDecimal purchaseAmount;

    @TableField("retail_price")
    private BigDecimal retailPrice;

    @TableField("retail_amount")
    private BigDecimal retailAmount;

    @TableField("min_out_num")
    private BigDecimal minOutNum;

    @TableField("max_out_num")
    private BigDecimal maxOutNum;

    @TableField("stock_num")
    private BigDecimal stockNum;

    @TableField("purchase_num")
    private BigDecimal purchaseNum;

    @TableField("third_spe")
    private String thirdSpe;

    @TableField("third_code")
    private String thirdCode;

    /**
     * MyBatis-Plus skips fields marked exist = false when it builds inserts, updates and selects,
     * so their values are never saved to this table.
     */
    @TableField(exist = false)
    private String goodsid;

    @TableField(exist = false)
    private String tradeName;
    @TableField(exist = false)
    private String drugsName;
    /**
     * The blank line below does not detach this annotation, so goodsqty is still excluded from
     * mapping.
     */
    @TableField(exist = false)

    private Integer goodsqty;
    @TableField(exist = false)
    private String hisSpe;
    @TableField(exist = false)
    private String stockFlag;


}
