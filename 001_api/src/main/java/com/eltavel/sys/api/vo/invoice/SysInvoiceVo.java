/*
 * One issued invoice: config and tenant ids, the order number, the serial number and the
 * red-reversal serial number, plus the image, OFD and PDF locations. invoiceDate is a plain String
 * with no format annotation, so it passes through JSON unchanged and is never parsed as a date
 * here.
 */
package com.eltavel.sys.api.vo.invoice;

import lombok.Data;

import java.io.Serializable;

/**
 * (SysInvoice)系统发票视图对象
 */
@Data
public class SysInvoiceVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Integer id;

    /**
     * 发票配置ID
     */
    private Integer invoiceConfigId;

    /**
     * 租户ID
     */
    private Integer tenantId;

    /**
     * 订单编号
     */
    private String orderNo;

    /**
     * 开票日期
     */
    private String invoiceDate;

    /**
     * 发票图片地址
     */
    private String imgUrls;

    /**
     * ofd原始文件地址
     */
    private String ofdUrl;

    /**
     * 发票流水号
     */
    private String serialNo;

    /**
     * ofd转化pdf地址
     */
    private String pdfUrl;

    /**
     * 红冲发票流水号
     */
    private String redSerialNo;
}
