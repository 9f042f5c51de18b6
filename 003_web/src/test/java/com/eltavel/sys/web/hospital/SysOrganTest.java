/*
 * Covers organisations and their links to hospitals through HTTP calls, checking sys_organ and
 * sys_oran_hospital directly. organ(id) reads an organisation back from the select endpoint
 * together with its count of linked hospitals. The tests show that deletion is soft, that
 * duplicate names are refused on both save and rename, and that an organisation cannot be deleted
 * while a hospital not marked deleted is linked to it.
 */
package com.eltavel.sys.web.hospital;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.Test;

class SysOrganTest extends HospitalTestBase {

    /**
     * Requests size -1 and searches the returned records for the id. It returns null when the id
     * is absent, which is how a soft-deleted organisation is shown to drop out of the list.
     */
    private JSONObject organ(int id) {
        JSONArray records = post("/sys/organ/select", Map.of("current", 1, "size", -1)).getJSONObject("data").getJSONArray("records");
        return records.stream().map(o -> (JSONObject) o).filter(o -> o.getIntValue("id") == id).findFirst().orElse(null);
    }

    @Test
    void organSaveSelectUpdateDelete() {
        String name = unique("机构");
        assertThat(post("/sys/organ/save", Map.of("name", name))).containsEntry("code", "200").containsEntry("msg", "保存成功");
        int id = jdbc.queryForObject("SELECT id FROM sys_organ WHERE name = ? AND del_flag = '0'", Integer.class, name);
        // A count of 0 means no hospital is linked yet; after a link is saved, the count becomes
        // 1.
        assertThat(organ(id)).containsEntry("name", name).containsEntry("count", 0);

        assertThat(post("/sys/organ/update", Map.of("id", id, "name", name + "改"))).containsEntry("msg", "修改成功");
        assertThat(jdbc.queryForObject("SELECT name FROM sys_organ WHERE id = ?", String.class, id)).isEqualTo(name + "改");

        assertThat(post("/sys/organ/delete", new int[]{id})).containsEntry("msg", "删除成功");
        assertThat(jdbc.queryForObject("SELECT del_flag FROM sys_organ WHERE id = ?", String.class, id)).isEqualTo("1");
        assertThat(organ(id)).isNull();
    }

    @Test
    void organHospitalLinkSaveSelectUpdateDelete() {
        int organ = insert("INSERT INTO sys_organ (name) VALUES (?)", unique("链机构"));
        int h1 = hospital("甲院", null);
        int h2 = hospital("乙院", null);
        assertThat(post("/sysOrganHos/save", Map.of("organId", organ, "hospitalId", h1))).containsEntry("msg", "保存成功");
        JSONArray links = post("/sysOrganHos/select", Map.of("organId", organ)).getJSONArray("data");
        assertThat(links).singleElement().satisfies(l -> assertThat((JSONObject) l).containsEntry("hospitalId", h1));
        int link = links.getJSONObject(0).getIntValue("id");

        assertThat(post("/sysOrganHos/update", Map.of("id", link, "organId", organ, "hospitalId", h2))).containsEntry("msg", "修改成功");
        assertThat(jdbc.queryForObject("SELECT hospital_id FROM sys_oran_hospital WHERE id = ?", Integer.class, link)).isEqualTo(h2);
        assertThat(organ(organ)).containsEntry("count", 1);

        assertThat(post("/sysOrganHos/delete", Map.of("id", link))).containsEntry("msg", "删除成功");
        assertThat(post("/sysOrganHos/select", Map.of("organId", organ)).getJSONArray("data")).isEmpty();
    }

    @Test
    void duplicateNamesAndLinkedOrganisationsAreRefused() {
        String name = unique("重名机构");
        int organ = insert("INSERT INTO sys_organ (name) VALUES (?)", name);
        int other = insert("INSERT INTO sys_organ (name) VALUES (?)", unique("另一机构"));
        // Code 30004 marks a duplicate name, both on save and when another organisation is renamed
        // to it.
        assertThat(post("/sys/organ/save", Map.of("name", name))).containsEntry("code", "30004");
        assertThat(post("/sys/organ/update", Map.of("id", other, "name", name))).containsEntry("code", "30004");

        int hospital = hospital("丙院", null);
        insert("INSERT INTO sys_oran_hospital (organ_id, hospital_id) VALUES (?, ?)", organ, hospital);
        // One linked organisation in the batch blocks the whole delete. The message names it with
        // its hospital count, and both rows keep del_flag '0'.
        assertThat(post("/sys/organ/delete", new int[]{organ, other})).containsEntry("code", "30003")
                .containsEntry("msg", "【" + name + "】下有【1家】医院正在关联;");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_organ WHERE id IN (?, ?) AND del_flag = '0'", Integer.class, organ, other))
                .isEqualTo(2);
        // An empty id array is refused with 10001.
        assertThat(post("/sys/organ/delete", new int[]{})).containsEntry("code", "10001");

        // Once the hospital is soft-deleted, the link no longer blocks deletion, so the count
        // ignores hospitals with del_flag '1'.
        jdbc.update("UPDATE sys_hospital SET del_flag = '1' WHERE id = ?", hospital);
        assertThat(post("/sys/organ/delete", new int[]{organ})).containsEntry("code", "200");
    }
}
