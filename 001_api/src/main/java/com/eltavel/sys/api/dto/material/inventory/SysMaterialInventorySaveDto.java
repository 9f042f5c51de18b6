/*
 * Holds one material inventory record for saving: item identity and details, stock quantity,
 * purchase and retail prices and amounts, in/out stock type, method and time, batch, shelf, tenant
 * and creator/updater ids. It has no logic of its own.
 */
package com.eltavel.sys.api.dto.material.inventory;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field. All fields
 * are wrapper or reference types, so unset values stay null rather than zero.
 */
@Data
public class SysMaterialInventorySaveDto implements Serializable {
    /**
     * A fixed id keeps serialized instances readable across recompiles as long as it is left
     * unchanged.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Held as BigDecimal, unlike the other identifiers, which are String or Integer.
     */
    private BigDecimal internalCode;             //内部通用码
    /**
     * 主键
     */
    private String id;

    /**
     * 库存id
     */
    private String inventoryId;

    /**
     * 器械等级
     */
    private String level;
    /**
     * 器械id
     */
    private String drugsId;
    /**
     * 器械名称
     */
    private String drugsName;

    /**
     * 规格
     */
    private String specifications;
    /**
     * 制造商
     */
    private String manufacturer;
    /**
     * 库存
     */
    private Integer actualInventory;
    /**
     * 采购金额
     */
    private BigDecimal purchaseAmount;
    /**
     * 生效时间
     */
    private Date effectiveTime;
    /**
     * 有效期
     */
    private String validityPeriod;
    /**
     * 租户id
     */
    private Integer tenantId;
    /**
     * 创建人
     */
    private Integer createId;
    /**
     * 修改人
     */
    private Integer updateId;
    /**
     * 出入库类型
     */
    private String inOutType;

    /**
     * 出入库方式
     */
    private String inOutMethod;

    /**
     * 批次编号
     */
    private String batchNumber;

    /**
     * 零售价格
     */
    private BigDecimal retailPrice;

    /**
     * 零售金额
     */
    private BigDecimal retailAmount;

    /**
     * 采购价
     */
    private BigDecimal purchasePrice;

    /**
     * 出入库时间
     */
    private Date inOutTime;

    /**
     * 货架编码
     */
    private String shelfNumber;
}
