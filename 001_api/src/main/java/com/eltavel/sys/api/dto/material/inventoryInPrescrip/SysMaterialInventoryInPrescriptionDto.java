/*
 * Carries one drug line of an inventory-in record (batch, expiry, insurance codes, prices,
 * quantity) together with a search keyword, and inherits paging fields from OnlyPageEntity, so one
 * object can hold either a row or a paged, filtered query.
 */
package com.eltavel.sys.api.dto.material.inventoryInPrescrip;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for these fields; by Lombok's
 * default, equals and hashCode ignore the inherited paging fields.
 */
@Data
public class SysMaterialInventoryInPrescriptionDto extends OnlyPageEntity implements Serializable {
    /**
     * A fixed version id stops Java serialization from deriving one from the class shape, so
     * adding or removing fields alone does not reject older serialized instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 租户ID
     */
    private Integer tenantId;

    /**
     * 批准文号
     */
    private String approvalNumber;

    /**
     * 批次号
     */
    private String batchNumber;

    /**
     * 药品ID
     */
    private String drugsId;

    /**
     * 药品名称
     */
    private String drugsName;

    /**
     * 有效期
     */
    private Date effectiveTime;

    /**
     * 主键ID
     */
    private String id;

    /**
     * 医保分类
     */
    private String level;

    /**
     * 生产厂家
     */
    private String manufacturer;

    /**
     * 关联ID
     */
    private String materialInventoryInId;

    /**
     * 医保编码
     */
    private String medicalInsuranceCode;

    /**
     * 医保描述
     */
    private String medicalInsuranceName;

    /**
     * 进价
     */
    private BigDecimal purchasePrice;
    /**
     * 购销差
     */
    private String purchaseSalesDifference;

    /**
     * 数量
     */
    private Integer quantity;

    /**
     * 售价
     */
    private BigDecimal retailPrice;

    /**
     * 规格
     */
    private String specifications;

    /**
     * 单位
     */
    private String unit;

  /**
   * 搜索关键字
   */
  private String search;



}
