/*
 * Paged query for configuration parameters within one tenant. callSuper = true makes equals and
 * hashCode compare the inherited paging fields as well as tenantId.
 */
package com.eltavel.sys.api.dto.sysParam;

import com.eltavel.sys.api.model.base.OnlyPageEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 参数配置-分页查询
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GetSysParamPageDto extends OnlyPageEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 租户id
     */
    private Integer tenantId;
}
