/*
 * Takes medical record templates through save, page, selectOne, update and delete, and checks how
 * the scope code decides who sees a template. userId is set to tenantId so matching sys_user rows
 * can be inserted with known ids: userId for the creator and userId + 1 for a second user.
 */
package com.eltavel.sys.web.charge;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class SysMedicalRecordTemplateTest extends ChargeTestBase {

    private static final String URL = "/sys/medical/record/template/";

    {
        // JUnit creates a new instance for each test method, so this assignment runs before every
        // test.
        userId = tenantId;
    }

    @Test
    void templateSavePageSelectOneUpdateDelete() {
        jdbc.update("INSERT INTO sys_user (id, tenant_id, user_name) VALUES (?, ?, 'doctor'), (?, ?, 'other')",
                userId, tenantId, userId + 1, tenantId);
        // Three templates get scope 1 and a diagnosis list. The one saved after the loop gets
        // scope 2 and no diagnosis, making four in all.
        for (String name : List.of("感冒", "胃炎", "高血压")) {
            assertThat(post(URL + "save", Map.of("templateName", name, "useScopeCode", "1", "chiefComplaint", name + "三天",
                    "diagnosis", List.of(Map.of("diagnosis", name, "icdCode", "J00"))))).containsEntry("code", "200");
        }
        post(URL + "save", Map.of("templateName", "我的模板", "useScopeCode", "2"));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM sys_medical_record_template WHERE tenant_id = ? AND template_name = '感冒'",
                tenantId);
        // The pinyin initials are expected in lower case here (gm), unlike the upper-case codes of
        // charge items, and user_id stays null for scope 1.
        assertThat(row).containsEntry("pin_yin_code", "gm").containsEntry("create_id", userId).containsEntry("user_id", null);
        assertThat((String) row.get("diagnosis")).contains("\"icdCode\":\"J00\"");
        int id = (Integer) row.get("id");

        JSONObject page = get(URL + "select?current=1&size=2").getJSONObject("data");
        // The creator sees all four templates. With size 2 the list field holds two entries, the
        // first saved template first.
        assertThat(page.getIntValue("total")).isEqualTo(4);
        assertThat(page.getJSONArray("list")).hasSize(2);
        assertThat(page.getJSONArray("list").getJSONObject(0)).containsEntry("templateName", "感冒");
        // Acting as the second user the total is 3, because the scope-2 template is expected to be
        // visible only to its creator. userId is restored right after.
        userId = tenantId + 1;
        assertThat(get(URL + "select?current=1&size=10").getJSONObject("data").getIntValue("total")).isEqualTo(3);
        userId = tenantId;

        JSONObject one = post(URL + "selectOne", Map.of("id", id)).getJSONObject("data");
        assertThat(one).containsEntry("outMedicalRecordId", id).containsEntry("chiefComplaint", "感冒三天");
        assertThat(one.getJSONArray("diagnosis").getJSONObject(0)).containsEntry("icdCode", "J00");

        assertThat(post(URL + "update", Map.of("id", id, "templateName", "流感", "useScopeCode", "2", "chiefComplaint", "发热")))
                .containsEntry("code", "200");
        // Changing the scope to 2 is expected to set user_id to the editing user, and leaving
        // diagnosis out of the update clears it to null.
        assertThat(jdbc.queryForMap("SELECT template_name, pin_yin_code, update_id, update_name, user_id, diagnosis"
                + " FROM sys_medical_record_template WHERE id = ?", id)).containsEntry("template_name", "流感").containsEntry("pin_yin_code", "lg")
                .containsEntry("update_id", userId).containsEntry("update_name", "测试员").containsEntry("user_id", userId)
                .containsEntry("diagnosis", null);

        assertThat(post(URL + "delete", Map.of("id", id))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_medical_record_template WHERE id = ?", Integer.class, id)).isZero();
    }
}
