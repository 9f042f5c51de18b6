/*
 * Request body for changing a pharmacy outbound order's audit status. When bean validation runs,
 * an id that is null, empty or only whitespace is rejected, while auditStatus, tenantId and
 * outboundWarehouse may be left null.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyOut;

import javax.validation.constraints.NotBlank;
import lombok.Data;

import java.io.Serializable;

/**
 * 药房出库单 更新状态入参
 */
@Data
public class SysDrugPharmacyOutUpdateStatusDto implements Serializable {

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

    /**
     * 出库仓库（药房）id
     */
    private String outboundWarehouse;
}
