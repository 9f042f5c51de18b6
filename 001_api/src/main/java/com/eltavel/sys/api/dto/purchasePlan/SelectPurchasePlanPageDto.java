package com.eltavel.sys.api.dto.purchasePlan;

import lombok.Data;

/**
 * 采购计划分页查询入参
 */
@Data
public class SelectPurchasePlanPageDto {

    /**
     * 租户ID
     */
    private Integer tenantId;

    /**
     * 当前页
     */
    private int current = 1;

    /**
     * 每页显示数目
     */
    private int size = 10;
}
