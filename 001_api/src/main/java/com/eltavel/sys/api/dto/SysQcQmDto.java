/*
 * Holds one tenant's opening and closing figures for a drug. Quantities are Integer; purchase
 * amounts, retail amounts and the weighted mean are BigDecimal.
 */
package com.eltavel.sys.api.dto;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 期初期末
 * 
 */
@Data
public class SysQcQmDto {


    private Integer terminal;
    private BigDecimal terminalProcureAmount;
    private BigDecimal terminalRetailAmount;
    private Integer opening;
    private BigDecimal openingProcureAmount;
    private BigDecimal openingRetailAmount;
    private BigDecimal weightedMean;
    private Integer tenantId;
    private String drugId;

}
