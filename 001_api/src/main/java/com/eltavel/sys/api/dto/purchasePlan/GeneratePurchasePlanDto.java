package com.eltavel.sys.api.dto.purchasePlan;

import lombok.Data;

/**
 * 生成药品采购计划传参对象
 */
@Data
public class GeneratePurchasePlanDto {
    /**
     * 操作人id
     */
    private Integer operatorId;
    /**
     * 操作人名称
     */
    private String operatorName;
    /**
     * 租户ID
     */
    private Integer tenantId;
    /**
     * 最小出库天数
     */
    private Integer minOutDays;
    /**
     * 最小出库日期 yyyy-MM-dd
     */
    private String minOutDayStr;
    /**
     * 最大出库天数
     */
    private Integer maxOutDays;
    /**
     * 最大出库日期 yyyy-MM-dd
     */
    private String maxOutDayStr;
    /**
     * 当前日期 yyyy-MM-dd
     */
    private String todayStr;
}
