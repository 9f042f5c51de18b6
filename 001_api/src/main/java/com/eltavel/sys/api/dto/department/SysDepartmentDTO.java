/*
 * Department filter. All ids are Integer, so an absent filter is null rather than 0, while status
 * and delete flag are strings.
 */
package com.eltavel.sys.api.dto.department;

import java.io.Serializable;

import lombok.Data;

/**
 * 科室查询入参
 */
@Data
public class SysDepartmentDTO implements Serializable {

    /**
     * Changing this value breaks deserialization of older instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 科室id
     */
    private Integer id;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 上级科室id（0为一级科室）
     */
    private Integer departmentParentId;

    /**
     * 医院id
     */
    private Integer hospitalId;

    /**
     * 科室类型
     */
    private String departmentType;

    /**
     * 状态
     */
    private String status;

    /**
     * 删除标识
     */
    private String delFlag;
}
