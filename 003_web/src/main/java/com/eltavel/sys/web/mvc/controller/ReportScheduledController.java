/*
 * Runs three report jobs on cron timers and hands each one straight to ReportScheduledService.
 * None of the methods carries a request mapping, so the class exposes no HTTP endpoints.
 */
package com.eltavel.sys.web.mvc.controller;

import com.eltavel.sys.web.service.ReportScheduledService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/reportScheduled")
public class ReportScheduledController {

    @Autowired
    private ReportScheduledService reportScheduledService;
    /**
     * 每天凌晨2点13分执行
     */
    @Scheduled(cron = "0 13 2 * * ?")
    public void outPatientGiveDrugDetailScheduled() {
        // Spring fires these methods only when scheduling is enabled in the application. The cron
        // fields run second, minute, hour, so "0 13 2" fires at 02:13:00 in the server's time
        // zone.
        reportScheduledService.outPatientGiveDrugDetailScheduled();
    }
    /**
     * 每天凌晨1点执行
     */
    @Scheduled(cron = "0 0 1 * * ?")
    public void outPrescriptionScheduled() {
        reportScheduledService.outPrescriptionScheduled();
    }
    /**
     * 每月1日凌晨2点执行
     */
    @Scheduled(cron = "0 0 2 1 * ?")
    public void staticQcQmScheduled() {
        reportScheduledService.staticQcQmScheduled();
    }
}
