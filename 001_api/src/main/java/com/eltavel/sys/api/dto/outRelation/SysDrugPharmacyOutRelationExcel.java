/*
 * Models one row of a virtual-pharmacy drug detail sheet that is written through EasyExcel, with
 * each field becoming one column. Lombok supplies the accessors, a builder and both constructors.
 * The class-level annotations give every header cell a solid fill, set the header and body font
 * sizes, and make every column the same width.
 */
package com.eltavel.sys.api.dto.outRelation;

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

import java.io.Serializable;
import java.math.BigDecimal;

@Data
@Builder
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@NoArgsConstructor
@AllArgsConstructor
@ColumnWidth(20)
public class SysDrugPharmacyOutRelationExcel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Every header repeats the same first element, so EasyExcel merges those cells into a single
     * title row spanning all columns, with each second element as the column name beneath it. No
     * index is set, so columns follow field declaration order, and moving a field moves its column
     * in the sheet.
     */
    @ExcelProperty(value = {"虚拟药房导出明细", "药品id"})
    private String drugsId;

    @ExcelProperty(value = {"虚拟药房导出明细", "主键id"})
    private String id;

    @ExcelProperty(value = {"虚拟药房导出明细", "药房id"})
    private String warehouse;

    @ExcelProperty(value = {"虚拟药房导出明细", "药品名称"})
    private String drugsName;

    @ExcelProperty(value = {"虚拟药房导出明细", "药品名拼音码"})
    private String drugsNamePinyinCode;

    @ExcelProperty(value = {"虚拟药房导出明细", "药品类型"})
    private String drugsType;

    @ExcelProperty(value = {"虚拟药房导出明细", "商品名"})
    private String tradeName;

    @ExcelProperty(value = {"虚拟药房导出明细", "商品名拼音码"})
    private String tradeNamePinyinCode;

    @ExcelProperty(value = {"虚拟药房导出明细", "批准文号"})
    private String approvalNumber;

    @ExcelProperty(value = {"虚拟药房导出明细", "国家医保编码"})
    private String medicalInsuranceCode;

    @ExcelProperty(value = {"虚拟药房导出明细", "国家医保名称"})
    private String medicalInsuranceName;

    @ExcelProperty(value = {"虚拟药房导出明细", "等级"})
    private String level;

    @ExcelProperty(value = {"虚拟药房导出明细", "规格"})
    private String specifications;

    @ExcelProperty(value = {"虚拟药房导出明细", "剂型"})
    private String dosageForm;

    @ExcelProperty(value = {"虚拟药房导出明细", "药品性质"})
    private String drugProperties;

    @ExcelProperty(value = {"虚拟药房导出明细", "生产厂家"})
    private String manufacturer;

    @ExcelProperty(value = {"虚拟药房导出明细", "限制使用"})
    private String restrictedUse;

    @ExcelProperty(value = {"虚拟药房导出明细", "特殊药品标志"})
    private String specialDrugLabeling;

    @ExcelProperty(value = {"虚拟药房导出明细", "基本药物"})
    private String essentialMedicines;

    @ExcelProperty(value = {"虚拟药房导出明细", "用法"})
    private String usages;

    @ExcelProperty(value = {"虚拟药房导出明细", "服用时间"})
    private String administrationCycle;

    @ExcelProperty(value = {"虚拟药房导出明细", "频次"})
    private String frequency;

    /**
     * Held as a String, so the cell is written as text; this class does not apply the two-decimal
     * limit named in the header.
     */
    @ExcelProperty(value = {"虚拟药房导出明细", "默认用量(最多两位小数)"})
    private String defaultUsage;

    @ExcelProperty(value = {"虚拟药房导出明细", "基本剂量单位"})
    private String defaultUsageUnit;

    @ExcelProperty(value = {"虚拟药房导出明细", "默认单次剂量(最多两位小数)"})
    private String defaultSingleDose;

    @ExcelProperty(value = {"虚拟药房导出明细", "默认单次剂量单位"})
    private String defaultSingleDoseUnit;

    @ExcelProperty(value = {"虚拟药房导出明细", "是否过敏试验"})
    private String allergyTestType;

    /**
     * Stored as a String even though the header asks for an integer, so any non-numeric text
     * passes through unchanged.
     */
    @ExcelProperty(value = {"虚拟药房导出明细", "包装规格系数(整数)"})
    private String packSpecification;

    @ExcelProperty(value = {"虚拟药房导出明细", "包装小单位"})
    private String packSmallUnits;

    @ExcelProperty(value = {"虚拟药房导出明细", "包装小单位名称"})
    private String packSmallUnitsLabel;

    @ExcelProperty(value = {"虚拟药房导出明细", "包装大单位"})
    private String packLargeUnits;

    /**
     * Per its header, 0 means the pack may be split and 1 means it may not.
     */
    @ExcelProperty(value = {"虚拟药房导出明细", "是否拆包【0、是 1、否】"})
    private String unpacking;

    /**
     * Unlike most fields, this one is a BigDecimal, so it becomes a numeric cell; the two-decimal
     * limit in the header is not applied here.
     */
    @ExcelProperty(value = {"虚拟药房导出明细", "零售价/元(最多两位小数)"})
    private BigDecimal retailPrice;

    @ExcelProperty(value = {"虚拟药房导出明细", "限制使用范围"})
    private String restrictedUsageScope;

    @ExcelProperty(value = {"虚拟药房导出明细", "药品追溯码"})
    private String drugTraceableCode;

    @ExcelProperty(value = {"虚拟药房导出明细", "产地"})
    private String producer;

    /**
     * An Integer, so this column is also written as a number rather than text.
     */
    @ExcelProperty(value = {"虚拟药房导出明细", "内部代码"})
    private Integer internalCode;
}
