/*
 * Holds the filters and paging settings for a paged ward query; Lombok @Data generates its
 * accessors, equals, hashCode and toString, and the page fields default to page 1 and
 * SystemConstants.PAGE_SIZE when the caller leaves them unset.
 */
package com.eltavel.sys.api.dto.ward;

import com.eltavel.sys.api.util.SystemConstants;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @ClassName : QueryWardPageDto
 */

@Data
public class QueryWardPageDto {
    /**
     * 租户ID
     */
    private Integer tenantId;
    /**
     * 搜索
     */
    private String search;
    /**
     * 是否手术病区
     */
    private String isOpeartionWard;
    /**
     * 是否启用
     */
    private String endbleStatus;

    /**
     * Page number, which starts at 1 unless the caller sets another value.
     */
    @ApiModelProperty(value = "当前页面")
    private int current = 1;
    /**
     * 数据大小
     */
    @ApiModelProperty(value = "面数据大小：20条")
    private int size = SystemConstants.PAGE_SIZE;
}
