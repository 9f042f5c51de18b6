/*
 * Carries the request body for applying a red-letter confirmation against an issued blue invoice.
 * It has no table mapping, so its Lombok accessors serve only to build and serialize JSON. All
 * codes, times and identifiers are Strings, so values such as applySource or redReason must be
 * sent as text like "1". The detail list holds the line items as SysInvoiceConfirmDetailsEntity,
 * which is also Serializable, so the whole object can pass through Java serialization.
 */
package com.eltavel.sys.api.model.invoice;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 红字确认单申请参数（诺诺 saveInvoiceRedConfirm 接口，字段名即请求JSON键名），并携带蓝票下载地址
 */
@Data
public class SysInvoiceApplyForEntity implements Serializable {
    /**
     * Pinned so a serialized request, including its detail list, stays readable after compatible
     * changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 租户ID
     */
    private Integer tenantId;

    /**
     * 蓝票发票流水号
     */
    private String serialNo;

    /**
     * 订单编号
     */
    private String orderNo;

    /**
     * 红字确认单申请号
     */
    private String billId;

    /**
     * 蓝字发票种类
     */
    private String blueInvoiceLine;

    /**
     * 申请方身份 0:销方 1:购方
     */
    private String applySource;

    /**
     * 对应蓝票号码
     */
    private String blueInvoiceNumber;

    /**
     * 对应蓝票全电号码
     */
    private String blueElecInvoiceNumber;

    /**
     * 对应蓝票代码
     */
    private String blueInvoiceCode;

    /**
     * 填开时间
     */
    private String billTime;

    /**
     * 销方税号
     */
    private String sellerTaxNo;

    /**
     * 销方名称
     */
    private String sellerName;

    /**
     * 部门id
     */
    private String departmentId;

    /**
     * 开票员id
     */
    private String clerkId;

    /**
     * 购方税号
     */
    private String buyerTaxNo;

    /**
     * 购方名称
     */
    private String buyerName;

    /**
     * 增值税用途
     */
    private String vatUsage;

    /**
     * 消费税用途
     */
    private String saleTaxUsage;

    /**
     * 入账状态
     */
    private String accountStatus;

    /**
     * 冲红原因 1:销货退回 2:开票有误 3:服务中止 4:销售折让
     */
    private String redReason;

    /**
     * 分机号
     */
    private String extensionNumber;

    /**
     * 是否自动开票
     */
    private String autoInvoice;

    /**
     * 消息推送手机号
     */
    private String phone;

    /**
     * 消息推送邮箱
     */
    private String email;

    /**
     * 回调地址
     */
    private String callbackUrl;

    /**
     * 发票图片地址
     */
    private String imgUrls;

    /**
     * ofd文件地址
     */
    private String ofdUrl;

    /**
     * pdf文件地址
     */
    private String pdfUrl;

    /**
     * 红字确认单明细
     */
    private List<SysInvoiceConfirmDetailsEntity> detail;
}
