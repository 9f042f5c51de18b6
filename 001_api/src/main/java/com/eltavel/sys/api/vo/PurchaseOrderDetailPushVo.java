/*
 * Serializable order-line record for pushing purchases, linking order, goods and price ids with
 * quantity, BigDecimal unit price, packaging and drug codes.
 */
package com.eltavel.sys.api.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Lombok's equals and hashCode cover every field, so two lines with identical values compare
 * equal.
 */
@Data
public class PurchaseOrderDetailPushVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 订单明细编号
     */
    private Integer orderdtlid;
    /**
     * 订单主题编号
     */
    private Integer orderid;
    /**
     * 采购商品编号
     */
    private Integer goodsid;
    /**
     * 采购商品数量
     */
    private Integer goodsqty;
    /**
     * 采购价格
     */
    private BigDecimal unitprice;
    /**
     * 报价编号
     */
    private Integer priceid;
    /**
     * 包装规格(系数)
     */
    private Integer packsize;
    /**
     * 包装单位
     */
    private String packname;

    /**
     * 通用名称
     */
    private String drugsName;

    /**
     * 第三方药品编码
     */
    private String thirdSpe;

    /**
     * HIS规格编码
     */
    private String hisSpe;
}
