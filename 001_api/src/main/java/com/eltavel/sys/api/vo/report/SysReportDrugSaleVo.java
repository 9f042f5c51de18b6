/*
 * Describes one row of a drug-sales spreadsheet export built with EasyExcel. Each field becomes
 * one column, and Lombok generates the accessors, builder and constructors used to fill rows.
 * Every column has a two-level header. The first level is the same text for all columns, so
 * EasyExcel merges those identical top cells into one banner above the individual column titles.
 */
package com.eltavel.sys.api.vo.report;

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
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * These styles apply to every column. Header cells get a solid fill using indexed color 40 and a
 * 12-point font. Data cells use an 11-point font, and each column is 20 characters wide unless a
 * field sets its own width.
 */
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ColumnWidth(20)
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class SysReportDrugSaleVo implements Serializable {

    /**
     * Fixed at 1 so that Java serialization accepts instances written before a field change, as
     * long as this value stays the same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 药品id
     */
    @ExcelProperty({"药品销售数据", "药品id"})
    private String drugsId;

    /**
     * 院内编码
     */
    @ExcelProperty({"药品销售数据", "院内编码"})
    private String internalCode;

    /**
     * 医保编码
     */
    @ExcelProperty({"药品销售数据", "医保编码"})
    private String medicalInsuranceCode;

    /**
     * 三方编码
     */
    @ExcelProperty({"药品销售数据", "三方编码"})
    private String thirdCode;

    /**
     * 药品名称
     */
    @ExcelProperty({"药品销售数据", "药品名称"})
    private String drugsName;

    /**
     * 药品类型
     */
    @ExcelProperty({"药品销售数据", "药品类型"})
    private String drugsType;

    /**
     * 规格
     */
    @ExcelProperty({"药品销售数据", "规格"})
    private String specifications;

    /**
     * 厂商
     */
    @ExcelProperty({"药品销售数据", "厂商"})
    private String manufacturer;

    /**
     * 集采类型
     */
    @ExcelProperty({"药品销售数据", "集采类型"})
    private String focus;

    /**
     * 数量
     */
    @ExcelProperty({"药品销售数据", "数量"})
    private Integer actualInventory;

    /**
     * 单位
     */
    @ExcelProperty({"药品销售数据", "单位"})
    private Integer unit;

    /**
     * 销售金额
     */
    @ExcelProperty({"药品销售数据", "销售金额"})
    private BigDecimal salePrice;

    /**
     * 退药金额
     */
    @ExcelProperty({"药品销售数据", "退药金额"})
    private BigDecimal backPrice;


    /**
     * 药房
     */
    @ExcelProperty({"药品销售数据", "药房"})
    private String warehouseName;

}
