/*
 * Maps one row of purchase_order_detail, an order line with its goods quantity, unit price and
 * packaging, to a MyBatis-Plus entity with Lombok-generated accessors.
 */
package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@TableName(value = "purchase_order_detail")
@Data
public class PurchaseOrderDetailEntity  implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableField(value = "orderdtlid")
    private Integer orderdtlid;

    //订单ID
    @TableField(value = "orderid")
    private Integer orderid;

    //商品ID
    @TableField(value = "goodsid")
    private Integer goodsid;

    //购买数量
    @TableField(value = "goodsqty")
    private Integer goodsqty;

    //单价
    @TableField(value = "unitprice")
    private BigDecimal unitprice;

    //价格ID
    @TableField(value = "priceid")
    private Integer priceid;

    //包装规格数量
    @TableField(value = "packsize")
    private Integer packsize;

    //包装单位
    @TableField(value = "packname")
    private String packname;

    @TableField(value = "tenant_id")
    private Integer tenantId;


}
