/*
 * Checks purchase plans worked out from pharmacy stock movements and the tenant's alert settings.
 * Most rows of sys_drug_pharmacy are written directly, each with a quantity in or out so many days
 * ago. generatePurchasePlan derives each drug's stock, its issues and the quantity to buy, and the
 * list, detail, export, update and delete endpoints are checked against that plan. Generation is
 * refused until an alert row exists. The scheduled run is called directly on the service for
 * tenant 1.
 */
package com.eltavel.sys.web.warehouse;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.sys.web.service.impl.SysPurchasePlanServiceImpl;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

class PurchasePlanTest extends WarehouseTestBase {

    @Autowired
    private SysPurchasePlanServiceImpl purchasePlanService;

    /** A pharmacy stock row of the drug: quantity in (positive) or out (negative), so many days ago. */
    private void moved(int tenant, String drugId, String name, int quantity, int daysAgo) {
        // The warehouse is the current drugRoomId and prices are 2.5 and 4; in_out_type is "1" for
        // a positive quantity and "2" otherwise.
        jdbc.update("INSERT INTO sys_drug_pharmacy (id, drugs_id, drugs_name, specifications, unit, manufacturer, warehouse,"
                + " purchase_price, retail_price, third_code, actual_inventory, in_out_type, in_out_time, tenant_id,"
                + " del_flag) VALUES (?, ?, ?, '0.25g*24粒', '盒', '石药', ?, 2.5, 4, 'T1', ?, ?, ?, ?, '0')",
                UUID.randomUUID().toString(), drugId, name, drugRoomId, quantity, quantity > 0 ? "1" : "2",
                LocalDateTime.now().minusDays(daysAgo), tenant);
    }

    @Test
    void planIsGeneratedFromStockAndWhatWentOutListedEditedExportedAndDeleted() {
        pharmacy("西药房");
        // Resulting stock: low 70 − 40 − 12 − 10 = 8, empty 5 − 5 = 0, plenty 100 − 5 = 95.
        String low = "D-" + unique();
        moved(tenantId, low, "阿莫西林胶囊", 70, 60);
        moved(tenantId, low, "阿莫西林胶囊", -40, 20);
        moved(tenantId, low, "阿莫西林胶囊", -12, 5);
        moved(tenantId, low, "阿莫西林胶囊", -10, 3);
        String empty = "D-" + unique();
        moved(tenantId, empty, "布洛芬缓释胶囊", 5, 40);
        moved(tenantId, empty, "布洛芬缓释胶囊", -5, 10);
        String plenty = "D-" + unique();
        moved(tenantId, plenty, "维生素C片", 100, 40);
        moved(tenantId, plenty, "维生素C片", -5, 10);

        assertThat(post("/sysPurchasePlan/generatePurchasePlan", Map.of())).containsEntry("code", "500")
                .containsEntry("msg", "请先设置库存预警！");
        // The alert row holds 30 and 7; the expected issue figures fit windows of that many days:
        // low issued 12 + 10 = 22 within 7 and 22 + 40 = 62 within 30, empty 0 and 5.
        jdbc.update("INSERT INTO sys_inventory_alert (tenant_id, max_inventory, min_inventory) VALUES (?, 30, 7)", tenantId);
        assertThat(post("/sysPurchasePlan/generatePurchasePlan", Map.of())).containsEntry("code", "200");

        // One plan lists what to buy: low 62 − 8 = 54 and empty 5 − 0 = 5, while plenty, 95 in
        // stock against 5 issued, is left out; at retail 4, (54 + 5) × 4 = 236.
        JSONArray plans = post("/sysPurchasePlan/selectPageList", Map.of()).getJSONObject("data").getJSONArray("records");
        assertThat(plans).hasSize(1);
        JSONObject plan = plans.getJSONObject(0);
        assertThat(plan).containsEntry("createName", "测试员");
        assertAmount(plan.get("retailAmount"), "236");
        int planId = plan.getIntValue("id");
        JSONArray details = post("/sysPurchasePlan/selectPageDetailList", Map.of("purchasePlanId", planId)).getJSONObject("data")
                .getJSONArray("records");
        assertThat(details).extracting(r -> {
            JSONObject d = (JSONObject) r;
            return d.getString("drugId") + " stock " + d.getIntValue("stockNum") + " out " + d.getIntValue("minOutNum") + "-"
                    + d.getIntValue("maxOutNum") + " buy " + d.getIntValue("purchaseNum") + " " + d.getString("stockFlag");
        }).containsExactlyInAnyOrder(low + " stock 8 out 22-62 buy 54 低库存", empty + " stock 0 out 0-5 buy 5 正常");
        // Without purchasePlanId the request is rejected with HTTP status 400, not a code 500
        // answer.
        assertThat(post("/sysPurchasePlan/selectPageDetailList", Map.of())).containsEntry("status", 400);

        // Filtered by plan and drug name, the sheet holds one data row under two header rows,
        // naming the pharmacy and the 54 to buy.
        Sheet sheet = workbook(download("/sysPurchasePlan/exportPurchasePlanList", HttpMethod.POST, Map.of("purchasePlanId", planId,
                "drugName", "阿莫西林"))).getSheetAt(0);
        assertThat(sheet.getRow(2).getCell(0).getStringCellValue()).isEqualTo("阿莫西林胶囊");
        assertThat(sheet.getRow(2).getCell(4).getStringCellValue()).isEqualTo("西药房");
        assertThat(sheet.getRow(2).getCell(5).getNumericCellValue()).isEqualTo(54);
        assertThat(sheet.getLastRowNum()).isEqualTo(2);

        // The edit resends low's detail with new figures; a zero purchase quantity is refused
        // naming the drug, and the accepted edit stores 60 and the new totals on the plan.
        JSONObject kept = details.stream().map(JSONObject.class::cast).filter(r -> low.equals(r.getString("drugId"))).findFirst().orElseThrow();
        Map<String, Object> edited = new HashMap<>(kept);
        edited.putAll(Map.of("purchaseNum", 60, "purchaseAmount", 150, "retailAmount", 240));
        Map<String, Object> zero = new HashMap<>(edited);
        zero.put("purchaseNum", 0);
        assertThat(post("/sysPurchasePlan/updatePlan", Map.of("id", planId, "detailList", List.of(zero)))).containsEntry("code", "500")
                .containsEntry("msg", "阿莫西林胶囊 这些药品的采购数量不可为空！");
        assertThat(post("/sysPurchasePlan/updatePlan", Map.of("id", planId, "detailList", List.of(edited)))).containsEntry("code", "200");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM sys_purchase_plan WHERE id = ?", planId);
        assertThat(row).containsEntry("update_name", "测试员");
        assertAmount(row.get("purchase_amount"), "150");
        assertAmount(row.get("retail_amount"), "240");
        assertThat(jdbc.queryForList("SELECT purchase_num FROM sys_purchase_plan_detail WHERE purchase_plan_id = ?", Integer.class, planId))
                .containsExactly(60);

        // After deleting, the list is empty; an empty id array is refused; generating again with
        // maxOutDays 30 yields one plan.
        assertThat(post("/sysPurchasePlan/deletePlanList", new Integer[]{planId})).containsEntry("code", "200");
        assertThat(post("/sysPurchasePlan/selectPageList", Map.of()).getJSONObject("data").getJSONArray("records")).isEmpty();
        assertThat(post("/sysPurchasePlan/deletePlanList", new Integer[0])).containsEntry("code", "500")
                .containsEntry("msg", "批量删除采购计划时，主键ID不可为空！");

        assertThat(post("/sysPurchasePlan/generatePurchasePlan", Map.of("maxOutDays", 30))).containsEntry("code", "200");
        assertThat(post("/sysPurchasePlan/selectPageList", Map.of()).getJSONObject("data").getJSONArray("records")).hasSize(1);
    }

