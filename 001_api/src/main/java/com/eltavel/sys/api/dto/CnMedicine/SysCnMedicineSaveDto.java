/*
 * Carries the fields submitted when a Chinese medicine record is saved, with Bean Validation
 * constraints marking the required ones. Several string fields use NotBlank, which rejects null,
 * empty and whitespace-only values, while retailPrice uses NotNull, which rejects only null, so a
 * zero or negative price still passes.
 */
package com.eltavel.sys.api.dto.CnMedicine;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * Lombok Data generates the getters, setters, equals, hashCode and toString. The constraints take
 * effect only when a validator runs on an instance; setting fields directly checks nothing.
 */
@Data
public class SysCnMedicineSaveDto implements Serializable {
    /**
     * Fixed at 1L so serialized instances stay compatible as long as this value is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Has no constraint, so null or blank passes validation.
     */
    private String id;

    /**
     * 基层等级
     */
    private String level;


    /**
     * 药品名
     */
    @NotBlank(message = "药品名不能为空")
    private String drugsName;

    /**
     * Has no constraint, so null or blank passes validation.
     */
    private String thirdCode;


    /**
     * 药品名拼音首字母
     */
    private String drugsNamePinyinCode;

    /**
     * 收费类别
     */
    @NotBlank(message = "收费类别不能为空")
    private String feeCategory;

    /**
     * 包装内条形码
     */
    private String barCode;

    /**
     * 规格
     */
    @NotBlank(message = "规格不能为空")
    private String specifications;


    /**
     * 剂型：普通下来列表
     */
    @NotBlank(message = "药品性质不能为空")
    private String dosageForm;

    /**
     * 药品性质
     */
    @NotBlank(message = "药品性质不能为空")
    private String drugProperties;

    /**
     * 生成厂家
     */
    private String manufacturer;

    /**
     * 是否基药
     */
    private String essentialMedicines;


    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 状态
     */
    private String status;

    /**
     * 删除标识
     */
    private String delFlag;
    /**
     * 医保目录编码
     */
    private String medicalInsuranceCode;

    /**
     * 医保目录名称
     */
    private String medicalInsuranceName;

    /**
     * 适用人群
     */
    private String restrictedUse;
    /**
     * 适用人群中文解释
     */
    private String restrictedUseTitle;
    /**
     * 限制用途（限制使用范围）
     */
    private String restrictedUsageScope;

    /**
     * 父级id
     */
    private String parentId;
    /**
     * 包装规格系数
     */
    @NotBlank(message = "包装规格系数不能为空")
    private String packSpecification;
    /**
     * 包装规格(枚、对、袋)
     */
    @NotBlank(message = "包装规格(枚、对、袋)不能为空")
    private String packSmallUnits;
    /**
     * 包装规格(枚、对、袋)
     */
    @NotBlank(message = "包装规格(枚、对、袋)不能为空")
    private String packLargeUnits;
    /**
     * 零售价(元/g)
     */
    @NotNull(message = "零售价(元/g)不能为空")
    private BigDecimal retailPrice;

    /**
     * 默认用量
     */
    @NotBlank(message = "默认用量单位不能为空")
    private String defaultUsage;

    /**
     * 用量单位（如：10粒、10毫升、10枚）
     */
    @NotBlank(message = "用量单位不能为空")
    private String defaultUsageUnit;
}
