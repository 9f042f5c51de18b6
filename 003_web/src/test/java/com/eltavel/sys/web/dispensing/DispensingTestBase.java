package com.eltavel.sys.web.dispensing;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.sys.web.HttpTestBase;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

/** Setup shared by the dispensing tests: a user, the parameters the jobs read, drugs and their pharmacy stock. */
abstract class DispensingTestBase extends HttpTestBase {

    /** An external pharmacy: one that the JSKF_YF parameter (read under tenant 1) may name. */
    static final String EXTERNAL = "EXT-PHARMACY";

    /**
     * Each test runs as a user whose id equals its tenant. Its pharmacy id is built from the
     * tenant, so tenants never share stock rows.
     */
    @BeforeEach
    void userAndParameters() {
        userId = tenantId;
        drugRoomId = "PH-" + tenantId;
        jdbc.update("INSERT INTO sys_user (id, tenant_id, user_name) VALUES (?, ?, '药师')", userId, tenantId);
        // An empty position_shelf parameter for the tenant, read by the code under test.
        jdbc.update("INSERT INTO sys_param (id, name, value, tenant_id) VALUES (?, 'position_shelf', '{}', ?)",
                "shelf-" + tenantId, tenantId);
    }

    /** Names EXTERNAL in the JSKF_YF parameter that the schema ships, through the parameter endpoint under tenant 1. */
    protected void externalPharmacy() {
        HttpHeaders tenantOne = headers();
        // JSKF_YF is read under tenant 1 whatever tenant the test runs in, so this one call
        // overrides the tenant header.
        tenantOne.set("tenantId", "1");
        String body = JSON.toJSONString(Map.of("id", "JSKF_YF", "name", "JSKF_YF", "value", EXTERNAL));
        assertThat(JSON.parseObject(rest.exchange("/sysParam/updateSysParam", HttpMethod.POST, new HttpEntity<>(body, tenantOne),
                String.class).getBody())).containsEntry("code", "200");
    }

    /** A catalogue drug of this tenant; answers its id. */
    protected String drug(String name, String thirdCode) {
        String id = UUID.randomUUID().toString();
        // Internal code 7 is the same for every drug here, so tests tell drugs apart by id and
        // third code.
        jdbc.update("INSERT INTO sys_drug (id, drugs_name, third_code, internal_code, medical_insurance_code, specifications, "
                + "pack_specification, unpacking, retail_price, tenant_id) VALUES (?, ?, ?, 7, 'YB-1', '10mg', '1', '1', 3, ?)",
                id, name, thirdCode, tenantId);
        return id;
    }

    /** Puts quantity of the drug into the pharmacy in one batch (price 2 in, 3 out). */
    protected void stock(String drugId, String warehouse, String batch, int quantity, String effective) {
        String name = jdbc.queryForObject("SELECT drugs_name FROM sys_drug WHERE id = ?", String.class, drugId);
        // Adds to the drug's running total in that warehouse if a row exists, else creates it.
        // Purchase amount is quantity x 2, e.g. 10 units give 20.
        if (jdbc.update("UPDATE sys_drug_pharmacy_simple SET actual_inventory = actual_inventory + ?, purchase_amount = "
                + "purchase_amount + ? WHERE drugs_id = ? AND warehouse = ?", quantity, 2 * quantity, drugId, warehouse) == 0) {
            jdbc.update("INSERT INTO sys_drug_pharmacy_simple (id, drugs_id, drugs_name, pinyin, specifications, actual_inventory, "
                    + "occupy_inventory, purchase_amount, tenant_id, warehouse) VALUES (?, ?, ?, 'yp', '10mg', ?, 0, ?, ?, ?)",
                    UUID.randomUUID().toString(), drugId, name, quantity, 2 * quantity, tenantId, warehouse);
        }
        // One in row per call, so batches of one drug in one warehouse pile up as separate rows.
        jdbc.update("INSERT INTO sys_drug_pharmacy (id, inventory_id, drugs_id, drugs_name, batch_number, purchase_price, "
                + "retail_price, actual_inventory, purchase_amount, effective_time, tenant_id, warehouse, in_out_type, in_out_method, "
                + "internal_code, third_code, medical_insurance_code) VALUES (?, 'IN-1', ?, ?, ?, 2, 3, ?, ?, ?, ?, ?, '1', '1', '7', "
                + "'T', 'YB-1')", UUID.randomUUID().toString(), drugId, name, batch, quantity, 2 * quantity, effective, tenantId,
                warehouse);
    }

    /** Saves an order of the drug; answers the answer of /save. */
    protected JSONObject order(String drugId, int quantity, String method, String warehouse, String prescriptionId) {
        Map<String, Object> line = new HashMap<>(Map.of("drugsId", drugId, "drugsName", "阿莫西林", "quantity", quantity,
                "retailPrice", 3, "purchasePrice", 2));
        // Mutable copy, because Map.of rejects null values and the prescription id is often null.
        Map<String, Object> body = new HashMap<>(Map.of("outboundMethod", method, "outboundWarehouse", warehouse,
                "outboundTime", "2026-01-16", "list", List.of(line)));
        body.put("prescriptionId", prescriptionId);
        return post("/sysDrug/pharmacyOut/save", body);
    }

    /** Saves an order and answers its id. */
    protected String orderId(String drugId, int quantity, String method, String warehouse, String prescriptionId) {
        JSONObject saved = order(drugId, quantity, method, warehouse, prescriptionId);
        assertThat(saved).containsEntry("code", "200");
        // Fails at once on a refused save, so later steps never run against a missing order.
        return saved.getJSONObject("data").getString("id");
    }

    /** "actual/occupied" stock of the drug in the pharmacy. */
    protected String simple(String drugId, String warehouse) {
        // Read as "actual/occupied", e.g. "8/0" after 2 of 10 went out with nothing reserved.
        return jdbc.queryForObject("SELECT CONCAT(actual_inventory, '/', occupy_inventory) FROM sys_drug_pharmacy_simple "
                + "WHERE drugs_id = ? AND warehouse = ?", String.class, drugId, warehouse);
    }

    /**
     * Audit status of an order, as stored text.
     */
    protected String status(String id) {
        return jdbc.queryForObject("SELECT audit_status FROM sys_drug_pharmacy_out WHERE id = ?", String.class, id);
    }

    /** One drug line of a confirm or back call, for the insurance upload: pushed with its trace codes, or (null) not pushed. */
    protected static Map<String, Object> upload(String drugId, int quantity, String codes) {
        Map<String, Object> line = new HashMap<>(Map.of("drugNo", drugId, "drugName", "阿莫西林", "quantity", quantity,
                "mergeFlag", false, "pushFlag", codes != null, "trdnSpecification", 1, "prescDrugId", "PD-1", "outpatientNo", "MZ-1"));
        // Added after construction because codes may be null, which Map.of would reject.
        line.put("drugTracCodg", codes);
        return line;
    }

    /** The cells of the first sheet of the workbook the GET answers, each followed by '|'. */
    protected String exported(String url) {
        // Sent with the test's headers, so the export runs under its tenant.
        byte[] file = rest.exchange(url, HttpMethod.GET, new HttpEntity<>(headers()), byte[].class).getBody();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            StringBuilder text = new StringBuilder();
            // Only the first sheet, cells in row order, each ending with '|', so a test can look
            // for "a|b|".
            book.getSheetAt(0).forEach(row -> row.forEach(cell -> text.append(cell).append('|')));
            return text.toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
