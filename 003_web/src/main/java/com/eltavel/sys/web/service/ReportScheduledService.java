/*
 * Declares three argument-free report jobs that return nothing, named as scheduled tasks.
 */
package com.eltavel.sys.web.service;

public interface ReportScheduledService {

    void outPatientGiveDrugDetailScheduled();

    void outPrescriptionScheduled();


    /**
     * 物资报表单页信息-总入、总出
     */
    void staticQcQmScheduled();

}
