/*
 * Carries one drug line of a pharmacy outbound record as a plain serializable bean. It holds the
 * drug's identity and catalogue data, its batch and expiry, purchase and retail prices as
 * BigDecimal, stock and requested quantities, and supplier, shelf and tenant details. It has no
 * logic, and its private fields are reached only through generated accessors.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyOutPrescip;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so adding a
 * field also changes equality and the printed form.
 */
@Data
public class SysDrugPharmacyOutPrescriptionSaveDto implements Serializable {
    /**
     * Fixed at 1 so Java serialization does not derive a version from the class shape, and adding
     * or removing fields does not by itself reject older serialized forms.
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
     * 药房出库id
     */
    private String drugPharmacyOutId;

    /**
     * 药剂id
     */
    private String drugsId;

    /**
     * 药品名
     */
    private String drugsName;

    /**
     * 有效期
     */
    private Date effectiveTime;

    /**
     * 主键
     */
    private String id;

    /**
     * 库存数量
     */
    private Integer inventoryQuantity;

    /**
     * 等级
     */
    private String level;

    /**
     * 生产商
     */
    private String manufacturer;

    /**
     * 医保码
     */
    private String medicalInsuranceCode;

    /**
     * 医保名
     */
    private String medicalInsuranceName;

    /**
     * 采购价
     */
    private BigDecimal purchasePrice;

    /**
     * 数量
     */
    private Integer quantity;

    /**
     * 零售价
     */
    private BigDecimal retailPrice;

    /**
     * 规格
     */
    private String specifications;

    /**
     * 租户
     */
    private Integer tenantId;

    /**
     * 单位
     */
    private String unit;

    /**
     *药品分类
     */
    private String drugsType;

    /**
     * 批次明细
     */
    private String batchDetail;

    /**
     * 供应商id
     */
    private String supplierId;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 内部码
     */
    private String internalCode;

    /**
     * 第三方码
     */
    private String thirdCode;

    /**
     * 货位号
     */
    private String shelfNumber;
}
