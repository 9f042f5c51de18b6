/*
 * Holds one drug stock record as reported by a supplier, covering the drug, its packaging units,
 * batch lot, quantity, manufacturer, expiry, stock status, approval number and report time.
 */
package com.eltavel.sys.api.vo.drug;

import lombok.Data;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so two
 * records are equal only if all fields match; BigDecimal equality also compares scale, so a
 * quantity of 1.0 differs from 1.00.
 */
@Data
@ToString
public class InventoryData {

    /**
     * 供应商编码
     */
    private String purchaseCode;

    /**
     * 供应商名称
     */
    private String purchaseName;

    /**
     * 出厂时间
     */
    private Date productDate;

    /**
     * 药品编码
     */
    private String productCode;

    /**
     * 药品名称
     */
    private String productName;

    /**
     * 药品规格
     */
    private String productSpecs;

    /**
     * 药品单位
     */
    private String unit;

    /**
     * 大包装单位
     */
    private String packLargeUnit;

    /**
     * 小包装单位
     */
    private String productUnit;

    /**
     * 小包装规格
     */
    private String packSpecification;

    /**
     * 批次号
     */
    private String productLot;

    /**
     * 药品数量
     */
    private BigDecimal productQty;

    /**
     * 生产厂家名称
     */
    private String mfrsName;

    /**
     * 药品效期
     */
    private Date lifespan;

    /**
     * 库存状态
     */
    private String stockStatus;

    /**
     * 审批文号
     */
    private String approvalNumber;

    /**
     * 上报时间
     */
    private Date createTime;

}
