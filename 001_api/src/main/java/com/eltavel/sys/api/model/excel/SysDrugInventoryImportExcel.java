/*
 * Row model for an EasyExcel drug-storage intake sheet with four columns under one shared group
 * header. Name, retail price and specification are read as plain strings, so any parsing of the
 * price is left to the caller. Quantity is converted to Integer by EasyExcel, and a cell it cannot
 * convert makes EasyExcel raise a conversion error.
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
 * Same header and body styling as the identity-number model: solid header fill, 12- and 11-point
 * fonts, column width 20.
 */
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ColumnWidth(20)
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SysDrugInventoryImportExcel {
    
    /**
     * 药品名称
     */
    @ExcelProperty({"药库入库模板导入","药品名称"})
    private String drugName;

    /**
     * 零售价
     */
    @ExcelProperty({"药库入库模板导入","零售价"})
    private String retailPrice;

    /**
     * 规格
     */
    @ExcelProperty({"药库入库模板导入","规格"})
    private String specifications;

    /**
     * 入库数量
     */
    @ExcelProperty({"药库入库模板导入","入库数量"})
    private Integer quantity;
}
