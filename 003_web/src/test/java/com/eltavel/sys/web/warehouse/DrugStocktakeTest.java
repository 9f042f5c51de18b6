/*
 * Checks the drug-store stocktake through its HTTP endpoints: a document is saved with counted
 * lines and moved through audit statuses 2, 3 and 4. Only status 4 writes the counted quantity
 * into stock and batch. While a stocktake is open the same tenant may not start another, nor save
 * stock-in or stock-out documents; another tenant's open stocktakes block nothing. After each test
 * the tenant's stocktakes are deleted so none stays open.
 */
package com.eltavel.sys.web.warehouse;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DrugStocktakeTest extends WarehouseTestBase {

    /** An open stocktake stops the tenant's stocktakes and stock moves: none is left behind. */
    @AfterEach
    void noStocktakeLeftOpen() {
        jdbc.update("DELETE FROM sys_drug_inventory_check WHERE tenant_id = ?", tenantId);
    }

    /**
     * Builds one counted line for batch B1 at purchase price 2.5, with the book and the physical
     * quantity given.
     */
    private Map<String, Object> counted(String drugId, int book, int physical) {
        Map<String, Object> line = new HashMap<>(Map.of("drugId", drugId, "drugName", "阿莫西林胶囊", "batchNumber", "B1",
                "effectiveTime", "2030-06-30", "unit", "盒", "purchasePrice", 2.5, "bookInventory", book));
        line.put("physicalInventory", physical);
        return line;
    }

    @Test
    void appliedStocktakeSetsStockAndBatchToWhatWasCounted() {
        String d = drug("阿莫西林胶囊");
        receive(d, 10, "B1");
        JSONObject saved = post("/inventoryCheck/saveUpdate", Map.of("inventoryName", "一月盘点" + tenantId, "checkType", "1",
                "checkPreList", List.of(counted(d, 10, 10))));
        assertThat(saved).containsEntry("code", "200");
        // The saved stocktake's id comes back in data.
        String id = saved.getJSONObject("data").getString("id");
        // With the first still open, a second one is refused.
        assertThat(post("/inventoryCheck/saveUpdate", Map.of("inventoryName", "二月盘点", "checkPreList", List.of())))
                .containsEntry("code", "500").containsEntry("msg", "药库盘点有未完成盘点单，不允许新建！{list}");
        JSONArray page = get("/inventoryCheck/pageList?inventoryName=一月盘点" + tenantId).getJSONObject("data").getJSONArray("records");
        assertThat(page).hasSize(1);
        assertThat(page.getJSONObject(0)).containsEntry("id", id).containsEntry("auditStatus", "1");

        // Status 2 records the count of 8 and the counter's name; stock stays at 10 until status
        // 4.
        assertThat(post("/inventoryCheck/auditStatus", Map.of("id", id, "auditStatus", "2", "checkPreList", List.of(counted(d, 10, 8)))))
                .containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT check_use FROM sys_drug_inventory_check WHERE id = ?", String.class, id))
                .isEqualTo("测试员");
        JSONArray lines = get("/inventoryCheck/details?id=" + id).getJSONObject("data").getJSONArray("records");
        assertThat(lines).hasSize(1);
        assertThat(lines.getJSONObject(0)).containsEntry("physicalInventory", 8);
        // While it is open, stock-in and stock-out saves are both refused, each with its own
        // message.
        assertThat(post("/drugInventoryIn/saveUpdate", Map.of("supplierName", "华东医药", "drugInPreList", List.of(line(d, 1, "B9")))))
                .containsEntry("code", "500").containsEntry("msg", "当前药库正在盘点中，不能进行入库操作！{list}");
        assertThat(post("/drugInventoryOut/saveUpdate", Map.of("outboundMethod", "3", "drugInPreList", List.of())))
                .containsEntry("code", "500").containsEntry("msg", "当前药库正在盘点中，不能进行出库操作！{list}");

        // Status 3 needs the profit-and-loss totals: 8 counted against 10 at 2.5 and 4 gives −5
        // purchase and −8 retail, and 8 × 4 = 32 actual.
        assertThat(post("/inventoryCheck/auditStatus", Map.of("id", id, "auditStatus", "3", "checkPreList", List.of(counted(d, 10, 8)))))
                .containsEntry("code", "500").containsEntry("msg", "零售盈亏合计不能为空！{retailPricePl}");
        // The lines read back from details are sent again unchanged.
        assertThat(post("/inventoryCheck/auditStatus", Map.of("id", id, "auditStatus", "3", "checkPreList", lines,
                "retailPricePl", -8, "purchasePricePl", -5, "actualPricePl", 32))).containsEntry("code", "200");
        assertThat(jdbc.queryForMap("SELECT audit_status, audit_use, check_number FROM sys_drug_inventory_check WHERE id = ?", id))
                .containsEntry("audit_status", "3").containsEntry("audit_use", "测试员").containsEntry("check_number", 1);
        assertThat(stock(d)).isEqualTo(10);

        // Status 4 applies the count: stock and batch become 8, amounts 8 × 2.5 = 20 and 8 × 4 =
        // 32, and an access row of type Y records 8 against the stocktake.
        assertThat(post("/inventoryCheck/auditStatus", Map.of("id", id, "auditStatus", "4"))).containsEntry("code", "200");
        assertThat(stock(d)).isEqualTo(8);
        assertThat(batchStock(d, "B1")).isEqualTo(8);
        Map<String, Object> inventory = jdbc.queryForMap("SELECT * FROM sys_drug_inventory WHERE drug_id = ?", d);
        assertAmount(inventory.get("purchase_amount"), "20");
        assertAmount(inventory.get("retail_amount"), "32");
        assertThat(jdbc.queryForMap("SELECT way_type, number FROM sys_drug_access WHERE way_nom = ?", id))
                .containsEntry("way_type", "Y").containsEntry("number", 8);

        // Once the first is finished a new stocktake saves; status 5 deletes it and its lines, so
        // only the first remains.
        JSONObject next = post("/inventoryCheck/saveUpdate", Map.of("inventoryName", "二月盘点", "checkPreList", List.of(counted(d, 8, 8))));
        assertThat(next).containsEntry("code", "200");
        String nextId = next.getJSONObject("data").getString("id");
        assertThat(post("/inventoryCheck/auditStatus", Map.of("id", nextId, "auditStatus", "5"))).containsEntry("code", "200");
        assertThat(jdbc.queryForList("SELECT id FROM sys_drug_inventory_check WHERE tenant_id = ?", String.class, tenantId))
                .containsExactly(id);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_drug_inventory_check_prescription WHERE drug_inventory_check_id = ?",
                Integer.class, nextId)).isZero();
    }

    @Test
    void anotherTenantsOpenStocktakesStopNothingHere() {
        // Two open stocktakes, at status 1 and 2, under the next tenant id; the stock-out below
        // fails only on its empty lines, and a new stocktake still saves.
        jdbc.update("INSERT INTO sys_drug_inventory_check (id, tenant_id, audit_status) VALUES (?, ?, '1'), (?, ?, '2')",
                "A" + tenantId, tenantId + 1, "B" + tenantId, tenantId + 1);
        try {
            String d = drug("阿莫西林胶囊");
            receive(d, 10, "B1");
            assertThat(post("/drugInventoryOut/saveUpdate", Map.of("outboundMethod", "3", "drugInPreList", List.of())))
                    .containsEntry("msg", "药库出库-附表不能为空！{drugOutPreList}");
            assertThat(post("/inventoryCheck/saveUpdate", Map.of("inventoryName", "三月盘点" + tenantId,
                    "checkPreList", List.of(counted(d, 10, 10))))).containsEntry("code", "200");
        } finally {
            // Deleted in finally so the other tenant's rows never outlive the test.
            jdbc.update("DELETE FROM sys_drug_inventory_check WHERE tenant_id = ?", tenantId + 1);
        }
    }
}
