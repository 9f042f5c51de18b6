/*
 * Holds the editable fields of a consumables outbound order and its list of prescription lines, as
 * a Lombok @Data bean that gets generated getters, setters, equals, hashCode and toString over
 * every field, with only the id checked by bean validation.
 */
package com.eltavel.sys.api.dto.material.inventoryOut;

import com.eltavel.sys.api.dto.material.inventoryOutPrescrip.SysMaterialInventoryOutPrescriptionUpdateDto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * <p>
 * 耗材出库单
 * </p>
 *
 */

@Data
public class SysMaterialInventoryOutUpdateDto implements Serializable {


    /**
     * Java serialization compares this value when reading an instance back, so changing it makes
     * previously serialized objects of this class unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Unlike id, this field has no constraint annotation, so a null or blank audit status passes
     * validation unchanged.
     */
    private String auditStatus;
    /**
     * 是否复用 0/否 ，1/是
     */
    private String compositeUse;

    /**
     * 创建人id
     */
    private Integer createId;

    /**
     * 删除状态 （0,未删除，1，已删除）
     */
    private String delFlag;

    /**
     * 领用科室id
     */
    private String departmentId;

    /**
     * 领用科室名
     */
    private String departmentName;

    /**
     * 主键
     */
    @NotBlank(message = "主键id不能为空")
    private String id;

    /**
     * 出库出库方式
     */
    private String outboundMethod;

    /**
     * 出库采购总金额
     */
    private String outboundPurchaseAmount;

    /**
     * 出库零售总金额
     */
    private String outboundRetailAmount;

    /**
     * 出库时间
     */
    private Date outboundTime;

    /**
     * 出库原因
     */
    private String outboundUse;

    /**
     * 出库仓库id
     */
    private String outboundWarehouse;

    /**
     * 领用人
     */
    private String recipientUse;

    /**
     * 备注
     */
    private String remarks;

    /**
     * 供应商id
     */
    private String supplierId;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 修改人id
     */
    private Integer updateId;

    /**
     * 出库审核时间
     */
    private Date confirmTime;

    /**
     * 出库处方列表
     */
    private List<SysMaterialInventoryOutPrescriptionUpdateDto> prescripList;
}
