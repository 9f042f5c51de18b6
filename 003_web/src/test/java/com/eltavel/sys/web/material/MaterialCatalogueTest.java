/*
 * Checks the material catalogue endpoints: listing with a search term, partial update, details and
 * soft removal, along with the validation that refuses an incomplete save or an empty removal
 * without writing rows.
 */
package com.eltavel.sys.web.material;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.Test;

class MaterialCatalogueTest extends MaterialTestBase {

    @Test
    void catalogueSavePageDetailsUpdateRemove() {
        String id = material("一次性输液器");
        material("医用纱布");
        // Of the two materials, only one matches the search text. The list returns the material id
        // under drugsId and a unit of 个.
        JSONObject page = get("/material/pageList?current=1&size=10&search=输液").getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        JSONObject row = page.getJSONArray("records").getJSONObject(0);
        assertThat(row.getString("drugsId")).isEqualTo(id);
        assertThat(row.getString("unit")).isEqualTo("个");

        // The update sends only the id, status and price; the name saved earlier must survive.
        assertThat(post("/material/saveUpdate", Map.of("id", id, "status", "0", "retailPrice", 4.5))).containsEntry("code", "200");
        JSONObject details = get("/material/details?id=" + id).getJSONObject("data");
        assertThat(details.getString("materialName")).isEqualTo("一次性输液器");
        assertThat(details.getString("status")).isEqualTo("0");
        assertThat(details.getBigDecimal("retailPrice")).isEqualByComparingTo("4.5");

        // removeSysDoctor is the material removal endpoint here. Removal is soft: del_flag becomes
        // "1" and the list count drops from 2 to 1.
        assertThat(post("/material/removeSysDoctor", new String[]{id})).containsEntry("code", "200").containsEntry("data", true);
        assertThat(jdbc.queryForObject("SELECT del_flag FROM sys_material WHERE id = ?", String.class, id)).isEqualTo("1");
        assertThat(get("/material/pageList?size=10").getJSONObject("data").getIntValue("total")).isEqualTo(1);
    }

    @Test
    void requiredFieldsAndEmptyRemovalAreRefused() {
        assertThat(post("/material/saveUpdate", Map.of("materialName", "输液器")))
                .containsEntry("code", "500").containsEntry("msg", "材料规格不能为空！{materialSpecifications}");
        // An empty id array is refused with 500, and the tenant still has no material rows.
        assertThat(post("/material/removeSysDoctor", new String[0])).containsEntry("code", "500");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_material WHERE tenant_id = ?", Integer.class, tenantId)).isZero();
    }
}
