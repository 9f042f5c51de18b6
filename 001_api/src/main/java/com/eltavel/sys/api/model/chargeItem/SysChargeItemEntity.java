/*
 * Maps a sys_charge_item row: the codes, names and price of a charge item, its source and status,
 * and its medical-insurance catalog match. Each coded value is kept beside its display name, so
 * the two must be set together to stay consistent. The fields from medicalInsuranceCode through
 * drugType use updateStrategy IGNORED, so an update by id writes them even when they are null, and
 * setting one to null then clears that column; the other fields follow the global update strategy.
 * createTime is mapped, but the class has no updateTime field.
 */
package com.eltavel.sys.api.model.chargeItem;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * (SysChargeItem)收费项目实体类
 */
@Data
@TableName("sys_charge_item")
public class SysChargeItemEntity implements Serializable {
    /**
     * Java serialization checks this number rather than the field list, so adding columns keeps
     * older serialized forms readable, with new fields left at their defaults. signNo and
     * feeRemark are exist = false, so MyBatis-Plus leaves them out of generated insert, update and
     * select SQL; they remain ordinary fields, and Jackson and Java serialization carry them like
     * any other. itemPrice is a BigDecimal, which keeps decimal prices exact, and inHosptialCode
     * is an Integer while every other code field here is a String.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * 租户信息
     */
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 医保机构编码
     */
    @TableField("in_hosptial_code")
    private Integer inHosptialCode;

    /**
     * 收费项目编码
     */
    @TableField("charge_item_code")
    private String chargeItemCode;

    /**
     * 收费项目名称
     */
    @TableField("charge_item_name")
    private String chargeItemName;

    /**
     * 拼音码
     */
    @TableField("py_code")
    private String pyCode;

    /**
     * 五笔码
     */
    @TableField("wb_code")
    private String wbCode;

    /**
     * 费别编码
     */
    @TableField("treatment_type_code")
    private String treatmentTypeCode;

    /**
     * 费别名称
     */
    @TableField("treatment_type_name")
    private String treatmentTypeName;

    /**
     * 适用性别编码
     */
    @TableField("apply_gender_code")
    private String applyGenderCode;

    /**
     * 适用性别名称
     */
    @TableField("apply_gender_name")
    private String applyGenderName;

    /**
     * 项目价格
     */
    @TableField("item_price")
    private BigDecimal itemPrice;

    /**
     * 单位
     */
    @TableField("unit")
    private String unit;

    /**
     * 所属收费项目字典项
     */
    @TableField("charge_item_id")
    private String chargeItemId;

    /**
     * 来源编码 1：标准库 2：自定义
     */
    @TableField("source_code")
    private String sourceCode;

    /**
     * 来源名称
     */
    @TableField("source_name")
    private String sourceName;

    /**
     * 状态编码 1：启用 0：停用
     */
    @TableField("status_code")
    private String statusCode;

    /**
     * 状态名称
     */
    @TableField("status_name")
    private String statusName;

    /**
     * 医保目录匹配状态编码
     */
    @TableField("medical_insurance_check_status_code")
    private String medicalInsuranceCheckStatusCode;

    /**
     * 医保目录匹配状态名称
     */
    @TableField("medical_insurance_check_status_name")
    private String medicalInsuranceCheckStatusName;

    /**
     * 失败原因
     */
    @TableField("fail_reason")
    private String failReason;

    /**
     * 是否合并收费项目
     */
    @TableField("is_merge_charge_item")
    private String isMergeChargeItem;

    /**
     * 是否使用医保身份支付
     */
    @TableField("is_user_medical_insurance_id_pay")
    private String isUserMedicalInsuranceIdPay;

    /**
     * 医保支付类别编码
     */
    @TableField("medical_insurance_type_code")
    private String medicalInsuranceTypeCode;

    /**
     * 医保支付类别名称
     */
    @TableField("medical_insurance_type_name")
    private String medicalInsuranceTypeName;

    /**
     * 医保收费项目编码
     */
    @TableField(value = "medical_insurance_code", updateStrategy = FieldStrategy.IGNORED)
    private String medicalInsuranceCode;

    /**
     * 医保收费项目名称
     */
    @TableField(value = "medical_insurance_name", updateStrategy = FieldStrategy.IGNORED)
    private String medicalInsuranceName;

    /**
     * 险种属地项目编码
     */
    @TableField(value = "place_medical_insurance_code", updateStrategy = FieldStrategy.IGNORED)
    private String placeMedicalInsuranceCode;

    /**
     * 险种属地项目名称
     */
    @TableField(value = "place_medical_insurance_name", updateStrategy = FieldStrategy.IGNORED)
    private String placeMedicalInsuranceName;

    /**
     * 收费等级
     */
    @TableField(value = "charge_item_level", updateStrategy = FieldStrategy.IGNORED)
    private String chargeItemLevel;

    /**
     * 药品规格
     */
    @TableField(value = "drug_spec", updateStrategy = FieldStrategy.IGNORED)
    private String drugSpec;

    /**
     * 转换率
     */
    @TableField(value = "conversion_rate", updateStrategy = FieldStrategy.IGNORED)
    private String conversionRate;

    /**
     * 生产厂家
     */
    @TableField(value = "manufacturer", updateStrategy = FieldStrategy.IGNORED)
    private String manufacturer;

    /**
     * 线上采购-商品code
     */
    @TableField(value = "product_code", updateStrategy = FieldStrategy.IGNORED)
    private String productCode;

    /**
     * 线上采购-名称
     */
    @TableField(value = "product_name", updateStrategy = FieldStrategy.IGNORED)
    private String productName;

    /**
     * 医保报销限价
     */
    @TableField(value = "pay_standard", updateStrategy = FieldStrategy.IGNORED)
    private String payStandard;

    /**
     * 医保批准文号
     */
    @TableField(value = "approval_num", updateStrategy = FieldStrategy.IGNORED)
    private String approvalNum;

    /**
     * 药品使用类型 1-西药 2-中药
     */
    @TableField(value = "drug_type", updateStrategy = FieldStrategy.IGNORED)
    private String drugType;

    /**
     * 创建人ID
     */
    @TableField("create_id")
    private Integer createId;

    /**
     * 创建人名称
     */
    @TableField("create_name")
    private String createName;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @TableField("create_time")
    private Date createTime;

    /**
     * 修改人ID
     */
    @TableField("update_id")
    private Integer updateId;

    /**
     * 修改人名称
     */
    @TableField("update_name")
    private String updateName;

    /**
     * 医保签到编号（上传医保时使用）
     */
    @TableField(exist = false)
    private String signNo;

    /**
     * 费用备注（关联查询）
     */
    @TableField(exist = false)
    private String feeRemark;
}
