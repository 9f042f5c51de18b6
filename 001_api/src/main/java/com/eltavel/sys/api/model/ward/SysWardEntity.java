package com.eltavel.sys.api.model.ward;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 病区表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName(value="sys_ward")
public class SysWardEntity extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	@TableField(value="tenant_id")
	private Integer tenantId;//租户ID
	@NotBlank(message = "病区名称【wardName】不能为空")
	@TableField(value="ward_name")
	private String wardName;//病区名称
	@TableField(value="parent_id")
	private Integer parentId;//上级病区ID
	@TableField(value="py_code")
	private String pyCode;//拼音码
	@TableField(value="wb_code")
	private String wbCode;//五笔码
	@TableField(value="enable_status")
	private String enableStatus;//启用状态（见 StatusEnum）

	/**
	 * Submitted relation ids, not columns: saving rewrites the ward's department and staff links
	 * from them.
	 */
	@TableField(exist=false)
	private List<Integer> deptIds;//关联科室ID
	/**
	 * Same as deptIds: staff ids submitted with the ward, not a column.
	 */
	@TableField(exist=false)
	private List<Integer> doctorIds;//关联人员ID
}
