/*
 * Carries one detail line of a template as a mutable value object. Each line holds the charge
 * item's identity and type, the applicable gender, quantity and dosing instructions, specification
 * and packaging units with display labels, and price and total. Lombok's @Data generates getters,
 * setters, equals, hashCode and toString, and the class extends BasePageEntity. No code here
 * derives totalPrice from price and quantity, so the code that fills the object must set both.
 */
package com.eltavel.sys.api.vo.templateManage;

import com.eltavel.sys.api.model.base.BasePageEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>
 * 医嘱项目详情表
 * </p>
 *
 */
@Data
public class SysTemplateManageDetailVo extends BasePageEntity implements Serializable {

    /**
     * Fixed at 1L. Changing it makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    /**
     * By default, Lombok's generated equals and hashCode leave out superclass state. Two objects
     * with equal fields here, including this tenant id, compare equal even if their inherited
     * BasePageEntity values differ.
     */
    private Integer tenantId;

    /**
     * 模板ID
     */
    private Integer templateId;

    /**
     * HIS收费项目表ID
     */
    private String treatmentId;

    /**
     * HIS收费项目编码
     */
    private String itemCode;

    /**
     * HIS收费项目名称
     */
    private String itemName;

    /**
     * 收费类型编码
     */
    private String treatmentTypeCode;

    /**
     * 收费类型名称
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
     * 计价单位
     */
    private String unit;

    /**
     * 数量
     */
    private Integer quantity;

    /**
     * 使用方法
     */
    private String useMethod;

    /**
     * 特殊用法
     */
    private String specialUseMethod;

    /**
     * 单次用量
     */
    private String onceDose;

    /**
     * 用药频率
     */
    private String useFrequency;

    /**
     * 天数
     */
    private String days;

    /**
     * 备注
     */
    private String remark;

    /**
     * 规格
     */
    private String specification;

    /**
     * 包装规格
     */
    private String packSpecification;

    /**
     * 价格
     */
    private BigDecimal price;

    /**
     * 合计
     */
    private BigDecimal totalPrice;

    /**
     * 药品名称
     */
    private String drugName;

    /**
     * 默认用法
     */
    private String defaultUsage;

    /**
     * 默认用法单位
     */
    private String defaultUsageUnit;

    /**
     * 默认用法单位名称
     */
    private String defaultUsageUnitLabel;

    /**
     * 是否是皮试药品
     */
    private String isSkinTest;

    /**
     * 规格
     */
    private String specifications;

    /**
     * 包装最小单位
     */
    private String packSmallUnits;

    /**
     * 包装最小单位名称
     */
    private String packSmallUnitsLabel;

    /**
     * 包装最大单位
     */
    private String packLargeUnits;

    /**
     * 包装最大单位名称
     */
    private String packLargeUnitsLabel;

}
