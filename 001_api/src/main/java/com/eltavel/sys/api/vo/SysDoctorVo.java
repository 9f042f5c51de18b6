/*
 * Extends the doctor entity with display and lookup fields: title, department, duties, role and
 * hospital data, dictionary type and parameters, a waiting-visit count and linked wards.
 */
package com.eltavel.sys.api.vo;

import com.eltavel.sys.api.model.SysDoctorEntity;
import com.eltavel.sys.api.model.ward.SysWardEntity;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * With callSuper = false, equals and hashCode compare only the fields declared here, so two
 * objects that differ only in inherited entity fields count as equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class SysDoctorVo extends SysDoctorEntity {

	@Schema(description = "职称枚举")
	private String doctorTitleName;
	@Schema(description = "科室表名称")
	private String departmentName;
	@Schema(description = "职务枚举")
	private String dutiesName;
	@Schema(description = "角色id")
	private String roleId;
	@Schema(description="角色名称")
	private String roleName;
	@Schema(description = "字典表类型")
	private String type;
	@Schema(description = "字典表参数")
	private String parameters;
	@Schema(description = "用户角色表主键id")
	private String userRoleId;
	@Schema(description = "用户角色表主键id")
	private String [] roleIds;
	@Schema(description = "医院id")
	private String hospitalId;
	@Schema(description = "医院名称")
	private String hospitalName;
	@Schema(description = "租户ID")
	private Integer tenantId;
	/**
	 * Starts at 0 instead of null until a setter changes it.
	 */
	@Schema(description = "待接诊人数")
	private Integer readyVisitCount=0;

	private String typeCode;

	private String typeName;

	@Schema(description = "关联病区列表信息")
	private List<SysWardEntity> wardList;

}
