/*
 * Notice query object whose only filter is the tenant id, which may be null.
 */
package com.eltavel.sys.api.dto.notice;

import java.io.Serializable;

import lombok.Data;

/**
 * 通知公示-查询
 */
@Data
public class SysNoticeDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 租户id
     */
    private Integer tenantId;
}
