/*
 * Input for editing a price-adjustment header, keyed by a String id. It carries no line list, so
 * only header fields travel with it.
 */
package com.eltavel.sys.api.dto.drug.adjust;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 调价单修改入参
 */
@Data
public class SysDrugAdjustParentUpdateDto implements Serializable {

    /**
     * Explicit serial version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private String id;

    /**
     * 调价原因
     */
    private String adjustCase;

    /**
     * 调价单号
     */
    private String adjustNumber;

    /**
     * 创建人
     */
    private Integer createUser;

    /**
     * 盈亏金额合计
     */
    private BigDecimal plPrice;

    /**
     * 租户id
     */
    private Integer tenantId;
}
