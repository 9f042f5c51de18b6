/*
 * Carries the three values that identify a pharmacy outbound slip to void. Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.eltavel.sys.api.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 待作废的药房出库单
 */
@Data
public class CancelSingleOutVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 出库单id
     */
    private String id;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 出库仓库（药房）id
     */
    private String outboundWarehouse;
}
