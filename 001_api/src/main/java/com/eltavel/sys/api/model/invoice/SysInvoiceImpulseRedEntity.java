/*
 * Carries the request for reversing a blue invoice in one step. It refers to that invoice by code
 * and number, and to the red-letter confirmation by billNo or billUuid. It has no table mapping,
 * and every field is a String sent as written; callBackUrl keeps its capital B as the request key.
 */
package com.eltavel.sys.api.model.invoice;

import lombok.Data;

import java.io.Serializable;

/**
 * 快捷冲红请求参数（诺诺 fastInvoiceRed 接口，字段名即请求JSON键名）
 */
@Data
public class SysInvoiceImpulseRedEntity implements Serializable {
    /**
     * Fixed so serialized requests stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 订单编号
     */
    private String orderNo;

    /**
     * 销方税号
     */
    private String taxNum;

    /**
     * 发票流水号（全电可不填）
     */
    private String invoiceId;

    /**
     * 对应蓝票发票代码
     */
    private String invoiceCode;

    /**
     * 对应蓝票发票号码
     */
    private String invoiceNumber;

    /**
     * 红字确认单编号
     */
    private String billNo;

    /**
     * 红字确认单uuid
     */
    private String billUuid;

    /**
     * 发票种类
     */
    private String invoiceLine;

    /**
     * 订单时间
     */
    private String orderTime;

    /**
     * 回调地址
     */
    private String callBackUrl;

    /**
     * 分机号
     */
    private String extensionNumber;

    /**
     * 开票员id
     */
    private String clerkId;

    /**
     * 部门id
     */
    private String deptId;
}
