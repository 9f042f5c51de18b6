/*
 * Search input for adjustment candidates; type picks drugs or supplies, and search holds the fuzzy
 * text.
 */
package com.eltavel.sys.api.dto.drug.adjust;

import java.io.Serializable;
import lombok.Data;

/**
 * 调价时搜索药品/物资入参
 */
@Data
public class SysDrugAdjustSearchDto implements Serializable {

    /**
     * Fixed version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 搜索类型（药品/物资，见 DictEnums.ADJUST_SEARCH_*）
     */
    private String type;

    /**
     * 模糊搜索
     */
    private String search;

    /**
     * 租户id
     */
    private Integer tenantId;
}
