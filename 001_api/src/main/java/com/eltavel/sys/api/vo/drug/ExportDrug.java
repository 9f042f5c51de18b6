/*
 * Describes one row of a drug catalogue spreadsheet for EasyExcel and the matching OpenAPI schema
 * fields. Each field becomes one column. The column title comes from @ExcelProperty, while @Schema
 * only affects API documentation. Rows can be made with the Lombok builder or either constructor.
 */
package com.eltavel.sys.api.vo.drug;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentFontStyle;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

/**
 * These class-level style settings apply to every column: header cells get a solid fill, header
 * and body use fixed font sizes, and each column is 26 wide.
 */
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ColumnWidth(26)
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ExportDrug {

    @Schema(description = "国家医保编码")
    @ExcelProperty({"药品目录","国家医保编码"})
    private String medicalInsuranceCode;

    @Schema(description = "国家医保名称")
    @ExcelProperty({"药品目录","国家医保名称"})
    private String medicalInsuranceName;

    @Schema(description = "等级")
    @ExcelProperty({"药品目录","等级"})
    private String level;

    @Schema(description = "批准文号")
    @ExcelProperty({"药品目录","批准文号"})
    private String approvalNumber;

    @Schema(description = "药品名")
    @ExcelProperty({"药品目录","院内药品名名称"})
    private String drugsName;

    @Schema(description = "院内药品编码")
    @ExcelProperty({"药品目录","院内药品编码"})
    private Integer internalCode;

    @Schema(description = "三方药品编码")
    @ExcelProperty({"药品目录","三方药品编码"})
    private String thirdCode;

    @Schema(description = "商品名")
    @ExcelProperty({"药品目录","商品名"})
    private String tradeName;

    @Schema(description = "规格")
    @ExcelProperty({"药品目录","规格"})
    private String specifications;

    @Schema(description = "生产厂家")
    @ExcelProperty({"药品目录","生产厂家"})
    private String manufacturer;

    /**
     * BigDecimal keeps the price exact, with no floating point rounding.
     */
    @Schema(description = "零售价")
    @ExcelProperty({"药品目录","零售价"})
    private BigDecimal retailPrice;

    @Schema(description = "单位")
    @ExcelProperty({"药品目录","单位"})
    private String packLargeUnitsLabel;

    @Schema(description = "药品分类名称")
    @ExcelProperty({"药品目录","药品分类名称"})
    private String classificationName;
}
