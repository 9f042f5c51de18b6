/*
 * Row model for exporting charge items to Excel with EasyExcel. Each field becomes a column titled
 * by its @ExcelProperty text, in declaration order, since no index is set. The class-level styles
 * give the header row a solid fill with colour index 40 and a 12-point font, body cells an
 * 11-point font, and a default column width of 20. Names and national insurance codes override
 * that width with 40 or 35. itemPrice is BigDecimal, so the price is written as a number rather
 * than as text. A VO property with no same-named, compatible field here is left null in the sheet.
 */
package com.eltavel.sys.api.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentFontStyle;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 收费项目导出行；字段由 SysChargeItemVo 按同名属性复制而来（BeanUtils.copyProperties），
 * 因此字段名和类型须与 SysChargeItemVo 保持一致。
 */
@Data
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ColumnWidth(20)
public class ExcelSysChargeItem implements Serializable {
    /**
     * Fixed serialization id; renaming or retyping fields to track SysChargeItemVo does not change
     * it, so it must be bumped by hand.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 收费项目编码
     */
    @ExcelProperty("项目编码")
    private String chargeItemCode;

    /**
     * 收费项目名称
     */
    @ExcelProperty("项目名称")
    @ColumnWidth(40)
    private String chargeItemName;

    /**
     * 费别名称
     */
    @ExcelProperty("诊疗类别")
    private String treatmentTypeName;

    /**
     * 适用性别名称
     */
    @ExcelProperty("适用性别")
    private String applyGenderName;

    /**
     * 项目价格
     */
    @ExcelProperty("单价")
    private BigDecimal itemPrice;

    /**
     * 单位
     */
    @ExcelProperty("单位")
    private String unit;

    /**
     * 来源名称
     */
    @ExcelProperty("来源")
    private String sourceName;

    /**
     * 状态名称
     */
    @ExcelProperty("状态")
    private String statusName;

    /**
     * 医保目录匹配状态名称
     */
    @ExcelProperty("医保上传状态")
    private String medicalInsuranceCheckStatusName;

    /**
     * 医保支付类别名称
     */
    @ExcelProperty("医保类型")
    private String medicalInsuranceTypeName;

    /**
     * 医保收费项目编码
     */
    @ExcelProperty("国家医保编码")
    @ColumnWidth(35)
    private String medicalInsuranceCode;

    /**
     * 医保收费项目名称
     */
    @ExcelProperty("国家医保名称")
    @ColumnWidth(40)
    private String medicalInsuranceName;

    /**
     * 险种属地项目编码
     */
    @ExcelProperty("地方医保编码")
    private String placeMedicalInsuranceCode;

    /**
     * 险种属地项目名称
     */
    @ExcelProperty("地方医保名称")
    private String placeMedicalInsuranceName;

    /**
     * 收费等级
     */
    @ExcelProperty("项目等级")
    private String chargeItemLevel;
}
