/*
 * Create payload for a drug storehouse. Only name is required: @NotBlank rejects a name that is
 * null, empty or whitespace-only, while type, status and tenantId may be null.
 */
package com.eltavel.sys.api.dto.drugStorage;

import java.io.Serializable;
import javax.validation.constraints.NotBlank;
import lombok.Data;

/**
 * 新增药库入参
 */
@Data
public class SysDrugStorageSaveDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 药库名称
     */
    @NotBlank(message = "药库名称【name】不能为空")
    private String name;

    /**
     * 类型
     */
    private String type;

    /**
     * 状态
     */
    private String status;

    /**
     * 租户id
     */
    private Integer tenantId;
}
