/*
 * Exercises the smaller record endpoints around pharmacy outbound orders. Each test creates rows
 * for the current tenantId, then saves, lists, changes and deletes them. Each test also checks the
 * error code returned when an update or delete names a row that is already gone. The relation test
 * reads prescriptions held by OutpatientServiceStub. The role test shows that saving a role's
 * pharmacy list replaces the earlier list.
 */
package com.eltavel.sys.web.dispensing;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.stubs.OutpatientServiceStub;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Order lines, external-pharmacy drug relations, return and loss records, virtual pharmacies per role. */
class DispensingRecordsTest extends DispensingTestBase {

    @Test
    void orderLinesSaveSelectUpdateDelete() {
        String d = drug("阿莫西林", "L1");
        stock(d, drugRoomId, "B1", 10, "2030-06-30");
        String order = orderId(d, 2, "10", drugRoomId, null);
        // The extra line is saved under a fixed id beside the line orderId created, so the order
        // holds quantities 2 and 3.
        assertThat(post("/sysDrug/pharmacyOut/prescription/save", Map.of("id", "LINE-" + tenantId, "drugPharmacyOutId", order,
                "drugsId", d, "drugsName", "阿莫西林", "quantity", 3, "retailPrice", 3))).containsEntry("code", "200");
        JSONArray lines = get("/sysDrug/pharmacyOut/prescription/select?drugPharmacyOutId=" + order).getJSONObject("data")
                .getJSONArray("records");
        assertThat(lines).extracting(l -> ((JSONObject) l).getInteger("quantity")).containsExactlyInAnyOrder(2, 3);
        // actualInventory shows the full 10 in stock, not 10 less the 2 reserved.
        assertThat(lines.getJSONObject(0).getInteger("actualInventory")).isEqualTo(10);

        assertThat(post("/sysDrug/pharmacyOut/prescription/update", Map.of("id", "LINE-" + tenantId, "quantity", 1)))
                .containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT quantity FROM sys_drug_pharmacy_out_prescription WHERE id = ?", Integer.class,
                "LINE-" + tenantId)).isEqualTo(1);
        // After this delete, a repeated delete answers 120074 and an update of the same id answers
        // 120072.
        assertThat(post("/sysDrug/pharmacyOut/prescription/delete", new String[]{"LINE-" + tenantId})).containsEntry("code", "200");
        assertThat(post("/sysDrug/pharmacyOut/prescription/delete", new String[]{"LINE-" + tenantId})).containsEntry("code", "120074");
        assertThat(post("/sysDrug/pharmacyOut/prescription/update", Map.of("id", "LINE-" + tenantId, "quantity", 1)))
                .containsEntry("code", "120072");
    }

    @Test
    void relationsSaveRefuseDuplicatesSelectExportDeleteAndPrescriptionOrders() {
        // Reassigning the inherited drugRoomId points every later use of that field in this test
        // at the external pharmacy.
        drugRoomId = EXTERNAL;
        String d = drug("阿莫西林", "R1");
        assertThat(post("/syDrug/pharmacy/outRelation/save", List.of(Map.of("drugsId", d, "warehouse", EXTERNAL))))
                .containsEntry("code", "200");
        // Saving the same drug and warehouse again adds no row, and the response data lists the
        // one duplicate.
        JSONObject again = post("/syDrug/pharmacy/outRelation/save", List.of(Map.of("drugsId", d, "warehouse", EXTERNAL)));
        assertThat(again.getJSONArray("data")).hasSize(1);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_drug_pharmacy_out_relation WHERE tenant_id = ?", Integer.class, tenantId))
                .isEqualTo(1);

        JSONArray rows = get("/syDrug/pharmacy/outRelation/select?size=10&current=1&tenantId=" + tenantId).getJSONObject("data")
                .getJSONArray("records");
        assertThat(rows).hasSize(1);
        // The row carries drug details joined in, here the 10mg specification.
        assertThat(rows.getJSONObject(0)).containsEntry("drugsName", "阿莫西林").containsEntry("specifications", "10mg");
        assertThat(exported("/syDrug/pharmacy/outRelation/export?size=10&current=1&tenantId=" + tenantId)).contains("阿莫西林");

        String id = rows.getJSONObject(0).getString("id");
        assertThat(post("/syDrug/pharmacy/outRelation/delete", Map.of("ids", List.of(id)))).containsEntry("code", "200");
        // Deleting the same id again answers 120133.
        assertThat(post("/syDrug/pharmacy/outRelation/delete", Map.of("ids", List.of(id)))).containsEntry("code", "120133");

        // Three prescriptions are held, two of classify type 3. Page 2 of size 1 gives total 2 and
        // RX-O2, so the type 1 prescription is filtered out.
        OutpatientServiceStub.holdPrescription(Map.of("tenantId", tenantId, "prescriptionNo", "RX-O1" + tenantId, "prescriptionClassifyType", 3));
        OutpatientServiceStub.holdPrescription(Map.of("tenantId", tenantId, "prescriptionNo", "RX-O2" + tenantId, "prescriptionClassifyType", 3));
        OutpatientServiceStub.holdPrescription(Map.of("tenantId", tenantId, "prescriptionNo", "RX-O3" + tenantId, "prescriptionClassifyType", 1));
        JSONObject orders = post("/syDrug/pharmacy/outRelation/prescriptionOrderSelect", Map.of("tenantId", tenantId, "size", 1,
                "current", 2)).getJSONObject("data");
        assertThat(orders.getIntValue("total")).isEqualTo(2);
        assertThat(orders.getJSONArray("records").getJSONObject(0)).containsEntry("prescriptionNo", "RX-O2" + tenantId);
    }

    @Test
    void returnAndLossRecordsSaveSelectUpdateDelete() {
        String id = "TMP-" + tenantId;
        // OUT-1 is a free string; no order with that id is created first.
        assertThat(post("/sysDrugPharmacy/outTemp/save", Map.of("id", id, "drugPharmacyOutId", "OUT-1", "type", "1")))
                .containsEntry("code", "200");
        JSONArray rows = get("/sysDrugPharmacy/outTemp/select?size=10&current=1&type=1").getJSONObject("data").getJSONArray("records");
        assertThat(rows).hasSize(1);
        assertThat(rows.getJSONObject(0)).containsEntry("drugPharmacyOutId", "OUT-1");

        assertThat(post("/sysDrugPharmacy/outTemp/update", Map.of("id", id, "type", "2"))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT type FROM sys_drug_pharmacy_out_temp WHERE id = ?", String.class, id)).isEqualTo("2");
        // Updating an unknown id answers 120123, and a repeated delete answers 120124.
        assertThat(post("/sysDrugPharmacy/outTemp/update", Map.of("id", "nope", "type", "2"))).containsEntry("code", "120123");
        assertThat(post("/sysDrugPharmacy/outTemp/delete", Map.of("ids", List.of(id)))).containsEntry("code", "200");
        assertThat(post("/sysDrugPharmacy/outTemp/delete", Map.of("ids", List.of(id)))).containsEntry("code", "120124");
        assertThat(get("/sysDrugPharmacy/outTemp/select?size=10&current=1").getJSONObject("data").getIntValue("total")).isZero();
    }

    @Test
    void virtualPharmaciesOfARoleReplacedSelectedUpdatedDeleted() {
        String role = "ROLE-" + tenantId;
        assertThat(post("/sys/drugPharmacyOut/side/save", Map.of("id", role, "tenantId", tenantId, "ids", List.of("W1", "W2"))))
                .containsEntry("code", "200");
        // The second save replaces W1 and W2 with W3 rather than adding to them.
        assertThat(post("/sys/drugPharmacyOut/side/save", Map.of("id", role, "tenantId", tenantId, "ids", List.of("W3"))))
                .containsEntry("code", "200");
        JSONArray rows = post("/sys/drugPharmacyOut/side/select", Map.of("relationId", role)).getJSONArray("data");
        assertThat(rows).extracting(r -> ((JSONObject) r).getString("warehouse")).containsExactly("W3");

        int id = rows.getJSONObject(0).getIntValue("id");
        assertThat(post("/sys/drugPharmacyOut/side/update", Map.of("id", id, "warehouse", "W4"))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT warehouse FROM sys_drug_pharmacy_out_side WHERE id = ?", String.class, id)).isEqualTo("W4");
        assertThat(post("/sys/drugPharmacyOut/side/delete", Map.of("id", id))).containsEntry("code", "200");
        // Saving an empty list removes the role's remaining rows, so the count is zero.
        assertThat(post("/sys/drugPharmacyOut/side/save", Map.of("id", role, "ids", List.of()))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_drug_pharmacy_out_side WHERE relation_id = ?", Integer.class, role)).isZero();
    }
}
