/*
 * Carries the values for updating one material inventory-check record; only the id carries a
 * validation constraint (not blank), and Lombok's @Data generates the accessors, equals, hashCode
 * and toString.
 */
package com.eltavel.sys.api.dto.material.inventory;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * <p>
 * 物资追踪表
 * </p>
 *
 */
@Data
public class SysMaterialInventoryUpdateDto implements Serializable {

    /**
     * A fixed serialization version keeps serialized instances readable after compatible changes
     * to the fields.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 内部码
     */
    private BigDecimal internalCode;

    /**
     * Monetary fields use BigDecimal, which holds decimal amounts exactly rather than as binary
     * floating point.
     */
    private BigDecimal retailAmount; // 零售金额

    private BigDecimal retailPrice; // 零售单价

    private BigDecimal purchasePrice; // 采购单价
    /**
     * pk
     */
    @NotBlank(message = "主键id不能为空")
    private String id;
    /**
     * 盘点表单id
     */
    private String inventoryId;
    /**
     * 物资层级
     */
    private String level;
    /**
     * 物资表id
     */
    private String drugsId;
    /**
     * 物料名称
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
     * 采购量
     */
    private BigDecimal purchaseAmount;
    /**
     * 失效时间
     */
    private Date effectiveTime;
    /**
     * 有效期
     */
    private String validityPeriod;
    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * Neither creator nor updater id has a validation constraint, so either may be null.
     */
    private Integer createId;

    private Integer updateId;

    /**
     * Free-form strings, with no set of allowed values checked here.
     */
    private String inOutType; // 出入类型

    private String inOutMethod; // 出入方式
    /**
     * 批号
     */
    private String batchNumber;

    /**
     * No format or range constraint applies to this time.
     */
    private Date inOutTime; // 出入时间
    /**
     * 货位号
     */
    private String shelfNumber;
}
