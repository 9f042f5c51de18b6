/*
 * Carries one procurement inbound record as plain data: supplier and purchaser codes and names,
 * product identity and packaging, lot number, quantity, tax-inclusive unit price and total,
 * manufacturer, purchase order and line numbers, approval number, and dates. No logic links the
 * fields, so nothing here checks that the total equals quantity times unit price.
 */
package com.eltavel.sys.api.vo.drug;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * Lombok generates getters, setters, toString, and equals/hashCode over every field, plus a
 * no-argument constructor since no field is final.
 */
@Data
public class ProcuremData {

    /**
     * 供应商代号
     */
    private String sellerCode;

    /**
     * 供应商名称
     */
    private String sellerName;

    /**
     * 采购方代号
     */
    private String purchaseCode;

    /**
     * 采购方名称
     */
    private String purchaseName;

    /**
     * 采购类型
     */
    private String purchaseType;

    /**
     * 商品入库日期
     */
    private Date productInDate;

    /**
     * 商品编码
     */
    private String productCode;

    /**
     * 商品名称
     */
    private String productName;

    /**
     * 规格
     */
    private String productSpecs;

    /**
     * 批号
     */
    private String productLot;

    /**
     * 数量
     */
    private BigDecimal productQty;

    /**
     * 计量单位
     */
    private String unit;

    /**
     * 包装规格
     */
    private String packLargeUnit;

    /**
     * 使用规格
     */
    private String packSpecification;

    /**
     * 转换单位
     */
    private String productUnit;

    /**
     * 单价(含税)
     */
    private BigDecimal productPp;

    /**
     * 总金额(含税)
     */
    private BigDecimal productCa;

    /**
     * 生产厂商
     */
    private String mfrsName;

    /**
     * 采购单号
     */
    private String inboundCode;

    /**
     * 采购行号
     */
    private String inboundRowCode;



    /**
     * 批准文号
     */
    private String approvalNumber;

    /**
     * 入库时间
     */
    private Date createTime;
}
