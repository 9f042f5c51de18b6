/*
 * Plain serializable value describing one doctor for the self-service kiosk, with Lombok @Data
 * supplying accessors, equals, hashCode and toString; it carries no table mapping annotations.
 */
package com.eltavel.sys.api.selfHelp;

import java.io.Serializable;

import lombok.Data;

/**
 * 自助机 医生介绍信息
 */
@Data
public class DoctorInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 医生编码
     */
    private String doctorCode;

    /**
     * 医生名称
     */
    private String doctorName;

    /**
     * 科室编码
     */
    private String deptCode;

    /**
     * 职称
     */
    private String title;

    /**
     * 性别
     */
    private String gender;

    /**
     * 介绍
     */
    private String desc;
}
