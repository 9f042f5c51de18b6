/*
 * Maps one row of the sys_material_inventory_in table through MyBatis-Plus, with each field bound
 * to its column by @TableField, while Lombok's @Data generates the accessors, equals, hashCode and
 * toString. Because the key uses IdType.INPUT, MyBatis-Plus does not generate it, so callers must
 * set id before inserting a row. Amounts are held as String and times as java.util.Date.
 */
package com.eltavel.sys.api.model.material;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 入库单
 */
@Data
@TableName("sys_material_inventory_in")
public class SysMaterialInventoryInEntity extends NoIdBaseEntity implements Serializable {

    /**
     * A fixed serialVersionUID stops Java from deriving one from the class shape, so adding or
     * removing fields does not by itself break reading serialized copies made before the change.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 验收结果
     */
    @TableField("acceptance_result")
    private String acceptanceResult;
    /**
     * 审核状态
     */
    @TableField("audit_status")
    private String auditStatus;
    /**
     * 创建人id
     */
    @TableField("create_id")
    private Integer createId;
    /**
     * id
     */
    @TableField("id")
    @TableId(value = "id", type = IdType.INPUT)
    private String id;
    /**
     * 发票号
     */
    @TableField("invoice_number")
    private String invoiceNumber;
    /**
     * 采购总金额
     */
    @TableField("purchase_amount")
    private String purchaseAmount;
    /**
     * 备注
     */
    @TableField("remarks")
    private String remarks;
    /**
     * 审核人
     */
    @TableField("reviewed_by")
    private String reviewedBy;
    /**
     * 供应商id
     */
    @TableField("supplier_id")
    private String supplierId;
    /**
     * 供应商
     */
    @TableField("supplier_name")
    private String supplierName;
    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;
    /**
     * 修改人id
     */
    @TableField("update_id")
    private Integer updateId;
    /**
     * 入库方式
     */
    @TableField("warehousing_method")
    private String warehousingMethod;
    /**
     * 入库时间
     */
    @TableField("warehousing_time")
    private Date warehousingTime;
    /**
     * 入库用途
     */
    @TableField("warehousing_use")
    private String warehousingUse;
    /**
     * 入库仓库id
     */
    @TableField("warehousing_warehouse")
    private String warehousingWarehouse;
    /**
     * 确认入库时间
     */
    @TableField("confirm_time")
    private Date confirmTime;

}
