/*
 * Maps one row of sys_charge_item_hs_info through MyBatis-Plus. Each row holds a charge item's
 * national and local medical-insurance codes and names, its pricing text, a payment standard for
 * each institution level and a start and end time. Lombok generates the accessors.
 */
package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * Because callSuper is false, equals and hashCode use only the fields declared below. Two entities
 * that differ only in BaseEntity fields therefore compare equal and share a hash code.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(description="sys_charge_item_hs_info")
@TableName("sys_charge_item_hs_info")
public class SysChargeItemHsInfoEntity extends BaseEntity implements Serializable {
    private static final long serialVersionUID=1L;

    @ApiModelProperty(value = "国家医保编码")
    @TableField("c_hs_drug_code")
    private String cHsDrugCode;

    @ApiModelProperty(value = "国家医保名字")
    @TableField("hs_drug_name")
    private String hsDrugName;

    @ApiModelProperty(value = "本地医保编码")
    @TableField("loc_drug_code")
    private String locDrugCode;

    @ApiModelProperty(value = "本地医保编码")
    @TableField("loc_drug_name")
    private String locDrugName;

    @ApiModelProperty(value = "f5")
    @TableField("f5")
    private String f5;

    /**
     * This is a separate column from c_hs_drug_code above. The two codes are set and stored
     * independently, and nothing in this class keeps them in step.
     */
    @ApiModelProperty(value = "医保贯标码")
    @TableField("hs_drug_code")
    private String hsDrugCode;

    @ApiModelProperty(value = "项目内涵")
    @TableField("item_detail")
    private String itemDetail;

    @ApiModelProperty(value = "除外内容")
    @TableField("extend_content")
    private String extendContent;

    @ApiModelProperty(value = "计价单位")
    @TableField("price_unit")
    private String priceUnit;

    @ApiModelProperty(value = "说明")
    @TableField("illustrate")
    private String illustrate;

    @ApiModelProperty(value = "医保支付类别")
    @TableField("fee_level")
    private String feeLevel;

    /**
     * All three payment standards are held as text rather than numbers. Any arithmetic on them
     * needs parsing first, and that parsing can fail on non-numeric content.
     */
    @ApiModelProperty(value = "三级定点医疗机构支付标准")
    @TableField("three_level_pay")
    private String threeLevelPay;

    @ApiModelProperty(value = "二级定点医疗机构支付标准")
    @TableField("two_level_pay")
    private String twoLevelPay;

    @ApiModelProperty(value = "一级及以下定点医疗机构支付标准")
    @TableField("one_level_pay")
    private String oneLevelPay;

    @ApiModelProperty(value = "备注")
    @TableField("remark")
    private String remark;

    /**
     * This field is a primitive int, so a freshly built instance holds 0 here rather than null,
     * and the same holds for tenantId.
     */
    @ApiModelProperty(value = "")
    @TableField("")
    private int version;

    @ApiModelProperty(value = "")
    @TableField("")
    private int tenantId;

    /**
     * The start and end times are separate Date fields, and nothing in this class checks that
     * beginTime comes before endTime.
     */
    @ApiModelProperty(value = "开始时间")
    @TableField("begin_time")
    private Date beginTime;

    @ApiModelProperty(value = "结束时间")
    @TableField("end_time")
    private Date endTime;

    @ApiModelProperty(value = "类型 5诊疗项目")
    @TableField("drug_type")
    private String drugType;

    @ApiModelProperty(value = "医保类型 1：市医保")
    @TableField("hs_type")
    private String hsType;

}
