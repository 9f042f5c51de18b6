/*
 * Filter for pharmacy inbound lines by line, order, drug id or name, within one tenant.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacPrescip;

import lombok.Data;

import java.io.Serializable;

/**
 * 药房入库明细 查询入参
 */
@Data
public class SysDrugPharmacyInPrescriptionDto implements Serializable {

    /**
     * Explicit serial version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private String id;

    /**
     * 药房入库单id
     */
    private String drugPharmacyInId;

    /**
     * 药品id
     */
    private String drugsId;

    /**
     * 药品名称
     */
    private String drugsName;

    /**
     * 租户id
     */
    private Integer tenantId;
}
