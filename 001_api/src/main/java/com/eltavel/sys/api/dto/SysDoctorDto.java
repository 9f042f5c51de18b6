/*
 * Shared input for searching and saving doctors. Role can come as a single roleId or as the
 * roleIds array; department and hospital ids are strings, while wardIds is a list of integers. For
 * the array field, the Lombok-generated equals compares contents, so two inputs holding {"1","2"}
 * are equal.
 */
package com.eltavel.sys.api.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 医生 查询/保存入参
 */
@Data
public class SysDoctorDto implements Serializable {

    /**
     * Changing this value breaks deserialization of older serialized inputs.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 医生id
     */
    private Integer id;

    /**
     * 用户id
     */
    private Integer userId;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 医生姓名
     */
    private String userName;

    /**
     * 手机号
     */
    private String phone;

    /**
     * 科室id
     */
    private String departmentId;

    /**
     * 医院id
     */
    private String hospitalId;

    /**
     * 职务
     */
    private String duties;

    /**
     * 角色id
     */
    private String roleId;

    /**
     * 角色id列表
     */
    private String[] roleIds;

    /**
     * 状态
     */
    private String status;

    /**
     * 查询类型（有值时只查所给科室，不含下级科室）
     */
    private String type;

    /**
     * 数据中心标识（有值时不补充待接诊人数和病区）
     */
    private String dataCenter;

    /**
     * 接诊位置
     */
    private String visitDeptPosition;

    /**
     * 病区id列表
     */
    private List<Integer> wardIds;
}
