/*
 * Takes one charge category pair, a parent and its child, through insert, keyword page, tree,
 * update and delete, checking sys_charge_category after each step. A child inserted with parentId
 * is expected to appear in its parent's childrens array. Updates and deletes go through send
 * because those endpoints take PUT and DELETE.
 */
package com.eltavel.sys.web.charge;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class SysChargeCategoryTest extends ChargeTestBase {

    @Test
    void categoryInsertPageTreeUpdateDelete() {
        assertThat(post("/sysChargeCategory/insert", Map.of("chargeCategoryCode", "01", "chargeCategoryName", "检查费")))
                .containsEntry("code", "200");
        // At this point the parent is the tenant's only category, so the single-row query yields
        // its id.
        int parentId = jdbc.queryForObject("SELECT id FROM sys_charge_category WHERE tenant_id = ?", Integer.class, tenantId);
        post("/sysChargeCategory/insert", Map.of("chargeCategoryCode", "0101", "chargeCategoryName", "超声检查费", "parentId", parentId));
        // The test expects py_code to be the upper-case pinyin initials of the name (CSJCF for
        // this five-character name) and create_id to record the acting user.
        assertThat(jdbc.queryForMap("SELECT py_code, create_id FROM sys_charge_category WHERE charge_category_code = '0101' AND tenant_id = ?",
                tenantId)).containsEntry("py_code", "CSJCF").containsEntry("create_id", userId);

        JSONObject page = post("/sysChargeCategory/page/list/select", Map.of("search", "超声", "size", 10)).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        assertThat(page.getJSONArray("records").getJSONObject(0)).containsEntry("chargeCategoryName", "超声检查费");

        JSONArray tree = post("/sysChargeCategory/tree/list/select", Map.of()).getJSONArray("data");
        // Only the parent is a root, so the tree has one entry.
        assertThat(tree).hasSize(1);
        assertThat(tree.getJSONObject(0).getJSONArray("childrens").getJSONObject(0)).containsEntry("chargeCategoryCode", "0101");

        assertThat(send(HttpMethod.PUT, "/sysChargeCategory/update", Map.of("id", parentId, "chargeCategoryName", "检验费")))
                .containsEntry("code", "200");
        assertThat(jdbc.queryForMap("SELECT charge_category_name, py_code, update_id FROM sys_charge_category WHERE id = ?", parentId))
                .containsEntry("charge_category_name", "检验费").containsEntry("py_code", "JYF").containsEntry("update_id", userId);
        // Without an id the update is refused with code 10000.
        assertThat(send(HttpMethod.PUT, "/sysChargeCategory/update", Map.of("chargeCategoryName", "x")))
                .containsEntry("code", "10000").containsEntry("msg", "编辑收费类别时，收费类别主键ID不可为空！");

        assertThat(send(HttpMethod.DELETE, "/sysChargeCategory/list/delete", new int[]{parentId})).containsEntry("code", "200");
        // A second delete of the same id answers 10001.
        assertThat(send(HttpMethod.DELETE, "/sysChargeCategory/list/delete", new int[]{parentId}))
                .containsEntry("code", "10001").containsEntry("msg", "删除收费类别失败！");
        // The child outlives its parent's delete, leaving one row.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_charge_category WHERE tenant_id = ?", Integer.class, tenantId)).isOne();
    }
}
