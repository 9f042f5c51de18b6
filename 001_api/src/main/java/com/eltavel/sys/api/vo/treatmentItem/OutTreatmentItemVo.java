/*
 * Carries a patient's name and card number as a Lombok data object.
 */
package com.eltavel.sys.api.vo.treatmentItem;

import lombok.Data;

@Data
public class OutTreatmentItemVo {

    private String patientName;

    private String patientCardNo;
}
