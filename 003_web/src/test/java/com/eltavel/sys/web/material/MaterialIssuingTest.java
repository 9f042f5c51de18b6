/*
 * Follows material issues (outbound slips) through their lifecycle against stock received in
 * batches. A slip without an outpatient number waits at audit status 1 and leaves stock untouched.
 * Confirming it sets status 2 and takes stock from batches in order of earliest expiry. Sending it
 * back sets status 3, restores stock and deletes its movement rows. With an outpatient number, a
 * slip goes straight to status 2. The tests also cover refusals on missing or short stock and on
 * wrong status, and plain CRUD on issue lines.
 */
package com.eltavel.sys.web.material;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MaterialIssuingTest extends MaterialTestBase {

    @Test
    void issueSaveSelectUpdateDetailConfirmLowersStockEarliestExpiryFirstAndBackRestoresIt() {
        String m = material("输液器");
        // Two batches of 5 are received, and the LATE batch expires after the EARLY one; receiving
        // LATE first shows that order of receipt does not decide which batch is used.
        receive(m, 5, "LATE", "2031-06-30");
        receive(m, 5, "EARLY", "2029-06-30");
        // With no outpatient number, the slip waits for confirmation, so stock stays at 10.
        JSONObject saved = issue(m, 8, null);
        assertThat(saved).containsEntry("code", "200");
        String id = saved.getJSONObject("data").getString("id");
        assertThat(get("/sysMaterial/inventoryOut/select?size=10&auditStatus=1").getJSONObject("data").getIntValue("total")).isEqualTo(1);
        assertThat(stock(m)).isEqualTo(10);

        JSONArray lines = post("/sysMaterial/inventoryOut/detail", Map.of("id", id)).getJSONArray("data");
        assertThat(lines).hasSize(1);
        // Changing the line to 7 units at a retail price of 3 recomputes the slip total to 7 × 3 =
        // 21.
        assertThat(post("/sysMaterial/inventoryOut/update", Map.of("id", id, "prescripList", List.of(Map.of(
                "id", lines.getJSONObject(0).getString("id"), "quantity", 7, "purchasePrice", 2, "retailPrice", 3)))))
                .containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT outbound_retail_amount FROM sys_material_inventory_out WHERE id = ?", String.class, id))
                .isEqualTo("21");

        // On confirm, stock drops from 10 to 3. EARLY gives all 5 units and LATE gives the
        // remaining 2, recorded as -5 and -2; ordering by actual_inventory lists -5 first.
        assertThat(post("/sysMaterial/inventoryOut/confirm", Map.of("id", id))).containsEntry("code", "200");
        assertThat(status("sys_material_inventory_out", id)).isEqualTo("2");
        assertThat(stock(m)).isEqualTo(3);
        assertThat(jdbc.queryForList("SELECT CONCAT(batch_number, ':', actual_inventory) FROM sys_material_inventory "
                + "WHERE inventory_id = ? ORDER BY actual_inventory", String.class, id)).containsExactly("EARLY:-5", "LATE:-2");

        // Sending the slip back returns stock to 10, sets status 3 and leaves no movement rows for
        // the slip.
        assertThat(post("/sysMaterial/inventoryOut/back", Map.of("id", id))).containsEntry("code", "200");
        assertThat(stock(m)).isEqualTo(10);
        assertThat(status("sys_material_inventory_out", id)).isEqualTo("3");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_material_inventory WHERE inventory_id = ?", Integer.class, id)).isZero();
    }

    @Test
    void issueRulesOnStockStatusAndOutpatientNumber() {
        String m = material("输液器");
        // With no stock, the issue is refused with error 02; asking for 6 of the 5 units received
        // gives error 01.
        assertThat(issue(m, 1, null)).containsEntry("code", "SYS_MATERIAL_INVENTORY_OUT_PRESCRIPTION_ERROR_02");
        receive(m, 5, "B1", "2030-06-30");
        assertThat(issue(m, 6, null)).containsEntry("code", "SYS_MATERIAL_INVENTORY_OUT_PRESCRIPTION_ERROR_01");

        // The outpatient number makes the issue take effect at once: status 2 and stock from 5
        // down to 3.
        String dispensed = issue(m, 2, "MZ-001").getJSONObject("data").getString("id");
        assertThat(status("sys_material_inventory_out", dispensed)).isEqualTo("2");
        assertThat(stock(m)).isEqualTo(3);

        String cancelled = issue(m, 1, null).getJSONObject("data").getString("id");
        assertThat(post("/sysMaterial/inventoryOut/cancel", Map.of("id", cancelled))).containsEntry("code", "200");
        // Only a waiting slip can be confirmed; both a cancelled slip and a dispensed one get
        // 110045.
        assertThat(post("/sysMaterial/inventoryOut/confirm", Map.of("id", cancelled))).containsEntry("code", "110045");
        assertThat(post("/sysMaterial/inventoryOut/confirm", Map.of("id", dispensed))).containsEntry("code", "110045");
        String waiting = issue(m, 1, null).getJSONObject("data").getString("id");
        // A slip that was never confirmed cannot be sent back, and stock stays at 3.
        assertThat(post("/sysMaterial/inventoryOut/back", Map.of("id", waiting))).containsEntry("code", "500");
        assertThat(stock(m)).isEqualTo(3);

        // Deleting the cancelled and waiting slips leaves only the dispensed one for the tenant.
        assertThat(post("/sysMaterial/inventoryOut/delete", new String[]{cancelled, waiting})).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_material_inventory_out WHERE tenant_id = ?", Integer.class, tenantId))
                .isEqualTo(1);
    }

    @Test
    void issueLinesSaveSelectUpdateDelete() {
        String m = material("输液器");
        Map<String, Object> line = line(m, 4, "B1", "2030-06-30");
        // The line names an outbound id for which no slip row is created here, and saving still
        // succeeds.
        line.put("materialInventoryOutId", "OUT-1");
        assertThat(post("/sysMaterial/inventoryOutPrescription/save", line)).containsEntry("code", "200");
        JSONArray rows = post("/sysMaterial/inventoryOutPrescription/select", Map.of("materialInventoryOutId", "OUT-1")).getJSONArray("data");
        assertThat(rows).hasSize(1);
        String id = rows.getJSONObject(0).getString("id");

        assertThat(post("/sysMaterial/inventoryOutPrescription/update", Map.of("id", id, "quantity", 6))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT quantity FROM sys_material_inventory_out_prescription WHERE id = ?", Integer.class, id))
                .isEqualTo(6);
        assertThat(post("/sysMaterial/inventoryOutPrescription/delete", new String[]{id})).containsEntry("code", "200");
        // Deleting the same line a second time is refused with 110042.
        assertThat(post("/sysMaterial/inventoryOutPrescription/delete", new String[]{id})).containsEntry("code", "110042");
        assertThat(post("/sysMaterial/inventoryOutPrescription/select", Map.of("materialInventoryOutId", "OUT-1")).getJSONArray("data")).isEmpty();
    }
}
