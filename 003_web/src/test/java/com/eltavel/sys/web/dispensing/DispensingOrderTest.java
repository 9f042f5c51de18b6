/*
 * Drives the pharmacy outbound order lifecycle through its HTTP endpoints and checks the stock
 * effects with direct queries. Saving an order reserves quantity, and update, cancel and delete
 * change or release that reservation. Confirm takes stock from the batches with the earliest
 * expiry first, and back returns it. The DispensingTestBase helpers create drugs, batches and
 * orders for tenantId and drugRoomId. simple gives a "stock/reserved" pair: saving moves the
 * second figure and confirming moves the first. The audit status reads "1" while an order waits,
 * "2" once it is confirmed and "3" once it is cancelled or taken back.
 */
package com.eltavel.sys.web.dispensing;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DispensingOrderTest extends DispensingTestBase {

    @Test
    void saveReservesSelectFindUpdateAndCancelReleases() {
        String d = drug("阿莫西林", "T1");
        stock(d, drugRoomId, "B1", 10, "2030-06-30");
        String id = orderId(d, 4, "10", drugRoomId, "RX-" + tenantId);
        // Saving 4 leaves the stock at 10, reserves 4 and leaves the order waiting.
        assertThat(simple(d, drugRoomId)).isEqualTo("10/4");
        assertThat(status(id)).isEqualTo("1");
        assertThat(jdbc.queryForObject("SELECT outbound_retail_amount FROM sys_drug_pharmacy_out WHERE id = ?", Double.class, id))
                .isEqualTo(12.0);

        JSONObject page = get("/sysDrug/pharmacyOut/select?size=10&current=1&auditStatus=1").getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        assertThat(page.getJSONArray("records").getJSONObject(0).getString("id")).isEqualTo(id);
        assertThat(post("/sysDrug/pharmacyOut/select/byPrescriptionId", Map.of("id", "RX-" + tenantId))
                .getJSONObject("data").getString("id")).isEqualTo(id);

        String lineId = jdbc.queryForObject("SELECT id FROM sys_drug_pharmacy_out_prescription WHERE drug_pharmacy_out_id = ?",
                String.class, id);
        // The line is edited in place by its id. Raising it to 6 at retail price 3 moves the
        // reservation to 6 and the header amount to 6 × 3 = 18.0.
        assertThat(post("/sysDrug/pharmacyOut/update", Map.of("id", id, "remarks", "改量", "list", List.of(Map.of("id", lineId,
                "drugsId", d, "quantity", 6, "retailPrice", 3))))).containsEntry("code", "200");
        assertThat(simple(d, drugRoomId)).isEqualTo("10/6");
        assertThat(jdbc.queryForObject("SELECT quantity FROM sys_drug_pharmacy_out_prescription WHERE id = ?", Integer.class, lineId))
                .isEqualTo(6);
        assertThat(jdbc.queryForObject("SELECT outbound_retail_amount FROM sys_drug_pharmacy_out WHERE id = ?", Double.class, id))
                .isEqualTo(18.0);

        // Cancelling a waiting order releases its whole reservation without touching the stock.
        assertThat(post("/sysDrug/pharmacyOut/update/status", Map.of("id", id, "auditStatus", "3"))).containsEntry("code", "200");
        assertThat(status(id)).isEqualTo("3");
        assertThat(simple(d, drugRoomId)).isEqualTo("10/0");
    }

    @Test
    void confirmTakesEarliestBatchesFirstOnceAndBackRestoresStock() {
        String d = drug("阿莫西林", "T2");
        stock(d, drugRoomId, "LATE", 5, "2031-06-30");
        stock(d, drugRoomId, "EARLY", 3, "2029-06-30");
        // LATE is inserted before EARLY, so the outcome below follows expiry dates, not insertion
        // order.
        String id = orderId(d, 5, "10", drugRoomId, "RX-B" + tenantId);

        assertThat(post("/sysDrug/pharmacyOut/confirm", Map.of("id", id))).containsEntry("code", "200");
        assertThat(status(id)).isEqualTo("2");
        assertThat(simple(d, drugRoomId)).isEqualTo("3/0");
        // Confirm empties EARLY (3) and takes the remaining 2 from LATE, writing the rows EARLY:-3
        // and LATE:-2 under the order id. The stock falls from 8 to 3 with nothing left reserved.
        assertThat(jdbc.queryForList("SELECT CONCAT(batch_number, ':', actual_inventory) FROM sys_drug_pharmacy WHERE inventory_id = ? "
                + "ORDER BY actual_inventory", String.class, id)).containsExactly("EARLY:-3", "LATE:-2");
        // The log row keeps the stock before the confirm (8) and the quantity taken (5).
        assertThat(jdbc.queryForObject("SELECT CONCAT(actual_inventory, ':', quantity) FROM sys_drug_pharmacy_out_log "
                + "WHERE occupy_inventory = ?", String.class, id)).isEqualTo("8:5");

        // A second confirm changes nothing. A confirmed order also cannot be cancelled until its
        // drugs are taken back.
        JSONObject again = post("/sysDrug/pharmacyOut/confirm", Map.of("id", id));
        assertThat(again.getString("msg")).contains("重复确认未生效");
        assertThat(simple(d, drugRoomId)).isEqualTo("3/0");
        assertThat(post("/sysDrug/pharmacyOut/update/status", Map.of("id", id, "auditStatus", "3")).getString("msg"))
                .contains("请先进行退药");

        // Taking back all 5 brings the stock to 8 and cancels the order. The back rows offset the
        // confirm rows, so the order's movements sum to zero, and an upload row is written for the
        // prescription number. Confirming a cancelled order is then refused.
        assertThat(post("/sysDrug/pharmacyOut/back", Map.of("id", id, "jsonList", List.of(upload(d, 5, null)))))
                .containsEntry("code", "200");
        assertThat(status(id)).isEqualTo("3");
        assertThat(simple(d, drugRoomId)).isEqualTo("8/0");
        assertThat(jdbc.queryForObject("SELECT SUM(actual_inventory) FROM sys_drug_pharmacy WHERE inventory_id = ?", Integer.class, id))
                .isZero();
        assertThat(jdbc.queryForObject("SELECT CONCAT(type, push_flag) FROM hs_upload_param WHERE prescription_no = ?", String.class,
                "RX-B" + tenantId)).isEqualTo("20");
        assertThat(post("/sysDrug/pharmacyOut/confirm", Map.of("id", id)).getString("msg")).contains("已被作废");
    }

    @Test
    void anOrderOfTwoDrugsTakenInReservesAndItsConfirmLowersTheStock() {
        String a = drug("阿莫西林", "I1");
        String b = drug("布洛芬", "I2");
        pharmacy("门诊药房");
        intake(new Object[]{a, 10, "B1", 2, 3}, new Object[]{b, 5, "B2", 2, 3});
        JSONObject saved = post("/sysDrug/pharmacyOut/save", Map.of("outboundMethod", "10", "outboundWarehouse", drugRoomId,
                "outboundTime", "2026-01-16", "list", List.of(Map.of("drugsId", a, "drugsName", "阿莫西林", "quantity", 4,
                        "retailPrice", 3, "purchasePrice", 2), Map.of("drugsId", b, "drugsName", "布洛芬", "quantity", 1,
                        "retailPrice", 3, "purchasePrice", 2))));
        assertThat(saved).containsEntry("code", "200");
        // Each line reserves separately: 4 of the 10 and 1 of the 5. The search shows 10 − 4 = 6
        // available for the first drug.
        assertThat(simple(a, drugRoomId) + " " + simple(b, drugRoomId)).isEqualTo("10/4 5/1");
        assertThat(get("/sysDrug/pharmacyOut/search?size=10&current=1&search=阿莫").getJSONObject("data").getJSONArray("records")
                .getJSONObject(0).getIntValue("actualInventory")).isEqualTo(6);

        assertThat(post("/sysDrug/pharmacyOut/confirm", Map.of("id", saved.getJSONObject("data").getString("id"))))
                .containsEntry("code", "200");
        // Confirm turns each reservation into a stock decrease: 10 − 4 = 6 and 5 − 1 = 4.
        assertThat(simple(a, drugRoomId) + " " + simple(b, drugRoomId)).isEqualTo("6/0 4/0");
    }

    @Test
    void takingBackAnOrderDispensedFromTwoBatchesRestoresQuantityAndValue() {
        String d = drug("阿莫西林", "I3");
        pharmacy("门诊药房");
        intake(new Object[]{d, 3, "EARLY", 2.0, 3}, new Object[]{d, 7, "LATE", 2.2, 3});
        String value = "SELECT purchase_amount FROM sys_drug_pharmacy_simple WHERE drugs_id = ?";
        // Intake value: 3 × 2.0 + 7 × 2.2 = 6 + 15.4 = 21.4.
        assertThat(jdbc.queryForObject(value, BigDecimal.class, d)).isEqualByComparingTo("21.4");
        String id = orderId(d, 8, "10", drugRoomId, null);
        // Eight units exceed either batch alone, so the confirm writes two movement rows.
        assertThat(post("/sysDrug/pharmacyOut/confirm", Map.of("id", id))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_drug_pharmacy WHERE inventory_id = ?", Integer.class, id))
                .isEqualTo(2);

        assertThat(post("/sysDrug/pharmacyOut/back", Map.of("id", id, "jsonList", List.of(upload(d, 8, null)))))
                .containsEntry("code", "200");
        // The units and the value both come back to their intake figures, so each batch returns at
        // its own purchase price.
        assertThat(simple(d, drugRoomId)).isEqualTo("10/0");
        assertThat(jdbc.queryForObject(value, BigDecimal.class, d)).isEqualByComparingTo("21.4");
    }

    @Test
    void aReturnToTheWarehouseIsTakenOverByAStockIn() {
        String d = drug("阿莫西林", "I4");
        pharmacy("门诊药房");
        intake(new Object[]{d, 10, "B1", 2, 3});
        // Method "7" returns the named batch B1 to the warehouse.
        JSONObject back = post("/sysDrug/pharmacyOut/save", Map.of("outboundMethod", "7", "outboundWarehouse", drugRoomId,
                "list", List.of(Map.of("drugsId", d, "drugsName", "阿莫西林", "quantity", 3, "batchNumber", "B1",
                        "purchasePrice", 2, "retailPrice", 3))));
        String backId = back.getJSONObject("data").getString("id");
        // Confirming the return leaves one record for it in the outTemp list.
        assertThat(post("/sysDrug/pharmacyOut/confirm", Map.of("id", backId))).containsEntry("code", "200");
        String returns = "/sysDrugPharmacy/outTemp/select?size=10&current=1&drugPharmacyOutId=" + backId;
        assertThat(get(returns).getJSONObject("data").getIntValue("total")).isEqualTo(1);

        // A stock-in that carries the return's id as drugPharmacyOutId takes that record over. The
        // list empties, and the stock-in holds one line of 3 under invoice BACK- plus the order
        // id.
        assertThat(post("/drugInventoryIn/saveUpdate", Map.of("supplierId", "S1", "supplierName", "药房退库",
                "warehousingMethod", "3", "warehousingWarehouse", "1", "warehousingTime", "2026-01-18", "auditStatus", "1",
                "invoiceNumber", "BACK-" + backId, "drugPharmacyOutId", backId, "drugInPreList", List.of(Map.of("drugId", d,
                        "drugName", "阿莫西林", "drugNum", 3, "batchNumber", "B1", "purchasePrice", 2, "retailPrice", 3,
                        "effectiveTime", "2030-06-30", "tenantId", tenantId))))).containsEntry("code", "200");
        assertThat(get(returns).getJSONObject("data").getIntValue("total")).isZero();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_drug_inventory_in_prescription p JOIN sys_drug_inventory_in i"
                + " ON i.id = p.drug_inventory_in_id WHERE i.invoice_number = ? AND p.drug_num = 3", Integer.class, "BACK-" + backId))
                .isEqualTo(1);
    }

    @Test
    void orderRulesOnStockPrescriptionStatusAndLocks() {
        String d = drug("阿莫西林", "T3");
        // With no stock yet, even 1 unit is refused.
        assertThat(order(d, 1, "10", drugRoomId, null)).containsEntry("code", "500");
        stock(d, drugRoomId, "B1", 5, "2030-06-30");
        // With 5 in stock, dispensing 6 fails for lack of stock, and method "8" fails on its own
        // quantity limit.
        assertThat(order(d, 6, "10", drugRoomId, null).getString("msg")).contains("药品数量不足");
        assertThat(order(d, 6, "8", drugRoomId, null).getString("msg")).contains("报损或药房退库数量超出");

        // A prescription number can back only one order, so a second order on it is refused and
        // the reservation stays at 2.
        orderId(d, 2, "10", drugRoomId, "RX-A" + tenantId);
        assertThat(order(d, 1, "10", drugRoomId, "RX-A" + tenantId).getString("msg")).contains("当前药方已被使用");
        assertThat(simple(d, drugRoomId)).isEqualTo("5/2");

        String waiting = jdbc.queryForObject("SELECT id FROM sys_drug_pharmacy_out WHERE tenant_id = ?", String.class, tenantId);
        // Taking back a still-waiting order answers code 120066.
        assertThat(post("/sysDrug/pharmacyOut/back", Map.of("id", waiting, "jsonList", List.of()))).containsEntry("code", "120066");

        // The storage row starts locked and is unlocked before the stocktaking row is added, so
        // each refusal has a single cause. Afterwards the reservation is still 2.
        jdbc.update("INSERT INTO sys_drug_pharmacy_storage (id, name, tenant_id, lock_status) VALUES (?, '门诊药房', ?, '1')",
                drugRoomId, tenantId);
        assertThat(order(d, 1, "10", drugRoomId, null).getString("msg")).contains("锁库了");
        jdbc.update("UPDATE sys_drug_pharmacy_storage SET lock_status = '0' WHERE id = ?", drugRoomId);
        jdbc.update("INSERT INTO sys_drug_pharmacy_check (id, audit_status, warehouse, tenant_id) VALUES (?, '2', ?, ?)",
                "CHK-" + tenantId, drugRoomId, tenantId);
        assertThat(order(d, 1, "10", drugRoomId, null).getString("msg")).contains("正在进行盘点");
        assertThat(simple(d, drugRoomId)).isEqualTo("5/2");
    }

    @Test
    void pendingReturnHoldsItsBatchBackAndItsConfirmRecordsTheReturn() {
        String d = drug("阿莫西林", "T4");
        stock(d, drugRoomId, "EARLY", 3, "2029-06-30");
        stock(d, drugRoomId, "LATE", 5, "2031-06-30");
        // The return of 3 from EARLY is saved but not confirmed, and while pending it holds those
        // 3 units.
        JSONObject back = post("/sysDrug/pharmacyOut/save", Map.of("outboundMethod", "7", "outboundWarehouse", drugRoomId,
                "list", List.of(Map.of("drugsId", d, "drugsName", "阿莫西林", "quantity", 3, "batchNumber", "EARLY",
                        "purchasePrice", 2, "retailPrice", 3))));
        String backId = back.getJSONObject("data").getString("id");
        // With EARLY fully held, the dispense of 2 takes from LATE, leaving EARLY:0 and LATE:-2.
        String dispense = orderId(d, 2, "10", drugRoomId, null);
        assertThat(post("/sysDrug/pharmacyOut/confirm", Map.of("id", dispense))).containsEntry("code", "200");
        assertThat(jdbc.queryForList("SELECT CONCAT(batch_number, ':', actual_inventory) FROM sys_drug_pharmacy WHERE inventory_id = ?",
                String.class, dispense)).containsExactlyInAnyOrder("EARLY:0", "LATE:-2");

        // Confirming the return takes the held 3 from EARLY, so 8 − 2 − 3 = 3 is left with nothing
        // reserved. The return is recorded with type "1".
        assertThat(post("/sysDrug/pharmacyOut/confirm", Map.of("id", backId))).containsEntry("code", "200");
        assertThat(jdbc.queryForList("SELECT CONCAT(batch_number, ':', actual_inventory) FROM sys_drug_pharmacy WHERE inventory_id = ?",
                String.class, backId)).containsExactly("EARLY:-3");
        assertThat(simple(d, drugRoomId)).isEqualTo("3/0");
        assertThat(jdbc.queryForObject("SELECT type FROM sys_drug_pharmacy_out_temp WHERE drug_pharmacy_out_id = ?", String.class, backId))
                .isEqualTo("1");
    }

    @Test
    void deleteAndDeleteByPrescriptionReleaseTheReservation() {
        String d = drug("阿莫西林", "T5");
        stock(d, drugRoomId, "B1", 10, "2030-06-30");
        String first = orderId(d, 2, "10", drugRoomId, null);
        orderId(d, 3, "10", drugRoomId, "RX-D" + tenantId);
        // Two orders reserve 2 + 3 = 5 of the 10.
        assertThat(simple(d, drugRoomId)).isEqualTo("10/5");

        // Deleting by order id releases 2. Deleting by prescription number releases the other 3
        // and removes that order and its lines, and repeating that delete answers 120067.
        assertThat(post("/sysDrug/pharmacyOut/delete", new String[]{first})).containsEntry("code", "200");
        assertThat(simple(d, drugRoomId)).isEqualTo("10/3");
        assertThat(post("/sysDrug/pharmacyOut/delete/byPrescriptionId", Map.of("id", "RX-D" + tenantId))).containsEntry("code", "200");
        assertThat(simple(d, drugRoomId)).isEqualTo("10/0");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_drug_pharmacy_out WHERE tenant_id = ?", Integer.class, tenantId)).isZero();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_drug_pharmacy_out_prescription WHERE tenant_id = ? AND "
                + "drug_pharmacy_out_id <> ?", Integer.class, tenantId, first)).isZero();
        assertThat(post("/sysDrug/pharmacyOut/delete/byPrescriptionId", Map.of("id", "RX-D" + tenantId))).containsEntry("code", "120067");
    }

    @Test
    void exportWritesTheOrdersWithTheirStatusInWords() {
        String d = drug("阿莫西林", "T6");
        stock(d, drugRoomId, "B1", 10, "2030-06-30");
        String id = orderId(d, 2, "10", drugRoomId, null);
        // The export writes the waiting order's status "1" in words, as 待审核.
        assertThat(exported("/sysDrug/pharmacyOut/export?size=10&current=1")).contains(id).contains("待审核");
    }
}
