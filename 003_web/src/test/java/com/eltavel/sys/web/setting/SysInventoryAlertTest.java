/*
 * Tests the inventory alert settings of one tenant over HTTP: the default created on first read,
 * then save, select, partial update, the missing-id check and delete. Results are checked in the
 * answers and directly in sys_inventory_alert.
 */
package com.eltavel.sys.web.setting;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.sys.web.HttpTestBase;

import java.util.Map;

import org.junit.jupiter.api.Test;

class SysInventoryAlertTest extends HttpTestBase {

    @Test
    void selectOneCreatesTheDefaultOnce() {
        // An empty body still makes selectOne answer this tenant's alert, creating it with max 20
        // and min 7 when none exists.
        JSONObject first = post("/sys/inventory/alert/selectOne", Map.of()).getJSONObject("data");
        assertThat(first).containsEntry("maxInventory", 20).containsEntry("minInventory", 7).containsEntry("tenantId", tenantId);
        assertThat(post("/sys/inventory/alert/selectOne", Map.of()).getJSONObject("data")).containsEntry("id", first.get("id"));
        // The second call reused the first row, so the tenant has only one.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_inventory_alert WHERE tenant_id = ?", Integer.class, tenantId)).isEqualTo(1);
    }

    @Test
    void alertSaveSelectUpdateDelete() {
        assertThat(post("/sys/inventory/alert/save", Map.of("tenantId", tenantId, "maxInventory", 50, "minInventory", 5)))
                .containsEntry("msg", "保存成功");
        JSONObject alert = post("/sys/inventory/alert/select", Map.of("tenantId", tenantId)).getJSONArray("data").getJSONObject(0);
        assertThat(alert).containsEntry("maxInventory", 50);
        int id = alert.getIntValue("id");

        // Only maxInventory is sent; min_inventory stays at the saved 5, so update changes only
        // the fields given.
        assertThat(post("/sys/inventory/alert/update", Map.of("id", id, "maxInventory", 30))).containsEntry("msg", "修改成功");
        assertThat(jdbc.queryForMap("SELECT max_inventory, min_inventory FROM sys_inventory_alert WHERE id = ?", id))
                .containsEntry("max_inventory", 30).containsEntry("min_inventory", 5);
        // Without an id the update is refused with a message and not applied.
        assertThat(post("/sys/inventory/alert/update", Map.of("maxInventory", 30))).containsEntry("msg", "id不能为空");

        assertThat(post("/sys/inventory/alert/delete", Map.of("id", id))).containsEntry("msg", "删除成功");
        assertThat(post("/sys/inventory/alert/select", Map.of("tenantId", tenantId)).getJSONArray("data")).isEmpty();
    }
}
