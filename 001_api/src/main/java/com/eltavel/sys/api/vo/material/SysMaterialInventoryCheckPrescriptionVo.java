/*
 * Carries one drug line of an inventory check between layers: the book, counted and recount
 * quantities, the batch, purchase and retail prices at two levels, and dates. Jackson writes the
 * expiry date as a day only and the creation time to the second, both in GMT+8.
 */
package com.eltavel.sys.api.vo.material;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field, so two lines are
 * equal only when all their values match.
 */
@Data
public class SysMaterialInventoryCheckPrescriptionVo implements Serializable {

    /**
     * A fixed value, so Java serialization does not derive the version from the class structure.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Held as a String, like the other id fields, while tenantId is an Integer.
     */
    private String id;
    /**
     * 药品id
     */
    private String drugsId;
    /**
     * 药品名称
     */
    private String drugsName;
    /**
     * 库存盘点id
     */
    private String materialInventoryCheckId;
    /**
     * 规格
     */
    private String specifications;
    /**
     * 剂型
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
     * 复盘库存
     */
    private Integer plNumber;
    /**
     * 批号
     */
    private String batchNumber;
    /**
     * 进价(小)
     */
    private BigDecimal purchasePrice;
    /**
     * 进价(大)
     */
    private BigDecimal purchasePricePl;
    /**
     * 售价(小)
     */
    private BigDecimal retailPrice;
    /**
     * 售价(大)
     */
    private BigDecimal retailPricePl;
    /**
     * 生产厂家
     */
    private String manufacturer;
    /**
     * 有效时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date effectiveTime;
    /**
     * 租户id
     */
    private Integer tenantId;
    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date createTime;
}
