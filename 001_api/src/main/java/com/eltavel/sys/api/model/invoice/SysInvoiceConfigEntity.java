/*
 * Stores one invoicing configuration per row, with an auto-increment id and a tenantId scope;
 * invoices point back to it through SysInvoiceEntity.invoiceConfigId. Every business field is a
 * String, so codes such as pushMode "-1" and invoiceType "1" or "2" travel as text. Each column is
 * named with @TableField, which lets the Java names match the invoicing request keys while the
 * table uses snake case.
 */
package com.eltavel.sys.api.model.invoice;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * (SysInvoiceConfig)发票配置实体类；字段名与诺诺开票接口(requestBillingNew)订单参数一致，开票时整体序列化为请求JSON
 */
@Data
@TableName("sys_invoice_config")
public class SysInvoiceConfigEntity implements Serializable {
    /**
     * Pinned so serialized configurations survive compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * 租户ID
     */
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 销方税号
     */
    @TableField("saler_tax_num")
    private String salerTaxNum;

    /**
     * 销方电话
     */
    @TableField("saler_tel")
    private String salerTel;

    /**
     * 销方地址
     */
    @TableField("saler_address")
    private String salerAddress;

    /**
     * 销方银行账号和开户行地址
     */
    @TableField("saler_account")
    private String salerAccount;

    /**
     * 购方名称
     */
    @TableField("buyer_name")
    private String buyerName;

    /**
     * 购方税号
     */
    @TableField("buyer_tax_num")
    private String buyerTaxNum;

    /**
     * 购方手机（推送方式为短信时必填）
     */
    @TableField("buyer_phone")
    private String buyerPhone;

    /**
     * 推送方式 -1:不推送 0:邮箱 1:手机 2:邮箱、手机
     */
    @TableField("push_mode")
    private String pushMode;

    /**
     * 开票员
     */
    @TableField("clerk")
    private String clerk;

    /**
     * 开票类型 1:蓝票 2:红票
     */
    @TableField("invoice_type")
    private String invoiceType;

    /**
     * 发票种类 p:电子增值税普通发票 pc:电子发票(普通发票) 等
     */
    @TableField("invoice_line")
    private String invoiceLine;
}
