/*
 * Holds the fields of one prescription line on a material inventory-out record for an update
 * request, covering drug identity, batch, prices, two quantities and tenant. Only the id has a
 * constraint, so when bean validation runs it rejects a null, empty or whitespace-only id, while
 * every other field may stay null.
 */
package com.eltavel.sys.api.dto.material.inventoryOutPrescrip;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all non-static fields, so
 * equality compares every field, id included.
 */
@Data
public class SysMaterialInventoryOutPrescriptionUpdateDto implements Serializable {
    /**
     * Set explicitly so that Java serialization does not derive the version from the shape of the
     * class.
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
    * 材料商品
    */
    private String drugsId;
    /**
    * 材料商品
    */
    private String drugsName;
    /**
    * 药品器械有效期
    */
    private Date effectiveTime;
    /**
    * 数据id（主键）
    */
    @NotBlank(message = "主键id不能为空")
    private String id;
    /**
    * 出库数量（领用数量）
    */
    private Integer inventoryQuantity;
    /**
    * 等级
    */
    private String level;
    /**
    * 厂家
    */
    private String manufacturer;
    /**
    * 材料出库id
    */
    private String materialInventoryOutId;
    /**
    * 医保中心码
    */
    private String medicalInsuranceCode;
    /**
    * 医保名称
    */
    private String medicalInsuranceName;
    /**
    * 采购价格
    */
    private BigDecimal purchasePrice;
    /**
    * 数量（申领数量）
    */
    private Integer quantity;
    /**
    * 零售价格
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
     * 租户id
     */
    private Integer tenantId;
}
