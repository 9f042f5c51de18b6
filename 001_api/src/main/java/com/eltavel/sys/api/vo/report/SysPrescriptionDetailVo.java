/*
 * Row model for a prescription detail report, serialized both as an Excel row through EasyExcel
 * annotations and as JSON through Jackson. Lombok generates the accessors, a builder and both
 * constructors, so rows can be built fluently or filled field by field.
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

@Data
@Builder
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ColumnWidth(20)
@NoArgsConstructor
@AllArgsConstructor
public class SysPrescriptionDetailVo implements Serializable {


    /**
     * A fixed value keeps serialized instances compatible as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each annotation yields two header rows. All columns share the same first entry, so EasyExcel
     * merges it into one group header across the sheet. With no explicit index, columns follow
     * field declaration order.
     */
    @ExcelProperty({"处方明细","药品类型"})
    private String drugsType;

    @ExcelProperty({"处方明细","药品编码"})
    private String drugsId;

    @ExcelProperty({"处方明细","院内编码"})
    private String internalCode;

    @ExcelProperty({"处方明细","三方编码"})
    private String thirdCode;

    @ExcelProperty({"处方明细","名称"})
    private String drugsName;

    @ExcelProperty({"处方明细","商品名"})
    private String tradeName;

    @ExcelProperty({"处方明细","规格"})
    private String specification;

    @ExcelProperty({"处方明细","生产厂商"})
    private String manufacturer;

    @ExcelProperty({"处方明细","姓名"})
    private String patientName;

    @ExcelProperty({"处方明细","就诊医生"})
    private String prescribingDoctorName;

    @ExcelProperty({"处方明细","就诊科室"})
    private String prescribingDepartmentName;

    @ExcelProperty({"处方明细","诊断"})
    private String diagnosis;

    /**
     * Quantity is text, so the sheet cell holds a string rather than a number.
     */
    @ExcelProperty({"处方明细","数量"})
    private String quantity;

    @ExcelProperty({"处方明细","单位"})
    private String quantityUnit;

    /**
     * Prices and amounts are written as numeric cells exactly as supplied. Nothing in this class
     * computes one from the other.
     */
    @ExcelProperty({"处方明细","零售价(￥)"})
    private BigDecimal retailPrice;

    @ExcelProperty({"处方明细","零售金额(￥)"})
    private BigDecimal retailPriceAmount;

    @ExcelProperty({"处方明细","采购价(￥)"})
    private BigDecimal purchasePrice;

    @ExcelProperty({"处方明细","采购金额(￥)"})
    private BigDecimal purchasePriceAmount;

    @ExcelProperty({"处方明细","药品性质"})
    private String drugProperties;

    @ExcelProperty({"处方明细","批号"})
    private String batchNumber;

    /**
     * The pattern shapes only the JSON output. With a date-only pattern in GMT+8, an instant at
     * 16:00 UTC prints as the next calendar day.
     */
    @ExcelProperty({"处方明细","有效期"})
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date effectiveTime;

    @ExcelProperty({"处方明细","状态"})
    private String operationCode;

    @ExcelProperty({"处方明细","费别"})
    private String settlementMethod;

    /**
     * Times kept as String are exported verbatim, with no date formatting.
     */
    @ExcelProperty({"处方明细","发/退药时间"})
    private String operationTime;

    @ExcelProperty({"处方明细","支付时间"})
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date paymentTime;

    @ExcelProperty({"处方明细","退费时间"})
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private String refundTime;

    @ExcelProperty({"处方明细","药房名称"})
    private String pharmacyName;

    @ExcelProperty({"处方明细","处方编号"})
    private String prescriptionNo;

    @ExcelProperty({"处方明细","处方日期"})
    private String issueTime;

    @ExcelProperty({"处方明细","处方类型"})
    private String prescriptionType;

    @ExcelProperty({"处方明细","门诊号"})
    private String outpatientNo;

    @ExcelProperty({"处方明细","诊断编码"})
    private String icdCode;

    @ExcelProperty({"处方明细","患者证件号"})
    private String patientCardNo;

    @ExcelProperty({"处方明细","患者手机号"})
    private String phone;

    @ExcelProperty({"处方明细","患者年龄"})
    private String patientAge;

    @ExcelProperty({"处方明细","患者性别"})
    private String patientSex;

    @ExcelProperty({"处方明细","用法"})
    private String drugUsage;

    @ExcelProperty({"处方明细","单次剂量"})
    private String singleDose;

    @ExcelProperty({"处方明细","剂量单位"})
    private String doseUnit;

    @ExcelProperty({"处方明细","频次"})
    private String frequency;

    @ExcelProperty({"处方明细","用药天数"})
    private String medicationDays;

    @ExcelProperty({"处方明细","特殊用法"})
    private String specialUsageName;

    @ExcelProperty({"处方明细","每日剂数"})
    private String dailyDosage;

    @ExcelProperty({"处方明细","每日次数"})
    private String dailyFrequency;

    @ExcelProperty({"处方明细","用法名称"})
    private String usageName;

    @ExcelProperty({"处方明细","用药时间"})
    private String medicationTime;

    /**
     * The last two columns close the group header.
     */
    @ExcelProperty({"处方明细","来源医院"})
    private String sourceHospital;

    @ExcelProperty({"处方明细","来源医生"})
    private String sourceDoctor;

}
