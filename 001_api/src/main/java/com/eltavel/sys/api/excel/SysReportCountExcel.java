/*
 * Describes one row of an exported count report for EasyExcel. Each field becomes a column headed
 * by the Chinese title in its @ExcelProperty, and the class-level annotations style every header
 * and body cell. Quantities and amounts are held as strings, so they are written out as text
 * exactly as given rather than as formatted numbers.
 */
package com.eltavel.sys.api.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentFontStyle;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Header cells get a solid fill with colour index 40 and a 12 pt font, body cells use 11 pt, and
 * every column is 20 characters wide.
 */
@Data
@Builder
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND,
        fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ColumnWidth(20)
@AllArgsConstructor
@NoArgsConstructor
public class SysReportCountExcel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 出库方式
     */
    @ExcelProperty("出库方式")
    private String outboundMethod;
    /**
     * 生产厂商
     */
    @ExcelMerge(isPrimaryKey = true, merge = false)
    @ExcelProperty("生产厂商")
    private String manufacturer;
    /**
     * 部门名称
     */
    @ExcelProperty("部门名称")
    private String departmentName;
    /**
     * 数量
     */
    @ExcelProperty("数量")
    private String quantity;
    /**
     * 采购总价
     */
    @ExcelProperty("采购总价")
    private String purchasePriceAmount;
    /**
     * 零售总价
     */
    @ExcelProperty("零售总价")
    private String retailPriceAmount;
    /**
     * 差价
     */
    @ExcelProperty("差价")
    private String pl;
}
