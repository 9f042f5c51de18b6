/*
 * Turns the ward entity into a tree node: children holds sub-wards of this same type, so a ward
 * tree nests to any depth. Equality also compares the inherited entity fields.
 */
package com.eltavel.sys.api.vo.ward;

import com.eltavel.sys.api.model.SysDoctorEntity;
import com.eltavel.sys.api.model.department.SysDepartmentEntity;
import com.eltavel.sys.api.model.ward.SysWardEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 病区（树节点，含关联科室、人员）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SysWardVo extends SysWardEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<SysWardVo> children;//下级病区
	private List<SysDepartmentEntity> deptList;//关联科室
	private List<SysDoctorEntity> doctorList;//关联人员
}
