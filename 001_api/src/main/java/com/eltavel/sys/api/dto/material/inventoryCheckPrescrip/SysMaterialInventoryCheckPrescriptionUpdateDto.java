/*
 * Carries the edited values of one line in a consumable inventory check: book and actual stock,
 * profit/loss count, purchase and retail prices with their profit/loss amounts, batch,
 * manufacturer, expiry and tenant. When bean validation runs, only the id is required to be
 * non-blank; every other field may arrive null.
 */
package com.eltavel.sys.api.dto.material.inventoryCheckPrescrip;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields.
 */
@Data
public class SysMaterialInventoryCheckPrescriptionUpdateDto implements Serializable {

    /**
     * A fixed version id keeps Java serialization treating this class as the same version until
     * the value is changed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @NotBlank(message = "主键id不能为空")
    private String id;

    /**
     * 耗材id
     */
    private String drugsId;

    /**
     * 耗材名称
     */
    private String drugsName;

    /**
     * 盘库药品id
     */
    private String materialInventoryCheckId;

    /**
     * 规格
     */
    private String specifications;

    /**
     * 类型
     */
    private String drugType;

    /**
     * 账面库存
     */
    private Integer bookInventory;

    /**
     * 实际库存
     */
    private Integer realityInventory;

    /**
     * 盈亏数
     */
    private Integer plNumber;

    /**
     * 批号
     */
    private String batchNumber;

    /**
     * 进价
     */
    private BigDecimal purchasePrice;

    /**
     * 盈亏金额
     */
    private BigDecimal purchasePricePl;

    /**
     * 零售价格
     */
    private BigDecimal retailPrice;

    /**
     * 盈亏零售
     */
    private BigDecimal retailPricePl;

    /**
     * 生产商
     */
    private String manufacturer;

    /**
     * 有效期
     */
    private Date effectiveTime;

    /**
     * 租户id
     */
    private Integer tenantId;

}
