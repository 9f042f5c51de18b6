/*
 * Holds one pharmacy stock-out record as a MyBatis-Plus entity mapped to the sys_drug_pharmacy_out
 * table, with one column per field. Lombok @Data generates the accessors. Equality is built only
 * from the fields declared here, because callSuper = false leaves out anything inherited from
 * NoIdBaseEntity. The primary key is IdType.INPUT, so the caller must set id before an insert, as
 * MyBatis-Plus will not fill it. The cost and retail totals are BigDecimal to keep exact decimal
 * amounts.
 */
package com.eltavel.sys.api.model.drug.pharmacy;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 药房出库
 */
@EqualsAndHashCode(callSuper = false)
@Data
@TableName("sys_drug_pharmacy_out")
public class SysDrugPharmacyOutEntity extends NoIdBaseEntity implements Serializable {

    /**
     * A fixed version number keeps serialized instances readable after a recompile, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;


    // 审核状态
    @TableField("audit_status")
    private String auditStatus;
    // 复合用途
    @TableField("composite_use")
    private String compositeUse;
    /**
     * 创建人
     */
    @TableField("create_id")
    private Integer createId;

    // 部门ID
    @TableField("department_id")
    private String departmentId;

    // 部门名称
    @TableField("department_name")
    private String departmentName;

    // 主键id
    @TableField("id")
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    // 出库方式
    @TableField("outbound_method")
    private String outboundMethod;

    // 出库成本总额
    @TableField("outbound_purchase_amount")
    private BigDecimal outboundPurchaseAmount;

    // 出库零售总额
    @TableField("outbound_retail_amount")
    private BigDecimal outboundRetailAmount;

    // 出库时间
    @TableField("outbound_time")
    private Date outboundTime;

    // 出库用途
    @TableField("outbound_use")
    private String outboundUse;

    // 出库仓库
    @TableField("outbound_warehouse")
    private String outboundWarehouse;

    // 领用用途
    @TableField("recipient_use")
    private String recipientUse;


    // 备注信息
    @TableField("remarks")
    private String remarks;

    // 供应商id
    @TableField("supplier_id")
    private String supplierId;

    // 供应商名称
    @TableField("supplier_name")
    private String supplierName;

    // 租户ID
    @TableField("tenant_id")
    private Integer tenantId;

    // 更新人
    @TableField("update_id")
    private Integer updateId;

    // 领用科室
    @TableField("recipient_department")
    private String recipientDepartment;


    // 处方id
    @TableField("prescription_id")
    private String prescriptionId;


    /**
     * 出库确认时间
     */
    @TableField("confirm_time")
    private Date confirmTime;

    /**
     * 就诊类型
     */
    @TableField("visit_type")
    private String visitType;


}
