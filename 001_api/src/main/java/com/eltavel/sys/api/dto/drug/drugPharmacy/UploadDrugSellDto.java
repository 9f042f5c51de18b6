/*
 * Date range, as unparsed strings, for uploading drug sales data.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacy;

import lombok.Data;

import java.io.Serializable;

/**
 * 药品销售数据上传（百济）入参
 */
@Data
public class UploadDrugSellDto implements Serializable {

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
