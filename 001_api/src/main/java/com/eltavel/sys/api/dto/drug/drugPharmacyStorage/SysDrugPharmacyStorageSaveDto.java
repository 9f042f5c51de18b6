/*
 * Carries the input for saving a drug storage record. When the object is validated, @NotBlank
 * rejects addr, addrIdent or name if null, empty or only whitespace, and reports the message given
 * on each field. The other fields have no constraint and may be left null. Status-like values are
 * kept as string codes.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyStorage;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString covering every field declared
 * here.
 */
@Data
public class SysDrugPharmacyStorageSaveDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 地址
     */
    @NotBlank(message = "地址【addr】不能为空")
    private String addr;
    /**
     * 地址标识
     */
    @NotBlank(message = "地址标识【addrIdent】不能为空")
    private String addrIdent;

    /**
     * 删除状态
     */
    private String delFlag;

    /**
     * 药库名称
     */
    @NotBlank(message = "药库名称【name】不能为空")
    private String name;
    /**
     * 医院药房绑定状态（1-已绑定，2-未绑定）
     */
    private String status;
    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 类型(0内置药库1编外药库)
     */
    private String type;
    /**
     * 处方类型 0处方，1门诊处方
     */
    private String prescriptionClassifyType;
    /**
     * 盘点机监测（1-启用，0-禁用）
     */
    private String shelfCheck;
    /**
     * 绑定药房药品类型（1-西药，2-中草药）
     */
    private String pharmacyDrugType;
    /**
     * 锁定状态 0未锁定 1已锁定
     */
    private String lockStatus;
    /**
     * 是否联网(0否1是)
     */
    private String onLine;


}
