/*
 * Warehouse outbound input shared by search and save. outboundTime is a Jackson-formatted Date in
 * GMT+8, but search bounds are strings. Amounts are BigDecimal, so scale matters to equality (5.0
 * differs from 5.00). The line items are carried as SysDrugInventoryOutPrescriptionEntity objects.
 */
package com.eltavel.sys.api.dto.drug;

import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryOutPrescriptionEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 药库出库入参（查询、新增/修改共用）
 */
@Data
public class SysDrugInventoryOutDto implements Serializable {

    /**
     * Fixed serial version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id（单据号）
     */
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
     * 审核状态
     */
    private String auditStatus;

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
     * 租户id
     */
    private Integer tenantId;

    /**
     * 模糊搜索（单据号）
     */
    private String search;

    /**
     * 出库开始日期（查询条件）
     */
    private String startTime;

    /**
     * 出库结束日期（查询条件）
     */
    private String endTime;

    /**
     * 出库药品明细集合
     */
    private List<SysDrugInventoryOutPrescriptionEntity> drugInPreList;
}
