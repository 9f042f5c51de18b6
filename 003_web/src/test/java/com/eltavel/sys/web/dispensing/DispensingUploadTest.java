/*
 * Checks that confirming an outpatient dispensing order reports each unit sold to the
 * insurance-upload endpoints with its trace code and lowers stock. It also checks that sending the
 * order back reports the return and restores stock. The test seeds a drug, stock of 10 in batch B1
 * and a held prescription. It then calls confirm twice and back once, reading the outcome from the
 * stubbed upload paths, the log table and the parameter table.
 */
package com.eltavel.sys.web.dispensing;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.stubs.OutpatientServiceStub;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Outpatient dispensing in the pharmacy whose sales go to the insurance platform. */
class DispensingUploadTest extends DispensingTestBase {

    static final String OUTPATIENT_PHARMACY = "202401290919222322";

    @Test
    void confirmReportsTheSaleWithItsTraceCodesAndBackReportsTheReturn() throws InterruptedException {
        String d = drug("阿莫西林", "T7");
        stock(d, OUTPATIENT_PHARMACY, "B1", 10, "2030-06-30");
        String rx = "RX-U" + tenantId;
        OutpatientServiceStub.holdPrescription(Map.of("prescriptionNo", rx, "outpatientNo", "MZ-1", "patientId", 5,
                "patientName", "张三", "prescribingDoctorId", 9, "prescribingDoctorName", "李医生"));
        String id = orderId(d, 2, "10", OUTPATIENT_PHARMACY, rx);

        // Two units with only one trace code: the message reports a count of 1 and the order
        // status stays 1, so a code count below the quantity blocks confirmation.
        JSONObject noCodes = post("/sysDrug/pharmacyOut/confirm", Map.of("id", id, "jsonList", List.of(upload(d, 2, "C1")),
                "drugTracCodg", Map.of(d, "C1")));
        assertThat(noCodes.getString("msg")).contains("追溯码数量：1");
        assertThat(status(id)).isEqualTo("1");

        // With one code per unit, given comma-separated as C1,C2, confirmation succeeds and the
        // stock string goes from 10/0 to 8/0.
        assertThat(post("/sysDrug/pharmacyOut/confirm", Map.of("id", id, "jsonList", List.of(upload(d, 2, "C1,C2")),
                "drugTracCodg", Map.of(d, "C1,C2")))).containsEntry("code", "200");
        assertThat(simple(d, OUTPATIENT_PHARMACY)).isEqualTo("8/0");
        // Each unit goes out as its own sale carrying one trace code, while the inventory change
        // goes out once with cnt 2.
        List<JSONObject> sales = await("/hsUpload/goodsSale", 2);
        assertThat(sales).extracting(s -> s.getJSONArray("drugtracinfo").getJSONObject(0).getString("drug_trac_codg"))
                .containsExactlyInAnyOrder("C1", "C2");
        assertThat(sales.get(0)).containsEntry("psn_name", "张三").containsEntry("mdtrt_sn", "MZ-1").containsEntry("manu_lotnum", "B1");
        assertThat(await("/hsUpload/medicationInventoryUploadChange", 1).get(0)).containsEntry("inv_chg_type", "107")
                .containsEntry("cnt", 2);
        // Each sale is expected to leave one log row holding its trace code; the LIKE on tenantId
        // limits the check to this test's rows.
        assertThat(jdbc.queryForList("SELECT drug_trac_codg FROM hs_upload_log WHERE code = '【goodsSale:3505】' AND param LIKE ?",
                String.class, "%" + tenantId + "%")).containsExactlyInAnyOrder("C1", "C2");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM hs_upload_param WHERE prescription_no = ? AND type = '1'", Integer.class, rx))
                .isEqualTo(1);

        // The return sends one goodsReturn with a count of 2.0 and the batch B1, and brings stock
        // back to 10/0. It also adds an upload parameter row of type 2 beside the type 1 row
        // written on confirmation.
        assertThat(post("/sysDrug/pharmacyOut/back", Map.of("id", id, "jsonList", List.of(upload(d, 2, "C1,C2")),
                "drugTracCodg", Map.of(d, "C1,C2")))).containsEntry("code", "200");
        assertThat(simple(d, OUTPATIENT_PHARMACY)).isEqualTo("10/0");
        JSONObject returned = await("/hsUpload/goodsReturn", 1).get(0);
        assertThat(returned).containsEntry("fixmedins_bchno", "B1").containsEntry("mdtrt_sn", "MZ-1");
        assertThat(returned.getDouble("sel_retn_cnt")).isEqualTo(2.0);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM hs_upload_param WHERE prescription_no = ? AND type = '2'", Integer.class, rx))
                .isEqualTo(1);
    }
}
