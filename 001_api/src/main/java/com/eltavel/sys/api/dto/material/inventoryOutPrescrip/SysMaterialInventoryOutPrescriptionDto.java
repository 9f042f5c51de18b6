/*
 * Filter for material outbound detail lines by line id, parent outbound order id, material id or
 * material name, and tenant. The material columns reuse the drug field names drugsId and
 * drugsName.
 */
package com.eltavel.sys.api.dto.material.inventoryOutPrescrip;

import lombok.Data;

import java.io.Serializable;

/**
 * 材料出库明细 查询入参
 */
@Data
public class SysMaterialInventoryOutPrescriptionDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private String id;

    /**
     * 材料出库单id
     */
    private String materialInventoryOutId;

    /**
     * 材料id
     */
    private String drugsId;

    /**
     * 材料名称
     */
    private String drugsName;

    /**
     * 租户id
     */
    private Integer tenantId;
}
