/*
 * Report error codes with messages. The single constant, "160001", marks a query whose date range
 * exceeds 31 days.
 */
package com.eltavel.sys.api.enums;

/**
 * 报表统计错误码，160001 起
 */
public enum ReportErrorEnum {
    REPORT_SELECT_OUT_RANGE_DAY("160001", "查询时间范围不能超过31天")
    ;
    private String code;
    private String name;

    ReportErrorEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
