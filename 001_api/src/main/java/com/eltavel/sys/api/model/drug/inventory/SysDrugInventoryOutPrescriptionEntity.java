/*
 * Maps one row of the sys_drug_inventory_out_prescription table as a MyBatis-Plus active-record
 * entity, so an instance can insert or update itself through the inherited Model methods. Each row
 * describes a drug batch leaving inventory and links the outbound record to the inbound record the
 * stock came from. Fields up to thirdCode are table columns. The fields after it are marked exist
 * = false, so they travel only in memory and JSON and are never read from or written to the table.
 * Lombok generates the accessors, and equals and hashCode also include the Model superclass state.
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
 * Without this annotation MyBatis-Plus would derive the table name from the class name, which
 * would not match this table.
 */
@TableName("sys_drug_inventory_out_prescription")
@Data
@EqualsAndHashCode(callSuper = true)
public class SysDrugInventoryOutPrescriptionEntity extends Model<SysDrugInventoryOutPrescriptionEntity> {
    /**
     * Model is serializable, so a fixed version keeps the serialized form compatible when fields
     * change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.INPUT MyBatis-Plus generates no key, so the caller must set id before insert.
     */
    @Schema(description = "主键id")
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    @Schema(description = "批准文号")
    private String approvalNumber;

    @Schema(description = "批号")
    private String batchNumber;

    /**
     * This id and drugInventoryInId together tie this outbound line to one outbound record and to
     * the inbound record it draws from.
     */
    @Schema(description = "药库出库表主键id")
    private String drugInventoryOutId;

    @Schema(description = "药库入库表主键id")
    private String drugInventoryInId;

    @Schema(description = "药品编码")
    private String drugId;

    @Schema(description = "药品名")
    private String drugName;

    /**
     * The date is rendered in GMT+8 and only year-month-day is kept, so a time of 17:30 UTC
     * appears in JSON as the next calendar day.
     */
    @Schema(description = "有效时间")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date effectiveTime;

    @Schema(description = "等级")
    private String level;

    @Schema(description = "生产厂商")
    private String manufacturer;

    @Schema(description = "国家医保编码")
    private String medicalInsuranceCode;

    @Schema(description = "国家医保名称")
    private String medicalInsuranceName;

    @Schema(description = "采购价")
    private BigDecimal purchasePrice;

    /**
     * This is a boxed Integer, so it stays null until set; code doing arithmetic on it must handle
     * that case.
     */
    @Schema(description = "出库数量")
    private Integer drugNum;

    @Schema(description = "零售价")
    private BigDecimal retailPrice;

    @Schema(description = "规格")
    private String specifications;

    @Schema(description = "出库单位")
    private String unit;

    @Schema(description = "租户id")
    private Integer tenantId;

    @Schema(description = "药品类型")
    private String drugsType;

    @Schema(description = "药品性质")
    private String drugProperties;

    @Schema(description = "剩余库存")
    private Integer bookInventory;

    @Schema(description = "供应商表主键id")
    private String supplierId;

    @Schema(description = "供应商表名称")
    private String supplierName;

    @Schema(description = "院内药品编码")
    private String internalCode;

    /**
     * This is the last persisted column; every field after it is skipped by MyBatis-Plus.
     */
    @Schema(description = "三方药品编码")
    private String thirdCode;

    /**
     * 药品分类
     */
    @TableField(exist = false)
    private String drugType;

    /**
     * 供应商科室表主键id
     */
    @TableField(exist = false)
    private String supplierDepartmentId;

    /**
     * 供应商科室表名称
     */
    @TableField(exist = false)
    private String supplierDepartmentName;

    /**
     * 操作时间
     */
    @TableField(exist = false)
    private Date operateTime;

    /**
     * 进货金额
     */
    @TableField(exist = false)
    private BigDecimal purchaseAmount;

    /**
     * 零售金额
     */
    @TableField(exist = false)
    private BigDecimal retailAmount;

    /**
     * 数量
     */
    @TableField(exist = false)
    private Integer number;

    /**
     * 出库方式
     */
    @TableField(exist = false)
    private String outboundMethod;

    /**
     * 出库时间
     */
    @TableField(exist = false)
    private Date outboundTime;

    /**
     * 出库仓库
     */
    @TableField(exist = false)
    private String outboundWarehouse;

    /**
     * 入库科室id
     */
    @TableField(exist = false)
    private String departmentId;

    /**
     * 入库科室名称
     */
    @TableField(exist = false)
    private String departmentName;

    /**
     * 入库单号
     */
    @TableField(exist = false)
    private String oddNumbers;

    /**
     * 入库时间
     */
    @TableField(exist = false)
    private Date warehousingTime;

    /**
     * 入库仓库
     */
    @TableField(exist = false)
    private String warehousingWarehouse;

    /**
     * 出入库方式类型
     */
    @TableField(exist = false)
    private String wayType;

    /**
     * 出入库方式时间
     */
    @TableField(exist = false)
    private Date wayTime;

    /**
     * 出入库方式出入库数量
     */
    @TableField(exist = false)
    private String wayNom;
}
