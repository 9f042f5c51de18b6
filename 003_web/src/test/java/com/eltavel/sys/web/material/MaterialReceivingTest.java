/*
 * Drives the material receipt API over HTTP and checks the rows it writes. A receipt is saved with
 * its lines, read back through select and detail, edited, and then confirmed or cancelled. Stock
 * for a material appears only after confirmation, and a confirmed or cancelled receipt refuses any
 * further status change. The last test works the receipt-line endpoints on their own, grouped
 * under a receipt id that no receipt row carries.
 */
package com.eltavel.sys.web.material;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

class MaterialReceivingTest extends MaterialTestBase {

    @Test
    void receiptSaveSelectUpdateDetailConfirmRaisesStock() {
        String m = material("输液器");
        String id = receipt("INV-1", line(m, 10, "B1", "2030-06-30"));
        JSONObject page = get("/sysMaterial/inventoryIn/select?size=10&search=INV-1").getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        // A saved receipt waits at audit status "1", and its purchase amount comes back as a
        // string.
        assertThat(page.getJSONArray("records").getJSONObject(0)).containsEntry("auditStatus", "1").containsEntry("purchaseAmount", "20");

        JSONArray lines = post("/sysMaterial/inventoryIn/detail", Map.of("id", id)).getJSONArray("data");
        assertThat(lines).hasSize(1);
        String lineId = lines.getJSONObject(0).getString("id");
        // The line id taken from detail picks the existing line to change; 12 units at a purchase
        // price of 2 give the 24 asserted below.
        assertThat(post("/sysMaterial/inventoryIn/update", Map.of("id", id, "remarks", "补货", "prescripList",
                List.of(Map.of("id", lineId, "drugsId", m, "quantity", 12, "purchasePrice", 2))))).containsEntry("code", "200");
        assertThat(jdbc.queryForMap("SELECT remarks, purchase_amount FROM sys_material_inventory_in WHERE id = ?", id))
                .containsEntry("remarks", "补货").containsEntry("purchase_amount", "24");
        // Editing a pending receipt moves no stock, so no stock row exists for the material until
        // confirmation.
        assertThat(stock(m)).isNull();

        // Confirmation sets the receipt to status "2" and books one inventory row of type "1"
        // carrying the updated quantity 12 and the line's batch B1.
        assertThat(post("/sysMaterial/inventoryIn/confirm", Map.of("id", id))).containsEntry("code", "200");
        assertThat(status("sys_material_inventory_in", id)).isEqualTo("2");
        assertThat(stock(m)).isEqualTo(12);
        assertThat(jdbc.queryForMap("SELECT in_out_type, actual_inventory, batch_number FROM sys_material_inventory WHERE inventory_id = ?", id))
                .containsEntry("in_out_type", "1").containsEntry("actual_inventory", 12).containsEntry("batch_number", "B1");
        // A second, confirmed receipt of 3 on batch B2 adds to the first, so stock is 12 + 3 = 15.
        receive(m, 3, "B2", "2031-01-31");
        assertThat(stock(m)).isEqualTo(15);
    }

    @Test
    void cancelledOrConfirmedReceiptMovesNoMoreStockAndDeleteRemovesIt() {
        String m = material("输液器");
        String cancelled = receipt("INV-C", line(m, 5, "B1", "2030-06-30"));
        // The cancel is sent with a tenantId header one above the test's tenant; its response is
        // not checked, only that the receipt stays at status "1".
        HttpHeaders otherTenant = headers();
        otherTenant.set("tenantId", String.valueOf(tenantId + 1));
        rest.exchange("/sysMaterial/inventoryIn/cancel", HttpMethod.POST, new HttpEntity<>("{\"id\":\"" + cancelled + "\"}", otherTenant), String.class);
        assertThat(status("sys_material_inventory_in", cancelled)).isEqualTo("1");
        assertThat(post("/sysMaterial/inventoryIn/cancel", Map.of("id", cancelled))).containsEntry("code", "200");
        assertThat(status("sys_material_inventory_in", cancelled)).isEqualTo("3");
        // Confirming a cancelled receipt is refused with code 110005, and no stock is booked.
        assertThat(post("/sysMaterial/inventoryIn/confirm", Map.of("id", cancelled))).containsEntry("code", "110005");
        assertThat(stock(m)).isNull();

        // receive yields a receipt that is already confirmed, so a second confirm gets the same
        // 110005 and cancel gets 110002, while status and stock stay unchanged.
        String confirmed = receive(m, 7, "B2", "2030-06-30");
        assertThat(post("/sysMaterial/inventoryIn/confirm", Map.of("id", confirmed))).containsEntry("code", "110005");
        assertThat(post("/sysMaterial/inventoryIn/cancel", Map.of("id", confirmed))).containsEntry("code", "110002");
        assertThat(status("sys_material_inventory_in", confirmed)).isEqualTo("2");
        assertThat(stock(m)).isEqualTo(7);

        // A receipt with an empty line list is rejected at request level with HTTP status 400 in
        // the body, so it is never stored.
        assertThat(post("/sysMaterial/inventoryIn/save", Map.of("invoiceNumber", "INV-E", "prescripList", List.of())))
                .containsEntry("status", 400);
        assertThat(post("/sysMaterial/inventoryIn/delete", Map.of("id", cancelled))).containsEntry("code", "200");
        // Only the confirmed receipt is left for the tenant: the cancelled one is deleted and the
        // empty one was never saved.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_material_inventory_in WHERE tenant_id = ?", Integer.class, tenantId))
                .isEqualTo(1);
    }

    @Test
    void receiptLinesSaveSelectUpdateDelete() {
        String m = material("输液器");
        Map<String, Object> line = line(m, 4, "B1", "2030-06-30");
        // The line endpoints take any receipt id; "IN-1" only groups this line for select.
        line.put("materialInventoryInId", "IN-1");
        assertThat(post("/sysMaterial/inventoryInPrescription/save", line)).containsEntry("code", "200");
        JSONArray rows = post("/sysMaterial/inventoryInPrescription/select", Map.of("materialInventoryInId", "IN-1")).getJSONArray("data");
        assertThat(rows).hasSize(1);
        JSONObject row = rows.getJSONObject(0);
        // retailPriceCount is compared as a number, so the scale of the returned decimal does not
        // matter.
        assertThat(row.getBigDecimal("retailPriceCount")).isEqualByComparingTo("12");
        String id = row.getString("id");

        assertThat(post("/sysMaterial/inventoryInPrescription/update", Map.of("id", id, "quantity", 6))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT quantity FROM sys_material_inventory_in_prescription WHERE id = ?", Integer.class, id))
                .isEqualTo(6);
        // An update naming an unknown line id is refused with code 110012.
        assertThat(post("/sysMaterial/inventoryInPrescription/update", Map.of("id", "no-such-line", "quantity", 1)))
                .containsEntry("code", "110012");
        assertThat(post("/sysMaterial/inventoryInPrescription/delete", Map.of("id", id))).containsEntry("code", "200");
        assertThat(post("/sysMaterial/inventoryInPrescription/select", Map.of("materialInventoryInId", "IN-1")).getJSONArray("data")).isEmpty();
    }
}
