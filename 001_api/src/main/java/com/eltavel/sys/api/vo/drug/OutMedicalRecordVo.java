/*
 * Carries an outpatient record's patient identity and source hospital.
 */
package com.eltavel.sys.api.vo.drug;

import lombok.Data;
import lombok.ToString;

/**
 * patientId is a boxed Integer, so it stays null until set.
 */
@Data
@ToString
public class OutMedicalRecordVo {

    /**
     * 患者id
     */
    private Integer patientId;

    /**
     * 患者姓名
     */
    private String patientName;

    /**
     * 卡号
     */
    private String patientCardNo;

    /**
     * 来源医院
     */
    private String sourceHospital;

}
