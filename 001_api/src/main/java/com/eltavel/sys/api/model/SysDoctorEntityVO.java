/*
 * Doctor row widened with departmentName and roleId for display. Neither field has @TableField, so
 * it is filled by the query that builds the VO, and equality also compares all doctor fields.
 */
package com.eltavel.sys.api.model;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 医生信息（含科室名称、角色）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SysDoctorEntityVO extends SysDoctorEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 科室名称
     */
    private String departmentName;

    /**
     * 角色id
     */
    private String roleId;
}
