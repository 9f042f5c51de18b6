/*
 * Checks the pharmacy report endpoints over one month: per-batch stock flow, the dispensing
 * summary, and the intake and outbound summaries and details. Their exports are read as
 * pipe-separated cells. Each test seeds movements or in/out records through ReportTestBase helpers
 * into the pharmacy made in the setup, then compares counts and amounts. The amounts imply a
 * purchase price of 2 and a retail price of 3 per unit.
 */
package com.eltavel.sys.web.report;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** Pharmacy stock flow, dispensing summary, intake and outbound summaries and details over March 2026, and their exports. */
class PharmacyReportTest extends ReportTestBase {

    /**
     * Id of the pharmacy created before each test, which the movements and filters refer to.
     */
    String warehouse;
    /**
     * Query shared by the endpoints: the first page of ten over the month, limited to this
     * pharmacy.
     */
    String march;

    @BeforeEach
    void pharmacyAndItsDrug() {
        warehouse = pharmacy("门诊药房");
        march = "current=1&size=10&startTime=2026-03-01&endTime=2026-03-31&warehouse=" + warehouse;
        // Labels for in/out types 10 and 1, which the summaries and details show as method names.
        jdbc.update("INSERT INTO sys_dict_value (tenant_id, type, value, label) VALUES (?, 'drug_room_in_out_type', '10', '门诊发药'), "
                + "(?, 'drug_room_in_out_type', '1', '药库调拨')", tenantId, tenantId);
    }

    @Test
    void stockFlowOfThePeriodPerBatchAndItsExport() {
        String d = "D1-" + tenantId;
        // Falls before the period, so it forms the opening stock of 20.
        movement(d, "阿莫西林", warehouse, "1", "1", 20, "2026-02-20 10:00:00");
        movement(d, "阿莫西林", warehouse, "1", "1", 10, "2026-03-03 10:00:00");
        movement(d, "阿莫西林", warehouse, "2", "10", -4, "2026-03-05 10:00:00");
        movement(d, "阿莫西林", warehouse, "1", "3", 1, "2026-03-06 10:00:00");
        movement(d, "阿莫西林", warehouse, "2", "7", -2, "2026-03-07 10:00:00");
        movement(d, "阿莫西林", warehouse, "2", "8", -1, "2026-03-08 10:00:00");
        movement(d, "阿莫西林", warehouse, "3", "1", -1, "2026-03-09 10:00:00");
        // Both this movement, which falls after the period, and the one in another pharmacy on the
        // next line are left out.
        movement(d, "阿莫西林", warehouse, "2", "10", -5, "2026-04-02 10:00:00");
        movement(d, "阿莫西林", pharmacy("住院药房"), "1", "1", 50, "2026-03-03 10:00:00");

        JSONArray rows = page("/reportCount/getDrug/PSInventory?" + march).getJSONArray("records");
        assertThat(rows).hasSize(1);
        assertThat(rows.getJSONObject(0)).containsEntry("batchNumber", "B1").containsEntry("warehouse", "门诊药房");
        // In 11 = 10 + 1. Out 4 comes from the dispensing line. Back 2 and loss 1 are outflows
        // reported as positive counts, while the check of -1 keeps its sign. Close = 20 + 11 − 4 −
        // 2 − 1 − 1 = 23, which gives 46 at price 2 and 69 at price 3.
        figures(rows.getJSONObject(0), "openCount", 20, "openPurchaseAmount", 40, "inCount", 11, "inRetailPriceAmount", 33,
                "outCount", 4, "outRetailPriceAmount", 12, "backCount", 2, "lossCount", 1, "checkCount", -1,
                "closeCount", 23, "closePurchaseAmount", 46, "closeRetailPriceAmount", 69, "closePurchasePrice", 2);

        assertThat(exported(HttpMethod.GET, "/reportCount/getDrug/PSInventory/export?" + march, null))
                .contains(d + "|T-" + d + "|7|阿莫西林|B1|10mg|华北制药|20.0|2.0|40.0|3.0|60.0|11.0|").contains("|23.0|2.0|46.0|3.0|69.0|-1.0|");
    }

    @Test
    void stockFlowWithoutDatesReportsToday() {
        String d = "D2-" + tenantId;
        // Yesterday's 3 becomes the opening stock and today's 7 at midnight counts as intake, so
        // with no dates the period is today from 00:00.
        movement(d, "布洛芬", warehouse, "1", "1", 3, LocalDate.now().minusDays(1) + " 10:00:00");
        movement(d, "布洛芬", warehouse, "1", "1", 7, LocalDate.now() + " 00:00:00");
        JSONObject row = page("/reportCount/getDrug/PSInventory?warehouse=" + warehouse).getJSONArray("records").getJSONObject(0);
        figures(row, "openCount", 3, "inCount", 7, "closeCount", 10);
    }

