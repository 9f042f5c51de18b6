/*
 * Records one issued invoice with its order number, serial number and file locations, linked to
 * its configuration by invoiceConfigId. invoiceDate is a String, so it is stored and compared as
 * text rather than parsed as a date. redSerialNo holds the serial number of the red-flush invoice,
 * kept apart from serialNo, which belongs to the invoice itself.
 */
package com.eltavel.sys.api.model.invoice;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * (SysInvoice)系统发票实体类
 */
@Data
@TableName("sys_invoice")
public class SysInvoiceEntity implements Serializable {
    /**
     * Pinned so serialized invoice rows stay readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * 发票配置ID
     */
    @TableField("invoice_config_id")
    private Integer invoiceConfigId;

    /**
     * 租户ID
     */
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 订单编号
     */
    @TableField("order_no")
    private String orderNo;

    /**
     * 开票日期
     */
    @TableField("invoice_date")
    private String invoiceDate;

    /**
     * 发票图片地址
     */
    @TableField("img_urls")
    private String imgUrls;

    /**
     * ofd原始文件地址
     */
    @TableField("ofd_url")
    private String ofdUrl;

    /**
     * 发票流水号
     */
    @TableField("serial_no")
    private String serialNo;

    /**
     * ofd转化pdf地址
     */
    @TableField("pdf_url")
    private String pdfUrl;

    /**
     * 红冲发票流水号
     */
    @TableField("red_serial_no")
    private String redSerialNo;
}
