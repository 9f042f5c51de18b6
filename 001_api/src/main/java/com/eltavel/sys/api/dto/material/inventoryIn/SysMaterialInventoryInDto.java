/*
 * Filter for finding or deleting material inbound orders by id, audit status, supplier name,
 * inbound method, a free-text search keyword and tenant. All fields are optional and none is
 * validated.
 */
package com.eltavel.sys.api.dto.material.inventoryIn;

import lombok.Data;

import java.io.Serializable;

/**
 * 材料入库单 查询/删除入参
 */
@Data
public class SysMaterialInventoryInDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private String id;

    /**
     * 审核状态
     */
    private String auditStatus;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 入库方式
     */
    private String warehousingMethod;

    /**
     * 搜索关键字
     */
    private String search;

    /**
     * 租户id
     */
    private Integer tenantId;
}
