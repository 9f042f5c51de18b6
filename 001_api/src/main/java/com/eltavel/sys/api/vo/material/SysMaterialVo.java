/*
 * Carries one material record between layers: hospital and third-party codes, names, packaging
 * units, national medical insurance mapping, retail price, status flags and tenant id, plus a
 * stock count that starts at 0 rather than null when no value is set. Most flags and the packaging
 * coefficient are held as strings, so callers must convert them before doing arithmetic. Lombok
 * generates the accessors, and the MyBatis-Plus Model base class gives the object active-record
 * style persistence methods. A few fields, such as drugsName, specifications and actualInventory,
 * have no Schema annotation and so carry no description in the generated API documentation.
 */
package com.eltavel.sys.api.vo.material;

import com.baomidou.mybatisplus.extension.activerecord.Model;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * Equality and hashCode compare every declared field, actualInventory included, and also call the
 * Model superclass versions because callSuper is true.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SysMaterialVo extends Model<SysMaterialVo> {

    /**
     * Model is Serializable, and a fixed id means Java serialization will not compute a new one
     * when fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 院内编码
     */
    @Schema(description = "院内编码")
    private Integer internalCode;



    /**
     * 材料编码
     */
    @Schema(description = "材料编码")
    private String id;

    /**
     * 材料名称
     */
    @Schema(description = "材料名称")
    private String materialName;

    /**
     * 商品名
     */
    private String drugsName;
    /**
     * 材料拼音码
     */
    @Schema(description = "材料拼音码")
    private String materialPinyin;

    /**
     * 三方材料编码
     */
    @Schema(description = "三方材料编码")
    private String thirdCode;

    /**
     * 医保上传状态
     */
    @Schema(description = "医保上传状态")
    private String medicalUploadStatus;

    /**
     * 医保信息表id
     */
    @Schema(description = "医保信息表id")
    private String medicalHsId;

    /**
     * 材料规格
     */
    @Schema(description = "材料规格")
    private String materialSpecifications;

    /**
     * 规格
     */
    private String specifications;

    /**
     * 核算科目
     */
    @Schema(description = "核算科目")
    private String accountingSubjects;

    /**
     * 材料类型
     */
    @Schema(description = "材料类型")
    private String materialType;

    /**
     * 生产厂家
     */
    @Schema(description = "生产厂家")
    private String manufacturer;
    /**
     * 租户ID
     */
    @Schema(description = "租户ID")
    private Integer tenantId;

    /**
     * 国家医保编码
     */
    @Schema(description = "国家医保编码")
    private String medicalInsuranceCode;

    /**
     * 国家医保名称
     */
    @Schema(description = "国家医保名称")
    private String medicalInsuranceName;

    /**
     * 状态
     */
    @Schema(description = "状态")
    private String status;

    /**
     * 包装规格系数
     */
    @Schema(description = "包装规格系数")
    private String packSpecification;

    /**
     * 包装小单位
     */
    @Schema(description = "包装小单位")
    private String packSmallUnits;

    /**
     * 包装大单位
     */
    @Schema(description = "包装大单位")
    private String packLargeUnits;

    /**
     * 是否拆包
     */
    @Schema(description = "是否拆包")
    private String unpacking;

    /**
     * 零售价
     */
    @Schema(description = "零售价")
    private BigDecimal retailPrice;

    /**
     * 删除标记
     */
    @Schema(description = "删除标记")
    private String delFlag;
    /**
     * 实际库存数量
     */
    private Integer actualInventory = 0;
}
