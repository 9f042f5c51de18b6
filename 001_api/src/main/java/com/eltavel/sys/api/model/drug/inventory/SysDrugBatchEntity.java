/*
 * A MyBatis-Plus ActiveRecord entity mapped to the sys_drug_batch table, holding one row per drug
 * batch: its stock count, prices and amounts, warehouse, supplier and insurance codes, plus tenant
 * and audit columns. Extending Model lets an instance insert, update or query its own row. The id
 * uses IdType.INPUT, so it must be set before insert. Fields marked exist = false are not columns;
 * they only carry request or display values such as search terms and day counts. Dates are
 * serialized in GMT+8, with the expiry date written as yyyy-MM-dd only.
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
 * <p>
 * 药品批次表
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_drug_batch")
public class SysDrugBatchEntity extends Model<SysDrugBatchEntity> {
    /**
     * Fixed serialization version, needed because Model makes the entity Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @Schema(description = "主键ID")
    @TableId(value = "id",type = IdType.INPUT)
    private  String id;

    /**
     * 药品编码
     */
    @Schema(description = "药品编码")
    private String drugId;

    /**
     * 药品名
     */
    @Schema(description = "药品名")
    private String drugName;

    /**
     * 批号
     */
    @Schema(description = "批号")
    private String batchNumber;

    /**
     * 有效日期
     */
    @Schema(description = "有效日期")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date effectiveTime;

    /**
     * 剩余库存
     */
    @Schema(description = "剩余库存")
    private Integer bookInventory;

    /**
     * 采购价
     */

    @Schema(description = "采购价")
    private BigDecimal purchasePrice;


    /**
     * 采购金额
     */

    @Schema(description = "采购金额")
    private BigDecimal purchaseAmount;
    /**
     * 零售价
     */

    @Schema(description = "零售价")
    private BigDecimal retailPrice;


    /**
     * 零售金额
     */

    @Schema(description = "零售金额")
    private BigDecimal retailAmount;


    /**
     * 入库库房【1：西药库 2：中药库】
     */

    @Schema(description = "入库库房【1：西药库 2：中药库】")
    private String warehousingWarehouse;


    /**
     * 租户Id
     */

    @Schema(description = "租户ID")
    private Integer tenantId;

    /**
     * 创建人
     */

    @Schema(description = "创建人")
    private Integer createId;

    /**
     * 创建时间
     */

    @Schema(description = "创建时间")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date createTime;

    /**
     * 修改人
     */

    @Schema(description = "修改人")
    private Integer updateId;

    /**
     * 修改时间
     */

    @Schema(description = "修改时间")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date updateTime;

    /**
     * Not a column; per its description, a flag on whether zero-stock batches are shown, so mapper
     * inserts and updates skip it.
     */
    @Schema(description = "显示零库存")
    @TableField(exist = false)
    private String displayZero;

    /**
     * The national medical insurance code and name are stored as separate columns on each batch
     * row.
     */
    @Schema(description = "国家医保编码")
    private String medicalInsuranceCode;

    @Schema(description = "国家医保名称")
    private String medicalInsuranceName;

    @Schema(description = "等级")
    private String level;

    @Schema(description = "单位")
    private String unit;

    @Schema(description = "生产厂商")
    private String manufacturer;

    @Schema(description = "规格")
    private String specifications;

    @Schema(description = "药品类型")
    private String drugsType;

    /**
     * Key of the warehouse inbound record that produced this batch, which the schema calls the
     * inbound order number.
     */
    @Schema(description = "[药库入库表主键id]入库单号")
    private String drugInventoryInId;

    @Schema(description = "批准文号")
    private String approvalNumber;

    /**
     * The supplier key and supplier name are both stored on this table.
     */
    @Schema(description = "供应商表主键id")
    private String supplierId;

    @Schema(description = "供应商表名称")
    private String supplierName;

    @Schema(description = "院内药品编码")
    private String internalCode;

    @Schema(description = "三方药品编码")
    private String thirdCode;

    /**
     * This and the next field are non-column values carried with the entity, described as a
     * stock-take marker and an in/out method.
     */
    @Schema(description = "是否盘点")
    @TableField(exist = false)
    private String type;

    @Schema(description = "出入库方式")
    @TableField(exist = false)
    private String outboundWarehouse;

    /**
     * Not a column; holds the fuzzy search term sent with a query.
     */
    @Schema(description = "模糊搜索")
    @TableField(exist = false)
    private String search;

    /**
     * Not a column; a day count, with its text form held separately below.
     */
    @Schema(description = "天数")
    @TableField(exist = false)
    private Integer days;

    /**
     * Not a column; the text rendering of the day count.
     */
    @Schema(description = "天数翻译")
    @TableField(exist = false)
    private String daySum;

}
