/*
 * Input for editing a department. When validated, a null id and a blank name are rejected; the
 * remaining fields have no constraint, so they may arrive null.
 */
package com.eltavel.sys.api.dto.department;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 科室编辑入参（按同名属性拷贝到 SysDepartmentEntity）
 */
@Data
public class SysDepartmentUpdateDTO implements Serializable {

    /**
     * Explicit serial version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 科室id
     */
    @NotNull(message = "主键ID【id】不能为NULL")
    private Integer id;

    /**
     * 科室名称
     */
    @NotBlank(message = "科室名称【departmentName】不能为空")
    private String departmentName;

    /**
     * 上级科室id（0为一级科室）
     */
    private Integer departmentParentId;

    /**
     * 科室类型
     */
    private String departmentType;

    /**
     * 医院id
     */
    private Integer hospitalId;

    /**
     * 是否可预约
     */
    private String whetherReservation;

    /**
     * 状态
     */
    private String status;

    /**
     * 科别
     */
    private String caty;

    /**
     * 位置
     */
    private String position;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 修改人id
     */
    private Integer updateId;

    /**
     * 修改人
     */
    private String updateName;

    /**
     * 关联病区id列表
     */
    private List<Integer> wardIds;
}
