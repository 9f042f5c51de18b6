/*
 * Serializable goods record whose accessors, equals, hashCode and toString come from Lombok,
 * holding codes, names, packaging, purchaser, stock, status and tenant id.
 */
package com.eltavel.sys.api.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 商品信息
 */
@Data
public class PurchaseGoodsVo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;
    /**
     * 产品编码
     */
    private String goodsid;
    /**
     * 通用名称
     */
    private String drugsName;
    /**
     * 商品名称
     */
    private String tradeName;
    /**
     * 规格
     */
    private String specifications;
    /**
     * 单位
     */
    private String unit;
    /**
     * 生产厂家
     */
    private String manufacturer;
    /**
     * 采购人
     */
    private String purchaseUser;
    /**
     * 库存数量
     */
    private String inventoryNumber;
    /**
     * 售卖包装规格
     */
    private String packageSize;
    /**
     * 状态
     */
    private String status;
    /**
     * 第三方药品编码
     */
    private String thirdSpe;
    /**
     * his规格编码
     */
    private String hisSpe;

    /**
     * 租户id
     */
    private Integer tenantId;
}
