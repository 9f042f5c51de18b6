/*
 * Describes one charge item linked to a treatment item. It joins the link row (treatment id,
 * charge id, quantity) with the charge item's code, name, fee type, price, unit and
 * medical-insurance mappings. All members are Lombok-generated properties with no logic of their
 * own. itemPrice is a BigDecimal, so prices keep exact decimal places. chargeItemId is a String
 * and is kept apart from the Integer chargeId.
 */
package com.eltavel.sys.api.vo.treatmentItem;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 诊疗项目关联的收费项目明细视图对象
 */
@Data
public class SysTreatmentChargeVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private Integer id;

    /**
     * 诊疗项目id
     */
    private Integer treatmentId;

    /**
     * 收费项目id
     */
    private Integer chargeId;

    /**
     * 数量
     */
    private Integer quantity;

    /**
     * 收费项目编码
     */
    private String chargeItemCode;

    /**
     * 收费项目名称
     */
    private String chargeItemName;

    /**
     * 费别编码
     */
    private String treatmentTypeCode;

    /**
     * 费别名称
     */
    private String treatmentTypeName;

    /**
     * 项目价格
     */
    private BigDecimal itemPrice;

    /**
     * 单位
     */
    private String unit;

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
     * 所属收费项目字典项
     */
    private String chargeItemId;

    /**
     * 费用备注
     */
    private String feeRemark;
}
