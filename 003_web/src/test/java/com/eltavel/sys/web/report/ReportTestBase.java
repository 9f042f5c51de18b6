package com.eltavel.sys.web.report;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.sys.web.HttpTestBase;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.util.UUID;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;

/** Rows the reports sum (material receipts and issues, pharmacy orders and batch movements), built straight in the tables. */
abstract class ReportTestBase extends HttpTestBase {

    /** A confirmed (status "2") or waiting ("1") material receipt of one line (price 2 in, 3 out) confirmed at the time. */
    protected void materialIn(String materialId, int quantity, String status, String confirmTime) {
        // Receipts in status "2" are the ones the reports sum; status "1" rows are left out.
        String id = UUID.randomUUID().toString();
        jdbc.update("INSERT INTO sys_material_inventory_in (id, audit_status, tenant_id, warehousing_method, supplier_name, "
                + "confirm_time) VALUES (?, ?, ?, '1', '华东医药', ?)", id, status, tenantId, confirmTime);
        jdbc.update("INSERT INTO sys_material_inventory_in_prescription (id, material_inventory_in_id, drugs_id, drugs_name, "
                + "specifications, manufacturer, quantity, purchase_price, retail_price, unit, batch_number, tenant_id) "
                + "VALUES (?, ?, ?, '输液器', '10ml', '威高', ?, 2, 3, 'U1', 'MB1', ?)", UUID.randomUUID().toString(), id,
                materialId, quantity, tenantId);
    }

    /** A confirmed material issue of one line to 内科 (method "1"). */
    protected void materialOut(String materialId, int quantity, String confirmTime) {
        String id = UUID.randomUUID().toString();
        jdbc.update("INSERT INTO sys_material_inventory_out (id, audit_status, tenant_id, outbound_method, department_name, "
                + "confirm_time) VALUES (?, '2', ?, '1', '内科', ?)", id, tenantId, confirmTime);
        jdbc.update("INSERT INTO sys_material_inventory_out_prescription (id, material_inventory_out_id, drugs_id, drugs_name, "
                + "specifications, manufacturer, quantity, purchase_price, retail_price, unit, tenant_id) "
                + "VALUES (?, ?, ?, '输液器', '10ml', '威高', ?, 2, 3, 'U1', ?)", UUID.randomUUID().toString(), id,
                materialId, quantity, tenantId);
    }

    /** A catalogue drug of this tenant; answers its id. */
    protected String drug(String name) {
        String id = UUID.randomUUID().toString();
        // The internal code 7 and specification 10mg are what the exports print for these drugs.
        jdbc.update("INSERT INTO sys_drug (id, drugs_name, specifications, internal_code, tenant_id) VALUES (?, ?, '10mg', 7, ?)", id,
                name, tenantId);
        return id;
    }

    /** A batch movement row of the pharmacy (batch B1, price 2 in, 3 out; quantity signed). */
    protected void movement(String drugId, String name, String warehouse, String type, String method, int quantity, String time) {
        // Every movement is batch B1 at 2 in and 3 out. The third code is "T-" plus the drug id,
        // and the exports print it next to the id.
        jdbc.update("INSERT INTO sys_drug_pharmacy (id, drugs_id, drugs_name, batch_number, purchase_price, retail_price, "
                + "actual_inventory, tenant_id, warehouse, in_out_type, in_out_method, in_out_time, internal_code, third_code, "
                + "specifications, manufacturer, medical_insurance_code) VALUES (?, ?, ?, 'B1', 2, 3, ?, ?, ?, ?, ?, ?, '7', 'T-"
                + drugId + "', '10mg', '华北制药', 'YB-1')", UUID.randomUUID().toString(), drugId, name, quantity, tenantId,
                warehouse, type, method, time);
    }

