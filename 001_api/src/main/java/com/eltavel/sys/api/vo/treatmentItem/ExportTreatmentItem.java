/*
 * Defines one row of the treatment-item spreadsheet export for EasyExcel. Each field not marked
 * ignored becomes a column, in field declaration order, under a shared two-level header. Lombok
 * supplies accessors and a builder so callers can fill rows before handing a list to the writer.
 */
package com.eltavel.sys.api.vo.treatmentItem;

import com.alibaba.excel.annotation.ExcelIgnore;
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
@NoArgsConstructor
@AllArgsConstructor
//设置表头类的背景色 使用颜色索引来设置背景色
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND,fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ContentStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER)
@ColumnWidth(26)
public class ExportTreatmentItem {

    /**
     * Kept on the object but written to no column of the sheet.
     */
    @ExcelIgnore
    private Integer id;

    /**
     * Every column repeats the same top header text, so EasyExcel merges the adjacent equal cells
     * into one heading spanning all columns above the per-column labels.
     */
    @ExcelProperty({"诊疗项目","项目编码"})
    private String itemCode;

    @ExcelProperty({"诊疗项目","项目英文名称"})
    private String itemEnglishName;

    /**
     * Overrides the class-wide width of 26 so the longer item names fit.
     */
    @ColumnWidth(60)
    @ExcelProperty({"诊疗项目","项目名称"})
    private String itemName;

    /**
     * BigDecimal keeps the amount exact instead of a rounded double.
     */
    @ExcelProperty({"诊疗项目","金额"})
    private BigDecimal totalPrice;

    @ExcelProperty({"诊疗项目","适用性别"})
    private String applyGenderCode;

    @ExcelProperty({"诊疗项目","类目"})
    private String categoryName;

    @ExcelProperty({"诊疗项目","是否包含服务费"})
    private String isContainServiceFee;

    @ExcelProperty({"诊疗项目","项目类型"})
    private String itemType;

    @ExcelProperty({"诊疗项目","服务对象"})
    private String serviceObjectCode;

    @ExcelProperty({"诊疗项目","状态"})
    private String statusCode;

    @ExcelProperty({"诊疗项目","诊疗类别"})
    private String treatmentTypeCode;

    @ExcelProperty({"诊疗项目","单位"})
    private String unit;

    @ExcelProperty({"诊疗项目","执行科室标识"})
    private String executeDeptFlag;

    @ExcelProperty({"诊疗项目","执行科室名称"})
    private String executeDeptName;

    /**
     * These columns apply only to certain categories, as their headers say; other rows can leave
     * them null, which gives empty cells.
     */
    @ExcelProperty({"诊疗项目","检查类型(诊疗类别为检查时设置)"})
    private String examType;

    @ExcelProperty({"诊疗项目","检查部位(诊疗类别为检查时设置)"})
    private String examPosition;

    @ExcelProperty({"诊疗项目","检验类型(诊疗类别为检验时设置)"})
    private String inspectType;

    @ExcelProperty({"诊疗项目","标本(诊疗类别为检验时设置)"})
    private String specimen;

    @ExcelProperty({"诊疗项目","治疗性质(诊疗类别为治疗时设置)"})
    private String healNature;

    @ExcelProperty({"诊疗项目","巡诊车关联检查类型(诊疗类别为巡诊车时设置)"})
    private String patrolCarExamType;

    /**
     * Last column of the sheet, since column order follows the field list.
     */
    @ExcelProperty({"诊疗项目","关联巡诊车项目(诊疗类别为巡诊车时设置)"})
    private String patrolCarItem;
}
