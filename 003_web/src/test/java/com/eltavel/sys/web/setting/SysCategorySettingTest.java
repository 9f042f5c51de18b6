/*
 * Exercises the category settings of one tenant over HTTP: save, tree select, paged select by
 * parent, rename, delete, and the refusals on bad input. Results are checked both in the JSON
 * answers and directly in sys_category_setting.
 */
package com.eltavel.sys.web.setting;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.sys.web.HttpTestBase;

import java.util.Map;

import org.junit.jupiter.api.Test;

class SysCategorySettingTest extends HttpTestBase {

    /**
     * queryForMap throws unless exactly one live row of this tenant has the name, so each lookup
     * also asserts the name is unique.
     */
    private Map<String, Object> row(String name) {
        return jdbc.queryForMap("SELECT * FROM sys_category_setting WHERE tenant_id = ? AND category_name = ? AND del_flag = '0'", tenantId, name);
    }

    @Test
    void categorySaveSelectUpdateDelete() {
        assertThat(post("/sys/category/setting/save", Map.of("categoryName", "西药"))).containsEntry("code", "200");
        Map<String, Object> root = row("西药");
        // A category saved without a parent gets parent_id "0" and the pinyin initials of its name
        // as py_code (西药 → XY).
        assertThat(root).containsEntry("parent_id", "0").containsEntry("py_code", "XY").containsEntry("create_name", "测试员");
        // The parent is referenced by its category_code, not by its id; the parent's name is
        // copied into parent_name.
        assertThat(post("/sys/category/setting/save", Map.of("categoryName", "抗生素", "parentId", root.get("category_code"))))
                .containsEntry("code", "200");
        assertThat(row("抗生素")).containsEntry("parent_name", "西药");

        JSONArray tree = get("/sys/category/setting/select").getJSONArray("data");
        assertThat(tree).singleElement().satisfies(c -> assertThat((JSONObject) c).containsEntry("categoryName", "西药"));
        assertThat(tree.getJSONObject(0).getJSONArray("children").getJSONObject(0)).containsEntry("categoryName", "抗生素");
        // Filtering by the root's code finds only its one child.
        JSONObject page = get("/sys/category/setting/selectPage?current=1&size=10&parentId=" + root.get("category_code")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);

        assertThat(post("/sys/category/setting/update", Map.of("id", root.get("id"), "categoryName", "中成药"))).containsEntry("code", "200");
        // Renaming recomputes py_code (中成药 → ZCY) and keeps the same row id.
        assertThat(row("中成药")).containsEntry("py_code", "ZCY").containsEntry("id", root.get("id"));

        assertThat(post("/sys/category/setting/delete", Map.of("id", root.get("id")))).containsEntry("code", "200");
        // After deleting the root the tree is empty, so its child is not listed either.
        assertThat(get("/sys/category/setting/select").getJSONArray("data")).isEmpty();
    }

    @Test
    void duplicateNameAndUnknownParentAreRefused() {
        post("/sys/category/setting/save", Map.of("categoryName", "耗材"));
        assertThat(post("/sys/category/setting/save", Map.of("categoryName", "耗材"))).containsEntry("msg", "类目名称重复");
        assertThat(post("/sys/category/setting/save", Map.of("categoryName", "敷料", "parentId", "nope"))).containsEntry("msg", "父类不存在");
        // The count has no del_flag filter, so neither refused save wrote any row.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_category_setting WHERE tenant_id = ?", Integer.class, tenantId)).isEqualTo(1);
    }
}
