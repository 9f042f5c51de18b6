/*
 * Maps a row of sys_doctor_ward through MyBatis-Plus, assigning a doctor to a ward within a tenant
 * and recording the operator who made the change and when.
 */
package com.eltavel.sys.api.model.ward;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.SysDoctorEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@TableName(value="sys_doctor_ward")
public class SysDoctorWardEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	@TableField(value="id")
	@TableId(type = IdType.AUTO)
	private Integer id;	
	@TableField(value="tenant_id")
	private Integer tenantId;//租户ID
	@TableField(value="doctor_id")
	private Integer doctorId;//医护人员ID
	@TableField(value="ward_id")
	private Integer wardId;//病区ID
	@TableField(value="del_flag")
	private String delFlag;
	@TableField(value="operator_id")
	private Integer operatorId;//操作人ID
	@TableField(value="operator_name")
	private String operatorName;//操作人名称
	@TableField(value="operator_time")
	private Date operatorTime;//操作时间
	
	/**
	 * Linked ward and doctor objects rather than columns; MyBatis-Plus skips them on insert and
	 * update, so they hold data only when a query or caller fills them.
	 */
	@TableField(exist=false)
	private SysWardEntity ward;
	@TableField(exist=false)
	private SysDoctorEntity doctor;
}
