/*
 * Carries one line item of a stock-in prescription being saved: drug, batch, pricing, quantity and
 * tenant. Lombok's @Data generates the getters, setters, toString, equals and hashCode, and
 * callSuper = false keeps inherited NoIdBaseEntity fields out of equality. Prices are BigDecimal,
 * but the purchase-sales difference is a String.
 */
package com.eltavel.sys.api.dto.material.inventoryInPrescrip;

import com.eltavel.sys.api.model.base.NoIdBaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
* @Description: 库存入库处方明细
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SysMaterialInventoryInPrescriptionSaveDto extends NoIdBaseEntity implements Serializable {

    /**
     * Fixed at 1 so Java serialization still matches this class after edits that keep its fields
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every non-static field declared here, this one included, takes part in the generated equals
     * and hashCode.
     */
    private Integer tenantId;
    /**批准文号*/
    private String approvalNumber;
    /**批次号*/
    private String batchNumber;
    /**药品id*/
    private String drugsId;
    /**药品名称*/
    private String drugsName;
    /**有效时间*/
    private Date effectiveTime;
    /**id*/
    private String id;
    /**分级*/
    private String level;
    /**生产厂家*/
    private String manufacturer;
    /**入库处方id*/
    private String materialInventoryInId;
    /**医保编码*/
    private String medicalInsuranceCode;
    /**医保名称*/
    private String medicalInsuranceName;
    /**采购单价*/
    private BigDecimal purchasePrice;
    /**购销差价*/
    private String purchaseSalesDifference;
    /**数量*/
    private Integer quantity;
    /**零售价*/
    private BigDecimal retailPrice;
    /**规格*/
    private String specifications;
    /**单位*/
    private String unit;


}
