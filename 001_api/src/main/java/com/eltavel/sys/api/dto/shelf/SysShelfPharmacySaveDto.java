/*
 * One shelf in/out record as inserted, for either a drug or a material, tying a batch of goods in
 * a warehouse to an in/out order. Counts come in two units: quantity counts whole packs and
 * smallQuantity counts bags or pieces. actualInventory is the signed change in bags or pieces, so
 * taking out 12 pieces is stored as -12. The purchase price is BigDecimal and the expiry date is a
 * Date.
 */
package com.eltavel.sys.api.dto.shelf;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 货架出入库记录 新增入参
 */
@Data
public class SysShelfPharmacySaveDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private String id;

    /**
     * 货架号
     */
    private String shelfNumber;

    /**
     * 货品类型（1 药品 2 材料）
     */
    private String type;

    /**
     * 出入库类型
     */
    private String inOutType;

    /**
     * 出入库单id
     */
    private String inventoryId;

    /**
     * 批号
     */
    private String batchNumber;

    /**
     * 仓库（药房）id
     */
    private String warehouse;

    /**
     * 货品id
     */
    private String drugsId;

    /**
     * 货品名称
     */
    private String drugsName;

    /**
     * 进价
     */
    private BigDecimal purchasePrice;

    /**
     * 有效日期
     */
    private Date effectiveTime;

    /**
     * 数量（件）
     */
    private Integer quantity;

    /**
     * 数量（袋/个）
     */
    private Integer smallQuantity;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 创建人id
     */
    private Integer createId;

    /**
     * 出入库数量（袋/个，出库为负数）
     */
    private Integer actualInventory;
}
