/*
 * Defines one row of the outbound-detail spreadsheet export, for writing with EasyExcel. With no
 * column index set, each annotated field becomes a column in declaration order, so moving a field
 * moves its column. Every column has a two-level header whose top cell is the same title;
 * EasyExcel's default head merging joins those equal adjacent cells into one banner over all
 * columns. The class-level annotations give the header row a solid fill with 12-point text, body
 * cells 11-point text, and every column width 20. Lombok adds the accessors, a builder and both
 * constructors. The JsonFormat date pattern only shapes Jackson output, not the spreadsheet cell.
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
 * 出库明细导出实体类
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@HeadStyle(fillForegroundColor = 40, fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND)
@HeadFontStyle(fontHeightInPoints = (short)12)
@ContentFontStyle(fontHeightInPoints = (short)11)
@ColumnWidth(20)
public class SysReportCountOutDetailExcel implements Serializable {

    /**
     * Java serialization checks this fixed value, so streams written by other builds can still be
     * read while it stays 1L, even after fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 出入库方式
     */
    @ExcelProperty(value = {"出库明细导出", "出入库方式"})
    private String outboundMethodName;

    /**
     * 药品id
     */
    @ExcelProperty(value = {"出库明细导出", "药品id"})
    private String drugsId;

    /**
     * 药品名称
     */
    @ExcelProperty(value = {"出库明细导出", "药品名称"})
    private String drugsName;

    /**
     * 院内药品编码
     */
    @ExcelProperty(value = {"出库明细导出", "院内药品编码"})
    private String internalCode;

    /**
     * 三方药品编码
     */
    @ExcelProperty(value = {"出库明细导出", "三方药品编码"})
    private String thirdCode;

    /**
     * 供货商
     */
    @ExcelProperty(value = {"出库明细导出", "供应商"})
    private String supplierName;

    /**
     * 规格
     */
    @ExcelProperty(value = {"出库明细导出", "规格"})
    private String specifications;

    /**
     * 生产厂商
     */
    @ExcelProperty(value = {"出库明细导出", "生产厂商"})
    private String manufacturer;

    /**
     * 科室
     */
    @ExcelProperty(value = {"出库明细导出", "部门"})
    private String departmentName;

    /**
     * 数量
     */
    @ExcelProperty(value = {"出库明细导出", "数量"})
    private Integer quantity;

    /**
     * 单位
     */
    @ExcelProperty(value = {"出库明细导出", "单位"})
    private String unitName;

    /**
     * 采购价
     */
    @ExcelProperty(value = {"出库明细导出", "采购价"})
    private BigDecimal purchasePrice;

    /**
     * 有效期
     */
    @JsonFormat(pattern = "yyyy-MM-dd",timezone="GMT+8")
    @ExcelProperty(value = {"出库明细导出", "有效期"})
    private Date effectiveTime;

    /**
     * 采购总价
     */
    @ExcelProperty(value = {"出库明细导出", "采购总价"})
    private BigDecimal purchasePriceAmount;

    /**
     * 零售价
     */
    @ExcelProperty(value = {"出库明细导出", "零售价"})
    private BigDecimal retailPrice;

    /**
     * 零售总价
     */
    @ExcelProperty(value = {"出库明细导出", "零售总价"})
    private BigDecimal retailPriceAmount;

    /**
     * 批号
     */
    @ExcelProperty(value = {"出库明细导出", "批号"})
    private String batchNumber;


}
