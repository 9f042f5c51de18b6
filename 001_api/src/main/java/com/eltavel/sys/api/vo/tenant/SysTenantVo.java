/*
 * Declares no data fields, so Lombok's equals finds any two instances equal.
 */
package com.eltavel.sys.api.vo.tenant;

import java.io.Serializable;

import lombok.Data;

/**
 * 租户-查询结果（仅用于 SysTenantMapper，调用方未读取任何字段）
 */
@Data
public class SysTenantVo implements Serializable {
    private static final long serialVersionUID = 1L;
}
