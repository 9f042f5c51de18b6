/*
 * Query filter for pharmacy outbound middle-table records by record id, outbound order id, record
 * type and tenant. Every field is optional, and Lombok @Data generates the accessors, equals,
 * hashCode and toString.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyOutTemp;

import lombok.Data;

import java.io.Serializable;

/**
 * 药房出库中间表 查询入参
 */
@Data
public class SysDrugPharmacyOutTempDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private String id;

    /**
     * 药房出库单id
     */
    private String drugPharmacyOutId;

    /**
     * 记录类型
     */
    private String type;

    /**
     * 租户id
     */
    private Integer tenantId;
}
