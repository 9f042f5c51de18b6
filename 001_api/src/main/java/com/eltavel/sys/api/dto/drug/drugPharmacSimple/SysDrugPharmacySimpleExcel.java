/*
 * Row model for an EasyExcel export of pharmacy stock detail, where each field becomes one column.
 * Every header array shares the same first entry, so EasyExcel writes a common title row above the
 * per-column titles and merges it across all columns. With no explicit index on any field, the
 * column order follows the field declaration order, so reordering fields reorders the sheet. The
 * Jackson date pattern on the batch expiry only shapes JSON output, not the Excel cell. Lombok
 * supplies accessors, a builder and both constructors.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacSimple;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentFontStyle;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Styling applies to the whole class: header cells get a solid fill of color index 40 and 12-point
 * text, body cells get 11-point text, and every column is 20 characters wide unless a field
 * overrides it. The no-argument constructor is kept alongside the all-arguments one because the
 * builder needs the latter, while reflection-based row creation needs the former.
 */
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND,fillForegroundColor = 40)
//头字体
@HeadFontStyle( fontHeightInPoints = 12)
//内容字体
@ContentFontStyle( fontHeightInPoints = 11)
@ColumnWidth(20)
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class SysDrugPharmacySimpleExcel implements Serializable {
    /**
     * A fixed id keeps Java serialization from computing one from the class structure, so adding
     * or removing a column field does not by itself break deserializing older instances.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 国家医保编码
     */
    @ExcelProperty(value = {"药房库存明细","国家医保编码"})
    private String medicalInsuranceCode;

    /**
     * 国家医保名称
     */
    @ExcelProperty(value = {"药房库存明细","国家医保名称"})
    private String medicalInsuranceName;
    /**
     * 等级
     */
    @ExcelProperty(value = {"药房库存明细","等级"})
    private String level;

    /**
     * 药品编码
     */
    @ExcelProperty(value = {"药房库存明细","药品编码"})
    private String drugsId;

    /**
     * 第三方编码
     */
    @ExcelProperty(value = {"药房库存明细","第三方编码"})
    private String thirdCode;

    /**
     * 院内编码
     */
    @ExcelProperty(value = {"药房库存明细","院内编码"})
    private Integer internalCode;

    /**
     * 批准文号
     */
    @ExcelProperty(value = {"药房库存明细","批准文号"})
    private String approvalNumber;

    /**
     * 批次
     */
    @ExcelProperty(value = {"药房库存明细","批次"})
    private String batchNumber;

    /**
     * 库存状态
     */
    @ExcelProperty(value = {"药房库存明细","库存状态"})
    private String inventoryStatus;

    /**
     * 最小库存预警
     */
    @ExcelProperty(value = {"药房库存明细","最小库存预警"})
    private Integer minActualInventory;

    /**
     * 最大库存预警
     */
    @ExcelProperty(value = {"药房库存明细","最大库存预警"})
    private Integer maxActualInventory;


    /**
     * 剩余库存
     */
    @ExcelProperty(value = {"药房库存明细","剩余库存"})
    private String surplusQuantity;

    /**
     * 批次有效期
     */
    @ExcelProperty(value = {"药房库存明细","批次有效期"})
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date batchEffectiveTime;

    /**
     * 有效期天数
     */
    @ExcelProperty(value = {"药房库存明细","有效期天数"})
    private Integer effectiveTimeWarning;
    /**
     * 药品名
     */
    @ExcelProperty(value = {"药房库存明细","药品名"})
    private String drugsName;

    /**
     * 类别名
     */
    @ExcelProperty(value = {"药房库存明细","药品分类"})
    private String className;

    /**
     * 单位
     */
    @ExcelProperty(value = {"药房库存明细","单位"})
    private String packLargeUnits;

    /**
     * 规格
     */
    @ExcelProperty(value = {"药房库存明细","规格"})
    private String specifications;

    /**
     * 生产厂家
     */
    @ExcelProperty(value = {"药房库存明细","生产厂家"})
    private String manufacturer;

    /**
     * 采购总价
     */
    @ExcelProperty(value = {"药房库存明细","采购总价"})
    private BigDecimal purchasePriseAmount;

    /**
     * 采购单价
     */
    @ExcelProperty(value = {"药房库存明细","采购单价"})
    private BigDecimal purchasePrice;

    /**
     * 零售单价
     */
    @ExcelProperty(value = {"药房库存明细","零售价"})
    private BigDecimal retailPrice;

    /**
     * 零售总价
     */
    @ExcelProperty(value = {"药房库存明细","零售总价"})
    private BigDecimal retailPriceAmount;

    /**
     * 药房id
     */
    @ExcelProperty(value = {"药房库存明细","药房id"})
    private String warehouse;
}
