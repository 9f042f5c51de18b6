/*
 * Carries one pharmacy drug stock record as a flat, serializable value object with no behaviour of
 * its own. It brings together catalogue data (names, pinyin codes, specification, units, dosage
 * defaults), stock counts and thresholds, purchase and retail prices, batch and expiry data, and
 * the owning warehouse, supplier, store and tenant. Lombok supplies the accessors, and Jackson
 * renders the expiry dates as yyyy-MM-dd and createTime as yyyy-MM-dd HH:mm:ss, both in GMT+8. The
 * MyBatis-Plus annotation binds validityPeriod to the validity_period column, while every other
 * field keeps its default column naming.
 */
package com.eltavel.sys.api.vo.drug;

import com.baomidou.mybatisplus.annotation.TableField;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so equality
 * compares all of them and not just id. BigDecimal.equals is scale-sensitive, so a retailPrice of
 * 1.0 and one of 1.00 make two otherwise identical records unequal.
 */
@Data
public class SysDrugPharmacySimpleVo implements Serializable {
    /**
     * The fixed UID replaces the one the JVM would compute from the class shape, which shifts
     * whenever a field is added or removed. With it pinned, older serialized forms still
     * deserialize after such field changes, and any field missing from the stream stays null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The record identifier is held as a String, and no generation strategy is declared here, so
     * callers must fill it in. It counts in equals and hashCode only as one field among all the
     * others.
     */
    private String id;
    /**
     * 拼音码
     */
    private String pinyin;
    /**
     * 院内货架号
     */
    private String internalShelfNumber;
    /**
     * 医保编码
     */
    private String medicalInsuranceCode;
    /**
     * 医保名称
     */
    private String medicalInsuranceName;
    /**
     * 自费等级
     */
    private String level;
    /**
     * 药品档案id
     */
    private String drugsId;
    /**
     * 有效期至
     */
    @JsonFormat(pattern = "yyyy-MM-dd",timezone="GMT+8")
    private Date effectiveTime;

    /**
     * 批次效期
     */
    @JsonFormat(pattern = "yyyy-MM-dd",timezone="GMT+8")
    private Date batchEffectiveTime;
    /**
     * 效期预警
     */
    private Integer effectiveTimeWarning;
    /**
     * 药品名称
     */
    private String drugsName;
    /**
     * 规格说明
     */
    private String specifications;
    /**
     * 生产厂家
     */
    private String manufacturer;
    /**
     * 实际库存
     */
    private Integer actualInventory;
    /**
     * 占用库存
     */
    private Integer occupyInventory;
    /**
     * 购入总价
     */
    private BigDecimal purchaseAmount;
    /**
     * 购入价
     */
    private BigDecimal purchasePrice;
    /**
     * 零售价
     */
    private BigDecimal retailPrice;
    /**
     * 零售总价
     */
    private BigDecimal retailPriceAmount;
    /**
     * 有效期至
     */
    @TableField(value = "validity_period")
    private String validityPeriod;
    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 创建人
     */
    private Integer createId;
    /**
     * 更新人
     */
    private Integer updateId;
    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone="GMT+8")
    private Date createTime;

    /**
     * 药品单位
     */
    private String unit;
    /**
     * 药品类型：
     0:普通中药饮片
     1：一号中成药（不可付数费用）
     2：二号中成药（可以付数按二号算）
     3：三号中成药（可以付数按三号算）
     4：血液制剂
     5：细胞因子注射剂
     6：激素药品
     7：儿童用药
     8：含麻精神二类药品
     9：其他中草药
     10：普通西药
     */
    private String drugsType;
    /**
     * 皮试类型（无不需要  未皮试  已皮试）
     */
    private String allergyTestType;
    /**
     * 售卖规格包装，包装规格
     */
    private String packSpecification;
    /**
     * 近期出库(天)
     */
    private String recentlyOutDays;
    /**
     * 用法ID
     */
    private String usages;
    /**
     * 默认单次剂量量
     */
    private String defaultSingleDose;
    /**
     * 默认单次剂量量单位
     */
    private String defaultSingleDoseUnit;
    /**
     * 大单位
     */
    private String packLargeUnits;
    /**
     * 大单位别称
     */
    private String packLargeUnitsLabel;
    /**
     * 默认用量
     */
    private String defaultUsage;
    /**
     * 默认用量单位
     */
    private String defaultUsageUnit;
    /**
     * 小单位
     */
    private String packSmallUnits;
    /**
     * 小单位别称
     */
    private String packSmallUnitsLabel;
    /**
     * 所属仓库id
     */
    private String warehouse;

    /**
     * 所属仓库名称
     */
    private String warehouseName;

    /**
     * 是否发布
     */
    private Integer launch;
    /**
     * 是否下架
     */
    private Integer offline;
    /**
     * 上下预警
     */
    private Integer upLowWarning;
    /**
     * 剂型
     */
    private String dosageForm;
    /**
     * 频次
     */
    private String frequency;
    /**
     * 药品属性
     */
    private String drugProperties;


    /**
     * 商品名拼音码
     */
    private String tradeNamePinyinCode;
    /**
     * 通用名拼音码
     */
    private String drugsNamePinyinCode;

    /**
     * 院内编码
     */
    private Integer internalCode;

    /**
     *药品备注(使用说明)
     */
    private String remark;

    /**
     * 商品名
     */
    private String tradeName;

    /**
     * 第三方平台码
     */
    private String thirdCode;


    /**
     * 批次号
     */
    private String batchNumber;

    /**
     * 货架号
     */
    private String shelfNumber;
    /**
     * 所属分类
     */
    private String className;
    /**
     * 余量
     */
    private String surplusQuantity;

    /**
     * 药品状态：正常 低库存  无库存
     */
    private String drugStatus;
    /**
     * 进货总价
     */
    private BigDecimal purchasePriseAmount;

    /**
     * 生产产家
     */
    private String producer;
    /**
     * 实际库存阈值的最小值
     */
    private Integer minActualInventory;

    /**
     * 实际库存阈值的最大值
     */
    private Integer maxActualInventory;

    /**
     * 批准文号
     */
    private String approvalNumber;

    /**
     * 供应商ID
     */
    private String supplierId;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 图片
     */
    private String imgUrl;
    /**
     * 药品大类
     */
    private String drugsBigType;
    /**
     * 门店名称
     */
    private String storeName;

    /**
     * 具备操作的人员ID
     */
    private String qualifiedUserIds;


}
