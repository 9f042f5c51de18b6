/*
 * One summary line of a stock-in or stock-out report, keyed by method, maker and department. Every
 * amount is a String, so sorting them as text puts "10" before "9".
 */
package com.eltavel.sys.api.vo.report;

import lombok.Data;

import java.io.Serializable;

/**
 * 材料出入库汇总报表行（与导出行 SysReportCountExcel 同字段）
 */
@Data
public class SysReportCountVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 出库方式/入库方式
     */
    private String outboundMethod;

    /**
     * 生产厂商
     */
    private String manufacturer;

    /**
     * 部门名称
     */
    private String departmentName;

    /**
     * 数量
     */
    private String quantity;

    /**
     * 采购总价
     */
    private String purchasePriceAmount;

    /**
     * 零售总价
     */
    private String retailPriceAmount;

    /**
     * 差价
     */
    private String pl;
}