    @Test
    void stockFlowNamesThePharmacyTheIntakeTookTheDrugsInto() {
        jdbc.update("INSERT INTO sys_param (id, name, value, tenant_id) VALUES (?, 'position_shelf', '{}', ?)", "shelf-" + tenantId,
                tenantId);
        // Both intake lines must appear under the pharmacy they went into.
        intake(new Object[]{drug("阿莫西林"), 10, "B1", 2, 3}, new Object[]{drug("布洛芬"), 5, "B2", 2, 3});
        assertThat(page("/reportCount/getDrug/PSInventory?warehouse=" + warehouse).getJSONArray("records"))
                .extracting(r -> ((JSONObject) r).getString("warehouse")).containsExactly("门诊药房", "门诊药房");
    }

    @Test
    void dispensingSummaryOfThePrescriptionOrdersAndItsExport() {
        String d = "D3-" + tenantId;
        // Only RX1 and RX2 count. RX3 has a different fourth argument, the type 7 line has no
        // prescription, and RX4 falls after the period. RX2 at 23:00 on the last day shows that
        // the end date covers the whole day.
        pharmacyOut(warehouse, "10", "RX1", "2", "2026-03-05 10:00:00", d, 4);
        pharmacyOut(warehouse, "10", "RX2", "2", "2026-03-31 23:00:00", d, 2);
        pharmacyOut(warehouse, "10", "RX3", "3", "2026-03-06 10:00:00", d, 9);
        pharmacyOut(warehouse, "7", null, "2", "2026-03-07 10:00:00", d, 5);
        pharmacyOut(warehouse, "10", "RX4", "2", "2026-04-01 00:00:00", d, 8);
        jdbc.update("INSERT INTO sys_dict_value (tenant_id, type, value, label) VALUES (?, 'drug_type', '1', '西药')", tenantId);

        JSONArray rows = page("/reportCount/drugPharmacyDispensing/count?" + march).getJSONArray("records");
        assertThat(rows).hasSize(1);
        assertThat(rows.getJSONObject(0)).containsEntry("drugsId", d).containsEntry("drugsTypeName", "西药");
        // 6 dispensed gives 6 × 2 = 12 purchase and 6 × 3 = 18 retail.
        figures(rows.getJSONObject(0), "quantity", 6, "purchasePriceAmount", 12, "retailPriceAmount", 18);
        assertThat(exported(HttpMethod.GET, "/reportCount/drugPharmacyDispensing/count/export?" + march, null))
                .contains(d + "|7|T1|西药|阿莫西林|10mg|华北制药|6.0||12.0|18.0|");
    }

    @Test
    void intakeAndOutboundSummariesDetailsAndDetailExport() {
        String d = "D4-" + tenantId;
        // The intake of 30 on the next line falls before the period and is ignored.
        pharmacyIn(warehouse, "2026-03-03 10:00:00", d, 10);
        pharmacyIn(warehouse, "2026-02-03 10:00:00", d, 30);
        pharmacyOut(warehouse, "10", "RX1", "2", "2026-03-05 10:00:00", d, 4);
        pharmacyOut(warehouse, "10", "RX2", "2", "2026-03-06 10:00:00", d, 2);
        pharmacyOut(warehouse, "7", null, "2", "2026-03-07 10:00:00", d, 5);

        JSONObject in = page("/reportCount/getDrugPharmacyIn?" + march).getJSONArray("records").getJSONObject(0);
        assertThat(in).containsEntry("warehousingMethodName", "药库调拨");
        figures(in, "quantity", 10, "purchasePriceAmount", 20, "retailPriceAmount", 30, "pl", 10);
        JSONArray out = page("/reportCount/getDrugPharmacyOut?" + march).getJSONArray("records");
        // Outbound is grouped per method: type 10 sums 4 + 2 = 6 (retail 18), and type 7 has 5
        // (retail 15).
        assertThat(out).extracting(r -> ((JSONObject) r).getString("outboundMethod")).containsExactly("10", "7");
        figures(out.getJSONObject(0), "quantity", 6, "retailPriceAmount", 18);
        figures(out.getJSONObject(1), "quantity", 5, "retailPriceAmount", 15);

        JSONArray inLines = page("/reportCount/getDrugPharmacyInDetail?" + march).getJSONArray("records");
        assertThat(inLines).hasSize(1);
        assertThat(inLines.getJSONObject(0)).containsEntry("supplierName", "华东医药");
        JSONArray outLines = page("/reportCount/getDrugPharmacyOutDetail?" + march).getJSONArray("records");
        assertThat(outLines).extracting(r -> ((JSONObject) r).getInteger("quantity")).containsExactly(4, 2, 5);
        assertThat(outLines.getJSONObject(0)).containsEntry("outboundMethodName", "门诊发药").containsEntry("departmentName", "内科");

        // inOutDetailExportType 2 exports the intake detail and 1 exports the outbound detail.
        assertThat(exported(HttpMethod.GET, "/reportCount/getDrugPharmacyInOutDetail/export?inOutDetailExportType=2&" + march, null))
                .contains("药库调拨|" + d + "|阿莫西林|||华东医药|10mg|华北制药||10.0||2.0|");
        assertThat(exported(HttpMethod.GET, "/reportCount/getDrugPharmacyInOutDetail/export?inOutDetailExportType=1&" + march, null))
                .contains("门诊发药|" + d + "|阿莫西林|").contains("|内科|5.0|");
    }
}
