/*
 * Department tree node that extends the department entity with child departments, its doctors and
 * its linked wards. Lombok's equals, hashCode and toString walk all three lists recursively, so a
 * node reachable from its own children recurses until the stack overflows.
 */
package com.eltavel.sys.api.vo.department;

import com.eltavel.sys.api.model.SysDoctorEntity;
import com.eltavel.sys.api.model.department.SysDepartmentEntity;
import com.eltavel.sys.api.model.ward.SysWardEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 科室（树节点，含医生、病区）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SysDepartmentVo extends SysDepartmentEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 下级科室
     */
    private List<SysDepartmentVo> children;

    /**
     * 科室下的医生
     */
    private List<SysDoctorEntity> doctorList;

    /**
     * 关联病区
     */
    private List<SysWardEntity> wardList;
}
