package com.eltavel.sys.api.excel.listener;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import lombok.Data;

/**
 * 药品目录普通导入的 Excel 行模型。
 * 所有字段都是 String：DrugListener 会把下拉值 "编码-名称" 截成编码后按 String 写回。
 */
@Data
public class DrugVo {

    /**
     * 主键id（由 DrugListener 生成）
     */
    @ExcelIgnore
    private String id;

    /**
     * 药品名称
     */
    @ExcelProperty("药品名称")
    private String drugsName;

    /**
     * 商品名
     */
    @ExcelProperty("商品名")
    private String tradeName;

    /**
     * 药品类型
     */
    @ExcelProperty("药品类型")
    private String drugsType;

    /**
     * 规格
     */
    @ExcelProperty("规格")
    private String specifications;

    /**
     * 生产厂家
     */
    @ExcelProperty("生产厂家")
    private String manufacturer;

    /**
     * 批准文号
     */
    @ExcelProperty("批准文号")
    private String approvalNumber;

    /**
     * 国家医保编码
     */
    @ExcelProperty("国家医保编码")
    private String medicalInsuranceCode;

    /**
     * 国家医保名称
     */
    @ExcelProperty("国家医保名称")
    private String medicalInsuranceName;

    /**
     * 等级
     */
    @ExcelProperty("等级")
    private String level;

    /**
     * 三方药品编码
     */
    @ExcelProperty("三方药品编码")
    private String thirdCode;

    /**
     * 收费类别
     */
    @ExcelProperty("收费类别")
    private String feeCategory;

    /**
     * 剂型
     */
    @ExcelProperty("剂型")
    private String dosageForm;

    /**
     * 药品性质
     */
    @ExcelProperty("药品性质")
    private String drugProperties;

    /**
     * 用法
     */
    @ExcelProperty("用法")
    private String usages;

    /**
     * 默认用量
     */
    @ExcelProperty("默认用量")
    private String defaultUsage;

    /**
     * 默认用量单位
     */
    @ExcelProperty("默认用量单位")
    private String defaultUsageUnit;

    /**
     * 包装规格系数
     */
    @ExcelProperty("包装规格系数")
    private String packSpecification;

    /**
     * 包装小单位
     */
    @ExcelProperty("包装小单位")
    private String packSmallUnits;

    /**
     * 包装大单位
     */
    @ExcelProperty("包装大单位")
    private String packLargeUnits;
}
