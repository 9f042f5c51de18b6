/*
 * Holds pharmacy stock-check fields for queries and records, with Lombok @Data generating the
 * accessors and this class inheriting whatever OnlyPageEntity holds.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyCheck;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
public class SysDrugPharmacyCheckDto extends OnlyPageEntity implements Serializable {

    private static final long serialVersionUID = 1L;


    private String auditStatus;

    private String auditUse;

    private Integer checkNumber;

    private Date checkTime;

    private String checkType;

    private String checkUse;

    private String id;

    private String inventoryName;

    private BigDecimal purchasePricePl;

    private BigDecimal retailPricePl;

    private Integer tenantId;

    private String remarks;

    private String search;

    private BigDecimal retailPriceAmount;

    private String warehouse;

    /**
     * Primitive, so it is false unless set, and Lombok names its getter isGtZero rather than
     * getGtZero.
     */
    private boolean gtZero;



}
