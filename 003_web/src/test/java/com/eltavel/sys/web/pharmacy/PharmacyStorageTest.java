/*
 * Checks the pharmacy storage records through create, list, update, lock and soft delete, and how
 * the lock state gates the stocktake import and intake save. The room made in the base setup
 * serves as the duplicate-name target and as the pharmacy whose lock is toggled.
 */
package com.eltavel.sys.web.pharmacy;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PharmacyStorageTest extends PharmacyTestBase {

    @Test
    void storageSaveSelectUpdateLockDelete() {
        String name = "中药房" + unique();
        // No id is sent; it is read back by searching for the unique name.
        assertThat(post("/sysDrug/pharmacy/storage/save", Map.of("name", name, "addr", "二楼", "addrIdent", "F2", "type", "1")))
                .containsEntry("code", "200");
        JSONArray records = get("/sysDrug/pharmacy/storage/select?current=1&size=10&name=" + name)
                .getJSONObject("data").getJSONArray("records");
        assertThat(records).hasSize(1);
        String id = records.getJSONObject(0).getString("id");
        // The full list holds both the new pharmacy and the room from the setup.
        assertThat(get("/sysDrug/pharmacy/storage/queryList").getJSONArray("data"))
                .extracting(row -> ((JSONObject) row).getString("name")).contains(name, "西药房" + room);

        assertThat(post("/sysDrug/pharmacy/storage/update", Map.of("id", id, "name", name, "addr", "一楼")))
                .containsEntry("code", "200");
        assertThat(post("/sysDrug/pharmacy/storage/lock/and/unlock", Map.of("id", id, "lockStatus", "1")))
                .containsEntry("code", "200");
        assertThat(jdbc.queryForMap("SELECT addr, lock_status FROM sys_drug_pharmacy_storage WHERE id = ?", id))
                .containsEntry("addr", "一楼").containsEntry("lock_status", "1");

        // Delete takes a list of ids and only sets del_flag to "1"; the row stays in the table.
        assertThat(post("/sysDrug/pharmacy/storage/delete", Map.of("ids", List.of(id)))).containsEntry("code", "200");
        assertThat(count("SELECT COUNT(*) FROM sys_drug_pharmacy_storage WHERE id = ? AND del_flag = '1'", id)).isEqualTo(1);
        // Saving the same name again succeeds, so soft-deleted rows do not count as duplicates.
        assertThat(post("/sysDrug/pharmacy/storage/save", Map.of("name", name, "addr", "二楼", "addrIdent", "F2")))
                .containsEntry("code", "200");
    }

    @Test
    void duplicateNameIsRefusedAndALockedPharmacyTakesNoIntakeNorUnlockedImport() {
        JSONObject duplicate = post("/sysDrug/pharmacy/storage/save", Map.of("name", "西药房" + room, "addr", "一楼", "addrIdent", "F1"));
        // Reusing the room's name is refused with 90105, and no row is added.
        assertThat(duplicate).containsEntry("code", "90105");
        assertThat(count("SELECT COUNT(*) FROM sys_drug_pharmacy_storage WHERE tenant_id = ?", tenantId)).isEqualTo(1);

        // an unlocked pharmacy takes no stocktake import
        JSONObject unlocked = upload("/sysDrug/PharmacyCheck/check/import", xlsx(new Object[]{"库存数据"}));
        assertThat(unlocked.getString("msg")).contains("未上锁");

        // Locking the room, which the requests name as their pharmacy, blocks the intake below.
        post("/sysDrug/pharmacy/storage/lock/and/unlock", Map.of("id", room, "lockStatus", "1"));
        String drugsId = drug("阿莫西林胶囊", unique(), Integer.parseInt(unique()));
        JSONObject refused = post("/sysDrugPharmacy/in/save", Map.of("warehousingTime", "2024-05-01",
                "drugInventoryOutId", unique(), "list", List.of(Map.of("drugsId", drugsId, "drugsName", "阿莫西林胶囊",
                        "quantity", 10, "purchasePrice", 8, "retailPrice", 12.5))));
        assertThat(refused.getString("msg")).contains("锁库");
        assertThat(count("SELECT COUNT(*) FROM sys_drug_pharmacy_in WHERE tenant_id = ?", tenantId)).isZero();

        post("/sysDrug/pharmacy/storage/lock/and/unlock", Map.of("id", room, "lockStatus", "0"));
        // After unlocking, the same intake saves even without a temp id or warehousing method.
        assertThat(post("/sysDrugPharmacy/in/save", Map.of("warehousingTime", "2024-05-01",
                "drugInventoryOutId", unique(), "list", List.of(Map.of("drugsId", drugsId, "drugsName", "阿莫西林胶囊",
                        "quantity", 10, "purchasePrice", 8, "retailPrice", 12.5))))).containsEntry("code", "200");
    }
}
