/*
 * Checks the pharmacy stock endpoints: stock rows and their exports, the dual, custom and device
 * assignments to fixed warehouses, movement and lot views with purchase-plan and expiry warnings,
 * and movement rows with daily period figures. Each test seeds catalogue drugs, stock rows and
 * movement rows through the base helpers for its own tenant and room. It then calls the endpoints
 * and asserts both the response JSON and the table contents.
 */
package com.eltavel.sys.web.pharmacy;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PharmacyStockTest extends PharmacyTestBase {

    /**
     * saveToDual files a dual drug under this warehouse id when no warehouse is given, as the
     * count below checks.
     */
    private static final String DUAL = "2024122210263130864";

    /**
     * saveToCustom files a custom drug under this warehouse id.
     */
    private static final String CUSTOM = "2025021410061088294";

    /**
     * This warehouse id is passed explicitly when a device drug goes through saveToDual.
     */
    private static final String DEVICE = "2025031715504724456";

    @Test
    void stockRowsSaveSelectUpdateDeleteAndExport() {
        String drugsId = drug("阿莫西林胶囊", unique(), Integer.parseInt(unique()));
        String id = unique();
        assertThat(post("/sysDrugPharmacy/simple/save", Map.of("id", id, "drugsId", drugsId, "drugsName", "阿莫西林胶囊",
                "actualInventory", 30, "occupyInventory", 0, "warehouse", room, "delFlag", "0"))).containsEntry("code", "200");
        // One batch row of 30 in the room gives the by-batch export its B1 row.
        batch(room, drugsId, "T1", "B1", 30, "2027-01-01", "2024-05-01 10:00:00");

        JSONObject row = get("/sysDrugPharmacy/simple/select?current=1&size=10").getJSONObject("data")
                .getJSONArray("records").getJSONObject(0);
        assertThat(row.getString("drugsId")).isEqualTo(drugsId);
        assertThat(row.getIntValue("actualInventory")).isEqualTo(30);
        // The save body carries no price; 12.5 is the price that both drug and batch write.
        assertThat(row.getBigDecimal("retailPrice")).isEqualByComparingTo("12.5");
        assertThat(row.getIntValue("minActualInventory")).isEqualTo(7);

        assertThat(post("/sysDrugPharmacy/simple/update", Map.of("id", id, "actualInventory", 28, "warehouse", room)))
                .containsEntry("code", "200");
        assertThat(count("SELECT actual_inventory FROM sys_drug_pharmacy_simple WHERE id = ?", id)).isEqualTo(28);

        // byBatchNumber=1 exports one row per batch, with the batch number and a stock-level
        // label.
        assertThat(sheetText(download("/sysDrugPharmacy/simple/export?byBatchNumber=1"))).contains("B1", "高库存");
        // byBatchNumber=0 exports one row per drug, showing the updated 28.
        assertThat(sheetText(download("/sysDrugPharmacy/simple/export?byBatchNumber=0"))).contains(drugsId, "28");

        assertThat(post("/sysDrugPharmacy/simple/delete", new String[]{id})).containsEntry("code", "200");
        assertThat(count("SELECT COUNT(*) FROM sys_drug_pharmacy_simple WHERE id = ?", id)).isZero();
    }

    @Test
    void dualAndCustomPharmacyAssignments() {
        String dual = unique();
        String custom = unique();
        jdbc.update("INSERT INTO sys_drug_dual (id, drugs_name, pack_large_units, tenant_id) VALUES (?, '双通道药', '盒', ?)",
                dual, tenantId);
        jdbc.update("INSERT INTO sys_drug_custom (id, drugs_name, tenant_id) VALUES (?, '定制药', ?)", custom, tenantId);

        // Saving the same drug twice still leaves a single row. The unit comes from the drug's
        // pack_large_units.
        assertThat(post("/sysDrugPharmacy/simple/saveToDual?drugsId=" + dual, "{}")).containsEntry("code", "200");
        assertThat(post("/sysDrugPharmacy/simple/saveToDual?drugsId=" + dual, "{}")).containsEntry("code", "200");
        assertThat(count("SELECT COUNT(*) FROM sys_drug_pharmacy_simple WHERE drugs_id = ? AND warehouse = ? AND unit = '盒'",
                dual, DUAL)).isEqualTo(1);
        JSONObject row = get("/sysDrugPharmacy/simple/select?warehouse=" + DUAL).getJSONObject("data")
                .getJSONArray("records").getJSONObject(0);
        assertThat(row.getString("drugsName")).isEqualTo("双通道药");
        // The select reports 1000 as the actual inventory of a dual row, even though no stock was
        // entered.
        assertThat(row.getIntValue("actualInventory")).isEqualTo(1000);
        assertThat(post("/sysDrugPharmacy/simple/delToDual?drugsId=" + dual + "&warehouse=" + DUAL, "{}"))
                .containsEntry("code", "200");
        // A second delete finds no row and answers with the failure message instead of success.
        assertThat(post("/sysDrugPharmacy/simple/delToDual?drugsId=" + dual + "&warehouse=" + DUAL, "{}")
                .getString("msg")).isEqualTo("删除失败!");

        assertThat(post("/sysDrugPharmacy/simple/saveToCustom?drugsId=" + custom, "{}")).containsEntry("code", "200");
        assertThat(count("SELECT COUNT(*) FROM sys_drug_pharmacy_simple WHERE drugs_id = ? AND warehouse = ?", custom, CUSTOM))
                .isEqualTo(1);
        assertThat(post("/sysDrugPharmacy/simple/delToCustom?drugsId=" + custom, "{}")).containsEntry("code", "200");

        String device = unique();
        jdbc.update("INSERT INTO sys_drug_device (id, drugs_name, pack_large_units, tenant_id) VALUES (?, '设备药', '盒', ?)",
                device, tenantId);
        // A device drug uses the same saveToDual endpoint, with the DEVICE warehouse passed in.
        assertThat(post("/sysDrugPharmacy/simple/saveToDual?drugsId=" + device + "&warehouse=" + DEVICE, "{}"))
                .containsEntry("code", "200");
        assertThat(post("/sysDrugPharmacy/simple/delToDual?drugsId=" + device + "&warehouse=" + DEVICE, "{}"))
                .containsEntry("code", "200");
        // Every assignment has been removed, so no stock rows remain for the tenant.
        assertThat(count("SELECT COUNT(*) FROM sys_drug_pharmacy_simple WHERE tenant_id = ?", tenantId)).isZero();
    }

    @Test
    void movementsBatchesPurchasePlanAndExpiryWarning() {
        String low = drug("阿莫西林胶囊", "T1", Integer.parseInt(unique()));
        String enough = drug("布洛芬片", "T2", Integer.parseInt(unique()));
        stock(room, low, "阿莫西林胶囊", 5);
        stock(room, enough, "布洛芬片", 10);
        // Expires 30 days from today. The expiry warning below lists this lot, while the lot
        // expiring in 2030 is left out.
        String soon = LocalDate.now().plusDays(30).toString();
        batch(room, low, "T1", "B1", 8, soon, "2024-05-01 10:00:00");
        // An issue of -3 a day later leaves the lot at 8 − 3 = 5, matching the stock row of 5.
        batch(room, low, "T1", "B1", -3, soon, "2024-05-02 10:00:00");
        batch(room, enough, "T2", "B2", 10, "2030-01-01", "2024-05-01 10:00:00");

        JSONArray moves = get("/sysDrugPharmacy/simple/inOut/detail?current=1&size=10&drugsId=" + low)
                .getJSONObject("data").getJSONArray("records");
        // Movements are listed newest first: the -3 of the second day, then the 8.
        assertThat(moves).extracting(m -> ((JSONObject) m).getIntValue("actualInventory")).containsExactly(-3, 8);
        JSONObject lot = get("/sysDrugPharmacy/simple/batch/detail?current=1&size=10&drugsId=" + low)
                .getJSONObject("data").getJSONArray("records").getJSONObject(0);
        assertThat(lot.getString("batchNumber")).isEqualTo("B1");
        assertThat(lot.getIntValue("actualInventory")).isEqualTo(5);
        // 29 or 30, since the day count depends on how the endpoint treats the current day.
        assertThat(lot.getIntValue("effectiveTimeWarning")).isBetween(29, 30);

        JSONArray plan = get("/sysDrugPharmacy/simple/computer/purchase/plain?current=1&size=10").getJSONObject("data")
                .getJSONArray("records");
        // Only the drug with 5 in stock is planned for purchase; the one with 10 is not listed.
        assertThat(plan).extracting(p -> ((JSONObject) p).getString("drugsId")).containsExactly(low);
        // The count endpoint returns the number as the string "1".
        assertThat(post("/sysDrugPharmacy/simple/computer/purchase/plain/count", Map.of())).containsEntry("data", "1");

        JSONArray warning = get("/sysDrugPharmacy/simple/computer/effective/warning?current=1&size=10")
                .getJSONObject("data").getJSONArray("records");
        assertThat(warning).hasSize(1);
        assertThat(warning.getJSONObject(0)).containsEntry("drugsId", low).containsEntry("actualInventory", 5)
                .containsEntry("effectiveTime", soon);
        assertThat(get("/sysDrugPharmacy/simple/computer/effective/warning/count")).containsEntry("data", "1");
    }

    @Test
    void batchRowsAndPeriodFigures() {
        String drugsId = drug("阿莫西林胶囊", unique(), Integer.parseInt(unique()));
        String id = unique();
        // These /sysDrug/pharmacy endpoints act on movement rows in sys_drug_pharmacy directly.
        assertThat(post("/sysDrug/pharmacy/save", Map.of("id", id, "drugsId", drugsId, "drugsName", "阿莫西林胶囊",
                "warehouse", room, "batchNumber", "B1", "actualInventory", 4, "inOutType", "1"))).containsEntry("code", "200");
        JSONArray rows = post("/sysDrug/pharmacy/select", Map.of("drugsId", drugsId)).getJSONArray("data");
        assertThat(rows).hasSize(1);
        assertThat(post("/sysDrug/pharmacy/update", Map.of("id", id, "actualInventory", 6))).containsEntry("code", "200");
        // Neither request body sends a tenant, yet the row holds the test tenant.
        assertThat(jdbc.queryForMap("SELECT actual_inventory, tenant_id FROM sys_drug_pharmacy WHERE id = ?", id))
                .containsEntry("actual_inventory", 6).containsEntry("tenant_id", tenantId);
        assertThat(post("/sysDrug/pharmacy/delete", new String[]{id})).containsEntry("code", "200");
        assertThat(count("SELECT COUNT(*) FROM sys_drug_pharmacy WHERE id = ?", id)).isZero();

        // Two days of period figures: day 01 with 10 in and -3 out, day 02 with 5 in and -2 out;
        // outs are sent as negative values.
        for (String[] day : new String[][]{{"01", "10", "-3"}, {"02", "5", "-2"}}) {
            assertThat(post("/sysDrugPharmacy/qcQm/save", Map.of("drugId", drugsId, "drugName", "阿莫西林胶囊",
                    "drugYear", "2024", "drugMonth", "05", "drugDay", day[0], "inNum", day[1], "outNum", day[2],
                    "tenantId", tenantId, "warehouse", room))).containsEntry("code", "200");
        }
        JSONObject figure = get("/sysDrugPharmacy/qcQm/select?startTime=2024-05-02&warehouse=" + room + "&tenantId="
                + tenantId).getJSONArray("data").getJSONObject(0);
        // 7 = 10 − 3 and 3 = 5 − 2, the net of each of the two days.
        assertThat(figure).containsEntry("drugOpening", 7).containsEntry("drugTerminal", 3);
        String figureId = figure.getString("id");
        assertThat(post("/sysDrugPharmacy/qcQm/update", Map.of("id", figureId, "inNum", 6))).containsEntry("code", "200");
        assertThat(count("SELECT in_num FROM sys_drug_pharmacy_qc_qm WHERE id = ?", figureId)).isEqualTo(6);
        assertThat(post("/sysDrugPharmacy/qcQm/delete", Map.of("id", figureId))).containsEntry("code", "200");
        // Deleting the figure found above leaves exactly one of the two saved rows for the drug.
        assertThat(count("SELECT COUNT(*) FROM sys_drug_pharmacy_qc_qm WHERE drug_id = ?", drugsId)).isEqualTo(1);
    }
}
