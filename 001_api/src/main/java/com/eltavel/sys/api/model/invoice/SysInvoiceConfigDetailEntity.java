package com.eltavel.sys.api.model.invoice;

import lombok.Data;

import java.io.Serializable;

/**
 * 发票明细（诺诺开票接口 invoiceDetail 明细行，字段名即请求JSON键名）
 */
@Data
public class SysInvoiceConfigDetailEntity implements Serializable {
    /**
     * Quantities, prices and rates are strings and are sent as written, so format them before
     * setting them; for example, num "2" and price "10.50". withTaxFlag decides whether price is
     * read as tax-inclusive.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 单位
     */
    private String unit;

    /**
     * 数量
     */
    private String num;

    /**
     * 单价
     */
    private String price;

    /**
     * 商品编码（税收分类编码）
     */
    private String goodsCode;

    /**
     * 单价含税标志 0:不含税 1:含税
     */
    private String withTaxFlag;

    /**
     * 税率
     */
    private String taxRate;

    /**
     * 发票行性质 0:正常行 1:折扣行 2:被折扣行
     */
    private String invoiceLineProperty;

    /**
     * 优惠政策标识 0:不使用 1:使用
     */
    private String favouredPolicyFlag;

    /**
     * 增值税特殊管理（优惠政策名称）
     */
    private String favouredPolicyName;

    /**
     * 扣除额
     */
    private String deduction;

    /**
     * 零税率标识
     */
    private String zeroRateFlag;
}
