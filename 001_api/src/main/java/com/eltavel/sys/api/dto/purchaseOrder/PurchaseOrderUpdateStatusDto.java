/*
 * Holds only an order id and its four status flags as a serializable Lombok bean, with no
 * constraints, so any field may be null.
 */
package com.eltavel.sys.api.dto.purchaseOrder;

import lombok.Data;

import java.io.Serializable;

/**
 * <p>
 * 采购管理
 * </p>
 */
@Data
public class PurchaseOrderUpdateStatusDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer orderid;

    /**
     * 推送状态
     */
    private String pushFlag;

    /**
     * 回传标识
     */
    private String backFlag;
    /**
     * 质控出库标识
     */
    private String inFlag;

    /**
     * 订单状态
     */
    private String status;
}
