/*
 * Update payload for a pharmacy outbound middle-table record. It differs from the insert payload
 * only in the @NotBlank id, which fails validation when it is null, empty or whitespace-only.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyOutTemp;

import javax.validation.constraints.NotBlank;
import lombok.Data;

import java.io.Serializable;

/**
 * 药房出库中间表 修改入参
 */
@Data
public class SysDrugPharmacyOutTempUpdateDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @NotBlank(message = "主键id不能为空")
    private String id;

    /**
     * 药房出库单id
     */
    private String drugPharmacyOutId;

    /**
     * 记录类型
     */
    private String type;

    /**
     * 租户id
     */
    private Integer tenantId;
}
