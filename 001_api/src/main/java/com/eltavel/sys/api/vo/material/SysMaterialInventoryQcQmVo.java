/*
 * Opening and closing stock of one material for one day, with the day split into year, month and
 * day strings, plus the quantities received and issued. outNum carries issues as a negative
 * number, so inNum plus outNum gives the net movement: 10 in and -4 out give 6.
 */
package com.eltavel.sys.api.vo.material;

import lombok.Data;

import java.io.Serializable;

/**
 * 材料期初期末 查询结果
 */
@Data
public class SysMaterialInventoryQcQmVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private String id;

    /**
     * 材料id
     */
    private String drugId;

    /**
     * 材料名称
     */
    private String drugName;

    /**
     * 年
     */
    private String drugYear;

    /**
     * 月
     */
    private String drugMonth;

    /**
     * 日
     */
    private String drugDay;

    /**
     * 期初数量
     */
    private Integer drugOpening;

    /**
     * 期末数量
     */
    private Integer drugTerminal;

    /**
     * 入库数量
     */
    private Integer inNum;

    /**
     * 出库数量（负数）
     */
    private Integer outNum;

    /**
     * 租户id
     */
    private Integer tenantId;
}
