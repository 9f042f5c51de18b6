/*
 * Input for creating a price-adjustment order: header fields plus a list of line DTOs. The
 * profit-and-loss total is supplied by the caller; nothing here sums it from the lines.
 */
package com.eltavel.sys.api.dto.drug.adjust;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import lombok.Data;

/**
 * 调价单新增入参（主表字段与调价明细）
 */
@Data
public class SysDrugAdjustParentSaveDto implements Serializable {

    /**
     * Fixed serial version.
     */
    private static final long serialVersionUID = 1L;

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

    /**
     * 调价明细集合
     */
    private List<SysDrugAdjustSaveDto> list;
}
