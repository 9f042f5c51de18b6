/*
 * Lombok data holder for one stock-take spreadsheet row: a drug's identifying details, purchase
 * price, recorded and counted stock quantities, their discrepancy, and a flag.
 */
package com.eltavel.sys.api.vo.drug;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class ExcelTakeStockVo {

    private String thirdCode;

    private  String drugName;

    private  String drugSpec;

    private String drugUnit;

    private String manufacturer;

    private BigDecimal purchasePrice;

    private Integer stockNum;

    private Integer realStockNum;

    private Integer discrepancyNum;

    private String takeStockFlag;
}
