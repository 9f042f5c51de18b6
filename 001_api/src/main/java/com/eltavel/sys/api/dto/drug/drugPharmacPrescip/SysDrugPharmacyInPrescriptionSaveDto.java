/*
 * Input for one pharmacy inbound line: batch and approval data, prices, quantity, supplier, codes
 * and shelf. No method here derives purchaseSalesDifference from the two prices, so the caller
 * supplies all three values on their own. effectiveTime has no @JsonFormat, so Jackson's default
 * date handling applies to it. quantity is an Integer and may be null.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacPrescip;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 药房入库明细 新增入参
 */
@Data
public class SysDrugPharmacyInPrescriptionSaveDto implements Serializable {

    /**
     * Changing this breaks deserialization of existing serialized lines.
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
     * 药房入库单id
     */
    private String drugPharmacyInId;

    /**
     * 药品id
     */
    private String drugsId;

    /**
     * 药品名称
     */
    private String drugsName;

    /**
     * 有效日期
     */
    private Date effectiveTime;

    /**
     * 主键id
     */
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
     * 药品类型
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
