/*
 * Holds the fields of one medicine catalog record keyed by id, as a serializable data carrier.
 * Bean validation requires id and the large packing unit each to be non-null and to contain a
 * non-whitespace character, but only when a validator is run on the object. Every other field,
 * including the retail price and the status and delete flags, may be null.
 */
package com.eltavel.sys.api.dto.CnMedicine;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so any field
 * added here joins equality checks and string output automatically.
 */
@Data
public class SysCnMedicineUpdateDto implements Serializable {


    /**
     * Fixed serialization version: keep it unless a field change makes older serialized forms
     * incompatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @NotBlank(message = "id不能为空")
    private String id;

    /**
     * 目录类别
     */
    private String level;

    /**
     * 药品名称
     */
    private String drugsName;

    /**
     * 第三方编码
     */
    private String thirdCode;

    /**
     * 药品名称拼音码
     */
    private String drugsNamePinyinCode;

    /**
     * 费用类别
     */
    private String feeCategory;

    /**
     * 条码
     */
    private String barCode;

    /**
     * 药品规格
     */
    private String specifications;

    /**
     * 剂型
     */
    private String dosageForm;

    /**
     * 药品性状
     */
    private String drugProperties;

    /**
     * 生产厂家
     */
    private String manufacturer;

    /**
     * 基本药物
     */
    private String essentialMedicines;


    /**
     * 租户ID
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
     * 删除状态
     */
    private String delFlag;

    /**
     * 医保编码
     */
    private String medicalInsuranceCode;

    /**
     * 医保名称
     */
    private String medicalInsuranceName;


    /**
     * 是否有限制用药
     */
    private String restrictedUse;

    /**
     * 限制用药标题
     */
    private String restrictedUseTitle;

    /**
     * 限制用药范围
     */
    private String restrictedUsageScope;

    /**
     * 父级编码
     */
    private String parentId;

    /**
     * 包装规格
     */
    private String packSpecification;

    /**
     * 包装小单位
     */
    private String packSmallUnits;

    /**
     * 包装大单位
     */
    @NotBlank(message = "包装规格(枚、对、袋)不能为空")
    private String packLargeUnits;

    /**
     * 零售价
     */
    private BigDecimal retailPrice;

    /**
     * 默认用法
     */
    private String defaultUsage;
    /**
     * 默认用法单位
     */
    private String defaultUsageUnit;



}
