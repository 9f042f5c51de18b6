/*
 * Carries the data for updating one inventory-in record as a serializable object, with accessors
 * generated by Lombok rather than written by hand. Only the id field is constrained (non-blank),
 * so all other fields may arrive as null.
 */
package com.eltavel.sys.api.dto.material.inventoryInPrescrip;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class SysMaterialInventoryInPrescriptionUpdateDto implements Serializable {

    /**
     * A fixed version keeps serialized instances readable; changing it makes previously serialized
     * data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 租户id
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
     * 材料id
     */
    private String drugsId;

    /**
     * 材料名称
     */
    private String drugsName;

    /**
     * 有效期
     */
    private Date effectiveTime;

    /**
     * 主键id
     */
    @NotBlank(message = "主键id不能为空")
    private String id;

    /**
     * 等级
     */
    private String level;

    /**
     * 生产厂家
     */
    private String manufacturer;

    /**
     * 入库id
     */
    private String materialInventoryInId;

    /**
     * 医保编码
     */
    private String medicalInsuranceCode;

    /**
     * 医保名称
     */
    private String medicalInsuranceName;

    /**
     * 进货单价
     */
    private BigDecimal purchasePrice;

    /**
     * 进销差价
     */
    private String purchaseSalesDifference;

    /**
     * 数量
     */
    private Integer quantity;

    /**
     * 销售单价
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

}
