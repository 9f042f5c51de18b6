/*
 * Describes one row of a drug inventory export, used both as the EasyExcel row model and as a
 * documented JSON object. Every column header is the pair of the shared "库存管理" title and the
 * field's own label, so EasyExcel merges the shared title across all columns, giving a two-row
 * header. No column index is set, so columns follow field declaration order. Lombok supplies the
 * accessors, builder and no-arg constructor that the writer and any mappers depend on.
 */
package com.eltavel.sys.api.vo.drug;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentFontStyle;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Styling applies to every column: solid-filled header cells using palette index 40, 12-point
 * header font, 11-point body font and a width of 26.
 */
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ColumnWidth(26)
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ExportDrugInventory {

    @Schema(description = "国家医保编码")
    @ExcelProperty(value = {"库存管理","国家医保编码"})
    private String medicalInsuranceCode;

    @Schema(description = "国家医保名称")
    @ExcelProperty(value = {"库存管理","国家医保名称"})
    private String medicalInsuranceName;

    @Schema(description = "等级")
    @ExcelProperty(value = {"库存管理","等级"})
    private String level;

    @Schema(description = "院内药品编码")
    @ExcelProperty(value = {"库存管理","院内药品编码"})
    private String internalCode;

    @Schema(description = "三方药品编码")
    @ExcelProperty(value = {"库存管理", "三方药品编码"})
    private String thirdCode;

    @Schema(description = "药品名")
    @ExcelProperty(value = {"库存管理","药品名"})
    private String drugName;

    @Schema(description = "规格")
    @ExcelProperty(value = {"库存管理","规格"})
    private String specifications;

    @Schema(description = "生产厂家")
    @ExcelProperty(value = {"库存管理","生产厂家"})
    private String manufacturer;

    /**
     * A boxed Integer, so a missing count is written as an empty cell rather than 0.
     */
    @Schema(description = "实际库存")
    @ExcelProperty(value = {"库存管理","实际库存"})
    private Integer actualInventory;

    @Schema(description = "总采购金额")
    @ExcelProperty(value = {"库存管理","总采购金额"})
    private BigDecimal purchaseAmount;

    @Schema(description = "总零售金额")
    @ExcelProperty(value = {"库存管理","总零售金额"})
    private BigDecimal retailAmount;

    /**
     * The pattern and GMT+8 zone apply only to Jackson output, while the Excel cell uses
     * EasyExcel's own date handling.
     */
    @Schema(description = "最近有效期")
    @ExcelProperty(value = {"库存管理","最近有效期"})
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date effectiveTime;

    @Schema(description = "库房名称")
    @ExcelProperty(value = {"库存管理","库房名称"})
    private String warehousingWarehouseName;

    /**
     * Declared last, so this becomes the final column, after the warehouse name.
     */
    @Schema(description = "药品编码")
    @ExcelProperty(value = {"库存管理","药品编码"})
    private String drugId;

}
