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
}
