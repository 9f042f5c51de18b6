/*
 * Covers the dictionaries and their values over HTTP. Dictionaries are linked to their values only
 * by the shared type string, which carries tenantId to keep each test apart. The tests cover save,
 * select, update, soft delete, value ordering by sort and moves, and the error codes for
 * duplicates, a dictionary that still has values, and an empty id list. Database reads check what
 * the answers alone do not show.
 */
package com.eltavel.sys.web.setting;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.sys.web.HttpTestBase;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class SysDictTest extends HttpTestBase {

    /**
     * Built from the inherited tenantId, so values saved under it belong to this test's tenant
     * only.
     */
    private final String type = "t_" + tenantId;

    /**
     * Looks up by name alone, not tenant; names carry tenantId so exactly one live row matches,
     * otherwise queryForObject throws.
     */
    private int dictId(String name) {
        return jdbc.queryForObject("SELECT id FROM sys_dict WHERE name = ? AND del_flag = '0'", Integer.class, name);
    }

    /**
     * Fifty records is enough for one page of any test here; the order of the list is the order
     * asserted by labels().
     */
    private JSONArray values() {
        return post("/sysDict/value/select", Map.of("type", type, "size", 50)).getJSONObject("data").getJSONArray("records");
    }

    private List<String> labels() {
        return values().stream().map(v -> ((JSONObject) v).getString("label")).collect(Collectors.toList());
    }

    private int valueId(String label) {
        return jdbc.queryForObject("SELECT id FROM sys_dict_value WHERE type = ? AND label = ? AND del_flag = '0'", Integer.class, type, label);
    }

    @Test
    void dictSaveSelectUpdateDelete() {
        String name = "字典" + tenantId;
        assertThat(post("/sysDict/save", Map.of("name", name, "type", type))).containsEntry("msg", "保存成功");
        int id = dictId(name);
        JSONArray found = post("/sysDict/select", Map.of("name", name)).getJSONObject("data").getJSONArray("records");
        assertThat(found).singleElement().satisfies(d -> assertThat((JSONObject) d).containsEntry("id", id).containsEntry("type", type));

        assertThat(post("/sysDict/update", Map.of("id", id, "name", name + "改", "type", type))).containsEntry("msg", "修改成功");
        assertThat(jdbc.queryForMap("SELECT name, tenant_id FROM sys_dict WHERE id = ?", id))
                .containsEntry("name", name + "改").containsEntry("tenant_id", tenantId);
        // Without an id save/update creates a row; with one it updates, and only the name is sent.
        assertThat(post("/sysDict/save/update", Map.of("name", name + "2", "type", type + "_2"))).containsEntry("code", "200");
        int second = dictId(name + "2");
        assertThat(post("/sysDict/save/update", Map.of("id", second, "name", name + "3"))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT name FROM sys_dict WHERE id = ?", String.class, second)).isEqualTo(name + "3");

        assertThat(post("/sysDict/delete/by/ids", new int[]{id, second})).containsEntry("msg", "删除成功");
        // Deletion is soft: both rows remain with del_flag "1".
        assertThat(jdbc.queryForList("SELECT del_flag FROM sys_dict WHERE id IN (?, ?)", String.class, id, second)).containsExactly("1", "1");
    }

    @Test
    void dictValueSaveSelectUpdateDelete() {
        assertThat(post("/sysDict/value/save", Map.of("type", type, "label", "甲"))).containsEntry("msg", "保存成功");
        assertThat(post("/sysDict/value/save", Map.of("type", type, "label", "乙", "value", "7"))).containsEntry("code", "200");
        assertThat(post("/sysDict/value/save/update", Map.of("type", type, "label", "丙", "value", "x"))).containsEntry("code", "200");
        assertThat(post("/sysDict/value/save", Map.of("type", type, "label", "丁"))).containsEntry("code", "200");
        // Each string is label, value and sort. Sort counts 1 to 4 in order of saving. A missing
        // value becomes one more than the highest numeric value so far (甲 gets 1 and 丁 gets 7 + 1
        // = 8), and the text value x is not counted.
        assertThat(jdbc.queryForList("SELECT CONCAT(label, value, sort) FROM sys_dict_value WHERE type = ? ORDER BY id", String.class, type))
                .containsExactly("甲11", "乙72", "丙x3", "丁84");
        assertThat(labels()).containsExactly("甲", "乙", "丙", "丁");

        int id = valueId("乙");
        assertThat(post("/sysDict/value/update", Map.of("id", id, "type", type, "label", "乙二", "value", "7"))).containsEntry("msg", "修改成功");
        // Only the id and label are sent, yet the order stays, so the rest of the row is kept.
        assertThat(post("/sysDict/value/save/update", Map.of("id", valueId("丙"), "label", "丙二"))).containsEntry("code", "200");
        assertThat(labels()).containsExactly("甲", "乙二", "丙二", "丁");

        assertThat(post("/sysDict/value/delete/ids", new int[]{id})).containsEntry("msg", "删除成功");
        assertThat(jdbc.queryForObject("SELECT del_flag FROM sys_dict_value WHERE id = ?", String.class, id)).isEqualTo("1");
        assertThat(labels()).containsExactly("甲", "丙二", "丁");
    }

    @Test
    void movingAValueChangesItsOrder() {
        for (String label : List.of("一", "二", "三")) {
            post("/sysDict/value/save", Map.of("type", type, "label", label));
        }
        // Without moveFlag a value swaps with the one above it: 一, 二, 三 becomes 一, 三, 二. Moving
        // the first value changes nothing.
        assertThat(post("/sysDict/value/move", Map.of("id", valueId("三"), "type", type))).containsEntry("code", "200");
        assertThat(labels()).containsExactly("一", "三", "二");
        post("/sysDict/value/move", Map.of("id", valueId("一"), "type", type));
        assertThat(labels()).containsExactly("一", "三", "二");

        // moveFlag "top" puts 二 first and gives it a sort lower than the next value.
        assertThat(post("/sysDict/value/move", Map.of("id", valueId("二"), "type", type, "moveFlag", "top"))).containsEntry("code", "200");
        assertThat(labels()).containsExactly("二", "一", "三");
        assertThat(values().getJSONObject(0).getIntValue("sort")).isLessThan(values().getJSONObject(1).getIntValue("sort"));
    }

    @Test
    void dictWithValuesIsNotDeletedAndDuplicatesAreRefused() {
        String name = "有值字典" + tenantId;
        post("/sysDict/save", Map.of("name", name, "type", type));
        post("/sysDict/save", Map.of("name", "空字典" + tenantId, "type", type + "_e"));
        post("/sysDict/value/save", Map.of("type", type, "label", "甲", "value", "1"));
        post("/sysDict/value/save", Map.of("type", type, "label", "乙", "value", "2"));
        int full = dictId(name);
        int empty = dictId("空字典" + tenantId);

        // One dictionary that still has values refuses the whole batch, so the empty dictionary
        // also keeps del_flag "0". The message counts the 2 values.
        assertThat(post("/sysDict/delete/by/ids", new int[]{full, empty})).containsEntry("code", "70003")
                .containsEntry("msg", "【" + name + "】主字典下有：【2】个值;请先删除字典值，再删除主字典。");
        assertThat(jdbc.queryForList("SELECT del_flag FROM sys_dict WHERE id IN (?, ?)", String.class, full, empty)).containsExactly("0", "0");
        assertThat(post("/sysDict/delete/by/ids", new int[]{empty})).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT del_flag FROM sys_dict WHERE id = ?", String.class, empty)).isEqualTo("1");
        // An empty id list answers 10001.
        assertThat(post("/sysDict/delete/by/ids", new int[]{})).containsEntry("code", "10001");

        // A repeated name is refused even under another type. Within a type, a repeated value is
        // refused on save (70004) and on update (70013); the labels show nothing changed.
        assertThat(post("/sysDict/save", Map.of("name", name, "type", "other_" + tenantId))).containsEntry("code", "70004");
        assertThat(post("/sysDict/value/save", Map.of("type", type, "label", "丙", "value", "1"))).containsEntry("code", "70004");
        assertThat(post("/sysDict/value/update", Map.of("id", valueId("乙"), "type", type, "label", "乙", "value", "1")))
                .containsEntry("code", "70013");
        assertThat(labels()).containsExactly("甲", "乙");
    }
}
