/*
 * Holds one row of a medical-insurance drug catalogue spreadsheet, with each field bound by
 * EasyExcel's @ExcelProperty to a column whose header text must match the sheet. Lombok's @Data
 * supplies accessors, equals, hashCode and toString, and Serializable lets rows be passed through
 * Java serialization. Every field is a String, so quantity, price and date cells are held as text
 * and any conversion is left to callers.
 */
package com.eltavel.sys.api.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import com.baomidou.mybatisplus.annotation.TableField;
import lombok.Data;

import java.io.Serializable;

@Data
public class SysHsInfoEntityDto implements Serializable {

    /**
     * A fixed serial version keeps previously serialized rows readable across compatible field
     * changes.
     */
    private static final long serialVersionUID=1L;

    /**
     * When a header carries only a name, EasyExcel matches the column by that text, so a header
     * renamed on one side without the other leaves this field unset on read.
     */
    @ExcelProperty("药品代码")
    private String drugCode;

    @ExcelProperty("原药品代码")
    private String originalDrugCode;

    @ExcelProperty("本期变更")
    private String currentChange;

    @ExcelProperty("状态")
    private String status;

    @ExcelProperty("数据来源")
    private String dataSorce;

    @ExcelProperty("注册名称")
    private String regName;

    @ExcelProperty("商品名称")
    private String productName;

    @ExcelProperty("注册剂型")
    private String regDosageForm;

    @ExcelProperty("剂型")
    private String dosageForm;

    @ExcelProperty("注册规格")
    private String regSpec;

    /**
     * The registered and catalogue variants of dosage form and spec are separate columns and are
     * never reconciled here.
     */
    @ExcelProperty("规格")
    private String drugSpec;

    @TableField("package_material")
    @ExcelProperty("包装材质")
    private String packageMaterial;

    /**
     * Kept as text, so a cell such as "10" stays "10" and must be parsed before any arithmetic on
     * it.
     */
    @TableField("min_pack_num")
    @ExcelProperty("最小包装数量")
    private String minPackNum;

    @TableField("min_preparation_unit")
    @ExcelProperty("最小制剂单位")
    private String minPreparationUnit;
    /*
     * 最小包装单位
     */
    @TableField("min_pack_unit")
    @ExcelProperty("最小包装单位")
    private String minPackUnit;

    /**
     * 药品企业
     */
    @ExcelProperty("药品企业")
    private String drugCompany;

    /**
     * 分包装生产企业
     */
    @ExcelProperty("分包装生产企业")
    private String subpackageManufacturer;

    /**
     * 生产企业
     */
    @ExcelProperty("生产企业")
    private String productManufacturer;

    /**
     * 批准文号
     */
    @ExcelProperty("批准文号")
    private String approvalNum;

    /**
     * 原批准文号
     */
    @ExcelProperty("原批准文号")
    private String originalApprovalNum;

    /**
     * 药品本位码
     */
    @ExcelProperty("药品本位码")
    private String drugUnitCode;

    /**
     * 上市药品持有人
     */
    @ExcelProperty("上市药品持有人")
    private String holder;

    /**
     * 市场状态
     */
    @ExcelProperty("市场状态")
    private String marketStatus;

    /**
     * 医保药品名称
     */
    @ExcelProperty("医保药品名称")
    private String hsDrugName;

    /**
     * 2024版甲乙类
     */
    @ExcelProperty("2024版甲乙类")
    private String insuranceClass2024;

    /**
     * 医保剂型
     */
    @ExcelProperty("医保剂型")
    private String hsDosageForm;

    /**
     * 编号
     */
    @ExcelProperty("编号")
    private String number;

    /**
     * 备注
     */
    @ExcelProperty("备注")
    private String remark;

    /**
     * 原药品代码停用时间
     */
    @ExcelProperty("原药品代码停用时间")
    private String yuanTYSJ;

    /**
     * 最小制剂单位支付标准.元）
     */
    @ExcelProperty("最小制剂单位支付标准.元）")
    private String minPreparationPayStand;

    /**
     * 包装支付标准.元）
     */
    @ExcelProperty("包装支付标准.元）")
    private String packPayStand;

    /**
     * 协议有效期
     */
    @ExcelProperty("协议有效期")
    private String protocolDate;

    /**
     * 其他说明
     */
    @ExcelProperty("其他说明")
    private String otherExplanation;

    /**
     * 职工医保最高支付标准
     */
    @ExcelProperty("职工医保最高支付标准")
    private String employeeInsuranceMaxPayment;

    /**
     * 职工个人负担定额费用
     */
    @ExcelProperty("职工个人负担定额费用")
    private String employeeSelfPayAmount;

    /**
     * 居民医保最高支付标准
     */
    @ExcelProperty("居民医保最高支付标准")
    private String residentInsuranceMaxPayment;

    /**
     * 居民个人负担定额费用
     */
    @ExcelProperty("居民个人负担定额费用")
    private String residentSelfPayAmount;

    /**
     * 双通道药品分类
     */
    @ExcelProperty("双通道药品分类")
    private String dualChannelClassification;

    /**
     * 医疗使用标志
     */
    @ExcelProperty("医疗使用标志")
    private String medicalUseFlag;

    /**
     * 生育使用标志
     */
    @ExcelProperty("生育使用标志")
    private String maternityUseFlag;

    /**
     * 限复方使用类型
     */
    @ExcelProperty("限复方使用类型")
    private String limitedCompoundUseType;

    /**
     * 生效日期
     */
    @ExcelProperty("生效日期")
    private String beginTime;

    /**
     * 结束日期
     */
    @ExcelProperty("结束日期")
    private String endTime;

    /**
     * 限制用药范围
     */
    @ExcelProperty("限制用药范围")
    private String restrictedUsageScope;

    /**
     * 是否限制用药
     */
    @ExcelProperty("是否限制用药")
    private String isRestrictedUse;

    /**
     * 医疗收费项目类别
     */
    @ExcelProperty("医疗收费项目类别")
    private String drugType;
}
