/*
 * Plain data holder for an upstream bill: its ids and type, sender and receiver ids and names, and
 * a drug code.
 */
package com.eltavel.sys.api.dto.syt;

import lombok.Data;

/**
 * Lombok derives accessors from the snake_case names as written, for example getBill_out_id.
 */
@Data
public class UpStreamOrderDto {

    /**
     * 订单编号
     */
    private String bill_out_id;
    /**
     * 单据编号
     */
    private String bill_code;
    /**
     * 单据类型
     */
    private String bill_type;
    /**
     * 发货方信息ID
     */
    private String fromrefentid;
    /**
     * 发货方名称
     */
    private String fromentname;
    /**
     * 收货方信息ID
     */
    private String torefentid;
    /**
     * 收货方名称
     */
    private String toentname;
    /**
     * 药品编码
     */
    private String drugcode;

}
