/*
 * Input shape for saving an order line, with the same ten fields as PurchaseOrderDetailDto; only
 * goodsid and goodsqty carry @NotNull, so every other field may be left null.
 */
package com.eltavel.sys.api.dto.purchaseOrderDetail;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class PurchaseOrderDetailSaveDto implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * 明细id
   */
  private Integer orderdtlid;

  /**
   * 订单id
   */
  private Integer orderid;

  /**
   * 货品id
   */
  @NotNull(message = "【货品id】不能为空")
  private Integer goodsid;

  /**
   * 基本单位数量
   */
  @NotNull(message = "【基本单位数量】不能为空")
  private Integer goodsqty;

  /**
   * 采购价格
   */
  private BigDecimal unitprice;

  /**
   * 执行价格id
   */
  private Integer priceid;

  /**
   * 包装规格
   */
  private Integer packsize;

  /**
   * 计量单位
   */
  private String packname;

  /**
   * 租户id
   */
  private Integer tenantId;

  /**
   * 创建时间
   */
  private Date createTime;


}
