/*
 * Carries drug stock-movement figures for a supplier or source department in API responses. It
 * pairs an inbound or outbound method code with purchase and retail totals, and Lombok @Data
 * generates the accessors.
 */
package com.eltavel.sys.api.vo.drug;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

@Data
public class SysDrugSubstanceVo {
    @Schema(description = "供应商/来源科室id")
    private String supplierDepartmentId;

    @Schema(description = "供应商/来源科室名称")
    private String supplierDepartmentName;

    /**
     * Method codes are kept as strings, so callers compare text values rather than numbers.
     */
    @Schema(description = "入库方式【7:采购入库 2:期初入库,18: 药房退库】")
    private String warehousingMethod;

    @Schema(description = "出库方式【1：药库调拨 2：退货 3：报损 4：拨出记账】")
    private String outboundMethod;

    @Schema(description = "采购金额")
    private Double purchaseAmount;

    @Schema(description = "零售价金额")
    private Double retailAmount;

    @Schema(description = "差价")
    private Double priceDifference;
}
