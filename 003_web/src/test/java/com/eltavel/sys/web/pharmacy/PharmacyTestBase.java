package com.eltavel.sys.web.pharmacy;

import com.eltavel.sys.web.HttpTestBase;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;

/**
 * Pharmacy-area tests: each works under its own tenant with a signed-in user, a pharmacy (the drugRoomId header) and
 * the shelf setting "position_shelf" that every stock job reads (off unless a test turns it on).
 */
abstract class PharmacyTestBase extends HttpTestBase {

    /**
     * Id of the test's pharmacy, also sent as the drugRoomId header.
     */
    protected String room;

    /**
     * Random, not guaranteed distinct; the range keeps it within int so Integer.parseInt works,
     * always 8 to 10 digits.
     */
    protected static String unique() {
        return String.valueOf(ThreadLocalRandom.current().nextInt(10_000_000, 2_000_000_000));
    }

    @BeforeEach
    void pharmacy() {
        userId = ThreadLocalRandom.current().nextInt(100_000, 2_000_000_000);
        jdbc.update("INSERT INTO sys_user (id, tenant_id, user_name) VALUES (?, ?, '药师')", userId, tenantId);
        room = unique();
        drugRoomId = room;
        // shelf_check '0' with position_shelf '{}' below keeps shelf handling off.
        jdbc.update("INSERT INTO sys_drug_pharmacy_storage (id, name, tenant_id, shelf_check) VALUES (?, ?, ?, '0')", room,
                "西药房" + room, tenantId);
        jdbc.update("INSERT INTO sys_param (id, tenant_id, name, value) VALUES (?, ?, 'position_shelf', '{}')", unique(),
                tenantId);
    }

    /** A catalogue drug of this tenant; answers its id. */
    protected String drug(String name, String thirdCode, int internalCode) {
        String id = unique();
        jdbc.update("INSERT INTO sys_drug (id, drugs_name, trade_name, third_code, internal_code, specifications, manufacturer,"
                + " retail_price, pack_large_units, medical_insurance_code, approval_number, tenant_id) VALUES"
                + " (?, ?, ?, ?, ?, '0.25g*24粒', '华润三九', 12.5, '盒', 'XJ01', '国药准字H1', ?)",
                id, name, name, thirdCode, internalCode, tenantId);
        return id;
    }

    /** A stock row of the drug in the pharmacy. */
    protected void stock(String warehouse, String drugsId, String name, int quantity) {
        jdbc.update("INSERT INTO sys_drug_pharmacy_simple (id, drugs_id, drugs_name, actual_inventory, occupy_inventory,"
                + " purchase_amount, tenant_id, warehouse, del_flag) VALUES (?, ?, ?, ?, 0, 0, ?, ?, '0')",
                unique(), drugsId, name, quantity, tenantId, warehouse);
    }

    /** A movement row (a batch's receipt or issue) of the drug in the pharmacy. */
    protected void batch(String warehouse, String drugsId, String thirdCode, String batchNumber, int quantity,
            String effective, String createTime) {
        jdbc.update("INSERT INTO sys_drug_pharmacy (id, drugs_id, drugs_name, third_code, batch_number, actual_inventory,"
                + " purchase_price, retail_price, effective_time, warehouse, tenant_id, in_out_type, in_out_time, create_time)"
                + " VALUES (?, ?, '阿莫西林胶囊', ?, ?, ?, 8, 12.5, ?, ?, ?, '1', ?, ?)", unique(), drugsId, thirdCode,
                batchNumber, quantity, effective, warehouse, tenantId, createTime, createTime);
    }

    /**
     * Reads any single int column, not only COUNT(*).
     */
    protected Integer count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    /** The text of every cell of the workbook's first sheet, row by row. */
    protected static String sheetText(byte[] bytes) {
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(bytes))) {
            StringBuilder text = new StringBuilder();
            workbook.getSheetAt(0).forEach(row -> row.forEach(cell -> text.append(new DataFormatter().formatCellValue(cell))
                    .append('|')));
            return text.toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
