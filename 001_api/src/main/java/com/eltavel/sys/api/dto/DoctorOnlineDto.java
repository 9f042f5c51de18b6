/*
 * Serializable input that pairs a doctor and tenant with an online status; Lombok generates all
 * accessors.
 */
package com.eltavel.sys.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 医生在线状态入参
 */
@Data
public class DoctorOnlineDto implements Serializable {

    /**
     * Changing this value breaks deserialization of older instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 医生id
     */
    private Integer doctorId;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 在线状态
     */
    private String online;
}
