/*
 * Maps a sys_drug_custom row whose persisted fields match those of SysDrugEntity, without that
 * class's non-column extras. The id uses IdType.INPUT, so the caller must set the String id before
 * insert, because nothing here generates one. Most coded attributes, such as dosage form, usage
 * and frequency, are Strings, and a display name is stored beside its code only for the two
 * packaging units and the classification. With no @TableField, column names come from field names
 * under MyBatis-Plus naming rules.
 */
package com.eltavel.sys.api.model.drug;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * sys_drug_custom
 * 自定义药品目录（药品字典，字段与药品目录 sys_drug 一致）
 */
@Data
@TableName("sys_drug_custom")
public class SysDrugCustomEntity implements Serializable {

    /**
     * Serialization version fixed at 1. Quantities mix types: packSpecification, defaultUsage and
     * defaultSingleDose are Strings, while trdnSpecification and internalCode are Integers and
     * retailPrice is a BigDecimal, so the String quantities need parsing before any arithmetic.
     * drugClassification is a String while classificationId is an Integer, and classificationName
     * is stored in the row next to it rather than looked up.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id（程序生成）
     */
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    /**
     * 药品名称（通用名）
     */
    private String drugsName;

    /**
     * 通用名拼音码
     */
    private String drugsNamePinyinCode;

    /**
     * 商品名
     */
    private String tradeName;

    /**
     * 商品名拼音码
     */
    private String tradeNamePinyinCode;

    /**
     * 药品类型（1-中成药 2-西药 3-中药）
     */
    private String drugsType;

    /**
     * 药品分类
     */
    private String drugClassification;

    /**
     * 院内编码
     */
    private Integer internalCode;

    /**
     * 第三方编码（药品自编码）
     */
    private String thirdCode;

    /**
     * 商易通药品名称
     */
    private String sytDrugName;

    /**
     * 国家医保编码
     */
    private String medicalInsuranceCode;

    /**
     * 国家医保名称
     */
    private String medicalInsuranceName;

    /**
     * 医保信息表id
     */
    private Integer medicalHsId;

    /**
     * 医保等级（自费等级）
     */
    private String level;

    /**
     * 批准文号
     */
    private String approvalNumber;

    /**
     * 规格
     */
    private String specifications;

    /**
     * 生产厂家
     */
    private String manufacturer;

    /**
     * 产地
     */
    private String producer;

    /**
     * 条形码
     */
    private String barCode;

    /**
     * 限制使用范围
     */
    private String restrictedUsageScope;

    /**
     * 药品追溯码
     */
    private String drugTraceableCode;

    /**
     * 收费类别
     */
    private String feeCategory;

    /**
     * 剂型
     */
    private String dosageForm;

    /**
     * 药品性质（0-处方药）
     */
    private String drugProperties;

    /**
     * 限制使用
     */
    private String restrictedUse;

    /**
     * 特殊药品标志
     */
    private String specialDrugLabeling;

    /**
     * 基本药物
     */
    private String essentialMedicines;

    /**
     * 用法
     */
    private String usages;

    /**
     * 服用时间
     */
    private String administrationCycle;

    /**
     * 频次
     */
    private String frequency;

    /**
     * 皮试类型
     */
    private String allergyTestType;

    /**
     * 默认用量
     */
    private String defaultUsage;

    /**
     * 默认用量单位（基本剂量单位）
     */
    private String defaultUsageUnit;

    /**
     * 默认单次剂量
     */
    private String defaultSingleDose;

    /**
     * 默认单次剂量单位
     */
    private String defaultSingleDoseUnit;

    /**
     * 包装规格系数
     */
    private String packSpecification;

    /**
     * 包装小单位
     */
    private String packSmallUnits;

    /**
     * 包装小单位名称
     */
    private String packSmallUnitsLabel;

    /**
     * 包装大单位
     */
    private String packLargeUnits;

    /**
     * 包装大单位名称
     */
    private String packLargeUnitsLabel;

    /**
     * 是否拆零（0-拆零）
     */
    private String unpacking;

    /**
     * 拆零规格
     */
    private Integer trdnSpecification;

    /**
     * 拆零单位
     */
    private String trdnUnit;

    /**
     * 零售价
     */
    private BigDecimal retailPrice;

    /**
     * 药品品类id
     */
    private Integer classificationId;

    /**
     * 药品品类名称
     */
    private String classificationName;

    /**
     * 状态（0-正常）
     */
    private String status;

    /**
     * 药品备注（使用说明）
     */
    private String remark;

    /**
     * 门店名称（逗号包围的名称串）
     */
    private String storeName;

    /**
     * 具备操作的人员ID（逗号包围的id串）
     */
    private String qualifiedUserIds;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 删除标识（0未删除 1已删除）
     */
    private String delFlag;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    /**
     * 修改时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateTime;
}
