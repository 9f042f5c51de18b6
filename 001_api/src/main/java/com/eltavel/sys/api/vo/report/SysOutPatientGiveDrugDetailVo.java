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
 * 门诊发药统计报表返回类
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND,fillForegroundColor = 40)
//设置表头字体样式
@HeadFontStyle(fontHeightInPoints = 12)
//设置内容字体样式
@ContentFontStyle(fontHeightInPoints = 11)
@ColumnWidth(20)
public class SysOutPatientGiveDrugDetailVo implements Serializable {
    /**
     * Pinning the UID to 1 stops the JVM from deriving one from the class shape, so adding or
     * reordering fields does not by itself break Java deserialization. Streams written before such
     * a change still load: fields that are new come back null, and fields that were removed are
     * ignored. Changing this number causes readers to reject objects serialized with the old value
     * by throwing InvalidClassException.
     */
    private static final long  serialVersionUID  = 1L;

    /*****************************发药信息段**************************************/

    /**
     *  药品类型
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "药品类型" })
    private String drugsType;
    /**
     *  药品编码
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "药品编码" })
    private String drugsId;
    /**
     *  院内编码
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "院内编码" })
    private String internalCode;
    /**
     *  三方编码
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "三方编码" })
    private String thirdCode;
    /**
     *  药品名称
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "名称" })
    private String drugsName;
    /**
     *  商品名称
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "商品名" })
    private String tradeName;
    /**
     *  规格
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "规格" })
    private String specification;
    /**
     *  厂家
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "生产厂商" })
    private String manufacturer;
    /**
     *  患者姓名
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "姓名" })
    private String patientName;
    /**
     *  身份证号
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "身份证号" })
    private String patientCardNo;
    /**
     *  就诊科室名称
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "就诊科室" })
    private String prescribingDoctorName;
    /**
     *  就诊医生名称
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "就诊医生" })
    private String prescribingDepartmentName;
    /**
     *  诊断
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "诊断" })
    private String diagnosis;

    /**
     *  处方数量
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "数量" })
    private String quantity;
    /**
     *  用药天数
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "用药天数" })
    private String medicationDays;
    /**
     *  数量单位
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "单位" })
    private String quantityUnit;
    /**
     *  零售价
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "零售价(￥)" })
    private BigDecimal retailPrice;
    /**
     *  零售金额
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "零售金额(￥)" })
    private BigDecimal retailPriceAmount;
    /**
     *  采购单价
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "采购价(￥)" })
    private BigDecimal purchasePrice;
    /**
     *  采购金额
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "采购金额(￥)" })
    private BigDecimal purchasePriceAmount;
    /**
     *  药品性质
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "药品性质" })
    private String drugProperties;
    /**
     *  批号
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "批号" })
    private String batchNumber;
    /**
     *  有效期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "有效期" })
    private Date effectiveTime;
    /**
     *  操作编码
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "状态" })
    private String operationCode;

    /**
     *  收费方式
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "费别" })
    private String settlementMethod;

    /**
     *  操作时间
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "发/退药时间" })
    private String operationTime;
    /**
     *  缴费时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "支付时间" })
    private Date paymentTime;
    /**
     *  退费时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "退费时间" })
    private String refundTime;

    /**
     *  药房名称
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "药房名称" })
    private String pharmacyName;
    /**
     *  租户id
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "租户id" })
    private Integer tenantId;
    /**
     *  药品分类名称
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "药品分类名称" })
    private String classificationName;
    /**
     *  药房id
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "药房id" })
    private String warehouse;
    /**
     * 来源医院
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "来源医院" })
    private String sourceHospital;

    /**
     * 来源医生
     */
    @ExcelProperty(value = { "示例诊所药房门诊发药明细", "来源医生" })
    private String sourceDoctor;

}
