/*
 * Checks price adjustments made of a parent record with lines. Saving the parent rewrites the
 * retail prices of drugs (type 1) and materials (type 2). Then the test covers the parent search,
 * line listing, parent edit, product search and delete, and finally the line endpoints used on
 * their own. adjustLine builds one line map, and money values are compared through assertAmount
 * against text such as "5.5".
 */
package com.eltavel.sys.web.warehouse;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DrugPriceAdjustTest extends WarehouseTestBase {

    /**
     * Wrapped in a HashMap so it can be changed. unit is fixed at 盒, and specifications is added
     * afterwards.
     */
    private static Map<String, Object> adjustLine(String type, String id, String name, double oldPrice, double newPrice, int stock) {
        Map<String, Object> line = new HashMap<>(Map.of("type", type, "drugsId", id, "drugName", name, "oldPrice", oldPrice,
                "newPrice", newPrice, "nowInventory", stock, "unit", "盒"));
        line.put("specifications", "0.25g*24粒");
        return line;
    }

    @Test
    void adjustmentRewritesRetailPricesAndKeepsItsLines() {
        String d = drug("阿莫西林胶囊");
        String m = "M-" + unique();
        // The material is inserted by SQL with retail price 3, the same oldPrice its line carries.
        jdbc.update("INSERT INTO sys_material (id, material_name, retail_price, tenant_id) VALUES (?, '输液器', 3, ?)", m, tenantId);
        String number = "TJ-" + tenantId;
        // Saving applies each line's newPrice: the drug goes from 4 to 5.5 and the material from 3
        // to 2.
        assertThat(post("/sysDrugAdjust/parent/save", Map.of("adjustCase", "集采降价", "adjustNumber", number,
                "list", List.of(adjustLine("1", d, "阿莫西林胶囊", 4, 5.5, 10), adjustLine("2", m, "输液器", 3, 2, 4)))))
                .containsEntry("code", "200");
        assertAmount(jdbc.queryForObject("SELECT retail_price FROM sys_drug WHERE id = ?", Object.class, d), "5.5");
        assertAmount(jdbc.queryForObject("SELECT retail_price FROM sys_material WHERE id = ?", Object.class, m), "2");

        JSONArray parents = get("/sysDrugAdjust/parent/select?search=" + number).getJSONObject("data").getJSONArray("records");
        assertThat(parents).hasSize(1);
        JSONObject parent = parents.getJSONObject(0);
        // createUser must equal the userId of the test user that made the request.
        assertThat(parent).containsEntry("adjustCase", "集采降价").containsEntry("createUser", userId);
        // The parent's plPrice is the sum over its lines of (new − old) × stock: (5.5 − 4) × 10 =
        // 15 for the drug and (2 − 3) × 4 = −4 for the material, giving 11.
        assertAmount(parent.get("plPrice"), "11");
        String parentId = parent.getString("id");
        JSONArray lines = get("/sys/drug/adjust/select?parentId=" + parentId).getJSONArray("data");
        assertThat(lines).extracting(l -> ((JSONObject) l).getString("drugName")).containsExactlyInAnyOrder("阿莫西林胶囊", "输液器");
        JSONObject drugLine = lines.stream().map(JSONObject.class::cast).filter(l -> "阿莫西林胶囊".equals(l.getString("drugName"))).findFirst().orElseThrow();
        // The drug line's own plPrice is its difference times stock, 15, as in the sum above.
        assertAmount(drugLine.get("plPrice"), "15");
        assertThat(drugLine.getString("internalCode")).isNotBlank();

        assertThat(post("/sysDrugAdjust/parent/update", Map.of("id", parentId, "adjustCase", "集采降价（补）"))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT adjust_case FROM sys_drug_adjust_parent WHERE id = ?", String.class, parentId))
                .isEqualTo("集采降价（补）");
        // An id with no parent record gives code 120002.
        assertThat(post("/sysDrugAdjust/parent/update", Map.of("id", "no-such-id", "adjustCase", "x"))).containsEntry("code", "120002");

        // type 1 searches drugs and shows the new retail price. type 2 searches materials and
        // returns the name under drugsName.
        JSONArray drugs = get("/sysDrugAdjust/parent/search?type=1&search=阿莫西林").getJSONObject("data").getJSONArray("records");
        assertThat(drugs).hasSize(1);
        assertAmount(drugs.getJSONObject(0).get("retailPrice"), "5.5");
        JSONArray materials = get("/sysDrugAdjust/parent/search?type=2&search=输液器").getJSONObject("data").getJSONArray("records");
        assertThat(materials.getJSONObject(0)).containsEntry("drugsName", "输液器");

        // delete takes an array of ids. A second delete of the same id gives code 120004.
        assertThat(post("/sysDrugAdjust/parent/delete", new String[]{parentId})).containsEntry("code", "200");
        assertThat(get("/sysDrugAdjust/parent/select").getJSONObject("data").getIntValue("total")).isZero();
        assertThat(post("/sysDrugAdjust/parent/delete", new String[]{parentId})).containsEntry("code", "120004");
    }

    @Test
    void adjustmentLinesSaveSelectUpdateDelete() {
        String d = drug("布洛芬缓释胶囊");
        String id = "A-" + unique();
        // Lines can be saved directly, with an explicit id and a parentId built from the tenant
        // id, without saving a parent first.
        assertThat(post("/sys/drug/adjust/save", Map.of("id", id, "parentId", "P-" + tenantId, "drugsId", d, "drugName", "布洛芬缓释胶囊",
                "oldPrice", 4, "newPrice", 6, "nowInventory", 2, "tenantId", tenantId))).containsEntry("code", "200");
        JSONArray lines = get("/sys/drug/adjust/select?parentId=P-" + tenantId).getJSONArray("data");
        assertThat(lines).hasSize(1);
        assertThat(lines.getJSONObject(0)).containsEntry("id", id).containsEntry("nowInventory", 2);

        // update writes the newPrice 7 and plPrice 6 it was sent, which the row read checks.
        assertThat(post("/sys/drug/adjust/update", Map.of("id", id, "newPrice", 7, "plPrice", 6))).containsEntry("code", "200");
        Map<String, Object> row = jdbc.queryForMap("SELECT new_price, pl_price FROM sys_drug_adjust WHERE id = ?", id);
        assertAmount(row.get("new_price"), "7");
        assertAmount(row.get("pl_price"), "6");
        // Line delete takes the id in a JSON object, unlike the parent delete, which takes an
        // array.
        assertThat(post("/sys/drug/adjust/delete", Map.of("id", id))).containsEntry("code", "200");
        assertThat(get("/sys/drug/adjust/select?parentId=P-" + tenantId).getJSONArray("data")).isEmpty();
    }
}
