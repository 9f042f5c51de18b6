/*
 * Maps the header of a material outbound order issued to a department, with the supplier, purpose
 * and remarks kept alongside. The caller supplies the id, since IdType.INPUT generates nothing.
 * Unlike the drug outbound order, its purchase and retail totals are Strings, so callers parse
 * them before arithmetic and format them before saving. outboundTime and confirmTime carry no
 * @JsonFormat, so their JSON form follows the mapper's global settings rather than a fixed
 * pattern. Because callSuper is false, equals and hashCode ignore inherited fields.
 */
package com.eltavel.sys.api.model.material;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * 材料出库单
 */
@TableName("sys_material_inventory_out")
@Data
@EqualsAndHashCode(callSuper = false)
public class SysMaterialInventoryOutEntity extends NoIdBaseEntity implements Serializable {

    /**
     * Explicit id keeps Java serialization stable as fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    /**
     * 审核状态
     */
    @TableField("audit_status")
    private String auditStatus;

    /**
     * 复核人
     */
    @TableField("composite_use")
    private String compositeUse;

    /**
     * 出库科室id
     */
    @TableField("department_id")
    private String departmentId;

    /**
     * 出库科室名称
     */
    @TableField("department_name")
    private String departmentName;

    /**
     * 出库方式
     */
    @TableField("outbound_method")
    private String outboundMethod;

    /**
     * 出库采购总额
     */
    @TableField("outbound_purchase_amount")
    private String outboundPurchaseAmount;

    /**
     * 出库零售总额
     */
    @TableField("outbound_retail_amount")
    private String outboundRetailAmount;

    /**
     * 出库时间
     */
    @TableField("outbound_time")
    private Date outboundTime;

    /**
     * 出库人
     */
    @TableField("outbound_use")
    private String outboundUse;

    /**
     * 出库仓库
     */
    @TableField("outbound_warehouse")
    private String outboundWarehouse;

    /**
     * 领用用途
     */
    @TableField("recipient_use")
    private String recipientUse;

    /**
     * 备注
     */
    @TableField("remarks")
    private String remarks;

    /**
     * 供应商id
     */
    @TableField("supplier_id")
    private String supplierId;

    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    private String supplierName;

    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 出库确认时间
     */
    @TableField("confirm_time")
    private Date confirmTime;
}
