/*
 * Checks drug-store stock-out documents through their HTTP endpoints: a return to the supplier
 * that lowers stock and batch and is reported to HsServiceStub, and a transfer that reaches the
 * pharmacy's hand-over list. Each test receives 10 units into batch B1, saves an outbound document
 * pointing at that receipt through stockOut, and confirms it through the auditStatus endpoint. The
 * tables and the stub are then read back. Setup inserts a user for the tenant, keeps its id in
 * userId and sets hs_run_async to "0".
 */
package com.eltavel.sys.web.warehouse;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.stubs.HsServiceStub;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DrugStockOutTest extends WarehouseTestBase {

    /** The return upload names the operator from the user table and is sent within the confirmation. */
    @BeforeEach
    void operatorAndSynchronousUploads() {
        String name = "库管" + unique();
        jdbc.update("INSERT INTO sys_user (tenant_id, user_name) VALUES (?, ?)", tenantId, name);
        userId = jdbc.queryForObject("SELECT id FROM sys_user WHERE user_name = ?", Integer.class, name);
        param("hs_run_async", "0");
    }

    /** Saves a stock-out document of one line taken from the stock-in's batch and answers its id. */
    private String stockOut(String method, String drugId, String stockInId, int quantity) {
        // The line is copied into a HashMap so the receipt id and supplier can be added to it.
        Map<String, Object> line = new HashMap<>(line(drugId, quantity, "B1"));
        line.put("drugInventoryInId", stockInId);
        line.put("supplierName", "华东医药");
        // A fresh supplier id lets the saved document be found again, since its id is read back by
        // that column.
        String supplierId = "S" + unique();
        // Amounts follow unit prices of 2.5 and 4, so 4 units give 10 and 16.
        Map<String, Object> body = new HashMap<>(Map.of("supplierId", supplierId, "outboundMethod", method, "outboundTime", "2026-01-16 10:00:00",
                "outboundWarehouse", "1", "warehouse", "7", "auditStatus", "1", "supplierName", "华东医药",
                "purchaseAmount", 2.5 * quantity, "retailAmount", 4 * quantity, "drugInPreList", List.of(line)));
        assertThat(post("/drugInventoryOut/saveUpdate", body)).containsEntry("code", "200");
        return jdbc.queryForObject("SELECT id FROM sys_drug_inventory_out WHERE supplier_id = ?", String.class, supplierId);
    }

    /**
     * Confirms with audit status 2, passing the outbound method along with the id.
     */
    private JSONObject confirmOut(String id, String method) {
        return get("/drugInventoryOut/auditStatus?auditStatus=2&outboundMethod=" + method + "&id=" + id);
    }

    @Test
    void confirmedReturnToSupplierLowersStockAndBatchAndIsReported() {
        String d = drug("阿莫西林胶囊");
        String in = receive(d, 10, "B1");
        String id = stockOut("10", d, in, 4);
        JSONObject page = get("/drugInventoryOut/pageList?size=10&outboundMethod=10").getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        // outboundUse shows the test user's name 测试员.
        assertThat(page.getJSONArray("records").getJSONObject(0)).containsEntry("id", id).containsEntry("outboundUse", "测试员");
        assertThat(get("/drugInventoryOut/details?id=" + id).getJSONArray("data")).hasSize(1);

        // Confirmed without outboundMethod: 10 − 4 leaves 6 in stock and batch, with amounts 6 ×
        // 2.5 = 15 and 6 × 4 = 24.
        assertThat(get("/drugInventoryOut/auditStatus?auditStatus=2&id=" + id)).containsEntry("code", "200");
        assertThat(stock(d)).isEqualTo(6);
        assertThat(batchStock(d, "B1")).isEqualTo(6);
        Map<String, Object> inventory = jdbc.queryForMap("SELECT * FROM sys_drug_inventory WHERE drug_id = ?", d);
        assertAmount(inventory.get("purchase_amount"), "15");
        assertAmount(inventory.get("retail_amount"), "24");
        assertAmount(jdbc.queryForObject("SELECT purchase_amount FROM sys_drug_batch WHERE drug_id = ?", Object.class, d), "15");
        assertThat(jdbc.queryForMap("SELECT in_num, out_num FROM sys_drug_qc_qm WHERE drug_id = ?", d))
                .containsEntry("in_num", 10).containsEntry("out_num", 4);
        assertThat(jdbc.queryForMap("SELECT outbound_method, drug_num FROM sys_drug_substance WHERE odd_numbers = ?", id))
                .containsEntry("outbound_method", "10").containsEntry("drug_num", 4);
        assertThat(jdbc.queryForMap("SELECT audit_status, composite_use FROM sys_drug_inventory_out WHERE id = ?", id))
                .containsEntry("audit_status", "2").containsEntry("composite_use", "测试员");
        // The return report carries the batch, the receipt id as invoice number, the supplier and
        // the count 4.
        JSONObject reported = HsServiceStub.received("/hsUpload/purchaseReturn").stream()
                .filter(r -> tenantId == r.getIntValue("tenantId")).findFirst().orElseThrow();
        assertThat(reported).containsEntry("fixmedins_bchno", "B1").containsEntry("purc_invo_no", in)
                .containsEntry("spler_name", "华东医药");
        assertThat(reported.getIntValue("purc_retn_cnt")).isEqualTo(4);

        // A repeat confirmation answers code 200 with an already-confirmed message, yet moves no
        // stock and sends no second report.
        assertThat(confirmOut(id, "10")).containsEntry("code", "200").containsEntry("msg", "已经确认过,返回出库管理查看状态");
        assertThat(stock(d)).isEqualTo(6);
        assertThat(HsServiceStub.received("/hsUpload/purchaseReturn")).filteredOn(r -> tenantId == r.getIntValue("tenantId"))
                .hasSize(1);

        // An unconfirmed document of method "3" can be removed; saving with an empty line list is
        // refused.
        String other = stockOut("3", d, in, 1);
        assertThat(post("/drugInventoryOut/removeDrugInventoryOut", new String[]{other})).containsEntry("code", "200");
        assertThat(jdbc.queryForList("SELECT id FROM sys_drug_inventory_out WHERE tenant_id = ?", String.class, tenantId))
                .containsExactly(id);
        assertThat(post("/drugInventoryOut/saveUpdate", Map.of("outboundMethod", "3", "drugInPreList", List.of())))
                .containsEntry("code", "500").containsEntry("msg", "药库出库-附表不能为空！{drugOutPreList}");
    }

    @Test
    void confirmedTransferIsHandedOverToThePharmacy() {
        String d = drug("布洛芬缓释胶囊");
        String in = receive(d, 10, "B1");
        String id = stockOut("1", d, in, 3);
        assertThat(confirmOut(id, "1")).containsEntry("code", "200");
        assertThat(stock(d)).isEqualTo(7);

        // Setting drugRoomId to the document's warehouse "7" makes the hand-over list show it.
        drugRoomId = "7";
        JSONArray waiting = get("/sysDrugInventory/outTemp/select?size=10").getJSONObject("data").getJSONArray("records");
        assertThat(waiting).hasSize(1);
        JSONObject handOver = waiting.getJSONObject(0);
        assertThat(handOver).containsEntry("drugInventoryOutId", id).containsEntry("warehouse", "7");
        // 3 units at 2.5 give the 7.5 handed over.
        assertAmount(handOver.get("purchaseAmount"), "7.5");
        assertThat(handOver.getJSONArray("list")).hasSize(1);
        assertThat(handOver.getJSONArray("list").getJSONObject(0)).containsEntry("drugId", d).containsEntry("drugNum", 3);

        // Updating type marks the hand-over; an unknown id answers code 120022.
        assertThat(post("/sysDrugInventory/outTemp/update", Map.of("id", handOver.getString("id"), "type", "1")))
                .containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT type FROM sys_drug_inventory_out_temp WHERE id = ?", String.class,
                handOver.getString("id"))).isEqualTo("1");
        assertThat(post("/sysDrugInventory/outTemp/update", Map.of("id", "no-such-id", "type", "1")))
                .containsEntry("code", "120022");

        // A hand-over row saved directly, for an outbound id that does not exist, raises the total
        // to 2, and deleting it brings it back to 1.
        assertThat(post("/sysDrugInventory/outTemp/save", Map.of("id", "T-" + tenantId, "drugInventoryOutId", "OUT-X",
                "tenantId", tenantId, "warehouse", "7"))).containsEntry("code", "200");
        assertThat(get("/sysDrugInventory/outTemp/select").getJSONObject("data").getIntValue("total")).isEqualTo(2);
        assertThat(post("/sysDrugInventory/outTemp/delete", Map.of("id", "T-" + tenantId, "tenantId", tenantId)))
                .containsEntry("code", "200");
        assertThat(get("/sysDrugInventory/outTemp/select").getJSONObject("data").getIntValue("total")).isEqualTo(1);
    }
}
