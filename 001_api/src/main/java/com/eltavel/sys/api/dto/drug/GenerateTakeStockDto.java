/*
 * Date range, as two unparsed strings, for generating stock-take data.
 */
package com.eltavel.sys.api.dto.drug;

import java.io.Serializable;
import lombok.Data;

/**
 * 生成（进销存）盘点数据入参：起止日期（yyyy-MM-dd）
 */
@Data
public class GenerateTakeStockDto implements Serializable {

    /**
     * Fixed version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 开始日期（yyyy-MM-dd）
     */
    private String startDate;

    /**
     * 结束日期（yyyy-MM-dd）
     */
    private String endDate;
}
