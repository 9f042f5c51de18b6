/*
 * Holds the data a client submits to create a simplified drug inventory record: drug and
 * medical-insurance identifiers, specification, maker, stock count, purchase and retail unit
 * prices in yuan, validity, unit, offline flag, and tenant and operator ids. Lombok @Data
 * generates the accessors, equals, hashCode and toString. No field carries a validation
 * constraint, so any of them, id included, may arrive null.
 */
package com.eltavel.sys.api.dto.material.inventorySimple;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
* @Description 前端业务对象(insert)
*/
@Data
public class SysMaterialInventorySimpleSaveDto implements Serializable {

    /**
     * Fixed at 1L so serialized forms stay readable while this value is unchanged; changing it
     * makes earlier serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private String id;
    /**
     * 拼音
     */
    private String pinyin;
    /**
     * 医保code
     */
    private String medicalInsuranceCode;
    /**
     * 医保name
     */
    private String medicalInsuranceName;
    /**
     * 药品等级
     */
    private String level;
    /**
     * 药品id
     */
    private String drugsId;
    /**
     * 药品名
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
     * 采购单价（元）
     */
    private BigDecimal purchaseAmount;
    /**
     * 有效期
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
     * 零售价（元）
     */
    private BigDecimal retailPriceAmount;
    /**
     * 单位
     */
    private String unit;
    /**
     * 是否线下
     */
    private Integer offline;
}
