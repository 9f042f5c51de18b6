/*
 * Describes one spreadsheet row when treatment items and their linked charge items are exported to
 * Excel with EasyExcel. Class-level annotations set a solid header fill, header and body font
 * sizes, centred cell text and a default column width of 26. Field annotations give each column
 * its header and override the width where needed. Lombok generates accessors, a builder and both
 * constructors, so rows can be built fluently or filled through setters.
 */
package com.eltavel.sys.api.vo.treatmentItem;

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

import java.math.BigDecimal;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ContentStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER)
@ColumnWidth(26)
public class ExportTreatmentCharge {

    /**
     * Every column shares the same first header level, so EasyExcel merges that top cell across
     * all columns above the per-column titles.
     */
    @ExcelProperty(value = {"诊疗收费关联", "组套名称"})
    @ColumnWidth(60)
    private String treatmentItemName;

    @ColumnWidth(60)
    @ExcelProperty(value = {"诊疗收费关联", "明细项名称"})
    private String chargeItemName;

    @ExcelProperty(value = {"诊疗收费关联", "数量"})
    private Integer quantity;

    @ExcelProperty(value = {"诊疗收费关联", "收费项目单价"})
    private BigDecimal itemPrice;

    @ExcelProperty(value = {"诊疗收费关联", "收费项目单项总金额"})
    private BigDecimal chargeItemTotalPrice;

    @ExcelProperty(value = {"诊疗收费关联", "诊疗项目金额"})
    private BigDecimal totalPrice;

    @ExcelProperty(value = {"诊疗收费关联", "单位"})
    private String unit;

    @ExcelProperty(value = {"诊疗收费关联", "状态"})
    private String status;

}
