/*
 * Holds one line of a red-letter confirmation. Amounts, quantities and rates are Strings, so signs
 * and decimals are sent exactly as the caller formatted them.
 */
package com.eltavel.sys.api.model.invoice;

import lombok.Data;

import java.io.Serializable;

/**
 * 红字确认单明细（诺诺红字确认单接口 detail 明细行，字段名即请求JSON键名）
 */
@Data
public class SysInvoiceConfirmDetailsEntity implements Serializable {
    /**
     * Fixed id keeps serialized detail lines compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 蓝票明细序号
     */
    private String blueDetailIndex;

    /**
     * 商品编码（税收分类编码）
     */
    private String goodsCode;

    /**
     * 税率
     */
    private String taxRate;

    /**
     * 不含税金额（红字确认单为负数）
     */
    private String taxExcludedAmount;

    /**
     * 数量（红字确认单为负数）
     */
    private String num;

    /**
     * 优惠政策标识
     */
    private String favouredPolicyFlag;

    /**
     * 税额
     */
    private String taxAmount;
}
