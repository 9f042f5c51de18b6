/*
 * Tests pharmacy stocktakes: save, update, status changes, confirm, upload, export and delete,
 * then an import into a locked pharmacy and its revoke, then the count-line endpoints. stocked
 * creates a drug with fresh codes and gives the test pharmacy room a stock row and a batch B1 of
 * the given quantity. countLine builds a count line for that drug at purchase price 8 and retail
 * price 12.5. Both share the drugsId and thirdCode fields, so stocked must run before countLine. A
 * confirmed count sets stock to the counted quantity, writes a ledger row and leads to an
 * inventory upload that HsServiceStub records and the test polls for.
 */
package com.eltavel.sys.web.pharmacy;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.stubs.HsServiceStub;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PharmacyCheckTest extends PharmacyTestBase {

    /**
     * Set by stocked and read by countLine and the assertions.
     */
    private String drugsId;

    /**
     * The fresh code stocked gives the drug, reused as the batch's code and in the import sheet.
     */
    private String thirdCode;

    /**
     * Integer.parseInt needs unique() to answer a decimal string that fits in an int, otherwise
     * the setup throws.
     */
    private void stocked(int quantity) {
        thirdCode = unique();
        drugsId = drug("阿莫西林胶囊", thirdCode, Integer.parseInt(unique()));
        stock(room, drugsId, "阿莫西林胶囊", quantity);
        batch(room, drugsId, thirdCode, "B1", quantity, "2027-01-01", "2024-05-01 10:00:00");
    }

    private Map<String, Object> countLine(int book, int real) {
        return new HashMap<>(Map.of("drugsId", drugsId, "drugsName", "阿莫西林胶囊", "batchNumber", "B1", "bookInventory", book,
                "realityInventory", real, "purchasePrice", 8, "retailPrice", 12.5, "effectiveTime", "2027-01-01"));
    }

    /**
     * A count of 7 against 10 is saved, recounted as 8, moved to status 2 and confirmed, then
     * uploaded, exported and deleted.
     */
    @Test
    void stocktakeSaveUpdateConfirmSetsStockToTheCountAndReportsIt() throws InterruptedException {
        stocked(10);
        JSONObject saved = post("/sysDrug/PharmacyCheck/save", Map.of("inventoryName", "西药房", "checkType", "0",
                "prescripList", List.of(countLine(10, 7)))).getJSONObject("data");
        String id = saved.getString("id");
        assertThat(saved.getString("auditStatus")).isEqualTo("1");
        // −24 is (7 − 10) × purchase price 8.
        assertThat(saved.getBigDecimal("purchasePricePl")).isEqualByComparingTo("-24");
        assertThat(get("/sysDrug/PharmacyCheck/select?current=1&size=10").getJSONObject("data").getJSONArray("records")
                .getJSONObject(0).getString("id")).isEqualTo(id);
        // search shows the drug's book stock of 10 that the count is compared with.
        JSONObject book = get("/sysDrug/PharmacyCheck/search?current=1&size=10").getJSONObject("data")
                .getJSONArray("records").getJSONObject(0);
        assertThat(book).containsEntry("drugsId", drugsId).containsEntry("bookInventory", 10);

        String lineId = jdbc.queryForObject("SELECT id FROM sys_drug_pharmacy_check_prescription WHERE"
                + " drug_pharmacy_check_id = ?", String.class, id);
        Map<String, Object> line = countLine(10, 8);
        line.put("id", lineId);
        assertThat(post("/sysDrug/PharmacyCheck/update", Map.of("id", id, "remarks", "复盘", "prescripList", List.of(line))))
                .containsEntry("code", "200");
        // purchase_price_pl becomes (8 − 10) × 8 = −16; the expected BigDecimal has scale 4
        // because containsEntry uses equals, which also compares scale.
        assertThat(jdbc.queryForMap("SELECT purchase_price_pl, remarks FROM sys_drug_pharmacy_check WHERE id = ?", id))
                .containsEntry("purchase_price_pl", new BigDecimal("-16.0000")).containsEntry("remarks", "复盘");

        // At status 2 the stocktake blocks a pharmacy receipt of the same drug with code 12009,
        // and status 4 cannot be set directly (120095).
        assertThat(post("/sysDrug/PharmacyCheck/update/status", Map.of("id", id, "auditStatus", "2")))
                .containsEntry("code", "200");
        JSONObject refused = post("/sysDrugPharmacy/in/save", Map.of("warehousingTime", "2024-05-01", "drugInventoryOutId",
                unique(), "list", List.of(Map.of("drugsId", drugsId, "quantity", 1, "purchasePrice", 8, "retailPrice", 9))));
        assertThat(refused).containsEntry("code", "12009");
        assertThat(post("/sysDrug/PharmacyCheck/update/status", Map.of("id", id, "auditStatus", "4")))
                .containsEntry("code", "120095");

        // Confirm sets status 4, stock to the counted 8 and a ledger row keyed by the line id with
        // −2, type 3 and method 15.
        assertThat(post("/sysDrug/PharmacyCheck/confirm", Map.of("id", id))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT audit_status FROM sys_drug_pharmacy_check WHERE id = ?", String.class, id))
                .isEqualTo("4");
        assertThat(count("SELECT actual_inventory FROM sys_drug_pharmacy_simple WHERE drugs_id = ?", drugsId)).isEqualTo(8);
        assertThat(jdbc.queryForMap("SELECT actual_inventory, in_out_type, in_out_method FROM sys_drug_pharmacy WHERE"
                + " inventory_id = ?", lineId)).containsEntry("actual_inventory", -2).containsEntry("in_out_type", "3")
                .containsEntry("in_out_method", "15");
        // A second confirm answers 120092 and stock stays at 8.
        assertThat(post("/sysDrug/PharmacyCheck/confirm", Map.of("id", id))).containsEntry("code", "120092");
        assertThat(count("SELECT actual_inventory FROM sys_drug_pharmacy_simple WHERE drugs_id = ?", drugsId)).isEqualTo(8);
        String internalCode = jdbc.queryForObject("SELECT internal_code FROM sys_drug WHERE id = ?", String.class, drugsId);
        // The upload may reach the stub after confirm returns, so this polls up to 100 times at
        // 100 ms, about 10 seconds, for a request carrying the drug's internal code.
        for (int i = 0; i < 100 && HsServiceStub.received("/hsUpload/medicationInventoryUpload").stream()
                .noneMatch(r -> internalCode.equals(r.getString("fixmedins_hilist_id"))); i++) {
            Thread.sleep(100);
        }
        assertThat(HsServiceStub.received("/hsUpload/medicationInventoryUpload"))
                .anySatisfy(r -> assertThat(r).containsEntry("fixmedins_hilist_id", internalCode)
                        .containsEntry("fixmedins_bchno", "B1"));

        // The exported sheet holds the room, the text 日盘 and batch B1.
        assertThat(sheetText(download("/sysDrug/PharmacyCheck/export?id=" + id))).contains(room, "日盘", "B1");
        assertThat(post("/sysDrug/PharmacyCheck/delete", Map.of("id", id))).containsEntry("code", "200");
        // Delete removes both the document and its lines, so the two counts add up to zero.
        assertThat(count("SELECT COUNT(*) FROM sys_drug_pharmacy_check_prescription WHERE drug_pharmacy_check_id = ?", id)
                + count("SELECT COUNT(*) FROM sys_drug_pharmacy_check WHERE id = ?", id)).isZero();
    }

    /**
     * An import into a locked pharmacy applies the count at once, without a confirm step, and
     * revoke undoes it.
     */
    @Test
    void stocktakeImportIntoALockedPharmacyAndItsRevoke() {
        stocked(10);
        // The room's storage row is locked before the import.
        jdbc.update("UPDATE sys_drug_pharmacy_storage SET lock_status = '1' WHERE id = ?", room);
        // The sheet has a title row, a header row and one data row counting 6 against a book stock
        // of 10.
        byte[] sheet = xlsx(new Object[]{"库存数据"}, new Object[]{"药品id", "三方id", "药品名称", "厂商", "货位号", "规格",
            "零售价", "系统库存", "实际库存", "盈亏数量"}, new Object[]{drugsId, thirdCode, "阿莫西林胶囊", "华润三九", "",
            "0.25g*24粒", "12.5", 10, 6, -4});
        assertThat(upload("/sysDrug/PharmacyCheck/check/import", sheet)).containsEntry("code", "200");
        // Stock is 6 straight after the import, and the created document is already at status 4
        // with the inventory name 西药房 followed by the room.
        assertThat(count("SELECT actual_inventory FROM sys_drug_pharmacy_simple WHERE drugs_id = ?", drugsId)).isEqualTo(6);
        String checkId = jdbc.queryForObject("SELECT drug_pharmacy_check_id FROM sys_drug_pharmacy_check_prescription WHERE"
                + " drugs_id = ?", String.class, drugsId);
        assertThat(jdbc.queryForMap("SELECT audit_status, inventory_name FROM sys_drug_pharmacy_check WHERE id = ?", checkId))
                .containsEntry("audit_status", "4").containsEntry("inventory_name", "西药房" + room);
        // The drug's ledger rows sum to the counted 6.
        assertThat(count("SELECT SUM(actual_inventory) FROM sys_drug_pharmacy WHERE drugs_id = ?", drugsId)).isEqualTo(6);

        // Revoke restores stock to 10, leaves no ledger row keyed by the check id and sets status
        // 6; a second revoke answers a message containing 已撤销.
        assertThat(post("/sysDrug/PharmacyCheck/check/revoke", Map.of("id", checkId))).containsEntry("code", "200");
        assertThat(count("SELECT actual_inventory FROM sys_drug_pharmacy_simple WHERE drugs_id = ?", drugsId)).isEqualTo(10);
        assertThat(count("SELECT COUNT(*) FROM sys_drug_pharmacy WHERE inventory_id = ?", checkId)).isZero();
        assertThat(jdbc.queryForObject("SELECT audit_status FROM sys_drug_pharmacy_check WHERE id = ?", String.class, checkId))
                .isEqualTo("6");
        assertThat(post("/sysDrug/PharmacyCheck/check/revoke", Map.of("id", checkId)).getString("msg")).contains("已撤销");
    }

    /**
     * The count-line endpoints are used on their own, with a line id and a document id both made
     * from one unique value.
     */
    @Test
    void stocktakeLinesSaveSelectUpdateDelete() {
        stocked(10);
        String id = unique();
        Map<String, Object> line = countLine(10, 9);
        line.putAll(Map.of("id", id, "drugPharmacyCheckId", "C" + id, "plNumber", -1));
        // plNumber is sent as −1 and select returns it as sent.
        assertThat(post("/sysDrugPharmacy/checkPrescription/save", line)).containsEntry("code", "200");
        assertThat(get("/sysDrugPharmacy/checkPrescription/select?drugPharmacyCheckId=C" + id).getJSONObject("data")
                .getJSONArray("records").getJSONObject(0)).containsEntry("plNumber", -1);
        // The update sends realityInventory 10 with plNumber 0, and the stored count becomes 10.
        assertThat(post("/sysDrugPharmacy/checkPrescription/update", Map.of("id", id, "realityInventory", 10, "plNumber", 0)))
                .containsEntry("code", "200");
        assertThat(count("SELECT reality_inventory FROM sys_drug_pharmacy_check_prescription WHERE id = ?", id)).isEqualTo(10);
        assertThat(post("/sysDrugPharmacy/checkPrescription/delete", new String[]{id})).containsEntry("code", "200");
        assertThat(count("SELECT COUNT(*) FROM sys_drug_pharmacy_check_prescription WHERE id = ?", id)).isZero();
    }
}
