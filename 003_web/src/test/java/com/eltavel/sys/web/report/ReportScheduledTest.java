/*
 * Runs the scheduled report tasks directly through the controller and checks the rows they write.
 * These are the outpatient dispensing detail, the prescription detail, and the monthly opening,
 * intake, outbound and closing figures per drug and warehouse. The setup dispenses 4 of one drug
 * yesterday and 9 the day before, so each task is seen to take yesterday's lines only. The
 * service's schedule server setting decides whether the dispensing detail task writes anything.
 */
package com.eltavel.sys.web.report;

import static org.assertj.core.api.Assertions.assertThat;

import com.eltavel.sys.web.mvc.controller.ReportScheduledController;
import com.eltavel.sys.web.service.ReportScheduledService;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

/** The nightly and monthly report tasks, run as the scheduler runs them, on this machine (schedule.server-ip). */
class ReportScheduledTest extends ReportTestBase {

    /**
     * Controller whose scheduled methods are called the way the scheduler calls them.
     */
    @Autowired
    ReportScheduledController tasks;

    /**
     * Service holding scheduleServerIp, which the first test changes.
     */
    @Autowired
    ReportScheduledService service;

    /**
     * Computed once per test instance, so the setup and the assertions agree on the day.
     */
    final LocalDate yesterday = LocalDate.now().minusDays(1);
    String warehouse;
    String drug;

    /** A prescription of the outpatient service dispensed yesterday (4 at 3) and one dispensed the day before. */
    @BeforeEach
    void dispensedPrescriptions() {
        warehouse = pharmacy("门诊药房");
        drug = "T1-" + tenantId;
        jdbc.update("INSERT INTO out_prescription (tenant_id, prescription_no, patient_name, card_no, issue_time, "
                + "prescribing_doctor_name, diagnosis) VALUES (?, ?, '张三丰', '330102199001011234', ?, '王医生', '感冒')",
                tenantId, "RX-" + tenantId, yesterday + " 08:00:00");
        pharmacyOut(warehouse, "10", "RX-" + tenantId, "2", yesterday + " 10:00:00", drug, 4);
        pharmacyOut(warehouse, "10", "RX-" + tenantId, "2", yesterday.minusDays(1) + " 10:00:00", drug, 9);
    }

    @Test
    void dispensingDetailTaskCopiesYesterdaysLinesOnlyOnTheScheduleServer() {
        // The field is set on the object behind any Spring proxy rather than on the proxy itself.
        Object target = AopTestUtils.getUltimateTargetObject(service);
        ReflectionTestUtils.setField(target, "scheduleServerIp", "192.0.2.1");
        try {
            // With another address configured, this run writes no rows.
            tasks.outPatientGiveDrugDetailScheduled();
        } finally {
            // Restored in finally so the setting is back for the next steps and tests even if the
            // task throws.
            ReflectionTestUtils.setField(target, "scheduleServerIp", "127.0.0.1");
        }
        String rows = "SELECT * FROM sys_out_patient_give_drug_detail WHERE tenant_id = ?";
        assertThat(jdbc.queryForList(rows, tenantId)).isEmpty();

        tasks.outPatientGiveDrugDetailScheduled();
        // Only yesterday's 4 is copied, not the 9 of the day before, and the quantity comes back
        // as the text "4".
        assertThat(jdbc.queryForList(rows, tenantId)).singleElement().satisfies(row -> assertThat(row)
                .containsEntry("drugsId", drug).containsEntry("patientName", "张三丰").containsEntry("quantity", "4")
                .containsEntry("patientCardNo", "330102199001011234").containsEntry("pharmacyName", "门诊药房")
                .containsEntry("pharmacyId", warehouse).containsEntry("operationTime", yesterday + " 10:00:00"));
        // 4 × retail price 3 = 12.
        assertThat(jdbc.queryForObject("SELECT retailPriceAmount FROM sys_out_patient_give_drug_detail WHERE tenant_id = ?",
                BigDecimal.class, tenantId)).isEqualByComparingTo("12");
    }

    @Test
    void prescriptionTaskCopiesYesterdaysDispensedPrescriptionLines() {
        tasks.outPrescriptionScheduled();
        // The total is cast to text to check its four-decimal form, 12.0000.
        Map<String, Object> row = jdbc.queryForMap("SELECT prescription_no, patient_name, card_no, prescribing_doctor_name, "
                + "diagnosis, drug_no, quantity, CAST(total_drug_amount AS CHAR) AS total, pharmacy_name, dispense_date_time "
                + "FROM sys_out_prescription_detail WHERE tenant_id = ?", tenantId);
        assertThat(row).containsEntry("prescription_no", "RX-" + tenantId).containsEntry("patient_name", "张三丰")
                .containsEntry("card_no", "330102199001011234").containsEntry("prescribing_doctor_name", "王医生")
                .containsEntry("diagnosis", "感冒").containsEntry("drug_no", drug).containsEntry("quantity", 4)
                .containsEntry("total", "12.0000").containsEntry("pharmacy_name", "门诊药房")
                .containsEntry("dispense_date_time", yesterday + " 10:00:00");
    }

    @Test
    void monthlyTaskWritesTheMonthsFiguresPerDrugAndWarehouse() {
        // First day of yesterday's month; when yesterday is the 1st, this is yesterday itself.
        LocalDate monthStart = yesterday.withDayOfMonth(1);
        movement(drug, "阿莫西林", warehouse, "1", "1", 10, monthStart.minusDays(1) + " 10:00:00");
        movement(drug, "阿莫西林", warehouse, "1", "1", 5, monthStart + " 10:00:00");
        movement(drug, "阿莫西林", warehouse, "2", "10", -3, yesterday + " 23:00:00");
        // Today falls after the month being summed, so this movement is left out.
        movement(drug, "阿莫西林", warehouse, "1", "1", 100, LocalDate.now() + " 00:00:00");

        tasks.staticQcQmScheduled();
        // Terminal 12 = opening 10 + 5 in − 3 out. drug_day is null for a monthly row, and the
        // month is zero-padded to two digits.
        assertThat(jdbc.queryForMap("SELECT drug_name, drug_year, drug_month, drug_day, drug_opening, in_num, out_num, "
                + "drug_terminal, warehouse FROM sys_drug_pharmacy_qc_qm WHERE tenant_id = ? AND drug_id = ?", tenantId, drug))
                .containsEntry("drug_name", "阿莫西林").containsEntry("drug_year", String.valueOf(yesterday.getYear()))
                .containsEntry("drug_month", String.format("%02d", yesterday.getMonthValue())).containsEntry("drug_day", null)
                .containsEntry("drug_opening", 10).containsEntry("in_num", 5).containsEntry("out_num", -3)
                .containsEntry("drug_terminal", 12).containsEntry("warehouse", warehouse);
    }
}
