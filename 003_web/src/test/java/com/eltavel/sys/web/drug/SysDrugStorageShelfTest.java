/*
 * Tests drug-store CRUD and the pharmacy-shelf select and print endpoints over HTTP. Shelf rows
 * are seeded with jdbc, and results are read back from the tables.
 */
package com.eltavel.sys.web.drug;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.Test;

class SysDrugStorageShelfTest extends DrugTestBase {

    @Test
    void drugStoreSaveSelectUpdateDelete() {
        assertThat(post("/sysDrug/storage/save", Map.of("name", "西药库", "type", "0", "status", "0"))).containsEntry("code", "200");
        JSONObject page = get("/sysDrug/storage/select?current=1&size=10&name=西药").getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        // The id is taken from the filtered page, since the name filter matches only the store
        // just saved.
        Integer id = page.getJSONArray("records").getJSONObject(0).getInteger("id");

        assertThat(post("/sysDrug/storage/update", Map.of("id", id, "name", "西药一库"))).containsEntry("code", "200");
        // The update sends only id and name, yet type stays "0", so fields left out of an update
        // are not cleared.
        assertThat(jdbc.queryForMap("SELECT name, type, tenant_id FROM sys_drug_storage WHERE id = ?", id))
                .containsEntry("name", "西药一库").containsEntry("type", "0").containsEntry("tenant_id", tenantId);
        assertThat(post("/sysDrug/storage/delete", new Integer[]{id})).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_drug_storage WHERE id = ?", Integer.class, id)).isZero();
        // Deleting an id that no longer exists answers code 90001 instead of success.
        assertThat(post("/sysDrug/storage/delete", new Integer[]{id})).containsEntry("code", "90001");
        // A save without a name fails validation, and the answer body carries status 400.
        assertThat(post("/sysDrug/storage/save", Map.of("type", "0")).getIntValue("status")).isEqualTo(400);
    }

    @Test
    void pharmacyShelvesSelectAndPrint() {
        String insert = "INSERT INTO sys_shelf_pharmacy (id, shelf_number, drugs_name, quantity, tenant_id) VALUES (?, ?, ?, ?, ?)";
        String shelfId = "SH" + unique();
        jdbc.update(insert, shelfId, "A1", "阿司匹林肠溶片", 20, tenantId);
        jdbc.update(insert, "SH" + unique(), "B2", "布洛芬片", 5, tenantId);
        // Filtering by shelf number returns only the A1 row of the two seeded rows.
        JSONObject page = post("/sys/shelf/pharmacy/select", Map.of("shelfNumber", "A1", "current", 1, "size", 10)).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        assertThat(page.getJSONArray("records").getJSONObject(0)).containsEntry("id", shelfId).containsEntry("quantity", 20);

        // A fresh user with a random id makes the print record checkable: create_id is stored as
        // the id's text, and create_name comes from sys_user.
        userId = unique();
        jdbc.update("INSERT INTO sys_user (id, user_name, tenant_id) VALUES (?, '张药师', ?)", userId, tenantId);
        assertThat(post("/sys/shelf/pharmacy/print", Map.of("id", shelfId, "inventoryId", "INV1"))).containsEntry("code", "200");
        assertThat(jdbc.queryForMap("SELECT * FROM sys_shelf_pharmacy_print WHERE shelf_pharmacy_id = ?", shelfId))
                .containsEntry("inventory_id", "INV1").containsEntry("create_id", String.valueOf(userId))
                .containsEntry("create_name", "张药师").containsEntry("tenant_id", tenantId);
    }
}
