/*
 * Maps the header of a drug store outbound order. Its id doubles as the order number and must be
 * set by the caller, since IdType.INPUT generates nothing. warehouse is a String, the same type as
 * the pharmacy id in SysDrugPharmacyStorageEntity, so the target pharmacy can be matched directly.
 * Purchase and retail totals are BigDecimal, and Jackson formats the outbound and confirm times in
 * UTC+8.
 */
package com.eltavel.sys.api.model.drug.inventory;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * sys_drug_inventory_out
 * 药库出库单主表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_drug_inventory_out")
public class SysDrugInventoryOutEntity extends NoIdBaseEntity implements Serializable {

    /**
     * Pinned so serialized orders remain readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id（单据号，程序生成）
     */
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    /**
     * 出库方式
     */
    private String outboundMethod;

    /**
     * 出库日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date outboundTime;

    /**
     * 出库库房
     */
    private String outboundWarehouse;

    /**
     * 目标仓库（药房）id
     */
    private String warehouse;

    /**
     * 审核状态（2-已确认）
     */
    private String auditStatus;

    /**
     * 出库人
     */
    private String outboundUse;

    /**
     * 确认人
     */
    private String compositeUse;

    /**
     * 供应商id
     */
    private String supplierId;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 采购总金额
     */
    private BigDecimal purchaseAmount;

    /**
     * 零售总金额
     */
    private BigDecimal retailAmount;

    /**
     * 确认时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date confirmTime;

    /**
     * 租户id
     */
    private Integer tenantId;
}
