/*
 * Uploads a one-off Excel stocktake for the western pharmacy and checks what it books. For a sheet
 * row whose code matches a drug, the difference between the counted quantity and the stock held is
 * booked as one in_out_type '3' movement on a single batch. In the first test the summary stock
 * row takes the count, and a check header gets one line per booked difference. A row whose code
 * matches no drug is skipped. The second test shows that the book figure is taken from the
 * database rather than the sheet, and that a drug can be left without a movement.
 */
package com.eltavel.sys.web.pharmacy;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PharmacyExcelStocktakeTest extends PharmacyTestBase {

    /** The western pharmacy and the stock date the one-off Excel stocktake works on. */
    private static final String WESTERN = "202401290919222322";

    @Test
    void excelStocktakeBooksLossesAndOveragesOnTheBatchesAndTheStock() {
        String lossCode = unique();
        String gainCode = unique();
        String loss = drug("阿莫西林胶囊", lossCode, Integer.parseInt(unique()));
        String gain = drug("布洛芬片", gainCode, Integer.parseInt(unique()));
        // The loss drug holds 4 + 6 = 10 on two batches, matching its stock row of 10.
        batch(WESTERN, loss, lossCode, "B1", 4, "2026-01-01", "2024-06-01 10:00:00");
        batch(WESTERN, loss, lossCode, "B2", 6, "2027-01-01", "2024-06-01 10:00:00");
        batch(WESTERN, gain, gainCode, "G1", 5, "2027-01-01", "2024-06-01 10:00:00");
        // The two G1 rows, with different in-times, total 55 while the stock row says 5; only one
        // G1 movement is expected below.
        batch(WESTERN, gain, gainCode, "G1", 50, "2027-01-01", "2025-01-01 10:00:00");
        stock(WESTERN, loss, "阿莫西林胶囊", 10);
        stock(WESTERN, gain, "布洛芬片", 5);

        // The columns are code, name, spec, unit, maker, purchase price, book, amount and counted.
        // The loss drug counts 7 of 10, the gain drug counts 8 of 5, and the third row's code
        // belongs to no drug.
        byte[] sheet = xlsx(new Object[]{"编码", "名称", "规格", "单位", "厂家", "进价", "账面", "金额", "实盘"},
                new Object[]{lossCode, "阿莫西林胶囊", "0.25g", "盒", "华润三九", 8, 10, 80, 7},
                new Object[]{gainCode, "布洛芬片", "0.1g", "盒", "华润三九", 8, 5, 40, 8},
                new Object[]{unique(), "未入库药", "0.1g", "盒", "华润三九", 8, 1, 8, 2});
        assertThat(upload("/sysDrug/pharmacy/checkTakeStockByExcel", sheet)).containsEntry("code", "200");

        // The stock summary rows take the counted figures.
        assertThat(count("SELECT actual_inventory FROM sys_drug_pharmacy_simple WHERE drugs_id = ?", loss)).isEqualTo(7);
        assertThat(count("SELECT actual_inventory FROM sys_drug_pharmacy_simple WHERE drugs_id = ?", gain)).isEqualTo(8);
        List<Map<String, Object>> moves = jdbc.queryForList("SELECT batch_number, actual_inventory, in_out_method, inventory_id"
                + " FROM sys_drug_pharmacy WHERE in_out_type = '3' AND drugs_id IN (?, ?) ORDER BY batch_number", loss, gain);
        // The loss of 7 − 10 = −3 lands whole on B1 with method 15, and the gain of 8 − 5 = +3
        // lands on G1 with method 14; B2 gets no movement.
        assertThat(moves).extracting(m -> m.get("batch_number") + ":" + m.get("actual_inventory") + ":" + m.get("in_out_method"))
                .containsExactly("B1:-3:15", "G1:3:14");
        // Both movements carry the same check header id in inventory_id.
        String checkId = (String) moves.get(0).get("inventory_id");
        assertThat(jdbc.queryForList("SELECT pl_number FROM sys_drug_pharmacy_check_prescription WHERE"
                + " drug_pharmacy_check_id = ? AND tenant_id = ? ORDER BY pl_number", Integer.class, checkId, tenantId))
                .containsExactly(-3, 3);
        // The header records the western warehouse, audit status "4" and check_number 2, one per
        // booked line; the unknown drug adds none.
        assertThat(jdbc.queryForMap("SELECT warehouse, audit_status, check_number FROM sys_drug_pharmacy_check WHERE id = ?",
                checkId)).containsEntry("warehouse", WESTERN).containsEntry("audit_status", "4").containsEntry("check_number", 2);
    }

    /** Counts against the database, books an overage on the last empty batch, and leaves an uncovered drug's stock. */
    @Test
    void excelStocktakeCountsAgainstTheDatabaseBooksOnEmptyBatchesAndSkipsAnUncoveredDrug() {
        String xCode = unique();
        String yCode = unique();
        String zCode = unique();
        String x = drug("阿莫西林胶囊", xCode, Integer.parseInt(unique()));
        String y = drug("布洛芬片", yCode, Integer.parseInt(unique()));
        String z = drug("头孢克肟片", zCode, Integer.parseInt(unique()));
        batch(WESTERN, x, xCode, "X1", 10, "2027-01-01", "2024-06-01 10:00:00");
        batch(WESTERN, y, yCode, "Y1", 0, "2026-01-01", "2024-06-01 10:00:00");
        batch(WESTERN, y, yCode, "Y2", 0, "2027-01-01", "2024-06-01 10:00:00");
        batch(WESTERN, z, zCode, "Z1", 4, "2026-01-01", "2024-06-01 10:00:00");
        batch(WESTERN, z, zCode, "Z2", 6, "2027-01-01", "2024-06-01 10:00:00");
        // x has database stock 10 against a book figure of 8 on the sheet, y has stock 0 on two
        // empty batches, and z has stock 5 while its batches hold 10.
        stock(WESTERN, x, "阿莫西林胶囊", 10);
        stock(WESTERN, y, "布洛芬片", 0);
        stock(WESTERN, z, "头孢克肟片", 5);

        byte[] sheet = xlsx(new Object[]{"编码", "名称", "规格", "单位", "厂家", "进价", "账面", "金额", "实盘"},
                new Object[]{xCode, "阿莫西林胶囊", "0.25g", "盒", "华润三九", 8, 8, 64, 9},
                new Object[]{yCode, "布洛芬片", "0.1g", "盒", "华润三九", 8, 0, 0, 3},
                new Object[]{zCode, "头孢克肟片", "0.1g", "盒", "华润三九", 8, 10, 80, 2});
        assertThat(upload("/sysDrug/pharmacy/checkTakeStockByExcel", sheet)).containsEntry("code", "200");

        String simple = "SELECT actual_inventory FROM sys_drug_pharmacy_simple WHERE drugs_id = ?";
        // x takes its count of 9 and y its count of 3, but z keeps 5 although the sheet counted 2.
        assertThat(List.of(count(simple, x), count(simple, y), count(simple, z))).containsExactly(9, 3, 5);
        // x is booked 9 − 10 = −1 against the database stock, not 9 − 8 = +1 from the sheet. y's
        // +3 goes on Y2, the later-expiring of its two empty batches, and z gets no movement.
        assertThat(jdbc.queryForList("SELECT CONCAT(batch_number, ':', actual_inventory, ':', in_out_method) FROM"
                + " sys_drug_pharmacy WHERE in_out_type = '3' AND drugs_id IN (?, ?, ?) ORDER BY batch_number", String.class,
                x, y, z)).containsExactly("X1:-1:15", "Y2:3:14");
    }
}
