/*
 * Defines one row of a material stock-in/out detail spreadsheet for EasyExcel, with every value
 * held as a String. Each field without @ExcelIgnore becomes a column in declaration order. Each
 * column has a two-level header whose shared first entry EasyExcel merges into one title cell
 * across the columns. The class-level annotations give header cells a solid fill using colour
 * index 40, 12-point header text, 11-point body text and a width of 20 for each column. Lombok
 * supplies accessors, a builder and no-arg and all-args constructors.
 */
package com.eltavel.sys.api.excel;

import com.alibaba.excel.annotation.ExcelIgnore;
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

/**
 * <p>
 * 材料出入库明细表
 * </p>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ColumnWidth(20)
public class SysReportCountDetailExcel implements Serializable {

    /**
     * Java serialization checks this fixed value when reading an instance back, so changing it
     * makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID=1L;

    /**
     * The id, like unit further down, is kept on the object but is not written as a column. It is
     * still a parameter of the Lombok all-args constructor and a builder property. That
     * constructor takes every field in declaration order, so reordering fields changes both its
     * parameter order and the exported column order.
     */
    @ExcelIgnore
    private String id;

    /**
     * 出入库方式
     */
    @ExcelMerge(isPrimaryKey = true, merge = false)
    @ExcelProperty(value = { "材料出入库明细导出", "出入库方式" })
    private String warehousingMethod;

    /**
     * 出/入库单号
     */
    @ExcelProperty(value = { "材料出入库明细导出", "出库/入库单号" })
    private String inventoryId;

    /**
     * 药品id
     */
    @ExcelProperty(value = { "材料出入库明细导出", "药品id" })
    private String drugsId;

    /**
     * 药品名称
     */
    @ExcelProperty(value = { "材料出入库明细导出", "药品名称" })
    private String drugsName;

    /**
     * 患者id
     */
    @ExcelProperty(value = { "材料出入库明细导出", "患者id" })
    private String patientId;

    /**
     * 患者名称
     */
    @ExcelProperty(value = { "材料出入库明细导出", "患者名称" })
    private String patientName;

    /**
     * 规格型号
     */
    @ExcelProperty(value = { "材料出入库明细导出", "规格" })
    private String specifications;

    /**
     * 供应商
     */
    @ExcelProperty(value = { "材料出入库明细导出", "供应商" })
    private String supplierName;

    /**
     * 生产厂商
     */
    @ExcelProperty(value = { "材料出入库明细导出", "生产厂商" })
    private String manufacturer;

    /**
     * 部门名称
     */
    @ExcelProperty(value = { "材料出入库明细导出", "部门" })
    private String departmentName;

    /**
     * 部门id
     */
    @ExcelProperty(value = { "材料出入库明细导出", "部门id" })
    private String departmentId;

    /**
     * 数量
     */
    @ExcelProperty(value = { "材料出入库明细导出", "数量" })
    private String quantity;

    /**
     * 单位
     */
    @ExcelIgnore
    private String unit;

    /**
     * 单位名称
     */
    @ExcelProperty(value = { "材料出入库明细导出", "单位" })
    private String unitName;

    /**
     * 采购价格
     */
    @ExcelProperty(value = { "材料出入库明细导出", "采购价" })
    private String purchasePrice;

    /**
     * 有效期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
    @ExcelProperty(value = { "材料出入库明细导出", "有效期" })
    private String effectiveTime;

    /**
     * 采购总金额
     */
    @ExcelProperty(value = { "材料出入库明细导出", "采购总价" })
    private String purchasePriceAmount;

    /**
     * 零售价格
     */
    @ExcelProperty(value = { "材料出入库明细导出", "零售价" })
    private String retailPrice;

    /**
     * 零售总金额
     */
    @ExcelProperty(value = { "材料出入库明细导出", "零售总价" })
    private String retailPriceAmount;

    /**
     * 批号
     */
    @ExcelProperty(value = { "材料出入库明细导出", "批号" })
    private String batchNumber;

    /**
     * 确认时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    @ExcelProperty(value = { "材料出入库明细导出", "确认时间" })
    private String confirmTime;


    /**
     * 差价
     */
    @ExcelProperty(value = { "材料出入库明细导出", "差价" })
    private String pl;

    /**
     * 材料类型
     */
    @ExcelProperty(value = { "材料出入库明细导出", "材料类型" })
    private String drugsType;


}
