/*
 * Carries just a row id and a new shelf number; both are @NotBlank, so validation rejects either
 * when null, empty or whitespace-only.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacPrescip;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * <p>
 * 处方入库明细表 更新货架号
 * </p>
 *
 */
@Data
public class SysDrugPharmacyInPrescriptionUpdateShelfNumberDto implements Serializable {

    /**
     * Fixed serialization version, as in the full update bean.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @NotBlank(message = "主键id不能为空")
    private String id;

    /**
     * 货架号
     */
    @NotBlank(message = "货架号不能为空")
    private String shelfNumber;
}
