/*
 * Holds one doctor's display data as a flat Serializable object, covering profile, department,
 * hospital, service and count fields; Lombok's @Data generates getters, setters, equals, hashCode
 * and toString from every field, so adding a field changes all of them.
 */
package com.eltavel.sys.api.dto.netHospital;

import lombok.Data;

import java.io.Serializable;

@Data
public class DoctorVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer userId;
    /**
     * 医生姓名
     */
    private String userName;
    /**
     * 科室id
     */
    private Integer departmentId;
    /**
     * 科室名称
     */
    private String departmentName;
    /**
     * 医生头像
     */
    private String avatar;


    /**
     * Numeric title code kept beside the readable doctorTitleName; they have separate setters, so
     * keep both in step.
     */
    private Integer doctorTitle;

    private String doctorTitleName;

    private Integer tenantId;
    /**
     * 医生简介
     */
    private String doctorIntroduce;
    /**
     * 职业信息
     */
    private String professionalInformation;

    /**
     * 医生擅长
     */
    private String beGoodAt;


    private Integer enquiryNum;

    private Integer receptionNum;

    private String avgReply;

    private String online;
    /**
     * 是否可开处方
     */
    private String prescription;
    /**
     * 机构名称
     */
    private String hospitalName;


    private String hospitalGradeName;
    /**
     * 用户评分
     */
    private double userRating;
    /**
     * 服务
     */
    private String doctorService;

    private Integer imageTextConsult;

    private Integer phoneConsult;  //语音

    /**
     * Primitive, so it reads 0.0 rather than null when never set; userRating behaves the same way.
     */
    private float distance;

    private String phone;
    /**
     * 累计接待数量
     */
    private Integer treatNum;

}
