/*
 * Runs the pharmacy intake flow over HTTP and checks its effects directly in the database. Each
 * test first calls newDrug, which sets the two fields that the intake helper and the line payloads
 * read. It then drives the save, select, update, confirm, back and delete endpoints and reads the
 * tables back through jdbc and count. The intake helper returns either the new intake id or the
 * error message, so a test uses its result as an id or asserts on it as text. The line helper then
 * finds the single detail row of that intake.
 */
package com.eltavel.sys.web.pharmacy;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PharmacyInTest extends PharmacyTestBase {

    /**
     * Third code of the drug made by newDrug; the shelf test ties this code to a case size of 24.
     */
    private String thirdCode;

    private String drugsId;

    /**
     * Saves an intake with one line of the current drug. When the code is "200" it returns the
     * header id, found by outId; otherwise it returns the response message. The lookup uses
     * queryForObject, which fails unless exactly one row matches, so each intake that should be
     * saved needs a fresh outId.
     */
    private String intake(String outId, String tempId, int quantity) {
        // Map.of rejects null values, so newDrug must run before this helper; otherwise the null
        // drugsId throws NullPointerException.
        Map<String, Object> line = new HashMap<>(Map.of("drugsId", drugsId, "drugsName", "阿莫西林胶囊", "quantity", quantity,
                "purchasePrice", 8, "retailPrice", 12.5, "batchNumber", "B1", "effectiveTime", "2027-01-01", "unit", "盒"));
        JSONObject answer = post("/sysDrugPharmacy/in/save", Map.of("warehousingTime", "2024-05-01", "warehousingMethod",
                "1", "drugInventoryOutId", outId, "tempId", tempId, "list", List.of(line)));
        if (!"200".equals(answer.getString("code"))) {
            return answer.getString("msg");
        }
        // The header is found by the out id the test supplied, because the save response only
        // carries a code and message.
        return jdbc.queryForObject("SELECT id FROM sys_drug_pharmacy_in WHERE drug_inventory_out_id = ?", String.class, outId);
    }

    /**
     * An intake saved by the intake helper has one line, so this query yields one row; with
     * several lines queryForObject would throw.
     */
    private String line(String inId) {
        return jdbc.queryForObject("SELECT id FROM sys_drug_pharmacy_in_prescription WHERE drug_pharmacy_in_id = ?",
                String.class, inId);
    }

    private void newDrug() {
        thirdCode = unique();
        // unique draws from 10,000,000 up to 2,000,000,000, which fits an int, so parseInt cannot
        // overflow.
        drugsId = drug("阿莫西林胶囊", thirdCode, Integer.parseInt(unique()));
    }

    @Test
    void intakeSaveSelectUpdateConfirmRaisesOnlyPharmacyStock() {
        newDrug();
        // Pharmacy stock starts at 3, so the test can show that confirm adds to an existing row
        // instead of creating one.
        stock(room, drugsId, "阿莫西林胶囊", 3);
        // A warehouse stock row of 90 lets the test prove that confirming a pharmacy intake leaves
        // warehouse stock unchanged.
        jdbc.update("INSERT INTO sys_drug_inventory (id, drug_id, actual_inventory, tenant_id) VALUES (?, ?, 90, ?)", unique(),
                drugsId, tenantId);
        String tempId = unique();
        // This temp row is the one that confirm is expected to remove.
        jdbc.update("INSERT INTO sys_drug_inventory_out_temp (id, tenant_id) VALUES (?, ?)", tempId, tenantId);
        String outId = unique();
        String id = intake(outId, tempId, 10);
        // Saving again with the same out id is refused as a duplicate. This keeps a single header,
        // so the id lookup in the intake helper stays unambiguous.
        assertThat(intake(outId, tempId, 10)).contains("请勿重复保存");

        JSONObject row = get("/sysDrugPharmacy/in/select?current=1&size=10").getJSONObject("data")
                .getJSONArray("records").getJSONObject(0);
        assertThat(row.getString("id")).isEqualTo(id);
        // A saved intake stays in audit status "1" until it is confirmed.
        assertThat(row.getString("auditStatus")).isEqualTo("1");
        // 10 units at purchase price 8 give 80.
        assertThat(row.getBigDecimal("purchaseAmount")).isEqualByComparingTo("80");
        JSONArray detail = post("/sysDrugPharmacy/in/detail", Map.of("id", id)).getJSONArray("data");
        // 10 units at retail price 12.5 give 125.
        assertThat(detail.getJSONObject(0).getBigDecimal("retailPriceCount")).isEqualByComparingTo("125");

        String lineId = line(id);
        assertThat(post("/sysDrugPharmacy/in/update/shelfNumber", Map.of("id", id, "list",
                List.of(Map.of("id", lineId, "shelfNumber", "A-01"))))).containsEntry("code", "200");
        // Raising the line to 12 units makes the header recompute its purchase amount: 12 × 8 =
        // 96, stored with four decimals. The shelf update before it is what sets shelf_update to
        // "1".
        assertThat(post("/sysDrugPharmacy/in/update", Map.of("id", id, "remarks", "核对", "warehousingWarehouse", room,
                "list", List.of(Map.of("id", lineId, "drugsId", drugsId, "quantity", 12, "purchasePrice", 8,
                        "retailPrice", 12.5))))).containsEntry("code", "200");
        assertThat(jdbc.queryForMap("SELECT purchase_amount, shelf_update, remarks FROM sys_drug_pharmacy_in WHERE id = ?", id))
                .containsEntry("purchase_amount", new BigDecimal("96.0000")).containsEntry("shelf_update", "1")
                .containsEntry("remarks", "核对");

        // Confirming moves the status to "2" and posts the line into pharmacy stock, movements and
        // period figures.
        assertThat(post("/sysDrugPharmacy/in/confirm", Map.of("id", id))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT audit_status FROM sys_drug_pharmacy_in WHERE id = ?", String.class, id))
                .isEqualTo("2");
        // The 3 units already in stock plus the 12 confirmed give 15.
        assertThat(count("SELECT actual_inventory FROM sys_drug_pharmacy_simple WHERE drugs_id = ? AND warehouse = ?",
                drugsId, room)).isEqualTo(15);
        // Confirm writes one movement row keyed by the intake id. It carries the line's batch and
        // its shelf, with in_out_type "1".
        assertThat(jdbc.queryForMap("SELECT actual_inventory, batch_number, shelf_number, in_out_type FROM sys_drug_pharmacy"
                + " WHERE inventory_id = ?", id)).containsEntry("actual_inventory", 12).containsEntry("batch_number", "B1")
                .containsEntry("shelf_number", "A-01").containsEntry("in_out_type", "1");
        assertThat(count("SELECT in_num FROM sys_drug_pharmacy_qc_qm WHERE drug_id = ? AND warehouse = ?", drugsId, room))
                .isEqualTo(12);
        // Confirm deletes the temp row but leaves the warehouse stock at its seeded 90.
        assertThat(count("SELECT COUNT(*) FROM sys_drug_inventory_out_temp WHERE id = ?", tempId)).isZero();
        assertThat(count("SELECT actual_inventory FROM sys_drug_inventory WHERE drug_id = ?", drugsId)).isEqualTo(90);

        // A second confirm is refused with code 120037 and adds no second movement row.
        assertThat(post("/sysDrugPharmacy/in/confirm", Map.of("id", id))).containsEntry("code", "120037");
        assertThat(count("SELECT COUNT(*) FROM sys_drug_pharmacy WHERE inventory_id = ?", id)).isEqualTo(1);

        assertThat(sheetText(download("/sysDrugPharmacy/in/export"))).contains(room, "已确认");

        // A second, unconfirmed intake for the status and delete checks; fresh ids keep its header
        // apart from the first.
        String other = intake(unique(), unique(), 5);
        assertThat(post("/sysDrugPharmacy/in/update/status", Map.of("id", other, "auditStatus", "3")))
                .containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT audit_status FROM sys_drug_pharmacy_in WHERE id = ?", String.class, other))
                .isEqualTo("3");
        assertThat(post("/sysDrugPharmacy/in/delete", new String[]{other})).containsEntry("code", "200");
        // After deleting the other intake, only the confirmed one remains for the tenant.
        assertThat(count("SELECT COUNT(*) FROM sys_drug_pharmacy_in WHERE tenant_id = ?", tenantId)).isEqualTo(1);
    }

    @Test
    void confirmWithShelvesPlacesWholeCasesOnShelvesWithRoom() {
        newDrug();
        // Setting shelf_check "1" on the room and enable 1 for the room in the position_shelf
        // parameter turns shelf placement on for this test only.
        jdbc.update("UPDATE sys_drug_pharmacy_storage SET shelf_check = '1' WHERE id = ?", room);
        jdbc.update("UPDATE sys_param SET value = ? WHERE tenant_id = ?", "{\"" + room + "\":{\"enable\":1}}", tenantId);
        // 24 units make one case for this drug's third code.
        jdbc.update("INSERT INTO sys_drug_number_relation (third_code, number, tenant_id) VALUES (?, 24, ?)", thirdCode,
                tenantId);
        // A-01 holds 1 case with a limit of 3, so it has room for 2; A-02 is empty with room for
        // 10.
        jdbc.update("INSERT INTO sys_shelf (shelf_number, type, current_quantity, upper_limit, tenant_id) VALUES"
                + " ('A-01', '1', 1, 3, ?), ('A-02', '1', 0, 10, ?)", tenantId, tenantId);

        // 30 is not a multiple of 24, so the save is refused as not whole cases.
        assertThat(intake(unique(), unique(), 30)).contains("不是整件数");
        String id = intake(unique(), unique(), 72);
        // 72 units are 3 whole cases and save fine, but confirm is refused with 120037-1 while the
        // line has no shelf number.
        assertThat(post("/sysDrugPharmacy/in/confirm", Map.of("id", id))).containsEntry("code", "120037-1");

        post("/sysDrugPharmacy/in/update/shelfNumber", Map.of("id", id, "list",
                List.of(Map.of("id", line(id), "shelfNumber", "A-01"))));
        // With A-01 named, confirm fills it to its limit of 3 with 2 cases and puts the third case
        // on A-02. In shelf order that gives current quantities 3 and 1.
        assertThat(post("/sysDrugPharmacy/in/confirm", Map.of("id", id))).containsEntry("code", "200");
        assertThat(jdbc.queryForList("SELECT current_quantity FROM sys_shelf WHERE tenant_id = ? ORDER BY shelf_number",
                Integer.class, tenantId)).containsExactly(3, 1);
        // The same split in units: 2 × 24 = 48 on A-01 and 24 on A-02.
        assertThat(jdbc.queryForList("SELECT small_quantity FROM sys_shelf_pharmacy WHERE inventory_id = ? ORDER BY"
                + " shelf_number", Integer.class, id)).containsExactly(48, 24);
        // No stock row was seeded in this test, so the pharmacy total is just the 72 confirmed
        // units.
        assertThat(count("SELECT actual_inventory FROM sys_drug_pharmacy_simple WHERE drugs_id = ?", drugsId)).isEqualTo(72);
    }

    @Test
    void backReturnsTheLotToTheWarehouseStock() {
        newDrug();
        // A lot of 10 units priced 8 and 12.5 is handed to the pharmacy; the warehouse period
        // figures then show 10 in and 10 out.
        String outId = handOver(new Object[]{drugsId, 10, "W1", 8, 12.5});
        assertThat(jdbc.queryForMap("SELECT SUM(in_num) AS in_num, SUM(out_num) AS out_num FROM sys_drug_qc_qm WHERE drug_id = ?",
                drugsId)).containsEntry("in_num", new BigDecimal(10)).containsEntry("out_num", new BigDecimal(10));

        // Returning the lot with in/out type 3 undoes the hand-over on the warehouse side.
        assertThat(post("/sysDrugPharmacy/in/back", Map.of("id", outId, "inOutType", "3", "inOutName", "药房退回")))
                .containsEntry("code", "200");
        // 10 × 8 = 80 and 10 × 12.5 = 125, so the warehouse amounts come back together with the
        // units.
        assertThat(jdbc.queryForMap("SELECT actual_inventory, purchase_amount, retail_amount FROM sys_drug_inventory"
                + " WHERE drug_id = ?", drugsId)).containsEntry("actual_inventory", 10)
                .containsEntry("purchase_amount", new BigDecimal("80.0000"))
                .containsEntry("retail_amount", new BigDecimal("125.0000"));
        assertThat(count("SELECT book_inventory FROM sys_drug_batch WHERE drug_id = ?", drugsId)).isEqualTo(10);
        // The out numbers of the period figures are netted back to zero.
        assertThat(count("SELECT SUM(out_num) FROM sys_drug_qc_qm WHERE drug_id = ?", drugsId)).isZero();
        // One access record of way type 3 names the out id and the 10 returned units.
        assertThat(jdbc.queryForMap("SELECT way_type, way_nom, number FROM sys_drug_access WHERE drug_id = ? AND way_type = '3'",
                drugsId)).containsEntry("way_nom", outId).containsEntry("number", 10);
        // The out order, its lines, its temp row and its substance rows are all removed, so the
        // four counts sum to zero.
        assertThat(count("SELECT COUNT(*) FROM sys_drug_inventory_out WHERE id = ?", outId)
                + count("SELECT COUNT(*) FROM sys_drug_inventory_out_prescription WHERE drug_inventory_out_id = ?", outId)
                + count("SELECT COUNT(*) FROM sys_drug_inventory_out_temp WHERE drug_inventory_out_id = ?", outId)
                + count("SELECT COUNT(*) FROM sys_drug_substance WHERE odd_numbers = ?", outId)).isZero();

        // A second return finds nothing left to send back and is refused.
        assertThat(post("/sysDrugPharmacy/in/back", Map.of("id", outId)).getString("code")).isNotEqualTo("200");
    }

    @Test
    void intakeLinesSaveSelectUpdateDelete() {
        newDrug();
        String inId = unique();
        // tenantId is sent in the body explicitly; the line's parent id is a fresh value with no
        // saved header.
        Map<String, Object> body = new HashMap<>(Map.of("id", unique(), "drugPharmacyInId", inId, "drugsId", drugsId,
                "drugsName", "阿莫西林胶囊", "quantity", 4, "purchasePrice", 8, "retailPrice", 12.5, "tenantId", tenantId));
        assertThat(post("/sysDrugPharmacy/inPrescription/save", body)).containsEntry("code", "200");
        JSONObject row = get("/sysDrugPharmacy/inPrescription/select?current=1&size=10&drugPharmacyInId=" + inId)
                .getJSONObject("data").getJSONArray("records").getJSONObject(0);
        // 4 units at retail price 12.5 give 50.
        assertThat(row.getBigDecimal("retailPriceCount")).isEqualByComparingTo("50");
        // The update sends only the quantity and the tenant, and the stored quantity becomes 6.
        assertThat(post("/sysDrugPharmacy/inPrescription/update", Map.of("id", body.get("id"), "quantity", 6,
                "tenantId", tenantId))).containsEntry("code", "200");
        assertThat(count("SELECT quantity FROM sys_drug_pharmacy_in_prescription WHERE id = ?", body.get("id"))).isEqualTo(6);
        // Delete takes a bare array of ids as the request body.
        assertThat(post("/sysDrugPharmacy/inPrescription/delete", new Object[]{body.get("id")})).containsEntry("code", "200");
        assertThat(count("SELECT COUNT(*) FROM sys_drug_pharmacy_in_prescription WHERE drug_pharmacy_in_id = ?", inId))
                .isZero();
    }
}
