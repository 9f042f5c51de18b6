/*
 * Defines one row of a spreadsheet export of per-material stock movement, written through
 * EasyExcel annotations. Each visible column is a String field. Each String field has a numeric
 * twin that is marked to be ignored. Only the text fields become sheet columns. Numbers therefore
 * reach the sheet only once they are put into their String counterparts.
 */
package com.eltavel.sys.api.excel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentFontStyle;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The class-level style applies to every column: a solid-filled header using colour index 40,
 * 12-point header text, 11-point body text, and a width of 20 characters.
 */
@Data
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ColumnWidth(20)
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class MSInventoryExcel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The two-element header value produces a two-row heading. Because every column repeats the
     * same first element, EasyExcel merges that banner into one cell spanning all columns, with
     * each column's own title in the row below.
     */
    @ExcelProperty(value = {"材料进销存明细","材料编码"})
    @ExcelMerge(merge = false,isPrimaryKey = true)
    private String drugsId;

    @ExcelProperty(value = {"材料进销存明细","材料名称"})
    private String drugsName;

    @ExcelProperty(value = {"材料进销存明细","规格"})
    private String specifications;

    @ExcelProperty(value = {"材料进销存明细","生产厂家"})
    private String manufacturer;

    @ExcelProperty(value = {"材料进销存明细","期初库存"})
    private String openCountStr;

    /**
     * This numeric twin is left out of the sheet; only openCountStr above is written for the
     * opening stock.
     */
    @ExcelIgnore
    private Integer openCount;

    @ExcelProperty(value = {"材料进销存明细","期初采购总额"})
    private String openPurchaseAmountStr;

    @ExcelIgnore
    private BigDecimal openPurchaseAmount;

    @ExcelProperty(value = {"材料进销存明细","期初零售总额"})
    private String openRetailPriceAmountStr;

    @ExcelIgnore
    private BigDecimal openRetailPriceAmount;

    @ExcelProperty(value = {"材料进销存明细","入库数量"})
    private String inQuantityStr;

    @ExcelIgnore
    private Integer inQuantity;

    @ExcelProperty(value = {"材料进销存明细","入库采购总额"})
    private String inPurchasePriceAmountStr;

    @ExcelIgnore
    private BigDecimal inPurchasePriceAmount;

    @ExcelProperty(value = {"材料进销存明细","入库零售总额"})
    private String inRetailPriceAmountStr;

    @ExcelIgnore
    private BigDecimal inRetailPriceAmount;

    @ExcelProperty(value = {"材料进销存明细","出库数量"})
    private String outQuantityStr;

    @ExcelIgnore
    private Integer outQuantity;

    @ExcelProperty(value = {"材料进销存明细","出库采购总额"})
    private String outPurchasePriceAmountStr;

    @ExcelIgnore
    private BigDecimal outPurchasePriceAmount;

    @ExcelProperty(value = {"材料进销存明细","出库零售总额"})
    private String outRetailPriceAmountStr;

    @ExcelIgnore
    private BigDecimal outRetailPriceAmount;

    @ExcelProperty(value = {"材料进销存明细","期末数量"})
    private String closeCountStr;

    /**
     * Unlike the Integer opening, in and out counts, the closing quantity is held as a BigDecimal.
     */
    @ExcelIgnore
    private BigDecimal closeCount;

    @ExcelProperty(value = {"材料进销存明细","期末采购总额"})
    private String closePurchaseAmountStr;

    @ExcelIgnore
    private BigDecimal closePurchaseAmount;

    @ExcelProperty(value = {"材料进销存明细","期末零售总额"})
    private String closeRetailPriceAmountStr;

    /**
     * Like the other ignored fields, this holds the closing retail total as a number; the sheet
     * shows closeRetailPriceAmountStr.
     */
    @ExcelIgnore
    private BigDecimal closeRetailPriceAmount;
}
