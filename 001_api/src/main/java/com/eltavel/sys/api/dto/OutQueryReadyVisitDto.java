/*
 * Filter of doctor ids plus a date range for visits still waiting. The dates are plain strings, so
 * this class does no parsing or format check on them.
 */
package com.eltavel.sys.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 门诊待就诊查询入参（调用门诊服务）
 */
@Data
public class OutQueryReadyVisitDto implements Serializable {

    /**
     * Fixed serial version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 看诊医生id集合
     */
    private List<Integer> doctorIds;

    /**
     * 开始日期（yyyy-MM-dd）
     */
    private String startDate;

    /**
     * 结束日期（yyyy-MM-dd）
     */
    private String endDate;
}
