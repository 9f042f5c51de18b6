/*
 * Defines one row of an outpatient prescription detail report, used both as an EasyExcel export
 * row and as a Jackson JSON payload. Each field becomes one column under a shared top header
 * "处方明细", with its own second-level header text taken from its @ExcelProperty. No index or order
 * is set, so columns follow field declaration order, and moving a field moves its column. Lombok
 * generates the accessors, both constructors and a builder. Amounts, doses and days are kept as
 * strings and written exactly as supplied. The only Date fields are issueTime, refundTime and
 * paymentTime; dispenseDateTime is a string.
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
import java.util.Date;

/**
 * These class-level styles apply to every column: a solid header fill using colour index 40,
 * 12-point header text, 11-point body text and a width of 20 per column. The all-args constructor
 * takes its parameters in field declaration order, so reordering fields changes its signature.
 * Callers using the builder are not affected by that order.
 */
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ColumnWidth(20)
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class OutPrescriptionReportVo implements Serializable {
    /**
     * Java serialization uses this fixed value instead of computing one from the class shape. As a
     * result, adding or removing fields does not by itself change the serial version.
     */
    private static final long serialVersionUID = 1L;
    @ExcelProperty({"处方明细","开方时间"})
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date issueTime;

    /**
     * 处方号
     */
    @ExcelProperty({"处方明细","处方号"})
    private String prescriptionNo;

    /**
     * 患者姓名
     */
    @ExcelProperty({"处方明细","患者姓名"})
    private String patientName;

    /**
     * 医生姓名
     */
    @ExcelProperty({"处方明细","医生姓名"})
    private String prescribingDoctorName;

    /**
     * 看诊部门
     */
    @ExcelProperty({"处方明细","看诊部门"})
    private String prescribingDepartmentName;

    /**
     * 处方类型
     */
    @ExcelProperty({"处方明细","处方类型"})
    private String prescriptionType;

    /**
     * 患者手机号
     */
    @ExcelProperty({"处方明细","患者手机号"})
    private String patientMobileNumber;

    /**
     * 患者证件号
     */
    @ExcelProperty({"处方明细","患者证件号"})
    private String cardNo;

    /**
     * 患者性别
     */
    @ExcelProperty({"处方明细","患者性别"})
    private String sex;

    /**
     * 患者年龄
     */
    @ExcelProperty({"处方明细","患者年龄"})
    private Integer age;

    /**
     * 药品名称
     */
    @ExcelProperty({"处方明细","药品名称"})
    private String drugName;

    /**
     * 规格
     */
    @ExcelProperty({"处方明细","规格"})
    private String specification;

    /**
     * 厂商
     */
    @ExcelProperty({"处方明细","厂商"})
    private String manufacturer;

    /**
     * 药品id
     */
    @ExcelProperty({"处方明细","药品id"})
    private String drugNo;

    /**
     * 数量
     */
    @ExcelProperty({"处方明细","数量"})
    private Integer quantity;

    /**
     * 单位
     */
    @ExcelProperty({"处方明细","单位"})
    private String quantityUnit;

    /**
     * 用法
     */
    @ExcelProperty({"处方明细","用法"})
    private String drugUsage;

    /**
     * 频率
     */
    @ExcelProperty({"处方明细","频率"})
    private String frequency;

    /**
     * 单次剂量
     */
    @ExcelProperty({"处方明细","单次剂量"})
    private String singleDose;

    /**
     * 剂量单位
     */
    @ExcelProperty({"处方明细","剂量单位"})
    private String doseUnit;

    /**
     * 用药天数
     */
    @ExcelProperty({"处方明细","用药天数"})
    private String medicationDays;

    /**
     * 药品单价金额
     */
    @ExcelProperty({"处方明细","药品单价金额"})
    private String drugPriceAmount;

    /**
     * 药品总金额
     */
    @ExcelProperty({"处方明细","药品总金额"})
    private String totalDrugAmount;

    /**
     * 药房名称
     */
    @ExcelProperty({"处方明细","药房名称"})
    private String pharmacyName;

    /**
     * 每日剂数
     */
    @ExcelProperty({"处方明细","每日剂数"})
    private String dailyDosage;

    /**
     * 每日次数
     */
    @ExcelProperty({"处方明细","每日次数"})
    private String dailyFrequency;

    /**
     * 用法名称
     */
    @ExcelProperty({"处方明细","用法名称"})
    private String usageName;

    /**
     * 用药时间
     */
    @ExcelProperty({"处方明细","用药时间"})
    private String medicationTime;

    /**
     * 来源医生
     */
    @ExcelProperty({"处方明细","来源医生"})
    private String sourceDoctor;

    /**
     * 来源医院
     */
    @ExcelProperty({"处方明细","来源医院"})
    private String sourceHospital;

    /**
     * 配送状态
     */
    @ExcelProperty({"处方明细","配送状态"})
    private String deliveryStatus;

    /**
     * 退费时间
     */
    @ExcelProperty({"处方明细","退费时间"})

    private Date refundTime;

    /**
     * 支付时间
     */
    @ExcelProperty({"处方明细","支付时间"})
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date paymentTime;

    /**
     * 费别
     */
    @ExcelProperty({"处方明细","费别"})
    private String settlementMethod;

    /**
     * 诊断
     */
    @ExcelProperty({"处方明细","诊断"})
    private String diagnosis;

    /**
     * 院内编码
     */
    @ExcelProperty({"处方明细","院内编码"})
    private String internalCode;

    /**
     * 三方编码
     */
    @ExcelProperty({"处方明细","三方编码"})
    private String thirdCode;

    /**
     * 发/退药时间
     */
    @ExcelProperty({"处方明细","发/退药时间"})
    private String dispenseDateTime;

}
