/*
 * Holds one material inventory record as a mutable Lombok bean, adding stock, pricing, batch and
 * in/out movement fields to those it inherits from OnlyPageEntity.
 */
package com.eltavel.sys.api.dto.material.inventory;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
public class SysMaterialInventoryDto extends OnlyPageEntity implements Serializable {
    /**
     * Changing this fixed UID makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private BigDecimal internalCode;

    private BigDecimal retailAmount;

    private BigDecimal purchasePrice;

    private BigDecimal retailPrice;

    private String id;

    private String inventoryId;

    private String level;

    private String drugsId;

    private String drugsName;

    private String specifications;

    private String manufacturer;

    /**
     * Boxed Integer, so this stays null until it is set.
     */
    private Integer actualInventory;

    private BigDecimal purchaseAmount;

    private Date effectiveTime;

    private String validityPeriod;

    private Integer tenantId;

    private Integer createId;

    private Integer updateId;
    private String inOutType;
    private String search;
    private String inOutMethod;
    private String batchNumber;
    private Date inOutTime;
    private String shelfNumber;

}
