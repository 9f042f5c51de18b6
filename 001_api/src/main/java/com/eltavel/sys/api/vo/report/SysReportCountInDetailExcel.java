/*
 * Models one row of a stock-in detail spreadsheet export. Each field becomes one column, written
 * in field declaration order under a two-row header. The top header row is the same for every
 * column, so EasyExcel merges it into one title cell. Instances are plain data holders, built
 * through Lombok's builder or constructors and handed to the EasyExcel writer. Prices and totals
 * are BigDecimal values supplied by the caller and are not computed here.
 */
package com.eltavel.sys.api.vo.report;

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
 * Lombok generates the accessors, equals/hashCode, a builder and both constructors. The all-args
 * constructor takes its parameters in field order, so reordering fields changes that signature as
 * well as the column order. The style annotations apply to every column: header cells get a solid
 * fill with color index 40 and a 12-point font, data cells an 11-point font, and each column a
 * width of 20.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ColumnWidth(20)
public class SysReportCountInDetailExcel implements Serializable {


    /**
     * Java serialization checks this value when deserializing, so changing it makes previously
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 入库方式名称(入库明细导出)
     */
    @ExcelProperty(value = {"入库明细导出", "入库方式"})
    private String warehousingMethodName;
    /**
     * 药品id(入库明细导出)
     */
    @ExcelProperty(value = {"入库明细导出", "药品id"})
    private String drugsId;
    /**
     * 药品名称(入库明细导出)
     */
    @ExcelProperty(value = {"入库明细导出", "药品名称"})
    private String drugsName;
    /**
     * 院内药品编码(入库明细导出)
     */
    @ExcelProperty(value = {"入库明细导出", "院内药品编码"})
    private String internalCode;
    /**
     * 三方药品编码(入库明细导出)
     */
    @ExcelProperty(value = {"入库明细导出", "三方药品编码"})
    private String thirdCode;
    /**
     * 供应商名称(入库明细导出)
     */
    @ExcelProperty(value = {"入库明细导出", "供应商"})
    private String supplierName;
    /**
     * 规格(入库明细导出)
     */
    @ExcelProperty(value = {"入库明细导出", "规格"})
    private String specifications;
    /**
     * 生产厂商(入库明细导出)
     */
    @ExcelProperty(value = {"入库明细导出", "生产厂商"})
    private String manufacturer;
    /**
     * 部门名称(入库明细导出)
     */
    @ExcelProperty(value = {"入库明细导出", "部门"})
    private String departmentName;
    /**
     * 实际数量(入库明细导出)
     */
    @ExcelProperty(value = {"入库明细导出", "数量"})
    private Integer quantity;
    /**
     * 药品单位(入库明细导出)
     */
    @ExcelProperty(value = {"入库明细导出", "单位"})
    private String unitName;
    /**
     * 采购单价(入库明细导出)
     */
    @ExcelProperty(value = {"入库明细导出", "采购价"})
    private BigDecimal purchasePrice;
    /**
     * 有效期(入库明细导出)
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @ExcelProperty(value = {"入库明细导出", "有效期"})
    private Date effectiveTime;
    /**
     * 采购总额(入库明细导出)
     */
    @ExcelProperty(value = {"入库明细导出", "采购总价"})
    private BigDecimal purchasePriceAmount;
    /**
     * 零售价(入库明细导出)
     */
    @ExcelProperty(value = {"入库明细导出", "零售价"})
    private BigDecimal retailPrice;
    /**
     * 零售总额(入库明细导出)
     */
    @ExcelProperty(value = {"入库明细导出", "零售总价"})
    private BigDecimal retailPriceAmount;
    /**
     * 批号(入库明细导出)
     */
    @ExcelProperty(value = {"入库明细导出", "批号"})
    private String batchNumber;


}
