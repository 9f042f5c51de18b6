/*
 * Edit or lock payload for a pharmacy entry. Only the id is validated, so an object with just id
 * and lockStatus set passes validation, as does one that fills the descriptive fields for an edit.
 * Flags such as shelfCheck and lockStatus are held as strings, for example "1" and "0" for
 * lockStatus, rather than as booleans.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyStorage;

import javax.validation.constraints.NotBlank;
import lombok.Data;

import java.io.Serializable;

/**
 * 药房列表 修改/锁定入参
 */
@Data
public class SysDrugPharmacyStorageUpdateDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @NotBlank(message = "主键id不能为空")
    private String id;

    /**
     * 地址
     */
    private String addr;

    /**
     * 地址标识
     */
    private String addrIdent;

    /**
     * 药房名称
     */
    private String name;

    /**
     * 状态
     */
    private String status;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 药房类型
     */
    private String type;

    /**
     * 处方分类类型
     */
    private String prescriptionClassifyType;

    /**
     * 是否校验上架（1 校验）
     */
    private String shelfCheck;

    /**
     * 药房药品类型
     */
    private String pharmacyDrugType;

    /**
     * 锁定状态（1 锁定 0 未锁定）
     */
    private String lockStatus;

    /**
     * 线上标识
     */
    private String onLine;
}
