/*
 * Carries the fields for updating a pharmacy-machine stock check; it mirrors the save DTO but has
 * no check time or search field and nests update line-item DTOs instead of save ones.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyCheck;

import com.eltavel.sys.api.dto.drug.drugPharmacyCheckPrescip.SysDrugPharmacyCheckPrescriptionUpdateDto;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Lombok-generated equals and hashCode compare all fields, nested list included, so two updates
 * holding equal values compare equal.
 */
@Data
public class SysDrugPharmacyCheckUpdateDto implements Serializable {

    /**
     * Fixed at 1L rather than computed from the class shape.
     */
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

    /**
     * 仓库id
     */
    private String warehouse;

    private String remarks;

    /**
     * 制药机实际盈亏
     */
    private BigDecimal retailPriceAmount;

    /** 明细盘点药品 */
    private List<SysDrugPharmacyCheckPrescriptionUpdateDto> prescripList;

}
