/*
 * Holds one drug stock line for transfer between layers and over JSON, carrying batch, expiry,
 * supplier, shelf, pricing totals, quantity and remaining inventory. It has no logic, so derived
 * values such as the total prices and the purchase–sales difference arrive already computed. Both
 * date fields are written as yyyy-MM-dd in GMT+8, so the time of day is dropped and an instant at
 * 20:00 UTC appears as the next calendar day.
 */
package com.eltavel.sys.api.vo.drug;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field.
 * residueInventory is a primitive int, so it reads 0 when unset, while the Integer fields read
 * null.
 */
@Data
public class SysDrugPharmacyInPrescriptionVo implements Serializable {
    /**
     * Kept fixed so that adding fields stays compatible with instances serialized earlier;
     * changing it makes those fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 批准文号
     */
    private String approvalNumber;
    /**
     * 批号
     */
    private String batchNumber;
    /**
     * 入库单
     */
    private String drugPharmacyInId;
    /**
     * 药品id
     */
    private String drugsId;
    /**
     * 药品名称
     */
    private String drugsName;
    /**
     * 效期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date effectiveTime;
    /**
     * 效期预警
     */
    private Integer effectiveTimeWarning;
    /**
     * id
     */
    private String id;
    /**
     * 药品等级
     */
    private String level;
    /**
     * 生产厂家
     */
    private String manufacturer;
    /**
     * 保险编码
     */
    private String medicalInsuranceCode;
    /**
     * 保险名称
     */
    private String medicalInsuranceName;
    /**
     * 采购价
     */
    private BigDecimal purchasePrice;
    /**
     * 采购总价
     */
    private BigDecimal purchasePriceCount;
    /**
     * 购销差额
     */
    private BigDecimal purchaseSalesDifference;
    /**
     * 数量
     */
    private Integer quantity;
    /**
     * 零售价
     */
    private BigDecimal retailPrice;
    /**
     * 零售总价
     */
    private BigDecimal retailPriceCount;
    /**
     * 规格
     */
    private String specifications;
    /**
     * 租户id
     */
    private Integer tenantId;
    /**
     * 单位
     */
    private String unit;
    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date createTime;
    /**
     * 剩余库存
     */
    private int residueInventory;
    /**
     * 药品类型
     */
    private String drugsType;
    /**
     * 供应商ID
     */
    private String supplierId;
    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 内部编码
     */
    private String internalCode;

    /**
     * 三方编码
     */
    private String thirdCode;

    /**
     * 货架编号
     */
    private String shelfNumber;
}
