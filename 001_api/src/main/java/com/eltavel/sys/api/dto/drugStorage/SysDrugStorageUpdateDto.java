/*
 * Update payload for a drug storehouse keyed by an Integer id, so the check is @NotNull rather
 * than @NotBlank. Unlike on create, name is not required here.
 */
package com.eltavel.sys.api.dto.drugStorage;

import java.io.Serializable;
import javax.validation.constraints.NotNull;
import lombok.Data;

/**
 * 更新药库入参
 */
@Data
public class SysDrugStorageUpdateDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @NotNull(message = "主键【id】不能为空")
    private Integer id;

    /**
     * 药库名称
     */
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
