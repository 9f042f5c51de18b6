package com.eltavel.sys.web.material;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.sys.web.HttpTestBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;

/** Material setup shared by the material tests: catalogue entries, receipts, stock look-ups. */
abstract class MaterialTestBase extends HttpTestBase {

    /** The material jobs read the tenant's shelf-management parameter; here it is off for every material. */
    @BeforeEach
    void shelfManagementOff() {
        // The row id carries the tenant id, so each tenant's row has its own key.
        jdbc.update("INSERT INTO sys_param (id, name, value, tenant_id) VALUES (?, 'material_position_shelf', '{}', ?)",
                "shelf-" + tenantId, tenantId);
    }

    /** Saves a material through the catalogue and answers its id. */
    protected String material(String name) {
        // The specification is required. The lookup below is by name, so names must differ within
        // a tenant or queryForObject fails on two rows.
        assertThat(post("/material/saveUpdate", Map.of("materialName", name, "materialSpecifications", "10ml",
                "accountingSubjects", "卫生材料", "materialType", "1", "manufacturer", "威高", "retailPrice", 3,
                "packLargeUnits", "个"))).containsEntry("code", "200");
        return jdbc.queryForObject("SELECT id FROM sys_material WHERE tenant_id = ? AND material_name = ?",
                String.class, tenantId, name);
    }

    /** A receipt or issue line: price 2 in, 3 out. */
    protected Map<String, Object> line(String materialId, int quantity, String batch, String effective) {
        // Map.of rejects null values. Batch and expiry, which issue() passes as null, are
        // therefore put afterwards.
        Map<String, Object> line = new HashMap<>(Map.of("drugsId", materialId, "drugsName", "输液器", "quantity", quantity,
                "purchasePrice", 2, "retailPrice", 3, "specifications", "10ml"));
        line.put("batchNumber", batch);
        line.put("effectiveTime", effective);
        return line;
    }

    /** Saves a receipt (waiting for confirmation) and answers its id. */
    protected String receipt(String invoice, Map<String, Object> line) {
        assertThat(post("/sysMaterial/inventoryIn/save", Map.of("invoiceNumber", invoice, "supplierName", "华东医药",
                "warehousingMethod", "1", "warehousingTime", "2026-01-15", "prescripList", List.of(line))))
                .containsEntry("code", "200");
        // Found by invoice number, so invoices must differ within a tenant. receive() uses "INV-"
        // + batch, so two receives of the same batch in one test would clash.
        return jdbc.queryForObject("SELECT id FROM sys_material_inventory_in WHERE tenant_id = ? AND invoice_number = ?",
                String.class, tenantId, invoice);
    }

    /** Receives and confirms quantity of a material in one batch. */
    protected String receive(String materialId, int quantity, String batch, String effective) {
        String id = receipt("INV-" + batch, line(materialId, quantity, batch, effective));
        assertThat(post("/sysMaterial/inventoryIn/confirm", Map.of("id", id))).containsEntry("code", "200");
        return id;
    }

    /** Saves an issue of the material and answers the saved document. */
    protected JSONObject issue(String materialId, int quantity, String outpatientNo) {
        // The issue line carries no batch or expiry; confirming picks the batches.
        Map<String, Object> body = new HashMap<>(Map.of("outboundMethod", "1", "departmentName", "内科",
                "outboundTime", "2026-01-16", "prescripList", List.of(line(materialId, quantity, null, null))));
        // outpatientNo may be null, so it is put outside Map.of. With a number the issue is
        // confirmed on save; with null it waits.
        body.put("outpatientNo", outpatientNo);
        return post("/sysMaterial/inventoryOut/save", body);
    }

    /** The material's stock as the stock table holds it (null before its first receipt). */
    protected Integer stock(String materialId) {
        List<Integer> rows = jdbc.queryForList("SELECT actual_inventory FROM sys_material_simple WHERE tenant_id = ? AND drugs_id = ?",
                Integer.class, tenantId, materialId);
        // queryForList gives null for a missing row where queryForObject would throw.
        return rows.isEmpty() ? null : rows.get(0);
    }

    protected String status(String table, String id) {
        // The table name goes into the SQL text as given, so callers pass one of the fixed table
        // names.
        return jdbc.queryForObject("SELECT audit_status FROM " + table + " WHERE id = ?", String.class, id);
    }
}
