/*
 * Holds one user's rating of a doctor, mapped by MyBatis-Plus to the sys_doctor_user_rating table,
 * with the common columns inherited from BaseEntity and the getters and setters generated by
 * Lombok.
 */
package com.eltavel.sys.api.model.netHospital;

import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;

/**
 * userRating is a primitive double, so a record whose rating was never set reads as 0.0, not null.
 */
@Data
@TableName("sys_doctor_user_rating")
public class SysDoctorUserRatingEntity extends BaseEntity implements Serializable {
    /**
     * 序列化值
     */
    private static final long serialVersionUID = 1L;

    /**
     * 医生id
     */
    private Integer doctorId;

    /**
     * 医生标签
     */
    private String doctorTag;

    /**
     * 用户名称
     */
    private String userName;

    /**
     * 用户评分
     */
    private double userRating;

    /**
     * 用户备注
     */
    private String userRemark;

    /**
     * 用户评分时间
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private String userDate;

    /**
     * 门诊号
     */
    private String outpatientNo;
}
