/*
 * Row model for exporting a drug stock-take sheet with EasyExcel; each instance is one row, and
 * the class annotations set header fill, font sizes, centred cells and width 26 for each column.
 */
package com.eltavel.sys.api.vo.drug;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentFontStyle;
import com.alibaba.excel.annotation.write.style.ContentStyle;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;
import com.alibaba.excel.enums.poi.HorizontalAlignmentEnum;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ContentStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER)
@ColumnWidth(26)
public class ExportDrugTakeStockVo {

    /**
     * All thirteen headers share the same first element, so EasyExcel writes a two-row header
     * whose top row merges into one title across the columns.
     */
    @ExcelProperty(value = {"（进销存）盘点", "盘点日期"})
    private Date checkDate;

    @ExcelProperty(value = {"（进销存）盘点", "第三方编码"})
    private String thirdCode;

    @ExcelProperty(value = {"（进销存）盘点", "药品名称"})
    private String drugName;

    @ExcelProperty(value = {"（进销存）盘点", "单位"})
    private String unit;

    @ExcelProperty(value = {"（进销存）盘点", "生产厂商"})
    private String manufacturer;

    /**
     * Prices, quantities and amounts are Strings, so callers format them and they are written as
     * text cells.
     */
    @ExcelProperty(value = {"（进销存）盘点", "采购单价"})
    private String purchasePrice;

    @ExcelProperty(value = {"（进销存）盘点", "零售单价"})
    private String retailPrice;

    @ExcelProperty(value = {"（进销存）盘点", "系统库存"})
    private String stockNum;

    @ExcelProperty(value = {"（进销存）盘点", "系统库存金额"})
    private String totalAmount;

    @ExcelProperty(value = {"（进销存）盘点", "盘点库存"})
    private String realStockNum;

    @ExcelProperty(value = {"（进销存）盘点", "盘点库存金额"})
    private String realTotalAmount;

    /**
     * Not computed here; the header defines it as counted minus system stock, e.g. 8 counted
     * against 10 recorded gives -2.
     */
    @ExcelProperty(value = {"（进销存）盘点", "差异（盘点库存数量 - 系统库存数量）"})
    private String discrepancy;

    @ExcelProperty(value = {"（进销存）盘点", "备注信息"})
    private String remark;


}
