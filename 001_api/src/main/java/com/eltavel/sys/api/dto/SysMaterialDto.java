/*
 * Unpaged filter for the material catalogue: one keyword plus type, status and tenant.
 */
package com.eltavel.sys.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 材料目录 分页查询入参
 */
@Data
public class SysMaterialDto implements Serializable {

    /**
     * Explicit serial version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 搜索关键字（材料名称/拼音码/第三方编码）
     */
    private String search;

    /**
     * 材料类型
     */
    private String materialType;

    /**
     * 状态
     */
    private String status;

    /**
     * 租户id
     */
    private Integer tenantId;
}
