/*
 * Holds the fields of one drug stock in/out record for an update request; Lombok's @Data generates
 * accessors, equals, hashCode and toString, and Serializable lets instances be serialized.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacy;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 药品库存出入库记录更新bean(SysDrugPharmacyUpdateDto)
 */
@Data
public class SysDrugPharmacyUpdateDto implements Serializable {

    /**
     * Fixed serialization version; changing it stops earlier serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal keeps decimal prices and amounts exact, avoiding binary floating-point rounding.
     */
    private BigDecimal retailAmount;

    private BigDecimal retailPrice;

    private BigDecimal purchasePrice;

    private String id;

    private String inventoryId;

    private String medicalInsuranceCode;

    private String medicalInsuranceName;

    private String level;

    private String drugsId;

    private String drugsName;

    private String specifications;

    private String manufacturer;

    /**
     * Boxed Integer allows null, so an unset value stays distinct from zero.
     */
    private Integer actualInventory;

    private BigDecimal purchaseAmount;

    private Date effectiveTime;

    private String drugStorageId;

    private String drugStorageName;

    private String validityPeriod;

    private Integer tenantId;

    private Integer createId;

    private Integer updateId;

    private String inOutType;

    private String inOutMethod;

    private String batchNumber;

    private Date inOutTime;

    private String warehouse;

    private String shelfNumber;

}
