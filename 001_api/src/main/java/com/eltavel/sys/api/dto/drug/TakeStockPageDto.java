/*
 * Paging and export input for stock takes, keyed by a single date string; the inherited paging
 * fields count in equality.
 */
package com.eltavel.sys.api.dto.drug;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * （进销存）盘点分页查询与导出入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TakeStockPageDto extends OnlyPageEntity implements Serializable {

    /**
     * Explicit serial version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 盘点日期（yyyy-MM-dd），明细与导出只取这一天的盘点
     */
    private String checkDate;
}
