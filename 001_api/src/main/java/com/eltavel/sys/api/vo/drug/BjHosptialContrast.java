/*
 * Plain Lombok data holder carrying a patient's identifiers alongside the source hospital name.
 */
package com.eltavel.sys.api.vo.drug;

import lombok.Data;

@Data
public class BjHosptialContrast {

    private Integer patientId;

    private String patientName;

    private String patientCardNo;
    private String outpatientNo;

    private String sourceHospital;

}
