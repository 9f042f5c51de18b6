/*
 * Tests the material stocktake flow: a stocktake document with count lines is saved, edited and
 * moved through statuses, and confirming it sets stock to the counted quantity. count builds one
 * count line and stocktake saves a document around that line and answers its id. Stock is first
 * received through the MaterialTestBase helpers, so each count has stock on record to compare
 * against. Other checks cover the stock value left after a confirmed count, how a stocktake at
 * status 2 blocks other movements, and the count-line endpoints on their own.
 */
package com.eltavel.sys.web.material;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MaterialStocktakeTest extends MaterialTestBase {

    /**
     * book is the stock on record and real the counted quantity; the purchase price of 2 turns the
     * difference into a value, for example (8 − 10) × 2 = −4.
     */
    private Map<String, Object> count(String materialId, int book, int real) {
        Map<String, Object> line = new HashMap<>(Map.of("drugsId", materialId, "drugsName", "输液器", "batchNumber", "B1",
                "bookInventory", book, "realityInventory", real, "purchasePrice", 2, "retailPrice", 3));
        line.put("effectiveTime", "2030-06-30");
        return line;
    }

    /**
     * The document uses checkType "1" and holds just the given line; the id is taken from the
     * saved document the response returns.
     */
    private String stocktake(Map<String, Object> line) {
        JSONObject saved = post("/sysMaterial/inventoryCheck/save", Map.of("inventoryName", "一月盘点", "checkType", "1",
                "prescripList", List.of(line)));
        assertThat(saved).containsEntry("code", "200");
        return saved.getJSONObject("data").getString("id");
    }

    /**
     * One material is received, counted and confirmed, checking status, difference and stock at
     * each step.
     */
    @Test
    void stocktakeSearchSaveSelectUpdateStatusConfirmSetsStockToCount() {
        String m = material("输液器");
        receive(m, 10, "B1", "2030-06-30");
        // search lists the batches that can be counted, here B1 holding the 10 just received.
        JSONObject found = get("/sysMaterial/inventoryCheck/search?size=10").getJSONObject("data").getJSONArray("records").getJSONObject(0);
        assertThat(found).containsEntry("drugsId", m).containsEntry("batchNumber", "B1").containsEntry("actualInventory", 10);

        String id = stocktake(count(m, 10, 8));
        JSONObject row = get("/sysMaterial/inventoryCheck/select?size=10&inventoryName=一月").getJSONObject("data")
                .getJSONArray("records").getJSONObject(0);
        assertThat(row).containsEntry("id", id).containsEntry("auditStatus", "1").containsEntry("checkNumber", 1);
        // −4 is (8 counted − 10 on record) × purchase price 2.
        assertThat(row.getBigDecimal("purchasePricePl")).isEqualByComparingTo("-4");

        // The saved line's id goes into the changed line, so the update names the line already
        // stored.
        String lineId = jdbc.queryForObject("SELECT id FROM sys_material_inventory_check_prescription WHERE material_inventory_check_id = ?",
                String.class, id);
        Map<String, Object> changed = count(m, 10, 7);
        changed.put("id", lineId);
        assertThat(post("/sysMaterial/inventoryCheck/update", Map.of("id", id, "inventoryName", "一月盘点（复盘）",
                "prescripList", List.of(changed)))).containsEntry("code", "200");
        // Update recalculates the difference from the new count: 7 − 10 = −3.
        assertThat(jdbc.queryForObject("SELECT pl_number FROM sys_material_inventory_check_prescription WHERE id = ?", Integer.class, lineId))
                .isEqualTo(-3);
        assertThat(post("/sysMaterial/inventoryCheck/update/status", Map.of("id", id, "auditStatus", "3"))).containsEntry("code", "200");
        assertThat(status("sys_material_inventory_check", id)).isEqualTo("3");
        // Setting status 3 does not move stock; it stays at the received 10.
        assertThat(stock(m)).isEqualTo(10);

        // Confirm sets status 4, sets stock to the counted 7 and writes a ledger row keyed by the
        // count line's id, with type 3 and the −3 difference.
        assertThat(post("/sysMaterial/inventoryCheck/confirm", Map.of("id", id))).containsEntry("code", "200");
        assertThat(status("sys_material_inventory_check", id)).isEqualTo("4");
        assertThat(stock(m)).isEqualTo(7);
        assertThat(jdbc.queryForMap("SELECT in_out_type, actual_inventory FROM sys_material_inventory WHERE inventory_id = ?", lineId))
                .containsEntry("in_out_type", "3").containsEntry("actual_inventory", -3);
        // A second confirm answers 110052 and stock stays at 7, so the difference is applied only
        // once.
        assertThat(post("/sysMaterial/inventoryCheck/confirm", Map.of("id", id))).containsEntry("code", "110052");
        assertThat(stock(m)).isEqualTo(7);
    }

    /**
     * After a count of 7 is confirmed, purchase_amount is 14, which is 7 × purchase price 2.
     */
    @Test
    void confirmedStocktakeLeavesTheValueOfTheCountedStock() {
        String m = material("输液器");
        receive(m, 10, "B1", "2030-06-30");
        assertThat(post("/sysMaterial/inventoryCheck/confirm", Map.of("id", stocktake(count(m, 10, 7))))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT purchase_amount FROM sys_material_simple WHERE tenant_id = ? AND drugs_id = ?",
                BigDecimal.class, tenantId, m)).isEqualByComparingTo("14");
    }

    /**
     * A stocktake at status 2 refuses other work on the material until it is confirmed, and delete
     * refuses a second time.
     */
    @Test
    void stocktakeInProgressBlocksMovementsAndStatusRulesAndDelete() {
        String m = material("输液器");
        receive(m, 10, "B1", "2030-06-30");
        // The count equals the book stock, so confirming later leaves stock at 10.
        String id = stocktake(count(m, 10, 10));
        // Status 4 cannot be set through update/status, which answers 110052, while status 2 can.
        assertThat(post("/sysMaterial/inventoryCheck/update/status", Map.of("id", id, "auditStatus", "4"))).containsEntry("code", "110052");
        assertThat(post("/sysMaterial/inventoryCheck/update/status", Map.of("id", id, "auditStatus", "2"))).containsEntry("code", "200");
        // With the stocktake at status 2, a receipt, an issue and a second stocktake for the same
        // material all answer 11005.
        assertThat(post("/sysMaterial/inventoryIn/save", Map.of("prescripList", List.of(line(m, 1, "B2", "2030-06-30")))))
                .containsEntry("code", "11005");
        assertThat(issue(m, 1, null)).containsEntry("code", "11005");
        assertThat(post("/sysMaterial/inventoryCheck/save", Map.of("prescripList", List.of(count(m, 10, 9))))).containsEntry("code", "11005");

        assertThat(post("/sysMaterial/inventoryCheck/confirm", Map.of("id", id))).containsEntry("code", "200");
        assertThat(stock(m)).isEqualTo(10);
        // Delete also removes the document's count lines, so none remain for the tenant, and
        // deleting again answers 110063.
        assertThat(post("/sysMaterial/inventoryCheck/delete", Map.of("id", id))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_material_inventory_check_prescription WHERE tenant_id = ?",
                Integer.class, tenantId)).isZero();
        assertThat(post("/sysMaterial/inventoryCheck/delete", Map.of("id", id))).containsEntry("code", "110063");
    }

    /**
     * The count-line endpoints are used on their own, under the fixed document id CHK-1; no
     * stocktake document is saved in this test.
     */
    @Test
    void stocktakeLinesSaveSelectUpdateDelete() {
        String m = material("输液器");
        Map<String, Object> line = count(m, 10, 9);
        line.put("materialInventoryCheckId", "CHK-1");
        assertThat(post("/sysMaterial/inventoryCheckPrescription/save", line)).containsEntry("code", "200");
        JSONArray rows = get("/sysMaterial/inventoryCheckPrescription/select?size=10&materialInventoryCheckId=CHK-1")
                .getJSONObject("data").getJSONArray("records");
        assertThat(rows).hasSize(1);
        String id = rows.getJSONObject(0).getString("id");

        // Only realityInventory is sent, and the stored value becomes 6.
        assertThat(post("/sysMaterial/inventoryCheckPrescription/update", Map.of("id", id, "realityInventory", 6)))
                .containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT reality_inventory FROM sys_material_inventory_check_prescription WHERE id = ?",
                Integer.class, id)).isEqualTo(6);
        // delete takes an array of ids; deleting the same id again answers 110064.
        assertThat(post("/sysMaterial/inventoryCheckPrescription/delete", new String[]{id})).containsEntry("code", "200");
        assertThat(post("/sysMaterial/inventoryCheckPrescription/delete", new String[]{id})).containsEntry("code", "110064");
    }
}
