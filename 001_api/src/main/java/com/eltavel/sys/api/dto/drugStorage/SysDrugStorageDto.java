/*
 * Drug storehouse search filter by name and tenant. Unlike the pharmacy filter, it extends no
 * paging base class, so page number and page size are not part of it.
 */
package com.eltavel.sys.api.dto.drugStorage;

import java.io.Serializable;
import lombok.Data;

/**
 * 药库分页查询入参
 */
@Data
public class SysDrugStorageDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 药库名称
     */
    private String name;

    /**
     * 租户id
     */
    private Integer tenantId;
}