    @Test
    void planNamesThePharmacyTheDrugWentOutOf() {
        // Here stock moves through the intake and pharmacy-out endpoints instead of direct
        // inserts: 10 received, 8 issued under method "10", and the plan's detail names the
        // pharmacy the drug went out of.
        String d = drug("阿莫西林胶囊");
        pharmacy("西药房");
        param("position_shelf", "{}");
        intake(new Object[]{d, 10, "B1", 2.5, 4});
        String out = post("/sysDrug/pharmacyOut/save", Map.of("outboundMethod", "10", "outboundWarehouse", drugRoomId, "list",
                List.of(Map.of("drugsId", d, "drugsName", "阿莫西林胶囊", "quantity", 8, "purchasePrice", 2.5, "retailPrice", 4))))
                .getJSONObject("data").getString("id");
        assertThat(post("/sysDrug/pharmacyOut/confirm", Map.of("id", out))).containsEntry("code", "200");
        jdbc.update("INSERT INTO sys_inventory_alert (tenant_id, max_inventory, min_inventory) VALUES (?, 30, 7)", tenantId);
        assertThat(post("/sysPurchasePlan/generatePurchasePlan", Map.of())).containsEntry("code", "200");
        int planId = post("/sysPurchasePlan/selectPageList", Map.of()).getJSONObject("data").getJSONArray("records")
                .getJSONObject(0).getIntValue("id");
        assertThat(post("/sysPurchasePlan/selectPageDetailList", Map.of("purchasePlanId", planId)).getJSONObject("data")
                .getJSONArray("records").getJSONObject(0)).containsEntry("drugId", d).containsEntry("warehouseName", "西药房");
    }

    /** The scheduled task plans for tenant 1 with its alert settings (the setting schedule.server-ip names this machine). */
    @Test
    void scheduledTaskGeneratesThePlanOfTenantOne() {
        // Tenant 1's alert row is replaced with 30 and 7; stock 10 − 9 = 1 against 9 issued gives
        // 8 to buy, under the creator name 系统自动生成.
        String drug = "D-" + unique();
        jdbc.update("DELETE FROM sys_inventory_alert WHERE tenant_id = 1");
        jdbc.update("INSERT INTO sys_inventory_alert (tenant_id, max_inventory, min_inventory) VALUES (1, 30, 7)");
        moved(1, drug, "阿莫西林胶囊", 10, 40);
        moved(1, drug, "阿莫西林胶囊", -9, 2);
        try {
            purchasePlanService.timingGeneratePurchasePlan();
            Map<String, Object> detail = jdbc.queryForMap("SELECT d.purchase_num, p.create_name, p.tenant_id FROM sys_purchase_plan_detail d"
                    + " JOIN sys_purchase_plan p ON p.id = d.purchase_plan_id WHERE d.drug_id = ?", drug);
            assertThat(detail).containsEntry("create_name", "系统自动生成").containsEntry("tenant_id", 1);
            assertAmount(detail.get("purchase_num"), "8");
        } finally {
            // Only this drug's pharmacy rows are removed; tenant 1's alert row stays.
            jdbc.update("DELETE FROM sys_drug_pharmacy WHERE tenant_id = 1 AND drugs_id = ?", drug);
        }
    }
}
