/*
 * Gives the warehouse tests a small fixture layer over the current tenantId. It writes catalogue
 * drugs and parameters straight into the database, builds stock-in lines from those drug rows, and
 * saves each document through /drugInventoryIn/saveUpdate before confirming it. It then reads the
 * resulting stock back from sys_drug_inventory and sys_drug_batch. A drug must exist before line()
 * can read its name and internal code, and confirmIn needs the id that stockIn looks up; receive
 * runs that whole chain in order.
 */
package com.eltavel.sys.web.warehouse;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.sys.web.HttpTestBase;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;


/** Warehouse setup shared by the warehouse tests: catalogue drugs, stock-in documents, stock look-ups. */
abstract class WarehouseTestBase extends HttpTestBase {

    protected static int unique() {
        // The draw is random in [10,000,000, 2,000,000,000), because the upper bound is exclusive,
        // so codes run to eight to ten digits.
        return ThreadLocalRandom.current().nextInt(10_000_000, 2_000_000_000);
    }

    /** A catalogue drug of this tenant (retail price 4), with unique internal and third-party codes; answers its id. */
    protected String drug(String name) {
        String id = UUID.randomUUID().toString();
        // The internal code and the third-party code come from two separate draws. The third-party
        // code gets a "T" prefix, for example "T12345678".
        jdbc.update("INSERT INTO sys_drug (id, drugs_name, specifications, internal_code, third_code, retail_price, drugs_type,"
                + " tenant_id) VALUES (?, ?, '0.25g*24粒', ?, ?, 4, '2', ?)", id, name, unique(), "T" + unique(), tenantId);
        return id;
    }

    protected void param(String name, String value) {
        jdbc.update("INSERT INTO sys_param (id, name, value, tenant_id) VALUES (?, ?, ?, ?)",
                UUID.randomUUID().toString(), name, value, tenantId);
    }

    /** A stock-in line: purchase price 2.5, retail price 4, two trace codes. */
    protected Map<String, Object> line(String drugId, int quantity, String batch) {
        Map<String, Object> drug = jdbc.queryForMap("SELECT drugs_name, internal_code FROM sys_drug WHERE id = ?", drugId);
        // Map.of takes at most ten pairs, and this call uses all ten. It is copied into a HashMap
        // so that tenantId and medicalInsuranceCode can still be added.
        Map<String, Object> line = new HashMap<>(Map.of("drugId", drugId, "drugName", drug.get("drugs_name"),
                "internalCode", drug.get("internal_code"), "drugNum", quantity, "purchasePrice", 2.5, "retailPrice", 4,
                "batchNumber", batch, "effectiveTime", "2030-06-30", "unit", "盒", "drugTracCodg", "TC1,TC2"));
        line.put("tenantId", tenantId);
        line.put("medicalInsuranceCode", "XA01");
        return line;
    }

    /** Saves a stock-in document from the supplier (waiting for confirmation) and answers its id. */
    protected String stockIn(List<Map<String, Object>> lines) {
        // A fresh invoice number lets the saved document be found again afterwards, since
        // saveUpdate is only checked for code "200".
        String invoice = "INV-" + unique();
        // The header totals are fixed at 25 and 40 whatever the lines hold. They match ten units
        // at 2.5 and 4.
        assertThat(post("/drugInventoryIn/saveUpdate", Map.of("supplierId", "S1", "supplierName", "华东医药",
                "warehousingMethod", "1", "warehousingWarehouse", "1", "warehousingTime", "2026-01-15", "auditStatus", "1",
                "invoiceNumber", invoice, "purchaseAmount", 25, "retailAmount", 40, "drugInPreList", lines)))
                .containsEntry("code", "200");
        // queryForObject throws when no row, or more than one row, matches.
        return jdbc.queryForObject("SELECT id FROM sys_drug_inventory_in WHERE tenant_id = ? AND invoice_number = ?",
                String.class, tenantId, invoice);
    }

    protected JSONObject confirmIn(String id) {
        // auditStatus=2 moves the saved document on to confirmed.
        return get("/drugInventoryIn/auditStatus?auditStatus=2&id=" + id);
    }

    /** Receives and confirms quantity of the drug in one batch. */
    protected String receive(String drugId, int quantity, String batch) {
        String id = stockIn(List.of(line(drugId, quantity, batch)));
        assertThat(confirmIn(id)).containsEntry("code", "200");
        return id;
    }

    /** The drug's warehouse stock (null before its first stock-in). */
    protected Integer stock(String drugId) {
        List<Integer> rows = jdbc.queryForList("SELECT actual_inventory FROM sys_drug_inventory WHERE tenant_id = ? AND drug_id = ?",
                Integer.class, tenantId, drugId);
        // When several rows match, the first row returned is used.
        return rows.isEmpty() ? null : rows.get(0);
    }

    protected Integer batchStock(String drugId, String batch) {
        // This is not filtered by tenant. SUM over no rows yields SQL NULL, so the method returns
        // null.
        return jdbc.queryForObject("SELECT SUM(book_inventory) FROM sys_drug_batch WHERE drug_id = ? AND batch_number = ?",
                Integer.class, drugId, batch);
    }

    protected static void assertAmount(Object value, String expected) {
        // Numbers and numeric strings both pass through toString. The comparison ignores scale, so
        // 4 equals "4.00".
        assertThat(new BigDecimal(value.toString())).isEqualByComparingTo(expected);
    }
}
