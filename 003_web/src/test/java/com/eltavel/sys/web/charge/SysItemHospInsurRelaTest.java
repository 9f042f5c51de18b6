/*
 * Exercises the relation endpoints that map a hospital item to an insurance item: insert, get by
 * id, list, page, update through insert, and both forms of delete. The tenantId is sent in the
 * request body, and rows are checked by tenant in sys_item_hosp_insur_rela.
 */
package com.eltavel.sys.web.charge;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class SysItemHospInsurRelaTest extends ChargeTestBase {

    private static final String URL = "/sysItemHospInsurRela";

    @Test
    void relationInsertGetListPageDelete() {
        for (String item : List.of("I1", "I2")) {
            assertThat(post(URL + "/insert", Map.of("tenantId", tenantId, "itemIdHosp", item, "itemNameHosp", "项目" + item,
                    "insurItemCode", "HS-" + item, "valiFlag", "1", "startTime", "2024-01-01 00:00:00"))).containsEntry("code", "200");
        }
        List<Integer> ids = jdbc.queryForList("SELECT id FROM sys_item_hosp_insur_rela WHERE tenant_id = ? ORDER BY id", Integer.class, tenantId);
        assertThat(ids).hasSize(2);

        assertThat(get(URL + "/" + ids.get(0)).getJSONObject("data")).containsEntry("insurItemCode", "HS-I1")
                .containsEntry("startTime", "2024-01-01 00:00:00");
        // The unfiltered list is only required to contain the second id, and the page of size 1
        // only to total at least 2, so rows outside this tenant do not break either check.
        assertThat(get(URL).getJSONArray("data")).anySatisfy(r -> assertThat((JSONObject) r).containsEntry("id", ids.get(1)));
        JSONObject page = get(URL + "/page?pageNum=1&pageSize=1").getJSONObject("data");
        assertThat(page.getJSONArray("records")).hasSize(1);
        assertThat(page.getIntValue("total")).isGreaterThanOrEqualTo(2);

        // Posting to insert with an existing id changes that row's insurItemName, so insert also
        // serves as update.
        assertThat(post(URL + "/insert", Map.of("id", ids.get(0), "insurItemName", "换药"))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT insur_item_name FROM sys_item_hosp_insur_rela WHERE id = ?", String.class, ids.get(0)))
                .isEqualTo("换药");
        // deleteList takes a JSON array of ids in a POST body, while the single delete uses DELETE
        // with the id in the path.
        assertThat(post(URL + "/deleteList", List.of(ids.get(0)))).containsEntry("code", "200");
        assertThat(send(HttpMethod.DELETE, URL + "/" + ids.get(1), null)).containsEntry("code", "200");
        // A second delete of the same id answers 500.
        assertThat(send(HttpMethod.DELETE, URL + "/" + ids.get(1), null)).containsEntry("code", "500").containsEntry("msg", "删除失败!");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_item_hosp_insur_rela WHERE tenant_id = ?", Integer.class, tenantId)).isZero();
    }
}
