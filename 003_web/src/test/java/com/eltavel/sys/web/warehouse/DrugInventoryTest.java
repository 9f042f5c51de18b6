/*
 * Walks one drug through the inventory views. It receives two batches, one with a past expiry,
 * then checks the stock page, the Excel export, the settings update and the zero-stock filter.
 * After that come the per-batch details, the in-and-out record list and the combined page. drug,
 * receive, line, stockIn, confirmIn, workbook and download come from WarehouseTestBase. The two
 * batches, 10 of B1 and 4 of B2, give the totals checked below.
 */
package com.eltavel.sys.web.warehouse;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class DrugInventoryTest extends WarehouseTestBase {

    @Test
    void stockListExportSettingsBatchesChannelsAndWholeAmounts() {
        String d = drug("阿莫西林胶囊");
        String first = receive(d, 10, "B1");
        // The second batch is built as a line and its effectiveTime set to a past day before
        // confirming, so it counts as expired.
        Map<String, Object> expired = line(d, 4, "B2");
        expired.put("effectiveTime", "2020-01-31");
        assertThat(confirmIn(stockIn(List.of(expired)))).containsEntry("code", "200");

        JSONObject page = get("/drugInventory/pageList?size=10&search=阿莫西林").getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        JSONObject row = page.getJSONArray("records").getJSONObject(0);
        // The stock row sums both batches, 10 + 4 = 14, and reports the expired batch's date and
        // its expired daySum.
        assertThat(row).containsEntry("drugId", d).containsEntry("actualInventory", 14).containsEntry("daySum", "已过期")
                .containsEntry("effectiveTime", "2020-01-31");
        assertThat(row.getString("internalCode")).isNotBlank();

        // Row 1 holds the headers and row 2 the first drug. Column 5 is the drug name and column 8
        // the stock, 14.
        Sheet sheet = workbook(download("/drugInventory/exportDrugInventory", HttpMethod.GET, null)).getSheetAt(0);
        assertThat(sheet.getRow(1).getCell(5).getStringCellValue()).isEqualTo("药品名");
        assertThat(sheet.getRow(2).getCell(5).getStringCellValue()).isEqualTo("阿莫西林胶囊");
        assertThat(sheet.getRow(2).getCell(8).getNumericCellValue()).isEqualTo(14);

        // settings updates rows by id, here setting actual_inventory to 0 and launch to 200.
        assertThat(post("/drugInventory/settings", List.of(Map.of("id", row.getString("id"), "actualInventory", 0, "launch", 200))))
                .containsEntry("code", "200");
        assertThat(jdbc.queryForMap("SELECT actual_inventory, launch FROM sys_drug_inventory WHERE drug_id = ?", d))
                .containsEntry("actual_inventory", 0).containsEntry("launch", 200);
        // displayZero 0 hides rows whose actual stock is zero, and 1 shows them.
        assertThat(get("/drugInventory/pageList?displayZero=0").getJSONObject("data").getIntValue("total")).isZero();
        assertThat(get("/drugInventory/pageList?displayZero=1").getJSONObject("data").getIntValue("total")).isEqualTo(1);

        JSONArray batches = get("/drugInventory/batchDetails?drugId=" + d).getJSONObject("data").getJSONArray("records");
        // Each batch reads as batchNumber/daySum/bookInventory. B2 shows as expired with 4, and B1
        // as a number of days left with 10. So book stock keeps its counts even though actual
        // stock was set to 0.
        assertThat(batches).extracting(b -> ((JSONObject) b).getString("batchNumber") + "/" + ((JSONObject) b).getString("daySum")
                + "/" + ((JSONObject) b).getIntValue("bookInventory")).hasSize(2).contains("B2/已过期/4")
                .anySatisfy(b -> assertThat(b).startsWith("B1/有效期").endsWith("天/10"));

        // wayType 1 lists the two receipts, 10 and 4.
        JSONArray access = get("/drugInventory/access?drugId=" + d + "&wayType=1").getJSONObject("data").getJSONArray("records");
        assertThat(access).extracting(a -> ((JSONObject) a).getIntValue("number")).containsExactlyInAnyOrder(10, 4);
        // Searching by the receipt number that receive returned matches just that one record.
        assertThat(get("/drugInventory/access?search=" + first).getJSONObject("data").getIntValue("total")).isEqualTo(1);

        JSONArray together = get("/drugInventory/pageTogether?size=10").getJSONObject("data").getJSONArray("records");
        // The combined page holds two rows, each with status "1".
        assertThat(together).hasSize(2).allSatisfy(t -> assertThat((JSONObject) t).containsEntry("status", "1"));
    }
}