    /** A pharmacy outbound order of one line (price 2 in, 3 out) in the status, confirmed at the time; answers its id. */
    protected String pharmacyOut(String warehouse, String method, String prescriptionId, String status, String confirmTime,
                                 String drugId, int quantity) {
        String id = UUID.randomUUID().toString();
        jdbc.update("INSERT INTO sys_drug_pharmacy_out (id, audit_status, outbound_method, outbound_warehouse, department_name, "
                + "recipient_use, prescription_id, confirm_time, tenant_id) VALUES (?, ?, ?, ?, '内科', '张三丰', ?, ?, ?)", id,
                status, method, warehouse, prescriptionId, confirmTime, tenantId);
        // The line's third code is always T1, whichever drug id is given, and the dispensing
        // export shows it.
        jdbc.update("INSERT INTO sys_drug_pharmacy_out_prescription (id, drug_pharmacy_out_id, drugs_id, drugs_name, quantity, "
                + "purchase_price, retail_price, drugs_type, specifications, manufacturer, internal_code, third_code, batch_number, "
                + "tenant_id) VALUES (?, ?, ?, '阿莫西林', ?, 2, 3, '1', '10mg', '华北制药', '7', 'T1', 'B1', ?)",
                UUID.randomUUID().toString(), id, drugId, quantity, tenantId);
        return id;
    }

    /** A confirmed pharmacy intake order (method "1") of one line (price 2 in, 3 out). */
    protected void pharmacyIn(String warehouse, String confirmTime, String drugId, int quantity) {
        String id = UUID.randomUUID().toString();
        jdbc.update("INSERT INTO sys_drug_pharmacy_in (id, audit_status, warehousing_method, warehousing_warehouse, supplier_name, "
                + "confirm_time, tenant_id) VALUES (?, '2', '1', ?, '华东医药', ?, ?)", id, warehouse, confirmTime, tenantId);
        jdbc.update("INSERT INTO sys_drug_pharmacy_in_prescription (id, drug_pharmacy_in_id, drugs_id, drugs_name, quantity, "
                + "purchase_price, retail_price, specifications, manufacturer, batch_number, tenant_id) "
                + "VALUES (?, ?, ?, '阿莫西林', ?, 2, 3, '10mg', '华北制药', 'B1', ?)", UUID.randomUUID().toString(), id, drugId,
                quantity, tenantId);
    }

    /** A dictionary row shared by every tenant (the material exports read their dictionaries without a tenant). */
    protected void sharedDict(int id, String type, String value, String label) {
        // The id is fixed and the insert ignores duplicates, so every setup can call this and only
        // the first row stays.
        jdbc.update("INSERT IGNORE INTO sys_dict_value (id, tenant_id, type, value, label) VALUES (?, 0, ?, ?, ?)", id, type,
                value, label);
    }

    /** The data of a paged answer. */
    protected JSONObject page(String url) {
        JSONObject answer = get(url);
        // A failed request fails here on its code, before a missing data object could cause a
        // NullPointerException further on.
        assertThat(answer).containsEntry("code", "200");
        return answer.getJSONObject("data");
    }

    /** Each named figure of the row equals the number after it. */
    protected static void figures(JSONObject row, Object... namesAndValues) {
        // The arguments come as name and value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException. Values go through toString, so ints and strings both
        // work. compareTo makes 20 equal 20.0000, and a missing figure fails as null.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            String name = (String) namesAndValues[i];
            assertThat(row.getBigDecimal(name)).as(name).isEqualByComparingTo(new BigDecimal(namesAndValues[i + 1].toString()));
        }
    }

    /** The cells of the first sheet of the workbook answered, each followed by '|'. */
    protected String exported(HttpMethod method, String url, Object body) {
        // A null body sends no body; any other body is sent as fastjson text.
        String json = body == null ? null : JSON.toJSONString(body);
        byte[] file = rest.exchange(url, method, new HttpEntity<>(json, headers()), byte[].class).getBody();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            StringBuilder text = new StringBuilder();
            // Cells print through their own toString, so numbers appear as in the sheet, for
            // example 20.0, and blank cells leave "||". Rows are joined with nothing between them,
            // and cells a row does not hold are skipped.
            book.getSheetAt(0).forEach(row -> row.forEach(cell -> text.append(cell).append('|')));
            return text.toString();
        } catch (IOException e) {
            // The IOException is rethrown unchecked, so the caller need not declare it.
            throw new UncheckedIOException(e);
        }
    }
}
