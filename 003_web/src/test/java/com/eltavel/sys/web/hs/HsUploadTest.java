/*
 * Tests the endpoint that reports a dispensed prescription's sales to the insurance platform. The
 * sale is sent once per unit with trace codes, backed up in hs_upload_bak, logged, and can be
 * resent from that backup. The tests also cover the refusals for unknown drugs, prescriptions and
 * backups, and the lookup of upload parameters by outpatient number. dispensed seeds the drug, its
 * code-count relation, the outbound order, the pharmacy rows, the prescription row and the stubbed
 * outpatient prescription that each sale test relies on.
 */
package com.eltavel.sys.web.hs;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.stubs.OutpatientServiceStub;
import com.eltavel.sys.web.HttpTestBase;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/** A dispensed prescription's sale reported to the insurance platform, resent from its backup, and the upload records. */
class HsUploadTest extends HttpTestBase {

    /**
     * The patient name carries tenantId, so searching logs and backups by patient only matches
     * this test's rows.
     */
    private final String patient = "张三" + tenantId;

    @Test
    void saleIsBackedUpReportedLoggedAndResent() throws InterruptedException {
        String rx = "RX-" + tenantId;
        String drug = dispensed(rx, 2);
        // Two units are dispensed but only one code, C1, is given; the code is expected to be
        // reused for each unit.
        Map<String, Object> sale = Map.of("id", rx, "drugTracCodg", Map.of(drug, "C1"), "createId", "7", "createName", "李药师");

        assertThat(post("/sysToHs/goodSale", sale)).containsEntry("code", "200");
        List<JSONObject> sent = await("/hsUpload/goodsSale", 2);
        // Both sale payloads carry C1, and the backup stores it as C1,C1, one entry per unit.
        assertThat(sent).extracting(s -> s.getJSONArray("drugtracinfo").getJSONObject(0).getString("drug_trac_codg"))
                .containsExactly("C1", "C1");
        assertThat(sent.get(0)).containsEntry("psn_name", patient).containsEntry("manu_lotnum", "B1");
        assertThat(await("/hsUpload/medicationInventoryUploadChange", 1).get(0)).containsEntry("inv_chg_type", "107");
        Map<String, Object> bak = jdbc.queryForMap("SELECT * FROM hs_upload_bak WHERE prescription_id = ?", rx);
        assertThat(bak).containsEntry("patient_name", patient);
        // The backup's drug_trac_codg column holds JSON mixing the per-drug codes with createName
        // and a type of 2, which the resend reads back.
        assertThat(JSON.parseObject((String) bak.get("drug_trac_codg"))).containsEntry(drug, "C1,C1")
                .containsEntry("createName", "李药师").containsEntry("type", "2");

        // The log filter by code 3505 finds one row per sale, each with the single code and the
        // creator.
        JSONArray logs = post("/hs/upload/log/select", Map.of("patientName", patient, "code", "3505")).getJSONObject("data")
                .getJSONArray("records");
        assertThat(logs).hasSize(2).allSatisfy(l -> assertThat((JSONObject) l).containsEntry("createName", "李药师")
                .containsEntry("type", "2").containsEntry("drugTracCodg", "C1").containsKey("createTime"));
        assertThat(post("/hs/upload/bak/select", Map.of("patientName", patient)).getJSONArray("data")).hasSize(1);

        // The resend replays the backup: sale payloads rise to 4 and inventory changes to 2, while
        // the backup stays a single row.
        assertThat(post("/sysToHs/goodSale/again", Map.of("id", rx))).containsEntry("code", "200");
        await("/hsUpload/goodsSale", 4);
        await("/hsUpload/medicationInventoryUploadChange", 2);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM hs_upload_bak WHERE prescription_id = ?", Integer.class, rx)).isEqualTo(1);
        // total counts all 4 log rows even with a page size of 3.
        assertThat(post("/hs/upload/log/select", Map.of("patientName", patient, "size", 3)).getJSONObject("data").getIntValue("total"))
                .isEqualTo(4);
    }

    @Test
    void saleOfDrugWithoutTraceCodesSendsNone() throws InterruptedException {
        String rx = "RX-" + tenantId;
        dispensed(rx, 2);
        // An empty code map still sends one sale per unit, with drugtracinfo absent (null) in
        // each.
        assertThat(post("/sysToHs/goodSale", Map.of("id", rx, "drugTracCodg", Map.of()))).containsEntry("code", "200");
        assertThat(await("/hsUpload/goodsSale", 2)).extracting(s -> s.get("drugtracinfo")).containsOnlyNulls();
    }

