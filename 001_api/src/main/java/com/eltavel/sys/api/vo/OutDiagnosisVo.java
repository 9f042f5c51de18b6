/*
 * Carries one diagnosis entry (id, outpatient number and two diagnosis texts) with
 * Lombok-generated accessors.
 */
package com.eltavel.sys.api.vo;

import lombok.Data;

/**
 * (诊断信息表)实体类
 */
@Data
public class OutDiagnosisVo {
    private java.lang.Integer id;

    private java.lang.String outpatientNo;

    private java.lang.String diagnosis;

    private java.lang.String hsDiagnosis;

}
