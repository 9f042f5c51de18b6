/*
 * Tenant filter for inbound summary queries.
 */
package com.eltavel.sys.api.dto.drug;

import java.io.Serializable;
import lombok.Data;

/**
 * 药库入库汇总查询入参
 */
@Data
public class SysDrugTogetherDto implements Serializable {

    /**
     * Fixed version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 租户id
     */
    private Integer tenantId;
}
