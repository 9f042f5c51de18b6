/*
 * Filter for the opening and closing balances of a material over a range of periods. start and end
 * are Integer period numbers and both bounds are included, so start 3 with end 5 covers periods 3,
 * 4 and 5.
 */
package com.eltavel.sys.api.dto.material.inventoryStratEnd;

import lombok.Data;

import java.io.Serializable;

/**
 * 材料期初期末 查询入参
 */
@Data
public class SysMaterialInventoryQcQmDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 材料id
     */
    private String drugId;

    /**
     * 材料名称
     */
    private String drugName;

    /**
     * 开始期（含）
     */
    private Integer start;

    /**
     * 结束期（含）
     */
    private Integer end;

    /**
     * 租户id
     */
    private Integer tenantId;
}
