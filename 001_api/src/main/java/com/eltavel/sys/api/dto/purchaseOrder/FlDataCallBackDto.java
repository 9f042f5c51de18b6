/*
 * Query filter for PDA purchase order settlement callback records, narrowed by tenant and by a
 * status string.
 */
package com.eltavel.sys.api.dto.purchaseOrder;

import lombok.Data;

import java.io.Serializable;

/**
 * PDA采购订单（结算信息反馈 syt_front_call_back）查询条件
 */
@Data
public class FlDataCallBackDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 租户ID
     */
    private Integer tenantId;

    /**
     * 状态
     */
    private String status;
}
