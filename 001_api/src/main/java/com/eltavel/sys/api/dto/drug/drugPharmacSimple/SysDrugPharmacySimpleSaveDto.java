/*
 * Carries the input for saving a drug's pharmacy stock entry, including identity, pricing,
 * inventory counts, classification and warehouse. Lombok's @Data generates accessors, equals,
 * hashCode and toString. Only warehouse carries a validation constraint, so every other field may
 * arrive null.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacSimple;

import com.baomidou.mybatisplus.annotation.TableField;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * Serializable with a fixed serialVersionUID, so instances can be serialized consistently.
 */
@Data
public class SysDrugPharmacySimpleSaveDto implements Serializable {
    private static final long serialVersionUID=1L;

    private String id;

    /**
     * 拼音
     */

    private String pinyin;

    /**
     * 等级
     */

    private String level;

    /**
     * 药品id
     */
    private String drugsId;

    /**
     * 药品id列表
     */
    private List<String> drugsIds;

    /**
     * 品名（商品名）
     */
    private String drugsName;

    /**
     * 规格
     */
    private String specifications;

    /**
     * 厂家
     */
    private String manufacturer;

    /**
     * 库存量
     */

    private Integer actualInventory;

    /**
     * 占用库存
     */
    private Integer occupyInventory;

    /**
     * 进货金额
     */
    private java.math.BigDecimal purchaseAmount;

    /**
     * 零售价金额
     */
    private java.math.BigDecimal retailPriceAmount;

    /**
     * 有效期
     */

    @TableField(value = "validity_period")
    private String validityPeriod;

    /**
     * 分店id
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
     * 单位
     */
    private String unit;

    /**
     * 药品类型(药品分类)
     */
    private String drugsType;

    /**
     * 药品属性(医保分类)
     */
    private String drugProperties;

    /**
     * 业务库位号
     */
    @NotBlank(message = "药房id不能为空")
    private String warehouse;

    /**
     * 查询用库位号
     */
    private String queryWarehouse;

    private Integer launch;

    private Integer offline;
}
