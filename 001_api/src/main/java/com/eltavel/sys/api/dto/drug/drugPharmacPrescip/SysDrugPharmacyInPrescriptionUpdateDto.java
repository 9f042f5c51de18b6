/*
 * Holds the editable fields of one prescription stock-in detail row as a serializable Lombok @Data
 * bean, which generates its getters, setters, equals, hashCode and toString. Only id is
 * constrained: when the object is validated, @NotBlank rejects a null, empty or whitespace-only id
 * with the given message. Every other field may be null. Prices use BigDecimal, so decimal amounts
 * keep their exact scale.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacPrescip;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * <p>
 * 处方入库明细表 数据更新
 * </p>
 *
 */
@Data
public class SysDrugPharmacyInPrescriptionUpdateDto implements Serializable {

    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 批准文号
     */
    private String approvalNumber;

    /**
     * 批号
     */
    private String batchNumber;

    /**
     * Carries no constraint, so null or blank values pass validation.
     */
    private String drugPharmacyInId;

    /**
     * 药品ID
     */
    private String drugsId;

    /**
     * 药品名字
     */
    private String drugsName;

    /**
     * 有效日期
     */
    private Date effectiveTime;

    /**
     * 主键id
     */
    @NotBlank(message = "主键id不能为空")
    private String id;

    /**
     * 级别
     */
    private String level;

    /**
     * 生产厂家
     */
    private String manufacturer;

    /**
     * 医保编号
     */
    private String medicalInsuranceCode;

    /**
     * 医保名称
     */
    private String medicalInsuranceName;

    /**
     * 进价
     */
    private BigDecimal purchasePrice;

    /**
     * 进销差价
     */
    private BigDecimal purchaseSalesDifference;

    /**
     * 数量
     */
    private Integer quantity;

    /**
     * 零售价格
     */
    private BigDecimal retailPrice;

    /**
     * 规格
     */
    private String specifications;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 单位
     */
    private String unit;

    /**
     * Plain unconstrained String, so any value, including null, passes validation.
     */
    private String drugsType;

    /**
     * 药品性质
     */
    private String drugProperties;

    /**
     * 供应商id
     */
    private String supplierId;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 内部编码
     */
    private String internalCode;

    /**
     * 第三方编码
     */
    private String thirdCode;

    /**
     * 货架号
     */
    private String shelfNumber;
}
