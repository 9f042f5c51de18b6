/*
 * Tests the patrol cars of one tenant over HTTP: save, paged select with a name filter, partial
 * update and delete. sys_patrol_car is read directly to check the tenant, creator and flags that
 * save sets and that the answers do not show.
 */
package com.eltavel.sys.web.setting;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.sys.web.HttpTestBase;

import java.util.Map;

import org.junit.jupiter.api.Test;

class SysPatrolCarTest extends HttpTestBase {

    @Test
    void patrolCarSaveSelectUpdateDelete() {
        assertThat(post("/sysPatrolCar/save", Map.of("name", "一号车", "plateNumber", "浙A12345"))).containsEntry("code", "200");
        assertThat(post("/sysPatrolCar/save", Map.of("name", "二号车", "plateNumber", "浙A67890"))).containsEntry("code", "200");
        // The name filter 一号 matches only 一号车, so it matches on part of the name.
        JSONArray cars = get("/sysPatrolCar/select?current=1&size=10&name=一号").getJSONObject("data").getJSONArray("records");
        // A new car starts with isClosed and isLastPatrolCar both 0.
        assertThat(cars).singleElement().satisfies(c -> assertThat((JSONObject) c).containsEntry("plateNumber", "浙A12345")
                .containsEntry("isClosed", 0).containsEntry("isLastPatrolCar", 0));
        int id = cars.getJSONObject(0).getIntValue("id");
        // Save fills tenant_id and create_id from the calling user and starts is_deleted at 0.
        assertThat(jdbc.queryForMap("SELECT tenant_id, is_deleted, create_id FROM sys_patrol_car WHERE id = ?", id))
                .containsEntry("tenant_id", tenantId).containsEntry("is_deleted", 0).containsEntry("create_id", userId);

        // Only the plate and isClosed are sent; the name stays 一号车.
        assertThat(post("/sysPatrolCar/update", Map.of("id", id, "plateNumber", "浙A00001", "isClosed", 1))).containsEntry("code", "200");
        assertThat(jdbc.queryForMap("SELECT name, plate_number, is_closed FROM sys_patrol_car WHERE id = ?", id))
                .containsEntry("name", "一号车").containsEntry("plate_number", "浙A00001").containsEntry("is_closed", 1);

        assertThat(post("/sysPatrolCar/delete", Map.of("id", id))).containsEntry("code", "200");
        // Delete is soft: the row stays with is_deleted 1 and drops out of the list, leaving only
        // 二号车 in the total.
        assertThat(jdbc.queryForObject("SELECT is_deleted FROM sys_patrol_car WHERE id = ?", Integer.class, id)).isEqualTo(1);
        assertThat(get("/sysPatrolCar/select?current=1&size=10").getJSONObject("data").getIntValue("total")).isEqualTo(1);
    }
}
