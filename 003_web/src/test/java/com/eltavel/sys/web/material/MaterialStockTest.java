/*
 * Drives the material stock endpoints over HTTP against the test database and checks each result
 * both in the JSON response and by querying the tables with jdbc. Each test first creates a
 * catalogue material through the MaterialTestBase helpers, then receives or issues it, so the
 * stock views have data to show. The first test covers the raw ledger rows and the movement and
 * batch views built from them. The second covers the per-material stock summary, its Excel export
 * and its details after a receipt of 10 and an issue of 4. The third checks how one month's period
 * figures become the next month's opening.
 */
package com.eltavel.sys.web.material;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.sys.api.dto.material.inventorySimple.SysMaterialInventorySimpleExcel;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;

class MaterialStockTest extends MaterialTestBase {

    /**
     * The material gets two ledger rows: one written when the receipt of 10 in batch B1 is
     * confirmed, and one saved by hand for batch B9.
     */
    @Test
    void ledgerSaveSelectUpdateDeleteAndItsTwoDetails() {
        String m = material("输液器");
        // receive answers the receipt id, and selectByInventoryId with that id finds exactly one
        // row, so ledger rows written by a receipt keep its id in inventoryId.
        String in = receive(m, 10, "B1", "2030-06-30");
        // The fixed inventoryId MANUAL is what the query below uses to find this row's id in the
        // table.
        Map<String, Object> row = new HashMap<>(Map.of("drugsId", m, "drugsName", "输液器", "actualInventory", 2,
                "batchNumber", "B9", "inOutType", "1", "inventoryId", "MANUAL"));
        row.put("effectiveTime", "2031-01-31");
        assertThat(post("/sysMaterial/inventory/save", row)).containsEntry("code", "200");
        String id = jdbc.queryForObject("SELECT id FROM sys_material_inventory WHERE inventory_id = 'MANUAL' AND drugs_id = ?", String.class, m);

        JSONObject page = get("/sysMaterial/inventory/select?size=10&drugsId=" + m).getJSONObject("data");
        // The total of 2 is the confirmed receipt's row plus the manual row.
        assertThat(page.getIntValue("total")).isEqualTo(2);
        // The update sends only id and actualInventory, yet the batch view still shows the row
        // under B9, so fields left out of the request are kept.
        assertThat(post("/sysMaterial/inventory/update", Map.of("id", id, "actualInventory", 3))).containsEntry("code", "200");
        assertThat(get("/sysMaterial/inventory/selectByInventoryId?inventoryId=" + in).getJSONArray("data")).hasSize(1);

        JSONArray movements = get("/sysMaterial/inventory/inOut/detail?size=10&drugsId=" + m).getJSONObject("data").getJSONArray("records");
        assertThat(movements).hasSize(2);
        JSONArray batches = get("/sysMaterial/inventory/batch/detail?size=10&drugsId=" + m).getJSONObject("data").getJSONArray("records");
        // containsExactly also checks order: B1 with the received 10, then B9 with the updated 3.
        assertThat(batches).extracting(b -> ((JSONObject) b).getString("batchNumber") + ":" + ((JSONObject) b).getInteger("actualInventory"))
                .containsExactly("B1:10", "B9:3");

        assertThat(post("/sysMaterial/inventory/delete", Map.of("id", id))).containsEntry("code", "200");
        // Only the receipt's row is left after the manual row is deleted.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_material_inventory WHERE drugs_id = ?", Integer.class, m)).isEqualTo(1);
    }

