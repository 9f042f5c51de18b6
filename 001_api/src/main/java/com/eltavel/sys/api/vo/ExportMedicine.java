/*
 * Row model for an EasyExcel medicine-sales export: each instance becomes one data row, and every
 * value is held as a String, so cells are written as text. The class-level annotations give every
 * column width 20, a solid-filled header in 12-point font and 11-point body text. Lombok supplies
 * accessors, a builder and both constructors.
 */
package com.eltavel.sys.api.vo;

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

/**
 * 描述：报表
 **/
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ColumnWidth(20)
public class ExportMedicine {

    /**
     * All eight columns share the same first header level, so EasyExcel merges it into one title
     * cell spanning them; the second level names each column.
     */
    @ExcelProperty({"2023年(10月份) 药品数量销量总和", "供应商"})
    private String supplierName;

    @ExcelProperty({"2023年(10月份) 药品数量销量总和", "通用名"})
    private String commonName;

    @ExcelProperty({"2023年(10月份) 药品数量销量总和", "人次"})
    private String personTime;

    @ExcelProperty({"2023年(10月份) 药品数量销量总和", "数量"})
    private String number;

    @ExcelProperty({"2023年(10月份) 药品数量销量总和", "单价"})
    private String unitPrice;

    @ExcelProperty({"2023年(10月份) 药品数量销量总和", "总金额"})
    private String totalAmount;

    @ExcelProperty({"2023年(10月份) 药品数量销量总和", "合计"})
    private String amountTo;

    @ExcelProperty({"2023年(10月份) 药品数量销量总和", "共计"})
    private String total;

}