    @Test
    void saleRefusesUnknownDrugsPrescriptionsAndBackups() {
        String drug = dispensed("RX-" + tenantId, 1);
        // Each refusal answers with a message naming the unknown drug id, outbound order or
        // prescription.
        assertThat(post("/sysToHs/goodSale", Map.of("id", "RX-" + tenantId, "drugTracCodg", Map.of("no-drug", "C1"))))
                .containsEntry("code", "500").containsEntry("msg", "药品id：no-drug没有匹配药品");
        assertThat(post("/sysToHs/goodSale", Map.of("id", "RX-none", "drugTracCodg", Map.of(drug, "C1"))))
                .containsEntry("msg", "未查询到出库单：RX-none；的数据");
        assertThat(post("/sysToHs/goodSale/again", Map.of("id", "RX-none"))).containsEntry("msg", "处方号：RX-none；未查询到明细");
        // A failed resend must not create a backup row.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM hs_upload_bak WHERE prescription_id = 'RX-none'", Integer.class)).isZero();
    }

    @Test
    void uploadParametersByOutpatientNumber() {
        String no = "MZ-" + tenantId;
        // Two rows share this test's outpatient number and the third uses another. Only the first
        // two are returned, and push_flag 1 is read back as true.
        String insert = "INSERT INTO hs_upload_param (prescription_no, outpatient_no, drug_traceable_code, push_flag, type) VALUES (?, ?, ?, 1, '1')";
        jdbc.update(insert, "RX-1", no, "C1,C2");
        jdbc.update(insert, "RX-2", no, "C3");
        jdbc.update(insert, "RX-3", "MZ-other" + tenantId, "C4");
        JSONArray params = get("/hs/upload/param/select/by/outpatientNo?outpatientNo=" + no).getJSONArray("data");
        assertThat(params).extracting(p -> ((JSONObject) p).getString("drugTraceableCode")).containsExactlyInAnyOrder("C1,C2", "C3");
        assertThat(params.getJSONObject(0)).containsEntry("pushFlag", true).containsEntry("outpatientNo", no);
    }

    /**
     * A drug (two trace codes per unit by its third code) dispensed for the prescription in quantity units of batch B1: the
     * outbound order, its pharmacy rows, the patient in the outpatient service. Answers the drug's id.
     */
    private String dispensed(String rx, int quantity) {
        String drug = UUID.randomUUID().toString();
        String third = "T-" + rx;
        String warehouse = "W-" + tenantId;
        String out = UUID.randomUUID().toString();
        jdbc.update("INSERT INTO sys_drug (id, drugs_name, third_code, internal_code, medical_insurance_code, tenant_id) "
                + "VALUES (?, '阿莫西林', ?, 7, 'YB-1', ?)", drug, third, tenantId);
        jdbc.update("INSERT INTO sys_drug_number_relation (third_code, number, tenant_id) VALUES (?, 2, ?)", third, tenantId);
        jdbc.update("INSERT INTO sys_drug_pharmacy_out (id, prescription_id, outbound_warehouse, tenant_id) VALUES (?, ?, ?, ?)",
                out, rx, warehouse, tenantId);
        // Two pharmacy rows use this statement: the first, with no prescription, holds 10 units of
        // batch B1; the second ties the requested quantity to the outbound order and the
        // prescription.
        String row = "INSERT INTO sys_drug_pharmacy (id, inventory_id, prescription_id, drugs_id, drugs_name, batch_number, purchase_price, "
                + "retail_price, actual_inventory, effective_time, in_out_type, in_out_method, in_out_time, internal_code, "
                + "medical_insurance_code, warehouse, tenant_id) VALUES (?, ?, ?, ?, '阿莫西林', 'B1', 2, 3, ?, '2030-06-30', ?, ?, NOW(), '7', "
                + "'YB-1', ?, ?)";
        jdbc.update(row, UUID.randomUUID().toString(), "IN-1", null, drug, 10, "1", "1", warehouse, tenantId);
        jdbc.update(row, UUID.randomUUID().toString(), out, rx, drug, quantity, "2", "10", warehouse, tenantId);
        jdbc.update("INSERT INTO out_prescription (tenant_id, prescription_no, patient_name) VALUES (?, ?, ?)", tenantId, rx, patient);
        OutpatientServiceStub.holdPrescription(Map.of("tenantId", tenantId, "prescriptionNo", rx, "outpatientNo", "MZ-" + tenantId,
                "patientId", 5, "patientName", patient, "prescribingDoctorId", 9, "prescribingDoctorName", "李医生"));
        return drug;
    }
}
