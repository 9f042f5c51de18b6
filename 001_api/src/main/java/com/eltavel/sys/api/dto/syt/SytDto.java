/*
 * Plain data holder for one order record, carrying order and bill numbers, drug and goods codes,
 * scanned codes, batch, expiry and status values, all as strings.
 */
package com.eltavel.sys.api.dto.syt;

import lombok.Data;

@Data
public class SytDto {
    /**
     * 订单编号
     */
    private String billno;

    /**
     * 单据编号
     */
    private String bill_code;
    private String drugcodes;
    /**
     * 商品编码
     */
    private String goodscode;
    /**
     * 药品编码
     */
    private String drugcode;
    /**
     *code码
     */
    private String codes;
    /**
     * 一物一码
     */
    private String code;
    /**
     * 扫码的用户编码
     */
    private String scanusercode;
    /**
     * 事件编码
     */
    private String event_id;
    /**
     * 强制相关激活状态 0，否；1，是；
     */
    private String isforcesave;
    /**
     * 商品批次
     */
    private String batch_no;
    /**
     * 商品有效期
     */
    private String expire_date;
    /**
     * Kept as a String, so any numeric parsing is left to callers.
     */
    private String codes_amount;
    /**
     * 机构状态
     */
    private String status_mode;
    private String orderno_designout_time;
}
