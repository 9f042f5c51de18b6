/*
 * Maps sys_doctor, one row per doctor in a tenant, linked to an account through the integer userId
 * and to a department through departmentId, which is stored as a string. Age, birthday, sex,
 * education, duties, title and status are all strings too, so the mapping itself applies no
 * numeric or date parsing; duties and title hold dictionary codes, and status "0" means normal.
 * The row also holds personal data such as the ID card number and phone. Because
 * @EqualsAndHashCode calls super, two rows are equal only when their BaseEntity fields also match.
 * SysDoctorEntityVO extends this class.
 */
package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.BaseEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 医生表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_doctor")
public class SysDoctorEntity extends BaseEntity implements Serializable {

    /**
     * Serialization id shared by this class; SysDoctorEntityVO declares its own.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 用户id（sys_user）
     */
    @TableField("user_id")
    private Integer userId;

    /**
     * 医生姓名
     */
    @TableField("user_name")
    private String userName;

    /**
     * 科室id（以字符串保存）
     */
    @TableField("department_id")
    private String departmentId;

    /**
     * 工号
     */
    @TableField("job_number")
    private String jobNumber;

    /**
     * 身份证号
     */
    @TableField("id_card")
    private String idCard;

    /**
     * 年龄
     */
    @TableField("doctor_age")
    private String doctorAge;

    /**
     * 出生日期
     */
    @TableField("doctor_birthday")
    private String doctorBirthday;

    /**
     * 性别
     */
    @TableField("doctor_sex")
    private String doctorSex;

    /**
     * 学历
     */
    @TableField("doctor_education")
    private String doctorEducation;

    /**
     * 职务（字典 sys_doctor_duties）
     */
    @TableField("duties")
    private String duties;

    /**
     * 职称（字典 sys_doctor_title）
     */
    @TableField("doctor_title")
    private String doctorTitle;

    /**
     * 手机号
     */
    @TableField("phone")
    private String phone;

    /**
     * 医保医师编码
     */
    @TableField("hs_code")
    private String hsCode;

    /**
     * 头像
     */
    @TableField("avatar")
    private String avatar;

    /**
     * 医生介绍
     */
    @TableField("doctor_introduce")
    private String doctorIntroduce;

    /**
     * 接诊位置
     */
    @TableField("visit_dept_position")
    private String visitDeptPosition;

    /**
     * 在线状态
     */
    @TableField("online")
    private String online;

    /**
     * 状态（0正常）
     */
    @TableField("status")
    private String status;
}
