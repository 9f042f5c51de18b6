/*
 * Maps one row of table sys_drug_substance, a single drug line on an inbound or outbound document,
 * onto a MyBatis-Plus active-record entity, so an instance can insert, update or query itself
 * through the inherited Model methods. Lombok supplies accessors, and equals/hashCode include the
 * superclass state. Fields marked TableField(exist = false) (drugNumTotal, internalCode,
 * thirdCode, manufacturer) are not columns: they carry summed or joined drug data only in memory
 * and in JSON. The two other "total" fields, purchaseAmountTotal and retailAmountTotal, lack that
 * mark and so are treated as columns. The three Date fields are written by Jackson as yyyy-MM-dd
 * in GMT+8, so any time of day is dropped in JSON; a stored 23:30 UTC instant, for example, is
 * shown as the next calendar day. oddNumbers holds the key of either the inbound or the outbound
 * header row.
 */
package com.eltavel.sys.api.model.drug.inventory;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.activerecord.Model;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 入库/出库物资表
 */
@TableName(value = "sys_drug_substance")
@Data
@EqualsAndHashCode(callSuper=true)
public class SysDrugSubstanceEntity extends Model<SysDrugSubstanceEntity> {

    /**
     * Model is Serializable, so this fixed id decides whether stored serialized instances can
     * still be read after the class changes; altering it makes existing serialized copies fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    /** 发票号 */
    @Schema(description = "发票号")
    private String invoiceNumber;

    /** 单号【入库主表主键id/出库主表主键id】 */
    @Schema(description = "单号【入库主表主键id/出库主表主键id】")
    private String oddNumbers;

    /** 入库日期 */
    @Schema(description = "入库日期")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone="GMT+8")
    private Date warehousingTime;

    /** 药品编码 */
    @Schema(description = "药品编码")
    private String drugId;

    /** 药品名 */
    @Schema(description = "药品名")
    private String drugName;

    /** 规格 */
    @Schema(description = "规格")
    private String specifications;

    /** 药品类型【2:西药 3:中药 1：中成药】 */
    @Schema(description = "药品类型【2:西药 3:中药 1：中成药】")
    private String drugType;

    /** 入库方式【1:采购入库 2:期初入库】 */
    @Schema(description = "入库方式【1:采购入库 2:期初入库】")
    private String warehousingMethod;

    /** 出库方式【8:拨出记账 9:报损,10: 退货 1:药库调拨】 */
    @Schema(description = "出库方式【8:拨出记账 9:报损,10: 退货 1:药库调拨】")
    private String outboundMethod;

    /** 供应商/来源科室id */
    @Schema(description = "供应商/来源科室id")
    private String supplierDepartmentId;

    /** 供应商/来源科室名称 */
    @Schema(description = "供应商/来源科室名称")
    private String supplierDepartmentName;

    /** 入库数量 */
    @Schema(description = "入库数量")
    private Integer drugNum;

    /** 入库数量汇总 */
    @Schema(description = "入库数量汇总")
    @TableField(exist = false)
    private Integer drugNumTotal;
    /** 单位 */
    @Schema(description = "单位")
    private String unit;

    /** 采购价 */
    @Schema(description = "采购价")
    private BigDecimal purchasePrice;

    /** 零售价 */
    @Schema(description = "零售价")
    private BigDecimal retailPrice;

    /** 采购金额 */
    @Schema(description = "采购金额")
    private BigDecimal purchaseAmount;

    /** 采购金额汇总 */
    @Schema(description = "采购金额汇总")
    private BigDecimal purchaseAmountTotal;

    /** 零售价金额 */
    @Schema(description = "零售价金额")
    private BigDecimal retailAmount;

    /** 零售价金额汇总 */
    @Schema(description = "零售价金额汇总")
    private BigDecimal retailAmountTotal;

    /** 批号 */
    @Schema(description = "批号")
    private String batchNumber;

    /** 操作时间 */
    @Schema(description = "操作时间")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone="GMT+8")
    private Date operateTime;

    /** 有效期 */
    @Schema(description = "有效期")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone="GMT+8")
    private Date effectiveTime;



    /** 入库库房【1：西药库 2：中药库】 */
    @Schema(description = "入库库房【1：西药库 2：中药库】")
    private String warehousingWarehouse;

    /** 租户id */
    @Schema(description = "租户id")
    private Integer tenantId;


    /*******入库主表和出库主表不存的字段**********/
    /** 院内编码 */
    @Schema(description = "院内编码")
    @TableField(exist = false)
    private String internalCode;

    /** 三方药品编码 */
    @Schema(description = "三方药品编码")
    @TableField(exist = false)
    private String thirdCode;
    /** 生产厂家 */
    @Schema(description = "生产厂家")
    @TableField(exist = false)
    private String manufacturer;

}
