/*
 * Describes one row of the outpatient pharmacy dispensing detail report. It serves both as a JSON
 * response object and as an EasyExcel export row. Lombok generates the accessors, a builder and
 * both constructors. The class-level style annotations give the header a solid fill and a 12-point
 * font, set the body font to 11 points, and make every column 20 characters wide. Every column
 * shares the same first header value, so EasyExcel merges it into one title row above the
 * individual column names.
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
 * @desc : 门诊药房发药明细
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ColumnWidth(20)
public class OutGiveDrugReportVo implements Serializable {
    /**
     * A fixed version id keeps serialized instances compatible when the field list changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * No column gives an index, so the export lists columns in field declaration order, and
     * reordering the fields reorders the sheet.
     */
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","发/退药"})
    private String method;
    /**
     * Jackson renders this timestamp to the second in GMT+8; the pattern affects only JSON output,
     * not the Excel cell.
     */
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","发/退药时间"})
    @JsonFormat(pattern  = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date giveBackTime;
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","批号"})
    private String batchNumber;
    /**
     * The expiry date is serialized without a time part, so any hours on the Date are dropped in
     * JSON output.
     */
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","有效期"})
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date effectiveTime;

    @ExcelProperty(value = {"青山诊所药房门诊发药明细","采购价"})
    private BigDecimal purchasePrice;
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","采购总价(￥)"})
    private BigDecimal purchasePriceAmount;

    @ExcelProperty(value = {"青山诊所药房门诊发药明细","零售价"})
    private BigDecimal retailPrice;
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","零售金额(￥)"})
    private BigDecimal retailPriceAmount;
    /**
     * A boxed Integer lets a missing quantity stay empty instead of showing zero.
     */
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","数量"})
    private Integer actualInventory;
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","药品名称"})
    private String drugsName;
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","药品编码"})
    private String drugsId;
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","规格"})
    private String specifications;
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","厂商"})
    private String manufacturer;
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","院内编码"})
    private String internalCode;
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","三方编码"})
    private String thirdCode;
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","单位"})
    private String unit;
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","药品分类id"})
    private String classificationId;
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","就诊医生"})
    private String prescribingDoctorName;
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","患者姓名"})
    private String patientName;
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","手机号"})
    private String phone;
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","就诊科室"})
    private  String prescribingDepartmentName;//开方科室
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","诊断"})
    private String diagnosis;//诊断
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","用药天数"})
    private Integer medicationDays;
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","分类名称"})
    private String classificationName;
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","证件号"})
    private String cardNo;
    /**
     * As the last declared field, this becomes the final column of the sheet.
     */
    @ExcelProperty(value = {"青山诊所药房门诊发药明细","药房名称"})
    private String warehouseName;//药房名称
}
