/*
 * Empty tenant query object. It declares no fields, so it carries only its serialization id.
 */
package com.eltavel.sys.api.dto.tenant;

import java.io.Serializable;

import lombok.Data;

/**
 * 租户-查询（仅用于 SysTenantMapper，调用方未读取任何字段）
 */
@Data
public class SysTenantDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
