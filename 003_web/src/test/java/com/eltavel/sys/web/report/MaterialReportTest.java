/*
 * Builds one material's receipts and issues from February to April, then reads the March
 * stock-flow report, the in and out summaries and details, and their exports. Only receipts with
 * status "2" and movements inside the period count. Opening stock is what came before the period,
 * and closing stock is opening plus in minus out. Shared dictionary entries give the type and unit
 * codes the labels that the exports show.
 */
package com.eltavel.sys.web.report;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** Material stock flow, in/out summaries and details over March 2026, and their exports. */
class MaterialReportTest extends ReportTestBase {

    /**
     * The paged query covers 1 to 31 March 2026; the exports take the same dates without paging.
     */
    static final String MARCH = "current=1&size=10&startTime=2026-03-01&endTime=2026-03-31";

    String material;

    /** 10 received in February, 5 in March (100 more waiting), 4 issued in March and 1 in April. */
    @BeforeEach
    void receiptsAndIssues() {
        material = "MAT-" + tenantId;
        jdbc.update("INSERT INTO sys_material (id, material_name, material_type, tenant_id) VALUES (?, '输液器', '2', ?)",
                material, tenantId);
        materialIn(material, 10, "2", "2026-02-10 09:00:00");
        materialIn(material, 5, "2", "2026-03-05 09:00:00");
        materialIn(material, 100, "1", "2026-03-06 09:00:00");
        materialOut(material, 4, "2026-03-10 09:00:00");
        materialOut(material, 1, "2026-04-02 09:00:00");
        // The codes "1", "1" and "U1" are the ones the exports show as 科室领用, 采购入库 and 个.
        sharedDict(913001, "materials_out_store_type", "1", "科室领用");
        sharedDict(913002, "materials_in_store_type", "1", "采购入库");
        sharedDict(913003, "usage_unit", "U1", "个");
    }

    @Test
    void stockFlowOfThePeriodAndItsExport() {
        JSONArray rows = page("/reportCount/getMaterial/PSInventory?" + MARCH).getJSONArray("records");
        assertThat(rows).hasSize(1);
        // Opening 10 is the February receipt. In is 5 because the waiting 100 is left out, and out
        // is 4 because April is left out, so closing is 10 + 5 − 4 = 11. Amounts run at 2 per unit
        // for purchase and 3 for retail, so 11 × 2 = 22 and 11 × 3 = 33.
        figures(rows.getJSONObject(0), "openCount", 10, "openPurchaseAmount", 20, "openRetailPriceAmount", 30,
                "inQuantity", 5, "inPurchasePriceAmount", 10, "inRetailPriceAmount", 15,
                "outQuantity", 4, "outPurchasePriceAmount", 8, "outRetailPriceAmount", 12,
                "closeCount", 11, "closePurchaseAmount", 22, "closeRetailPriceAmount", 33);

        String sheet = exported(HttpMethod.GET, "/reportCount/getMaterial/PSInventoryExport?" + MARCH, null);
        // Export amounts carry four decimals and sit after the spec and maker cells, in the same
        // order as the figures above.
        assertThat(sheet).contains("输液器|10ml|威高|10|20.0000|30.0000|5|10.0000|15.0000|4|8.0000|12.0000|11|22.0000|33.0000|");
    }

    @Test
    void inAndOutSummariesAndDetailsWithTheirExports() {
        JSONObject in = page("/reportCount/getMaterialIn?" + MARCH).getJSONArray("records").getJSONObject(0);
        // outboundMethod "1" is the in-store type code that the detail export shows as 采购入库.
        assertThat(in).containsEntry("outboundMethod", "1").containsEntry("manufacturer", "威高");
        figures(in, "quantity", 5, "purchasePriceAmount", 10, "retailPriceAmount", 15, "pl", 5);
        JSONArray out = page("/reportCount/getMaterialOut?" + MARCH).getJSONArray("records");
        assertThat(out).hasSize(1);
        // Only the March issue falls inside the period, and it is reported with its department 内科.
        assertThat(out.getJSONObject(0)).containsEntry("departmentName", "内科");
        figures(out.getJSONObject(0), "quantity", 4, "purchasePriceAmount", 8, "retailPriceAmount", 12, "pl", 4);
        assertThat(exported(HttpMethod.GET, "/reportCount/getMaterialOutExport?startTime=2026-03-01&endTime=2026-03-31", null))
                .contains("科室领用|威高|内科|4|8.0000|12.0000|4.0000|");

        JSONArray inLines = page("/reportCount/getMaterialInDetail?" + MARCH).getJSONArray("records");
        assertThat(inLines).hasSize(1);
        assertThat(inLines.getJSONObject(0)).containsEntry("supplierName", "华东医药").containsEntry("drugsType", "2");
        figures(inLines.getJSONObject(0), "quantity", 5, "purchasePriceAmount", 10, "retailPriceAmount", 15);
        JSONArray outLines = page("/reportCount/getMaterialOutDetail?" + MARCH).getJSONArray("records");
        assertThat(outLines).hasSize(1);
        figures(outLines.getJSONObject(0), "quantity", 4, "retailPriceAmount", 12);

        // The detail exports hold the type, unit and material-type labels, plus a header row
        // naming spec, supplier and maker.
        assertThat(exported(HttpMethod.GET, "/reportCount/getMaterialInDetailExcel?startTime=2026-03-01&endTime=2026-03-31", null))
                .contains("采购入库|").contains("|输液器|").contains("|5|个|").contains("|医用耗材|")
                .contains("|规格|供应商|生产厂商|").contains("|10ml|华东医药|威高|");
        assertThat(exported(HttpMethod.GET, "/reportCount/getMaterialOutDetailExcel?startTime=2026-03-01&endTime=2026-03-31", null))
                .contains("科室领用|").contains("|内科|").contains("|4|个|").contains("|医用耗材|");
    }
}
