package com.eltavel.sys.web.warehouse;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.stubs.HsServiceStub;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DrugStockInTest extends WarehouseTestBase {

    @Test
    void confirmedStockInRaisesStockCreatesBatchAndPeriodFiguresAndReportsThePurchase() throws InterruptedException {
        param("hs_run_async", "0");
        String d = drug("阿莫西林胶囊");
        String id = stockIn(List.of(line(d, 10, "B1")));
        JSONObject page = get("/drugInventoryIn/pageList?size=10&auditStatus=1").getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        assertThat(page.getJSONArray("records").getJSONObject(0)).containsEntry("id", id).containsEntry("supplierName", "华东医药");
        JSONArray lines = get("/drugInventoryIn/details?id=" + id).getJSONArray("data");
        assertThat(lines).hasSize(1);
        assertAmount(lines.getJSONObject(0).get("purchaseSalesDifference"), "15");
        assertThat(stock(d)).isNull();

        assertThat(confirmIn(id)).containsEntry("code", "200");
        assertThat(jdbc.queryForMap("SELECT audit_status, reviewed_by, confirm_time FROM sys_drug_inventory_in WHERE id = ?", id))
                .containsEntry("audit_status", "2").containsEntry("reviewed_by", "测试员").extractingByKey("confirm_time").isNotNull();
        Map<String, Object> inventory = jdbc.queryForMap("SELECT * FROM sys_drug_inventory WHERE drug_id = ?", d);
        assertThat(inventory).containsEntry("actual_inventory", 10).containsEntry("tenant_id", tenantId);
        assertAmount(inventory.get("purchase_amount"), "25");
        assertAmount(inventory.get("retail_amount"), "40");
        Map<String, Object> batch = jdbc.queryForMap("SELECT * FROM sys_drug_batch WHERE drug_id = ?", d);
        assertThat(batch).containsEntry("batch_number", "B1").containsEntry("book_inventory", 10)
                .containsEntry("drug_inventory_in_id", id).containsEntry("supplier_name", "华东医药");
        assertAmount(batch.get("purchase_amount"), "25");
        Map<String, Object> period = jdbc.queryForMap("SELECT * FROM sys_drug_qc_qm WHERE drug_id = ?", d);
        assertThat(period).containsEntry("in_num", 10).containsEntry("out_num", 0);
        assertAmount(period.get("in_retail_amount"), "40");
        assertThat(jdbc.queryForMap("SELECT odd_numbers, drug_num, warehousing_method FROM sys_drug_substance WHERE drug_id = ?", d))
                .containsEntry("odd_numbers", id).containsEntry("drug_num", 10).containsEntry("warehousing_method", "1");
        assertThat(jdbc.queryForObject("SELECT status FROM sys_drug_together WHERE drug_inventory_in_id = ?", String.class, id))
                .isEqualTo("1");
        await(() -> HsServiceStub.received("/hsUpload/medicationPurchase").stream()
                .filter(r -> tenantId == r.getIntValue("tenantId")).count() == 2);
        assertThat(HsServiceStub.received("/hsUpload/medicationPurchase")).filteredOn(r -> tenantId == r.getIntValue("tenantId"))
                .extracting(r -> r.getString("drug_trac_codg")).containsExactlyInAnyOrder("TC1", "TC2");

        receive(d, 5, "B2");
        assertThat(stock(d)).isEqualTo(15);
        assertThat(batchStock(d, "B2")).isEqualTo(5);
        assertThat(jdbc.queryForObject("SELECT in_num FROM sys_drug_qc_qm WHERE drug_id = ?", Integer.class, d)).isEqualTo(15);
    }
}
