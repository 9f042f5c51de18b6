/*
 * Defines one row of an EasyExcel spreadsheet export for a drug purchase plan. Each field becomes
 * a column, in declaration order. Lombok generates accessors, a builder and both constructors, so
 * callers can fill rows by builder or setters before writing them. Quantities and prices are
 * BigDecimal and are written as given.
 */
package com.eltavel.sys.api.vo.purchasePlan;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentFontStyle;
import com.alibaba.excel.annotation.write.style.ContentStyle;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.BooleanEnum;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;
import com.alibaba.excel.enums.poi.HorizontalAlignmentEnum;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

/**
 * Header cells get a solid fill with the given colour index and a 12-point font, while body cells
 * use 11 points, centred and wrapped, and every column is 19 characters wide. Every field's header
 * array starts with the same entry, so EasyExcel merges it into one title row above the column
 * names.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)

@ContentStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER,wrapped = BooleanEnum.TRUE)
@ColumnWidth(19)
public class ExportPurchaseDetailPlanVo {

    /**
     * 药品名称
     */
    @ExcelProperty({"药品采购计划","药品名称"})
    private String drugName;

    /**
     * 规格
     */
    @ExcelProperty({"药品采购计划","规格"})
    private String specifications;

    /**
     * 采购单位
     */
    @ExcelProperty({"药品采购计划","采购单位"})
    private String unit;

    /**
     * 生产厂商
     */
    @ExcelProperty({"药品采购计划","生产厂商"})
    private String manufacturer;

    /**
     * 仓库
     */
    @ExcelProperty({"药品采购计划","药房"})
    private String warehouseName;

    /**
     * 采购数量
     */
    @ExcelProperty({"药品采购计划","计划采购数量"})
    private BigDecimal purchaseNum;


    /**
     * 零售单价
     */
    @ExcelProperty({"药品采购计划","零售单价"})
    private BigDecimal retailPrice;

    /**
     * 零售金额
     */
    @ExcelProperty({"药品采购计划","零售金额"})
    private BigDecimal retailAmount;

    /**
     * 库存数量
     */
    @ExcelProperty({"药品采购计划","生成时的库存数量"})
    private BigDecimal stockNum;

    /**
     * 最小销售数量
     */
    @ExcelProperty({"药品采购计划","最小销售数量"})
    private BigDecimal minOutNum;

    /**
     * 最大销售数量
     */
    @ExcelProperty({"药品采购计划","最大销售数量"})
    private BigDecimal maxOutNum;
}
