/*
 * Pairs one department with one staff member: the inherited department fields plus a doctor id, a
 * user id and a name. An instance holds at most one person, so listing several staff takes one
 * instance per person.
 */
package com.eltavel.sys.api.vo.department;

import com.eltavel.sys.api.model.department.SysDepartmentEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 科室及其人员信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DeptWithUserInfoVo extends SysDepartmentEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 人员（医生）id
     */
    private Integer doctorId;

    /**
     * 人员用户id
     */
    private Integer userId;

    /**
     * 人员名称
     */
    private String userName;
}
