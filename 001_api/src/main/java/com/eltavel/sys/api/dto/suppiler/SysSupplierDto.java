/*
 * Supplier query narrowed by tenant, supplier name and contact person. Every field is optional and
 * none is validated.
 */
package com.eltavel.sys.api.dto.suppiler;

import java.io.Serializable;

import lombok.Data;

/**
 * 供应商-查询
 */
@Data
public class SysSupplierDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 供应商名称（模糊）
     */
    private String supplierName;

    /**
     * 联系人（模糊）
     */
    private String contacts;
}
