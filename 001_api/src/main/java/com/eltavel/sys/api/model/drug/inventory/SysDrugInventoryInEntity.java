/*
 * Maps one row of the sys_drug_inventory_in table for a drug stock-in record; extending the
 * MyBatis-Plus Model lets an instance run its own CRUD calls, and Lombok generates accessors,
 * equals and hashCode, with the superclass state included.
 */
package com.eltavel.sys.api.model.drug.inventory;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.activerecord.Model;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;

/**
 * sys_drug_inventory_in
 * 药品入库信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_drug_inventory_in")
public class SysDrugInventoryInEntity extends Model<SysDrugInventoryInEntity> {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.INPUT means MyBatis-Plus does not generate the key, so callers must set id before
     * inserting.
     */
    @Schema(description = "主键id")
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    @Schema(description = "入库人")
    private String warehousingUse;

    /**
     * JSON shows only the date, read in GMT+8, so any time of day is dropped when serialized.
     */
    @Schema(description = "入库日期")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date warehousingTime;

    @Schema(description = "入库方式【1:采购入库 2:期初入库】")
    private String warehousingMethod;

    @Schema(description = "入库库房【1：西药库 2：中药库】")
    private String warehousingWarehouse;

    @Schema(description = "审核状态")
    private String auditStatus;

    @Schema(description = "发票号")
    private String invoiceNumber;

    /**
     * BigDecimal keeps the money totals exact, with no floating-point rounding.
     */
    @Schema(description = "采购总金额")
    private BigDecimal purchaseAmount;

    @Schema(description = "零售价总金额")
    private BigDecimal retailAmount;

    @Schema(description = "备注")
    private String remarks;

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

    @Schema(description = "修改时间")
    private Date updateTime;

    @Schema(description = "创建人")
    private Integer createId;

    @Schema(description = "创建时间")
    private Date createTime;

    /**
     * Unlike warehousingTime, this keeps hours, minutes and seconds in JSON.
     */
    @Schema(description = "确认时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date confirmTime;

    private String orderid;

    /**
     * exist = false keeps this field out of generated SQL, so it is never read from or written to
     * the table.
     */
    @TableField(exist = false)
    private String orderSelectType;
}
