/*
 * Input for changing a pharmacy inbound order's status. Validation rejects a blank id, but any
 * auditStatus, including null, passes.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyIn;

import javax.validation.constraints.NotBlank;
import lombok.Data;

import java.io.Serializable;

/**
 * 药房入库单 更新状态入参
 */
@Data
public class SysDrugPharmacyInUpdateStatusDto implements Serializable {

    /**
     * Explicit serial version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @NotBlank(message = "主键id不能为空")
    private String id;

    /**
     * 审核状态
     */
    private String auditStatus;

    /**
     * 租户id
     */
    private Integer tenantId;
}
