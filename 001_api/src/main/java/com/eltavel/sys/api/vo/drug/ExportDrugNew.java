/*
 * Defines one row of the drug catalogue export for EasyExcel: each field becomes a spreadsheet
 * column, and its Schema description documents the same field for the OpenAPI schema. Callers fill
 * instances, usually through the Lombok builder, and pass a list of them to an EasyExcel writer.
 * Every ExcelProperty value has two levels with the same first entry, so EasyExcel's default
 * header merging gives one shared title row above all columns and a second row with each column's
 * label. The class-level style annotations apply to every column: a solid header fill, 12-point
 * header font, 11-point body font and a width of 26.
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
 * @Description 药品导出
 */
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ColumnWidth(26)
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ExportDrugNew {

    /**
     * No ExcelProperty here sets an index or order, so column position follows field declaration
     * order; inserting or moving a field shifts every column after it.
     */
    @Schema(description = "国家医保编码")
    @ExcelProperty(value = {"药品目录", "国家医保编码"})
    private String medicalInsuranceCode;

    @Schema(description = "国家医保名称")
    @ExcelProperty(value = {"药品目录", "国家医保名称"})
    private String medicalInsuranceName;

    @Schema(description = "等级")
    @ExcelProperty(value = {"药品目录", "等级"})
    private String level;

    @Schema(description = "批准文号")
    @ExcelProperty(value = {"药品目录", "批准文号"})
    private String approvalNumber;

    /**
     * The sheet label here differs from the Schema description, so the API docs and the exported
     * header name this column differently.
     */
    @Schema(description = "药品名")
    @ExcelProperty(value = {"药品目录", "院内药品名名称"})
    private String drugsName;

    /**
     * This is an Integer, unlike most fields, so EasyExcel writes a numeric cell here rather than
     * a text cell.
     */
    @Schema(description = "院内药品编码")
    @ExcelProperty(value = {"药品目录", "院内药品编码"})
    private Integer internalCode;

    @Schema(description = "三方药品编码")
    @ExcelProperty(value = {"药品目录", "三方药品编码"})
    private String thirdCode;

    @Schema(description = "商品名")
    @ExcelProperty(value = {"药品目录", "商品名"})
    private String tradeName;

    @Schema(description = "规格")
    @ExcelProperty(value = {"药品目录", "规格"})
    private String specifications;

    @Schema(description = "生产厂家")
    @ExcelProperty(value = {"药品目录", "生产厂家"})
    private String manufacturer;

    @Schema(description = "药品分类名称")
    @ExcelProperty(value = {"药品目录", "药品分类名称"})
    private String classificationName;

    @Schema(description = "条形码")
    @ExcelProperty(value = {"药品目录", "条形码"})
    private String barCode;

    @Schema(description = "限制使用范围")
    @ExcelProperty(value = {"药品目录", "限制使用范围"})
    private String restrictedUsageScope;

    @Schema(description = "产地")
    @ExcelProperty(value = {"药品目录", "产地"})
    private String producer;

    @Schema(description = "药品追溯码")
    @ExcelProperty(value = {"药品目录", "药品追溯码"})
    private String drugTraceableCode;

    @Schema(description = "收费类别")
    @ExcelProperty(value = {"药品目录", "收费类别"})
    private String feeCategoryStr;

    @Schema(description = "剂型")
    @ExcelProperty(value = {"药品目录", "剂型"})
    private String dosageFormStr;

    @Schema(description = "药品性质")
    @ExcelProperty(value = {"药品目录", "药品性质"})
    private String drugPropertiesStr;

    @Schema(description = "限制使用")
    @ExcelProperty(value = {"药品目录", "限制使用"})
    private String restrictedUseStr;

    @Schema(description = "特殊药品标志")
    @ExcelProperty(value = {"药品目录", "特殊药品标志"})
    private String specialDrugLabelingStr;

    @Schema(description = "基本药物")
    @ExcelProperty(value = {"药品目录", "基本药物"})
    private String essentialMedicinesStr;

    @Schema(description = "药品类型")
    @ExcelProperty(value = {"药品目录", "药品类型"})
    private String drugTypeStr;

    @Schema(description = "药品分类")
    @ExcelProperty(value = {"药品目录", "药品分类"})
    private String drugClassificationStr;

    @Schema(description = "用法")
    @ExcelProperty(value = {"药品目录", "用法"})
    private String usagesStr;

    @Schema(description = "服用时间")
    @ExcelProperty(value = {"药品目录", "服用时间"})
    private String administrationCycle;

    @Schema(description = "频次")
    @ExcelProperty(value = {"药品目录", "频次"})
    private String frequencyStr;

    @Schema(description = "是否过敏试验")
    @ExcelProperty(value = {"药品目录", "是否过敏试验"})
    private String allergyTestTypeStr;

    @Schema(description = "基本剂量单位")
    @ExcelProperty(value = {"药品目录", "基本剂量单位"})
    private String defaultUsageUnitStr;

    /**
     * The value is held as a String, so nothing in this class enforces the two-decimal limit in
     * the label; whatever text the caller sets is written as is.
     */
    @Schema(description = "默认单次剂量(最多两位小数)")
    @ExcelProperty(value = {"药品目录", "默认单次剂量(最多两位小数)"})
    private String defaultSingleDose;

    @Schema(description = "默认单次剂量单位")
    @ExcelProperty(value = {"药品目录", "默认单次剂量单位"})
    private String defaultSingleDoseUnitStr;

    /**
     * As with the single dose, the two-decimal limit named in the header is left to the caller,
     * because the field is plain text.
     */
    @Schema(description = "默认用量(最多两位小数)")
    @ExcelProperty(value = {"药品目录", "默认用量(最多两位小数)"})
    private String defaultUsage;

    /**
     * The coefficient is kept as text, so the cell is a string and a spreadsheet formula cannot
     * use it as a number without converting it.
     */
    @Schema(description = "包装规格系数")
    @ExcelProperty(value = {"药品目录", "包装规格系数"})
    private String packSpecification;

    @Schema(description = "包装小单位")
    @ExcelProperty(value = {"药品目录", "包装小单位"})
    private String packSmallUnitsStr;

    @Schema(description = "包装大单位")
    @ExcelProperty(value = {"药品目录", "包装大单位"})
    private String packLargeUnitsStr;

    /**
     * BigDecimal keeps the exact decimal price and is written as a numeric cell; with no
     * number-format annotation, the decimal places shown follow the value the caller sets.
     */
    @Schema(description = "零售价")
    @ExcelProperty(value = {"药品目录", "零售价"})
    private BigDecimal retailPrice;

    /**
     * The validity period is a String, so no date conversion or date format is applied and the
     * cell shows the caller's text unchanged.
     */
    @Schema(description = "协议有效期")
    @ExcelProperty(value = {"药品目录", "协议有效期"})
    private String protocolDate;

    @Schema(description = "生产企业")
    @ExcelProperty(value = {"药品目录", "生产企业"})
    private String productManufacturer;

    @Schema(description = "最小制剂单位")
    @ExcelProperty(value = {"药品目录", "最小制剂单位"})
    private String minPreparationUnit;

    @Schema(description = "最小包装单位")
    @ExcelProperty(value = {"药品目录", "最小包装单位"})
    private String minPackUnit;

    @Schema(description = "注册规格")
    @ExcelProperty(value = {"药品目录", "注册规格"})
    private String regSpec;

    @Schema(description = "注册名字")
    @ExcelProperty(value = {"药品目录", "注册名字"})
    private String regName;

    @Schema(description = "药品规格")
    @ExcelProperty(value = {"药品目录", "药品规格"})
    private String drugSpec;

    @Schema(description = "包装材质")
    @ExcelProperty(value = {"药品目录", "包装材质"})
    private String packageMaterial;

    @Schema(description = "商品编码本位码")
    @ExcelProperty(value = {"药品目录", "商品编码本位码"})
    private String productCode;

    @Schema(description = "收费等级")
    @ExcelProperty(value = {"药品目录", "收费等级"})
    private String feeLevel;

    /**
     * This amount is stored as text, unlike retailPrice, so it lands as a string cell and cannot
     * be summed in the sheet as a number.
     */
    @Schema(description = "最小制剂单位支付标准（元）")
    @ExcelProperty(value = {"药品目录", "最小制剂单位支付标准（元）"})
    private String minPreparationPayStand;


}
