/*
 * View object for one charge item, holding paired code and name fields for fee type, gender,
 * source, status, insurance match and payment class, plus price, unit, drug and purchase details
 * and a nested Medical record. Lombok's @Data generates the getters, setters, toString, equals and
 * hashCode. Because callSuper is false, two instances compare equal when their own fields match,
 * even if fields inherited from BasePageEntity differ. Codes such as statusCode "1" or "0" are
 * Strings, so checks need String equality rather than numeric comparison.
 */
package com.eltavel.sys.api.vo.chargeItem;

import com.eltavel.sys.api.dto.chargeItem.Medical;
import com.eltavel.sys.api.model.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * (SysChargeItemVo)收费项目视图对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SysChargeItemVo extends BasePageEntity implements Serializable {
    /**
     * Fixed at 1L so serialized instances keep deserializing across recompiles; changing it makes
     * older serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, so it can be null. Generated equals and hashCode include it, so a null id and
     * a set id never compare equal.
     */
    private Integer id;

    /**
     * 租户信息
     */
    private Integer tenantId;

    /**
     * 医保机构编码
     */
    private Integer inHosptialCode;

    /**
     * 收费项目编码
     */
    private String chargeItemCode;

    /**
     * 收费项目名称
     */
    private String chargeItemName;

    /**
     * 拼音码
     */
    private String pyCode;

    /**
     * 五笔码
     */
    private String wbCode;

    /**
     * 费别编码
     */
    private String treatmentTypeCode;

    /**
     * 费别名称
     */
    private String treatmentTypeName;

    /**
     * 适用性别编码
     */
    private String applyGenderCode;

    /**
     * 适用性别名称
     */
    private String applyGenderName;

    /**
     * 项目价格
     */
    private BigDecimal itemPrice;

    /**
     * 单位
     */
    private String unit;

    /**
     * 所属收费项目字典项
     */
    private String chargeItemId;

    /**
     * 来源编码 1：医保目录 2：线上采购 3：自定义
     */
    private String sourceCode;

    /**
     * 来源名称 1：医保目录 2：线上采购 3：自定义
     */
    private String sourceName;

    /**
     * 状态编码 1：启用 0：停用
     */
    private String statusCode;

    /**
     * 状态名称 1：启用 0：停用
     */
    private String statusName;

    /**
     * 医保目录匹配状态编码 1：成功 2:失败
     */
    private String medicalInsuranceCheckStatusCode;

    /**
     * 医保目录匹配状态名称 1：成功 2:失败
     */
    private String medicalInsuranceCheckStatusName;

    /**
     * 失败原因
     */
    private String failReason;

    /**
     * 是否合并收费项目
     */
    private String isMergeChargeItem;

    /**
     * 是否使用医保身份支付
     */
    private String isUserMedicalInsuranceIdPay;

    /**
     * 医保支付类别编码
     */
    private String medicalInsuranceTypeCode;

    /**
     * 医保支付类别名称
     */
    private String medicalInsuranceTypeName;

    /**
     * 医保收费项目编码
     */
    private String medicalInsuranceCode;

    /**
     * 医保收费项目名称
     */
    private String medicalInsuranceName;

    /**
     * 险种属地项目编码
     */
    private String placeMedicalInsuranceCode;

    /**
     * 险种属地项目名称
     */
    private String placeMedicalInsuranceName;

    /**
     * 收费等级
     */
    private String chargeItemLevel;

    /**
     * 创建人ID
     */
    private Integer createId;

    /**
     * 创建人名称
     */
    private String createName;

    /**
     * 修改人ID
     */
    private Integer updateId;

    /**
     * 修改人名称
     */
    private String updateName;

    /**
     * 药品规格
     */
    private String drugSpec;
    /**
     * 转换率
     */
    private String conversionRate;

    /**
     * 生产厂家
     */
    private String manufacturer;

    /**
     * 线上采购-商品code
     */
    private String productCode;

    /**
     * 线上采购-名称
     */
    private String productName;

    /**
     * 医保报销限价
     */
    private String payStandard;

    /**
     * 医保批准文号，
     * 由数字和字母组成
     */
    private String approvalNum;

    /**
     * 药品使用类型
     * 1-西药  2-中药
     */
    private String drugType;

    /**
     * Generated equals, hashCode and toString call into Medical's own methods. Java serialization
     * of this object throws NotSerializableException when this field is non-null and Medical is
     * not Serializable.
     */
    private Medical medical;

}
