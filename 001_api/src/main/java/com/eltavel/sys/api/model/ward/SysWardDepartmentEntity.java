/*
 * Maps a row of sys_ward_department through MyBatis-Plus, linking a department to a ward within a
 * tenant together with the operator, the time of the change and a delete flag.
 */
package com.eltavel.sys.api.model.ward;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.department.SysDepartmentEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@TableName(value="sys_ward_department")
public class SysWardDepartmentEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * A database-generated key (IdType.AUTO), so new records are inserted with it null.
	 */
	@TableField(value="id")
	@TableId(type = IdType.AUTO)
	private Integer id;		
	@TableField(value="tenant_id")
	private Integer tenantId;//租户ID
	@TableField(value="dept_id")
	private Integer deptId;//科室ID
	@TableField(value="ward_id")
	private Integer wardId;//病区ID
	@TableField(value="operator_id")
	private Integer operatorId;//操作人ID
	@TableField(value="operator_name")
	private String operatorName;//操作人名称
	@TableField(value="operator_time")
	private Date operatorTime;//操作时间
	/**
	 * Kept as text like the same flag in sys_doctor_ward.
	 */
	@TableField(value="del_flag")
	private String delFlag;
	
	/**
	 * The department and ward behind deptId and wardId, carried only in memory; neither has a
	 * column, so saving this entity never writes them.
	 */
	@TableField(exist=false)
	private SysDepartmentEntity deptEntity;
	@TableField(exist=false)
	private SysWardEntity wardEntity;
	
}
