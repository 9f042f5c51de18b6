/*
 * Holds one consumable-inventory record together with filter and sort fields, so a single
 * serializable object can carry both item data and query criteria. Lombok's @Data generates
 * accessors, toString, equals and hashCode; by default the generated equals and hashCode leave out
 * fields inherited from OnlyPageEntity.
 */
package com.eltavel.sys.api.dto.material.inventorySimple;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>
 * 耗材表
 * </p>
 */
@Data
public class SysMaterialInventorySimpleDto extends OnlyPageEntity implements Serializable {

    /**
     * Fixed version number for Java serialization; changing it makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 耗材主键ID
     */
    private String id;

    /**
     * 拼音码
     */
    private String pinyin;

    /**
     * 库存类型 0 :正式库存 ; 1: 预充入库存
     */
    private String materialType;

    /**
     * 医保编码
     */
    private String medicalInsuranceCode;

    /**
     * 医保名称
     */
    private String medicalInsuranceName;

    /**
     * 级别 1 丙类;2 乙类;3 甲类
     */
    private String level;

    /**
     * 物资ID
     */
    private String drugsId;

    /**
     * 名称
     */
    private String drugsName;


    /**
     * 规格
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
     * 采购进价
     */
    private BigDecimal purchaseAmount;

    /**
     * 耗材有效期  日期格式: 2022-10-11
     */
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
     * 修改人
     */
    private Integer updateId;

    /**
     * Uncommented free-form string; its use is decided by the code that reads this object.
     */
    private String search;

    /**
     * Lombok's equals relies on BigDecimal.equals, which compares scale, so 1.0 and 1.00 make two
     * otherwise identical objects unequal.
     */
    private BigDecimal retailPriceAmount;


    /**
     * 综合排序
     */
    private String comprehensiveSort;

    /**
     * EFF(effective)预警筛选
     */
    private String effWarningFilter;

    /**
     * 计量单位
     */
    private String unit;

    /**
     * 近期出库   X天未出库物资
     */
    private String recentlyOutDays;

    /**
     * 是否下线
     */
    private Integer offline;

    /**
     * 上下限预警
     */
    private String upLowWarning;
}
