/*
 * Maps one row of the sys_hs_info table for MyBatis-Plus and describes the same shape for Swagger
 * API docs. Each @TableField ties a Java field to the column named in its value, and fields marked
 * exist = false are left out of generated SQL. Lombok generates the accessors, and the class adds
 * no behaviour of its own beyond what it inherits from BaseEntity.
 */
package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok builds getters, setters, equals, hashCode and toString from every field here, so a new
 * field needs no hand-written accessors.
 */
@Data
@ApiModel(description = "sys_hs_info")
@TableName("sys_hs_info")
public class SysHsInfoEntity extends BaseEntity implements Serializable {

    /**
     * Fixed serialization id, so serialized instances stay readable only while it is left
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The Swagger description is empty, so generated API docs show no label for this column.
     */
    @ApiModelProperty(value = "")
    @TableField(value = "tenant_id")
    private Integer tenantId;

    @ApiModelProperty(value = "医保编码")
    @TableField(value = "hs_drug_code")
    private String hsDrugCode;

    @ApiModelProperty(value = "医保药品名字")
    @TableField(value = "hs_drug_name")
    private String hsDrugName;

    /**
     * The column name keeps the spelling data_sorce; renaming the value would point the mapping at
     * a different column.
     */
    @TableField(value = "data_sorce")
    private String dataSorce;

    @TableField(value = "reg_dosage_form")
    private String regDosageForm;

    @TableField(value = "dosage_form")
    private String dosageForm;

    @ApiModelProperty(value = "当地医保编码")
    @TableField(value = "loc_drug_code")
    private String locDrugCode;

    @ApiModelProperty(value = "当地医保名字")
    @TableField(value = "loc_drug_name")
    private String locDrugName;

    @ApiModelProperty(value = "收费等级")
    @TableField(value = "fee_level")
    private String feeLevel;

    @ApiModelProperty(value = "药品规格")
    @TableField(value = "drug_spec")
    private String drugSpec;

    @ApiModelProperty(value = "厂商")
    @TableField(value = "manufacturer")
    private String manufacturer;

    @ApiModelProperty(value = "商品编码本位码")
    @TableField(value = "product_code")
    private String productCode;

    @ApiModelProperty(value = "商品名")
    @TableField(value = "product_name")
    private String productName;

    @TableField(value = "holder")
    private String holder;

    @TableField(value = "market_status")
    private String marketStatus;

    @ApiModelProperty(value = "批准文号")
    @TableField(value = "approval_num")
    private String approvalNum;

    @TableField(value = "original_approval_num")
    private String originalApprovalNum;

    /**
     * Begin and end times map to java.util.Date, while the other dates here, such as protocolDate,
     * are kept as plain strings.
     */
    @ApiModelProperty(value = "开始时间")
    @TableField(value = "begin_time")
    private Date beginTime;

    @ApiModelProperty(value = "结束时间")
    @TableField(value = "end_time")
    private Date endTime;

    /**
     * Type codes are held as text, per the annotation "1" to "4", so comparisons must use strings,
     * not integers.
     */
    @ApiModelProperty(value = "药品类型 1:西药，2:中成药，3:中草药，4:材料")
    @TableField(value = "drug_type")
    private String drugType;

    @ApiModelProperty(value = "包装材质")
    @TableField(value = "package_material")
    private String packageMaterial;

    /**
     * The count and the pay standards below are strings, so any arithmetic needs explicit parsing,
     * which fails on blank or non-numeric values.
     */
    @ApiModelProperty(value = "最小包装数量")
    @TableField(value = "min_pack_num")
    private String minPackNum;

    @ApiModelProperty(value = "最小制剂单位")
    @TableField(value = "min_preparation_unit")
    private String minPreparationUnit;

    @ApiModelProperty(value = "最小包装单位")
    @TableField(value = "min_pack_unit")
    private String minPackUnit;

    @ApiModelProperty(value = "注册规格")
    @TableField(value = "reg_spec")
    private String regSpec;

    @ApiModelProperty(value = "注册名字")
    @TableField(value = "reg_name")
    private String regName;

    @ApiModelProperty(value = "最小制剂单位支付标准（元）")
    @TableField(value = "min_preparation_pay_stand")
    private String minPreparationPayStand;

    @ApiModelProperty(value = "包装支付标准（元）")
    @TableField(value = "pack_pay_stand")
    private String packPayStand;

    @ApiModelProperty(value = "协议有效期")
    @TableField(value = "protocol_date")
    private String protocolDate;

    @TableField(value = "hs_dosage_form")
    private String hsDosageForm;

    /**
     * Mapped to a column literally called number; the code gives it no further meaning.
     */
    @TableField(value = "number")
    private String number;

    @TableField(value = "subpackage_manufacturer")
    private String subpackageManufacturer;

    @ApiModelProperty(value = "生产企业")
    @TableField(value = "product_manufacturer")
    private String productManufacturer;

    @ApiModelProperty(value = "备注")
    @TableField(value = "remark")
    private String remark;

    @ApiModelProperty(value = "医保类型 1：南昌医保")
    @TableField(value = "hs_type")
    private String hsType;

    /**
     * Not a table column, so it is never written by inserts or updates and stays null unless
     * something sets it.
     */
    @TableField(exist = false)
    private String hsId;
    /**
     * Nothing in this class fills these display strings from hsType or drugType; callers must set
     * them.
     */
    @TableField(exist = false)
    private String hsTypeStr;    //1：南昌医保
    @TableField(exist = false)
    private String drugTypeStr;   //药品类型 1:西药，2:中成药，3:中草药，4:材料

}
