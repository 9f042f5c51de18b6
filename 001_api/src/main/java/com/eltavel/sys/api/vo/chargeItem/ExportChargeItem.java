/*
 * Row model for an Excel export of charge items, laid out through EasyExcel annotations. Each
 * instance becomes one spreadsheet row. Lombok supplies the accessors, a builder and both
 * constructors, so callers can fill rows in either style.
 */
package com.eltavel.sys.api.vo.chargeItem;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentFontStyle;
import com.alibaba.excel.annotation.write.style.ContentStyle;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;
import com.alibaba.excel.enums.poi.HorizontalAlignmentEnum;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ContentStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER)
@ColumnWidth(26)
public class ExportChargeItem {

    /**
     * Each header is a two-level array. The first element, 收费项目 ("charge item"), is identical in
     * every column, so EasyExcel merges it into one top cell spanning the whole row. The second
     * element is the column's own title in the row below. With no index given, columns follow
     * field declaration order.
     */
    @ExcelProperty({ "收费项目", "项目编码" })
    private String chargeItemCode;
    @ExcelProperty({ "收费项目", "项目名称" })
    @ColumnWidth(60)
    private String chargeItemName;
    @ExcelProperty({ "收费项目", "诊疗类别" })
    private String treatmentTypeCode;
    @ExcelProperty({ "收费项目", "适用性别" })
    private String applyGenderCode;
    /**
     * Because this is a BigDecimal, it is written as a numeric cell, unlike payStandard below.
     */
    @ExcelProperty({ "收费项目", "单价" })
    private BigDecimal itemPrice;
    @ExcelProperty({ "收费项目", "单位" })
    private String unit;
    @ExcelProperty({ "收费项目", "收费类别名称" })
    private String chargeItemTypeName;
    @ExcelProperty({ "收费项目", "来源" })
    private String sourceCode;
    @ExcelProperty({ "收费项目", "状态" })
    private String statusCode;
    @ExcelProperty({ "收费项目", "南昌市医保审核状态编码" })
    private String medicalInsuranceCheckStatusCode;
    @ExcelProperty({ "收费项目", "是否设为合并收费项" })
    private String isMergeChargeItem;
    @ExcelProperty({ "收费项目", "是否可以使用医保历年账户支付" })
    private String isUserMedicalInsuranceIdPay;
    @ExcelProperty({ "收费项目", "医保类型" })
    private String medicalInsuranceTypeCode;
    @ExcelProperty({ "收费项目", "国家医保编码" })
    @ColumnWidth(35)
    private String medicalInsuranceCode;
    @ExcelProperty({ "收费项目", "国家医保名称" })
    @ColumnWidth(55)
    private String medicalInsuranceName;
    @ExcelProperty({ "收费项目", "地方医保编码" })
    private String placeMedicalInsuranceCode;
    @ExcelProperty({ "收费项目", "地方医保名称" })
    private String placeMedicalInsuranceName;
    @ExcelProperty({ "收费项目", "项目等级" })
    private String chargeItemLevel;
    @ExcelProperty({ "收费项目", "药品规格" })
    private String drugSpec;
    @ExcelProperty({ "收费项目", "生产厂商" })
    private String manufacturer;
    @ExcelProperty({ "收费项目", "商品编码" })
    private String productCode;
    @ExcelProperty({ "收费项目", "商品名称" })
    private String productName;
    /**
     * Held as a String, so it is written as text rather than as a number.
     */
    @ExcelProperty({ "收费项目", "支付标准（元）" })
    private String payStandard;
    @ExcelProperty({ "收费项目", "药品类型" })
    private String drugType;
}