    @Test
    void materialStockSelectExportAndDetails() {
        String m = material("一次性输液器");
        receive(m, 10, "B1", "2030-06-30");
        issue(m, 4, "MZ-1");
        // The search term is part of the material's name, and the first record taken is the one
        // material this test created.
        JSONObject row = get("/sysMaterial/inventorySimple/select?size=10&search=输液").getJSONObject("data")
                .getJSONArray("records").getJSONObject(0);
        // 6 is 10 received minus 4 issued; materialType "1" and retail price 3 come from the
        // catalogue entry that material() saves.
        assertThat(row).containsEntry("drugsId", m).containsEntry("actualInventory", 6).containsEntry("materialType", "1");
        assertThat(row.getBigDecimal("retailPrice")).isEqualByComparingTo("3");

        // The export is read as raw bytes with the test's request headers and then parsed back
        // with EasyExcel.
        byte[] file = rest.exchange("/sysMaterial/inventorySimple/export?size=10", HttpMethod.GET, new HttpEntity<>(headers()), byte[].class)
                .getBody();
        List<SysMaterialInventorySimpleExcel> rows = EasyExcel.read(new ByteArrayInputStream(file))
                .head(SysMaterialInventorySimpleExcel.class).headRowNumber(2).sheet().doReadSync();
        assertThat(rows).extracting(SysMaterialInventorySimpleExcel::getDrugsId, SysMaterialInventorySimpleExcel::getActualInventory)
                .containsExactly(tuple(m, 6));

        JSONArray movements = get("/sysMaterial/inventorySimple/inOut/detail?size=10&drugsId=" + m).getJSONObject("data").getJSONArray("records");
        // Movements are signed: +10 for the receipt and −4 for the issue, in either order.
        assertThat(movements).extracting(r -> ((JSONObject) r).getInteger("actualInventory")).containsExactlyInAnyOrder(10, -4);
        JSONObject batch = get("/sysMaterial/inventorySimple/batch/detail?size=10&drugsId=" + m).getJSONObject("data")
                .getJSONArray("records").getJSONObject(0);
        // The issue line names no batch, yet B1 drops from 10 to 6, so the issue was taken from
        // the only batch.
        assertThat(batch).containsEntry("batchNumber", "B1").containsEntry("actualInventory", 6);
        assertThat(batch.getIntValue("effectiveTimeWarning")).isPositive();
    }

    /**
     * Period figures are saved for two months of one drug, and February's opening is checked after
     * January is saved, raised and deleted.
     */
    @Test
    void periodFiguresSaveSelectUpdateDelete() {
        // outNum is sent as a negative number, so January nets 10 + (−4) = 6.
        assertThat(post("/sysMaterial/inventoryQcQm/save", Map.of("drugId", "M1", "drugName", "输液器", "drugYear", "2026",
                "drugMonth", "01", "drugDay", "10", "inNum", 10, "outNum", -4))).containsEntry("code", "200");
        assertThat(post("/sysMaterial/inventoryQcQm/save", Map.of("drugId", "M1", "drugName", "输液器", "drugYear", "2026",
                "drugMonth", "02", "drugDay", "05", "inNum", 5, "outNum", -1))).containsEntry("code", "200");
        JSONObject february = get("/sysMaterial/inventoryQcQm/select?start=202602&end=202602").getJSONArray("data").getJSONObject(0);
        // Opening 6 is January's 10 and −4 added together; terminal 4 matches February's own 5 and
        // −1.
        assertThat(february).containsEntry("drugId", "M1").containsEntry("drugOpening", 6).containsEntry("drugTerminal", 4);

        // Saved rows carry the test's tenant, so tenant and month pick out January's row.
        String january = jdbc.queryForObject("SELECT id FROM sys_material_inventory_qc_qm WHERE tenant_id = ? AND drug_month = '01'",
                String.class, tenantId);
        // With January's inNum raised to 20, February opens at 20 + (−4) = 16.
        assertThat(post("/sysMaterial/inventoryQcQm/update", Map.of("id", january, "inNum", 20))).containsEntry("code", "200");
        assertThat(get("/sysMaterial/inventoryQcQm/select?start=202602&end=202602").getJSONArray("data").getJSONObject(0))
                .containsEntry("drugOpening", 16);
        // With January gone there is no earlier month, so February opens at 0.
        assertThat(post("/sysMaterial/inventoryQcQm/delete", Map.of("id", january))).containsEntry("code", "200");
        assertThat(get("/sysMaterial/inventoryQcQm/select?start=202602&end=202602").getJSONArray("data").getJSONObject(0))
                .containsEntry("drugOpening", 0);
    }
}
