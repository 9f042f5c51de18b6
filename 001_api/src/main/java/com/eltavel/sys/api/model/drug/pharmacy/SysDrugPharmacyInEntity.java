/*
 * Holds one row of the sys_drug_pharmacy_in table for MyBatis-Plus. Lombok generates the
 * accessors, and its equals/hashCode also compare the fields inherited from NoIdBaseEntity.
 */
package com.eltavel.sys.api.model.drug.pharmacy;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 【药房入库表】实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName(value = "sys_drug_pharmacy_in")
public class SysDrugPharmacyInEntity extends NoIdBaseEntity implements Serializable {
    /**
     * A fixed version keeps serialized instances compatible while the field set is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * IdType.INPUT means MyBatis-Plus does not generate the key, so the caller must set id before
     * inserting.
     */
    @Schema(description = "主键id")
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    @Schema(description = "验收结果")
    private String acceptanceResult;

    @Schema(description = "审核状态")
    private String auditStatus;

    @Schema(description = "创建人")
    private Integer createId;

    @Schema(description = "发票号")
    private String invoiceNumber;

    /**
     * Amounts use BigDecimal to avoid floating-point rounding in money totals.
     */
    @Schema(description = "采购总金额")
    private BigDecimal purchaseAmount;

    @Schema(description = "备注")
    private String remarks;

    /**
     * Stored as text, so callers must parse it before doing arithmetic.
     */
    @Schema(description = "剩余库存数量")
    private String residueCount;

    @Schema(description = "零售价总金额")
    private BigDecimal retailAmount;

    @Schema(description = "审核人")
    private String reviewedBy;

    @Schema(description = "供应商表主键id")
    private String supplierId;

    @Schema(description = "供应商表名称")
    private String supplierName;

    @Schema(description = "租户ID")
    private Integer tenantId;

    @Schema(description = "修改人")
    private Integer updateId;

    /**
     * Kept as a string code: "1" for purchase intake, "2" for opening-stock intake.
     */
    @Schema(description = "【1:采购入库 2:期初入库】")
    private String warehousingMethod;

    @Schema(description = "入库时间")
    private Date warehousingTime;

    @Schema(description = "入库人")
    private String warehousingUse;

    /**
     * String code: "1" is the Western-drug store, "2" the Chinese-medicine store.
     */
    @Schema(description = "入库库房【1：西药库 2：中药库】")
    private String warehousingWarehouse;

    /**
     * These last fields name their columns explicitly and carry no Schema description, so the
     * generated API schema gives them no text.
     */
    @TableField("drug_properties")
    private String drugProperties;

    @TableField("temp_id")
    private String tempId;

    @TableField("confirm_time")
    private Date confirmTime;

    @TableField("drug_inventory_out_id")
    private String drugInventoryOutId;

    @TableField("shelf_update")
    private String shelfUpdate;
}
