/*
 * Exercises two parameter APIs over one sys_param table: /sysParam with its validation messages,
 * and /sys/param with tenant-filtered lookups. Parameters are found by name within a tenant, and a
 * name may appear only once there. Delete is soft and sets del_flag to "1". The last test adds a
 * row with the same name for the next tenant id, to show that reads, updates and deletes stay
 * inside the caller's tenant.
 */
package com.eltavel.sys.web.setting;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.sys.web.HttpTestBase;

import java.util.Map;

import org.junit.jupiter.api.Test;

class SysParamTest extends HttpTestBase {

    /**
     * Finds a live parameter of this tenant by name; queryForObject throws when no row or several
     * rows match, so a test stops here unless exactly one was stored.
     */
    private String paramId(String name) {
        return jdbc.queryForObject("SELECT id FROM sys_param WHERE tenant_id = ? AND name = ? AND del_flag = '0'", String.class, tenantId, name);
    }

    @Test
    void insertPageUpdateDelete() {
        assertThat(post("/sysParam/insertSysParam", Map.of("name", "print_copies", "value", "2", "type", "1")))
                .containsEntry("code", "200").containsEntry("data", "参数配置新增成功");
        String id = paramId("print_copies");
        // create_name is filled in by the server; the request does not send it.
        assertThat(jdbc.queryForMap("SELECT value, create_name FROM sys_param WHERE id = ?", id))
                .containsEntry("value", "2").containsEntry("create_name", "测试员");

        // The page holds only this tenant's single parameter.
        JSONObject page = post("/sysParam/selectPageList", Map.of("current", 1, "size", 10)).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        assertThat(page.getJSONArray("records").getJSONObject(0)).containsEntry("id", id).containsEntry("value", "2");

        assertThat(post("/sysParam/updateSysParam", Map.of("id", id, "name", "print_copies", "value", "3"))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT value FROM sys_param WHERE id = ?", String.class, id)).isEqualTo("3");

        // The ids are sent as a bare JSON array.
        assertThat(post("/sysParam/deleteSysParamByIds", new String[]{id})).containsEntry("data", "批量删除参数配置成功！");
        // Delete keeps the row and only flags it.
        assertThat(jdbc.queryForObject("SELECT del_flag FROM sys_param WHERE id = ?", String.class, id)).isEqualTo("1");
    }

    @Test
    void badParamsAreRefused() {
        // Rows a and b are set up here, and their responses are not checked.
        post("/sysParam/insertSysParam", Map.of("name", "a", "value", "1", "type", "1"));
        post("/sysParam/insertSysParam", Map.of("name", "b", "value", "1", "type", "1"));
        // The duplicate check goes by name, so a second "a" is refused whatever its value.
        assertThat(post("/sysParam/insertSysParam", Map.of("name", "a", "value", "9", "type", "1")))
                .containsEntry("msg", "新增参数配置时，存在重复参数配置信息！");
        assertThat(post("/sysParam/insertSysParam", Map.of("name", "c", "type", "1"))).containsEntry("msg", "新增参数配置时，参数值不可为空！");
        assertThat(post("/sysParam/updateSysParam", Map.of("value", "1"))).containsEntry("msg", "编辑参数配置时，传递的主键ID不可为空！");
        // Renaming b to the name that a already has is refused as a clash.
        assertThat(post("/sysParam/updateSysParam", Map.of("id", paramId("b"), "name", "a")))
                .containsEntry("msg", "编辑参数配置时，根据参数名查询到参数配置已存在！");
        assertThat(post("/sysParam/deleteSysParamByIds", new String[]{})).containsEntry("msg", "批量删除参数配置时，传递的主键ID集合不可为空！");
        // After every refused call, only a and b exist.
        assertThat(jdbc.queryForList("SELECT name FROM sys_param WHERE tenant_id = ? ORDER BY name", String.class, tenantId))
                .containsExactly("a", "b");
    }

    @Test
    void saveSelectUpdateDeleteAndLookUpByNameWithinTheTenant() {
        assertThat(post("/sys/param/save", Map.of("name", "hs_run_async", "value", "1", "type", "1"))).containsEntry("msg", "保存成功");
        // A row with the same name under the next tenant id, inserted directly, lets the lookups
        // below show that they filter by tenant.
        jdbc.update("INSERT INTO sys_param (id, tenant_id, name, value, type) VALUES (?, ?, 'hs_run_async', '0', '1')",
                "other" + tenantId, tenantId + 1);
        String id = paramId("hs_run_async");

        // The name filter is a partial match, yet only this tenant's row comes back.
        JSONArray list = get("/sys/param/select?name=hs_run").getJSONArray("data");
        assertThat(list).singleElement().satisfies(p -> assertThat((JSONObject) p).containsEntry("id", id).containsEntry("value", "1"));
        assertThat(get("/sys/param/select/byName?name=hs_run_async").getJSONObject("data")).containsEntry("value", "1");
        // byName2 takes the tenant from the query string, so it reads the other tenant's value
        // "0".
        assertThat(get("/sys/param/select/byName2?name=hs_run_async&tenantId=" + (tenantId + 1)).getJSONObject("data"))
                .containsEntry("value", "0");

        assertThat(post("/sys/param/update", Map.of("id", id, "tenantId", tenantId, "value", "0"))).containsEntry("msg", "修改成功");
        // The update and delete aimed at the other tenant's row are sent without checks; the row
        // must still hold value "0" and del_flag "0" afterwards.
        post("/sys/param/update", Map.of("id", "other" + tenantId, "tenantId", tenantId + 1, "value", "9"));
        post("/sys/param/delete", Map.of("ids", new String[]{"other" + tenantId}));
        assertThat(jdbc.queryForMap("SELECT value, del_flag FROM sys_param WHERE id = ?", "other" + tenantId))
                .containsEntry("value", "0").containsEntry("del_flag", "0");
        assertThat(jdbc.queryForObject("SELECT value FROM sys_param WHERE id = ?", String.class, id)).isEqualTo("0");
        assertThat(post("/sys/param/delete", Map.of("ids", new String[]{id}))).containsEntry("msg", "删除成功");
        // Once deleted, the parameter is no longer found by name.
        assertThat(get("/sys/param/select/byName?name=hs_run_async").get("data")).isNull();
    }
}
