/*
 * Prescription record returned by a lookup on prescription number; it carries patient and
 * prescribing-doctor ids next to their names, so a caller can show names without a second lookup.
 */
package com.eltavel.sys.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 门诊处方（门诊服务按处方号返回的处方信息）
 */
@Data
public class OutPrescription implements Serializable {

    /**
     * Fixed version keeps serialized copies compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 处方号
     */
    private String prescriptionNo;

    /**
     * 门诊号（就医流水号）
     */
    private String outpatientNo;

    /**
     * 患者id
     */
    private Integer patientId;

    /**
     * 患者姓名
     */
    private String patientName;

    /**
     * 开方医生id
     */
    private Integer prescribingDoctorId;

    /**
     * 开方医生姓名
     */
    private String prescribingDoctorName;
}
