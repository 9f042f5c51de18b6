/*
 * Filter for outbound temp-table rows by warehouse id and tenant. Both fields are optional and
 * neither is validated.
 */
package com.eltavel.sys.api.dto.drug.temp;

import java.io.Serializable;
import lombok.Data;

/**
 * 出库临时表查询入参
 */
@Data
public class SysDrugInventoryOutTempDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 仓库id
     */
    private String warehouse;

    /**
     * 租户id
     */
    private Integer tenantId;
}
