/*
 * Carries the data for updating one inventory-in header record (supplier, warehouse, amounts,
 * audit and timing fields) together with a list of its detail line DTOs. The only validation rule
 * is that the id must be non-blank, and it applies only when the object is validated by a
 * bean-validation engine.
 */
package com.eltavel.sys.api.dto.material.inventoryIn;

import com.eltavel.sys.api.dto.material.inventoryInPrescrip.SysMaterialInventoryInPrescriptionUpdateDto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field, so equality also
 * compares the nested detail list.
 */
@Data
//出入库主表
public class SysMaterialInventoryInUpdateDto implements Serializable {

    /**
     * A fixed version keeps serialized instances readable after compatible field changes; a
     * non-empty detail list serializes only if its elements are serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 验收结果
     */
    private String acceptanceResult;

    /**
     * 审核状态
     */
    private String auditStatus;

    /**
     * 创建者id
     */
    private Integer createId;

    /**
     * 删除标志
     */
    private  String delFlag;

    /**
     * 主键id
     */
    @NotBlank(message = "主键ID不能为空")
    private String id;

    /**
     * 发票号码
     */
    private String invoiceNumber;

    /**
     * 备注
     */
    private String remarks;

    /**
     * 零售总金额
     */
    private BigDecimal retailAmount;

    /**
     * 审核单位
     */
    private  String reviewedBy;

    /**
     * 供应商id 供应商表主键
     */
    private String supplierId;

    /**
     * 供应商名称 供应商表name
     */
    private String supplierName;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 修改者id
     */
    private Integer updateId;

    /**
     * 入库方式
     */
    private String warehousingMethod;

    /**
     * 入库时间
     */
    private Date warehousingTime;

    /**
     * 入库用途
     */
    private String warehousingUse;

    /**
     * 仓库
     */
    private  String warehousingWarehouse;

    /**
     * 确认时间
     */
    private Date confirmTime;

    /**
     * 目录明细信息
     */
    private List<SysMaterialInventoryInPrescriptionUpdateDto> prescripList;
}
