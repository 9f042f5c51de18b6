/*
 * Maps a sys_department row, adding department name, parent id, type, hospital, reservation flag,
 * tenant, status, caty and position columns to those inherited from BaseEntity. Lombok @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.eltavel.sys.api.model.department;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * callSuper = false makes equals and hashCode compare only the fields declared here. Two
 * departments that differ only in inherited BaseEntity fields therefore count as equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@TableName("sys_department")
public class SysDepartmentEntity extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableField("department_name")
    private String departmentName;
    @TableField("department_parent_id")
    private Integer departmentParentId;
    @TableField("department_type")
    private String departmentType;
    @TableField("hospital_id")
    private Integer hospitalId;
    @TableField("whether_reservation")
    private String whetherReservation;
    @TableField("tenant_id")
    private Integer tenantId;
    @TableField("status")
    private String status;
    @TableField("caty")
    private String caty;
    @TableField("position")
    private String position;
}
