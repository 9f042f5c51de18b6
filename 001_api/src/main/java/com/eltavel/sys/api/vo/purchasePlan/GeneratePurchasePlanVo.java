package com.eltavel.sys.api.vo.purchasePlan;

import lombok.Data;

import java.math.BigDecimal;

/**
 * description: 生成采购计划返回对象
 */
@Data
public class GeneratePurchasePlanVo {
    /**
     * 药品ID
     */
    private String drugId;
    /**
     * 药品通用名称
     */
    private String drugName;
    /**
     * 规格
     */
    private String specifications;
    /**
     * 包装单位
     */
    private String unit;
    /**
     * 生产厂家
     */
    private String manufacturer;
    /**
     * 批号
     */
    private String batchNumber;
    /**
     * 库房ID
     */
    private String warehouseId;
    /**
     * 仓库名称
     */
    private String warehouseName;
    /**
     * 采购价格
     */
    private BigDecimal purchasePrice;
    /**
     * 采购金额(元)
     */
    private BigDecimal purchaseAmount;
    /**
     * 零售价格
     */
    private BigDecimal retailPrice;
    /**
     * 零售金额
     */
    private BigDecimal retailAmount;
    /**
     * 最小使用量
     */
    private BigDecimal minOutNum;
    /**
     * 最大使用量
     */
    private BigDecimal maxOutNum;
    /**
     * 库存数量
     */
    private BigDecimal stockNum;
    /**
     * 购入数量
     */
    private BigDecimal purchaseNum;
    /**
     * 第三方规格
     */
    private String thirdSpe;
    /**
     * 第三方编码
     */
    private String thirdCode;
}
