/*
 * Repeats, field for field, the inventory check prescription DTO as a distinct serializable type;
 * Lombok's @Data supplies accessors, equals, hashCode and toString.
 */
package com.eltavel.sys.api.dto.material.inventoryCheckPrescrip;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class SysMaterialInventoryCheckPrescriptionSaveDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;

    private String drugsId;

    private String drugsName;

    private String materialInventoryCheckId;

    private String specifications;

    private String drugType;

    private Integer bookInventory;

    private Integer realityInventory;

    private Integer plNumber;

    private String batchNumber;

    /**
     * The generated equals compares BigDecimal with equals, which counts scale, so 1.0 and 1.00
     * make two records unequal.
     */
    private BigDecimal purchasePrice;

    private BigDecimal purchasePricePl;

    private BigDecimal retailPrice;

    private BigDecimal retailPricePl;

    private String manufacturer;

    private Date effectiveTime;

    private Integer tenantId;
}
