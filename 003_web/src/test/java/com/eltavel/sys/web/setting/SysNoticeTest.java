/*
 * Tests the notices of one tenant over HTTP. Two notices are saved, listed newest first, the
 * newest read alone, one partly updated and one deleted; the database is checked after each
 * change.
 */
package com.eltavel.sys.web.setting;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.eltavel.sys.web.HttpTestBase;

import java.util.Map;

import org.junit.jupiter.api.Test;

class SysNoticeTest extends HttpTestBase {

    @Test
    void noticeSaveSelectLastUpdateDelete() {
        assertThat(post("/sysNotice/save", Map.of("tenantId", tenantId, "title", "停诊", "content", "周一停诊"))).containsEntry("msg", "保存成功");
        assertThat(post("/sysNotice/save", Map.of("tenantId", tenantId, "title", "复诊", "content", "周二复诊"))).containsEntry("code", "200");

        JSONArray list = get("/sysNotice/select").getJSONArray("data");
        // The list answers the notice saved last first, and select/last answers that same one.
        assertThat(list).extracting(n -> ((com.alibaba.fastjson.JSONObject) n).getString("title")).containsExactly("复诊", "停诊");
        int id = list.getJSONObject(0).getIntValue("id");
        assertThat(get("/sysNotice/select/last").getJSONObject("data")).containsEntry("id", id).containsEntry("content", "周二复诊");

        // Only content is sent; title stays 复诊.
        assertThat(post("/sysNotice/update", Map.of("id", id, "content", "周三复诊"))).containsEntry("msg", "修改成功");
        assertThat(jdbc.queryForMap("SELECT title, content FROM sys_notice WHERE id = ?", id))
                .containsEntry("title", "复诊").containsEntry("content", "周三复诊");

        assertThat(post("/sysNotice/delete", Map.of("id", id))).containsEntry("msg", "删除成功");
        assertThat(get("/sysNotice/select/last").getJSONObject("data")).containsEntry("title", "停诊");
        // The count has no delete-flag filter, so one row left of two means the delete removed the
        // row itself.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_notice WHERE tenant_id = ?", Integer.class, tenantId)).isEqualTo(1);
    }
}
