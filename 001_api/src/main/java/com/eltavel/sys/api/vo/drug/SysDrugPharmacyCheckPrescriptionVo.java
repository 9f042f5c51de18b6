/*
 * One drug line of a pharmacy stock-check: batch and shelf, book stock against counted stock with
 * their difference, unit purchase and retail prices with the matching profit-or-loss amounts,
 * manufacturer, specification and expiry. plNumber and the two loss amounts are set independently
 * and are not derived here from the stock counts or prices. effectiveTime uses a date-only
 * pattern, so the JSON drops the time of day, and a parsed value lands at midnight GMT+8.
 */
package com.eltavel.sys.api.vo.drug;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 药房盘点明细 查询结果
 */
@Data
public class SysDrugPharmacyCheckPrescriptionVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private String id;

    /**
     * 药房盘点单id
     */
    private String drugPharmacyCheckId;

    /**
     * 药品id
     */
    private String drugsId;

    /**
     * 药品名称
     */
    private String drugsName;

    /**
     * 药品类型
     */
    private String drugType;

    /**
     * 批号
     */
    private String batchNumber;

    /**
     * 货架号
     */
    private String shelfNumber;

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
     * 进货单价
     */
    private BigDecimal purchasePrice;

    /**
     * 进货盈亏金额
     */
    private BigDecimal purchasePricePl;

    /**
     * 零售单价
     */
    private BigDecimal retailPrice;

    /**
     * 零售盈亏金额
     */
    private BigDecimal retailPricePl;

    /**
     * 生产厂家
     */
    private String manufacturer;

    /**
     * 规格
     */
    private String specifications;

    /**
     * 效期截止时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date effectiveTime;

    /**
     * 租户id
     */
    private Integer tenantId;
}
