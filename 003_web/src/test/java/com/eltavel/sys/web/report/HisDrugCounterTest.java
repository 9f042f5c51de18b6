/*
 * Checks the counter table that pairs local drug ids with HIS goods ids, and the lookups that
 * query goods held by the HIS stub. Before each test, three goods are posted to the stub under ids
 * prefixed with "G" and the tenant id, with names and approval numbers that also end in the tenant
 * id. The tests add, update and search counter rows, resolve local drugs to goods by approval
 * number or by name and factory, and import every stub good as a counter row.
 */
package com.eltavel.sys.web.report;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.sys.web.HttpTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The counter of local drugs and HIS goods, and the HIS goods lookup (HisStub). */
class HisDrugCounterTest extends HttpTestBase {

    /**
     * Per-test id prefix: the goods ids are this prefix plus "-1" to "-3", and the first counter
     * row added uses the bare prefix.
     */
    String goods;

    private void holdGoods(Map<String, Object> goods) {
        // stubs is the base URL of the stub server, which answers code "200" once it holds the
        // good.
        assertThat(rest.postForObject(stubs + "/his/stub/goods", goods, JSONObject.class)).containsEntry("code", "200");
    }

    /** Three HIS goods, given to the HIS stand-in over HTTP: two from 华北制药 (one approved as 国药准字H<tenant>), one from 石药. */
    @BeforeEach
    void hisGoods() {
        goods = "G" + tenantId;
        holdGoods(Map.of("goodsid", goods + "-1", "goodsname", "阿莫西林胶囊" + tenantId, "factoryname", "华北制药",
                "approvedocno", "国药准字H" + tenantId, "goodstype", "0.25g*24粒", "goodsunit", "盒"));
        holdGoods(Map.of("goodsid", goods + "-2", "goodsname", "阿莫西林胶囊" + tenantId, "factoryname", "石药",
                "approvedocno", "国药准字H9" + tenantId, "goodstype", "0.5g*12粒", "goodsunit", "盒"));
        holdGoods(Map.of("goodsid", goods + "-3", "goodsname", "布洛芬" + tenantId, "factoryname", "华北制药",
                "approvedocno", "国药准字H8" + tenantId, "goodstype", "0.2g*10片", "goodsunit", "盒"));
    }

    @Test
    void counterRowsAddUpdateAndSearch() {
        assertThat(post("/sysHisDrugCounter/add", Map.of("drugId", "L-" + tenantId, "hisId", goods, "drugName", "阿莫西林" + tenantId)))
                .containsEntry("code", "200");
        // The add response is not used for the id; the row is found again by its drug_id.
        int id = jdbc.queryForObject("SELECT id FROM sys_his_drug_counter WHERE drug_id = ?", Integer.class, "L-" + tenantId);
        assertThat(post("/sysHisDrugCounter/update", Map.of("id", id, "hisId", goods + "-1"))).containsEntry("code", "200");

        // searchOne takes a bare array of drug ids; "other" has no row, so only the updated row
        // comes back, carrying the new hisId.
        JSONArray one = post("/sysHisDrugCounter/searchOne", new String[]{"L-" + tenantId, "other"}).getJSONArray("data");
        assertThat(one).singleElement().satisfies(row -> assertThat((JSONObject) row).containsEntry("hisId", goods + "-1")
                .containsEntry("drugName", "阿莫西林" + tenantId));
        // The name filter matches a fragment of the drug name, and this page keys its rows as
        // "list", not "records".
        JSONObject page = post("/sysHisDrugCounter/searchList", Map.of("drugName", "西林" + tenantId, "current", 1, "size", 10))
                .getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        assertThat(page.getJSONArray("list").getJSONObject(0)).containsEntry("drugId", "L-" + tenantId);
    }

    @Test
    void hisGoodsOfALocalDrugByApprovalNumberOrElseByNameAndFactory() {
        // Three local drugs: A has an approval number with a label before the code, B has none but
        // shares name and factory with good -3, and C has a name that no good carries.
        jdbc.update("INSERT INTO sys_drug (id, drugs_name, manufacturer, approval_number, tenant_id) VALUES (?, ?, '华北制药', ?, ?), "
                + "(?, ?, '华北制药', NULL, ?), (?, '无此药', '华北制药', NULL, ?)", "A-" + tenantId, "阿莫西林胶囊" + tenantId,
                "批准文号：国药准字H" + tenantId, tenantId, "B-" + tenantId, "布洛芬" + tenantId, tenantId, "C-" + tenantId, tenantId);

        JSONArray byApproval = post("/sysHisDrugCounter/searchNanHuaList", Map.of("drugId", "A-" + tenantId)).getJSONArray("data");
        // A resolves only to good -1 through its approval number, although good -2 has the same
        // name.
        assertThat(byApproval).extracting(g -> ((JSONObject) g).getString("goodsid")).containsExactly(goods + "-1");
        JSONArray byName = post("/sysHisDrugCounter/searchNanHuaList", Map.of("drugId", "B-" + tenantId)).getJSONArray("data");
        // With no approval number, B falls back to name and factory, which only good -3 matches.
        assertThat(byName).extracting(g -> ((JSONObject) g).getString("goodsid")).containsExactly(goods + "-3");

        // A known drug with no matching good gets one message, and a drug id with no local row
        // gets "参数错误".
        assertThat(post("/sysHisDrugCounter/searchNanHuaList", Map.of("drugId", "C-" + tenantId)))
                .containsEntry("msg", "没有匹配的药品");
        assertThat(post("/sysHisDrugCounter/searchNanHuaList", Map.of("drugId", "none-" + tenantId))).containsEntry("msg", "参数错误");
        // A drugName alone searches the goods directly; every stub name ends in the tenant id, so
        // the result is not empty.
        assertThat(post("/sysHisDrugCounter/searchNanHuaList", Map.of("drugName", String.valueOf(tenantId))).getJSONArray("data")).isNotEmpty();
    }

    @Test
    void allHisGoodsAreSavedAsCounterRows() {
        // The endpoint copies every good the stub holds into counter rows; the LIKE on the prefix
        // limits the check to the three added for this test, ordered -1, -2, -3.
        assertThat(post("/sysHisDrugCounter/test2", Map.of())).containsEntry("code", "200");
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT his_id, drug_name FROM sys_his_drug_counter WHERE his_id LIKE ? "
                + "ORDER BY his_id", goods + "-%");
        assertThat(rows).extracting(r -> r.get("his_id")).containsExactly(goods + "-1", goods + "-2", goods + "-3");
        // drug_name is taken from the good's goodsname.
        assertThat(rows.get(2)).containsEntry("drug_name", "布洛芬" + tenantId);
    }
}
