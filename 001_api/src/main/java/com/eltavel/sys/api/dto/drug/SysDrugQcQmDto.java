/*
 * Paging filter for opening and closing stock summaries, limited to one tenant; the inherited
 * paging fields count in equality.
 */
package com.eltavel.sys.api.dto.drug;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 进销存汇总（期初期末）查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SysDrugQcQmDto extends OnlyPageEntity implements Serializable {

    /**
     * Explicit version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 租户id
     */
    private Integer tenantId;
}
