/*
 * Maps an outside platform's department to a department of this system through departmentId. The
 * id is database auto-increment, so MyBatis-Plus writes the generated key back after insert.
 */
package com.eltavel.sys.api.model.netHospital;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 科室参照字典表
 */
@Data
@TableName("sys_department_ref")
public class SysDepartmentRefEntity implements Serializable {
    /**
     * Pinned for stable serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 参照科室id（赣医通等外部平台的科室id）
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * 参照科室名称
     */
    private String deptName;

    /**
     * 对应的本系统科室id（sys_department）
     */
    private Integer departmentId;
}
