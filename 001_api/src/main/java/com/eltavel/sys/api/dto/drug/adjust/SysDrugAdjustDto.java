/*
 * Flat serializable record of one drug's price adjustment, pairing old and new price with buy
 * price, current inventory and drug details; Lombok @Data generates accessors, equals and
 * hashCode.
 */
package com.eltavel.sys.api.dto.drug.adjust;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class SysDrugAdjustDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private BigDecimal buyPrice;
    private Integer createUser;
    private String drugsId;
    private String internalCode;
    private String drugName;
    private String id;
    private String manufacturer;
    /**
     * BigDecimal keeps decimal prices exact.
     */
    private BigDecimal newPrice;
    private Integer nowInventory;
    private BigDecimal oldPrice;
    private String parentId;
    private BigDecimal plPrice;
    private String specifications;
    private Integer tenantId;
    private String unit;
}
