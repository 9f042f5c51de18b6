/*
 * Holds one line of a material inventory check as a plain serializable data holder with no logic
 * of its own; Lombok's @Data generates its getters, setters, equals, hashCode and toString.
 */
package com.eltavel.sys.api.dto.material.inventoryCheckPrescrip;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class SysMaterialInventoryCheckPrescriptionDto implements Serializable {
    /**
     * Fixed explicitly so Java serialization does not derive a version from the class shape.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    private String drugsId;

    private String drugsName;

    private String materialInventoryCheckId;

    private String specifications;

    private String drugType;

    /**
     * Boxed Integer, so null stays distinct from zero.
     */
    private Integer bookInventory;

    private Integer realityInventory;

    private Integer plNumber;

    private String batchNumber;

    private BigDecimal purchasePrice;

    private BigDecimal purchasePricePl;

    private BigDecimal retailPrice;

    private BigDecimal retailPricePl;

    private String manufacturer;

    private Date effectiveTime;

    private Integer tenantId;
}
