/*
 * Carries the fields for saving a pharmacy-machine stock check: status codes held as strings,
 * money amounts as BigDecimal and a nested list of per-drug line items, with no logic of its own.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyCheck;

import com.eltavel.sys.api.dto.drug.drugPharmacyCheckPrescip.SysDrugPharmacyCheckPrescriptionSaveDto;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, including the
 * nested line-item list.
 */
@Data
public class SysDrugPharmacyCheckSaveDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 审核状态 0-待提交 1待审核 2审核通过 3审核失败
     */
    private String auditStatus;

    /**
     * 盘点制药机状态 0-已禁用 1-正常 2待盘点
     */
    private String auditUse;



    /**
     * 盘点盒子数量
     */
    private Integer checkNumber;

    /**
     * Held as java.util.Date; the update DTO has no matching field, so the check time travels only
     * with a save.
     */
    private Date checkTime;

    /**
     * 盘点类型 0-盘点单盘点 1-临时盘点
     */
    private String checkType;

    /**
     * 制药机状态 0-已禁用 1-正常
     */
    private String checkUse;

    private String id;

    private String inventoryName;

    /**
     * 制药机成本零售价
     */
    private BigDecimal purchasePricePl;

    /**
     * 制药机零售价
     */
    private BigDecimal retailPricePl;

    private Integer tenantId;

    private String remarks;

    private String search;

    private String warehouse;

    /**
     * 制药机实际盈亏
     */
    private BigDecimal retailPriceAmount;

    /** 明细盘点药品 */
    private List<SysDrugPharmacyCheckPrescriptionSaveDto> prescripList;

}
