/*
 * Carries the fields of an outbound drug order (出库单) between layers, with paging inherited from
 * OnlyPageEntity. Lombok's @Data generates the accessors, equals, hashCode and toString, so the
 * class holds no logic of its own.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyOut;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 出库单(SysDrugPharmacyOut)数据传输对象
 */
@Data
public class SysDrugPharmacyOutDto extends OnlyPageEntity implements Serializable {
    /**
     * A fixed version id keeps serialized instances readable across recompiles as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 审核状态
     */
    private String auditStatus;
    /**
     * 复合用药库领用科室
     */
    private String compositeUse;
    /**
     * 创建人id
     */
    private Integer createId;
    /**
     * 出库科室
     */
    private String departmentId;
    private String departmentName;
    private String id;
    /**
     * 领用方式
     */
    private String outboundMethod;

    /**
     * Lombok's getter and setter pass this array reference through without copying, so a caller
     * that changes the returned array changes this object.
     */
    private String []  methodList;
    /**
     * 出库金额
     */
    private BigDecimal outboundPurchaseAmount;
    /**
     * 出库零售价
     */
    private BigDecimal outboundRetailAmount;
    /**
     * 领取时间
     */
    private Date outboundTime;
    /**
     * 领用来源科室
     */
    private String outboundUse;
    /**
     * 出库仓库id
     */
    private String outboundWarehouse;
    /**
     * 入库科室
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
    private String supplierName;
    /**
     * 租户id
     */
    private Integer tenantId;
    /**
     * 更新人id
     */
    private Integer updateId;

    private String search;

    private String recipientDepartment;
    /**
     * 处方编号
     */
    private String prescriptionId;
    /**
     * 签收时间
     */
    private Date confirmTime;

    /**
     * A plain string with no check of allowed values in this class, as with deliveryStatus below.
     */
    private String prescriptionStatus;

    private String deliveryStatus;

}
