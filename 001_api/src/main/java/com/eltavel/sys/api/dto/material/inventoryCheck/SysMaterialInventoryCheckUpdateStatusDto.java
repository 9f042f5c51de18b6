/*
 * Status-change payload for a material stocktake order: a required non-blank string id, the new
 * audit status and the tenant. Unlike the pharmacy outbound status payload, it has no warehouse
 * field.
 */
package com.eltavel.sys.api.dto.material.inventoryCheck;

import javax.validation.constraints.NotBlank;
import lombok.Data;

import java.io.Serializable;

/**
 * 材料盘点单 更新状态入参
 */
@Data
public class SysMaterialInventoryCheckUpdateStatusDto implements Serializable {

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
