/*
 * Carries one purchase order line as a serializable value, listed in an order's details.
 */
package com.eltavel.sys.api.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field.
 */
@Data
public class PurchaseOrderDetailVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer orderdtlid;
    private Integer orderid;
    private Integer goodsid;
    private Integer goodsqty ;
    /**
     * BigDecimal keeps prices exact, with no binary rounding.
     */
    private BigDecimal unitprice ;
    private Integer priceid ;
    private Integer packsize ;
    private String packname ;
    private String drugsName ;//通用名称
    private String thirdSpe;//第三方系统商品规格
    private String hisSpe ;//His系统方系统商品规格
    private String tenantId;//第三方租户ID
    private String tradeName ;//商品名
    private String manufacturer ;//厂商

}
