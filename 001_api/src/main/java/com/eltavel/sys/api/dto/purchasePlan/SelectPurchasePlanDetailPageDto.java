package com.eltavel.sys.api.dto.purchasePlan;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 分页查询入参类
 */
@Data
public class SelectPurchasePlanDetailPageDto {
    /**
     * 租户ID
     */
    private Integer tenantId;
    /**
     * 采购计划主键ID
     */
    @NotNull(message = "药品采购计划主键ID不可为空")
    private Integer purchasePlanId;
    /**
     * 药品名称 模糊查询
     */
    private String drugName;
    /**
     * 商品批号
     */
    private String batchNumber;
    /**
     * 商品编码
     */
    private String warehouserId;
    /**
     * 药品厂商 模糊查询
     */
    private String manufacturer;
    /**
     * 当前页
     */
    private int current = 1;
    /**
     * 每页显示数目
     */
    private int size = 10;
}
