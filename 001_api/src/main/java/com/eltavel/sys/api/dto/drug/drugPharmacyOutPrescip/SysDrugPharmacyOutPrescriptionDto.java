/*
 * Holds one drug line of a pharmacy drug-out record (batch, prices, stock, storage location), with
 * Lombok generating the accessors, equals, hashCode and toString, and it inherits the fields of
 * OnlyPageEntity.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyOutPrescip;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Because callSuper is false, equals and hashCode compare only the fields declared in this class,
 * so two instances that differ only in inherited OnlyPageEntity fields are equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class SysDrugPharmacyOutPrescriptionDto extends OnlyPageEntity implements Serializable {


    /**
     * A fixed serialVersionUID means Java serialization checks compatibility against this value
     * rather than one computed from the class layout.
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
     * 出药表id
     */
    private String drugPharmacyOutId;

    /**
     * 药品id
     */
    private String drugsId;

    /**
     * 药品名称
     */
    private String drugsName;

    /**
     * 有效时间
     */
    private Date effectiveTime;

    private String id;

    /**
     * 库存
     */
    private Integer inventoryQuantity;

    /**
     * 药品等级
     */
    private String level;

    /**
     * 生产厂家
     */
    private String manufacturer;

    /**
     * 医保编码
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
     * 租户id
     */
    private Integer tenantId;

    /**
     * 单位
     */
    private String unit;

    /**
     * 西药/中成药/中药
     */
    private String drugsType;

    private String search;

    private String batchDetail;

    private String warehouse;

    private String shelfNumber;

}
