/*
 * Maps each row of an identity-number sheet to one cardNo string through EasyExcel; the two header
 * strings build a two-row header, with a patient-information group cell above the ID-card cell.
 */
package com.eltavel.sys.api.model.excel;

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
 * These styles take effect when EasyExcel writes this model: filled header cells, 12-point header
 * and 11-point body fonts, and column width 20.
 */
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ColumnWidth(20)
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CardNoImportExcel {
    
    /**
     * 身份证 heard 名称为模板内容
     */
    @ExcelProperty(value = {"患者信息","身份证"})
    private String cardNo;
}
