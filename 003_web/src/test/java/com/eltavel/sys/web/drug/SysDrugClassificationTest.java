/*
 * Drives the drug-classification endpoints over HTTP and checks their effects by reading the
 * tables directly. A helper saves a classification and reads its id back by tenant and name, and
 * both tests build on it. One test walks a two-level tree through creation, an edit by a second
 * user, linking a drug, and the removal rules in the order they have to be cleared. The other
 * links a drug to a classification through a spreadsheet import that names the classification.
 */
package com.eltavel.sys.web.drug;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class SysDrugClassificationTest extends DrugTestBase {

    /**
     * The id is looked up by tenant and name after the save, so each name a test uses must be
     * unique within the tenant, or queryForObject will not find exactly one row.
     */
    private Integer classification(String parentId, String name) {
        assertThat(post("/drugClassification/saveUpdate", Map.of("parentId", parentId, "name", name))).containsEntry("data", true);
        return jdbc.queryForObject("SELECT id FROM sys_drug_classification WHERE tenant_id = ? AND name = ?", Integer.class, tenantId, name);
    }

    @Test
    void treeTwoLevelsDrugLinksAndRemovalRules() {
        Integer root = classification("0", "抗感染药");
        Integer child = classification(String.valueOf(root), "抗生素");
        // A save without a name must be refused with the validation message instead of being
        // stored.
        assertThat(post("/drugClassification/saveUpdate", Map.of("parentId", "0"))).containsEntry("msg", "名称不能为空！{name}！null");

        JSONArray tree = get("/drugClassification/queryTree").getJSONArray("data");
        assertThat(tree).hasSize(1);
        assertThat(tree.getJSONObject(0)).containsEntry("id", root).containsEntry("hasChildren", true);
        assertThat(tree.getJSONObject(0).getJSONArray("children").getJSONObject(0)).containsEntry("id", child).containsEntry("name", "抗生素");
        // an edit by another user keeps who created it
        userId = 2;
        assertThat(post("/drugClassification/saveUpdate", Map.of("id", child, "parentId", String.valueOf(root), "name", "抗生素")))
                .containsEntry("data", true);
        assertThat(jdbc.queryForMap("SELECT create_id, update_id FROM sys_drug_classification WHERE id = ?", child))
                .containsEntry("create_id", 1).containsEntry("update_id", 2);
        userId = 1;

        String drugId = saveDrug(drug("左氧氟沙星片"));
        assertThat(post("/drugClassification/saveUpdateClass",
                List.of(Map.of("classificationId", child, "drugId", drugId, "classificationName", "抗生素")))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT classification_id FROM sys_drug WHERE id = ?", Integer.class, drugId)).isEqualTo(child);
        // The page is queried by the root id, yet it must return the link made on the child, which
        // the next assertion relies on.
        JSONObject link = get("/drugClassification/classPage?current=1&size=10&id=" + root).getJSONObject("data")
                .getJSONArray("records").getJSONObject(0);
        assertThat(link).containsEntry("drugId", drugId).containsEntry("name", "抗生素");

        // Removal has to go in order. The root is refused while it has a child, and the child is
        // refused while a drug is linked. The child can be removed only after removesMiddle drops
        // the link, which sets the drug's classification_id to null and its name to an empty
        // string.
        assertThat(post("/drugClassification/removes", new Long[]{root.longValue()})).containsEntry("msg", "请先删除子级");
        assertThat(post("/drugClassification/removes", new Long[]{child.longValue()}).getString("msg")).startsWith("当前分类已经使用");
        assertThat(post("/drugClassification/removesMiddle", new Long[]{link.getLong("id")})).containsEntry("code", "200");
        assertThat(jdbc.queryForMap("SELECT classification_id, classification_name FROM sys_drug WHERE id = ?", drugId))
                .containsEntry("classification_id", null).containsEntry("classification_name", "");
        assertThat(post("/drugClassification/removes", new Long[]{child.longValue()})).containsEntry("data", true);
        // Removal is a soft delete: the row stays with del_flag "1", and the tree then reports the
        // root as having no children.
        assertThat(jdbc.queryForObject("SELECT del_flag FROM sys_drug_classification WHERE id = ?", String.class, child)).isEqualTo("1");
        assertThat(get("/drugClassification/queryTree").getJSONArray("data").getJSONObject(0)).containsEntry("hasChildren", false);
    }

    @Test
    void speciesImportLinksDrugsToTheNamedClassification() {
        Integer classification = classification("0", "解热镇痛药");
        Map<String, Object> drug = drug("对乙酰氨基酚片");
        String drugId = saveDrug(drug);
        // The internal code is placed at index 5 and the classification name at index 12, with the
        // other cells null. The import has to match the drug by internal code and the
        // classification by name.
        byte[] sheet = xlsx(new Object[]{"院内编码"},
                new Object[]{null, null, null, null, null, drug.get("internalCode"), null, null, null, null, null, null, "解热镇痛药"});
        assertThat(upload("/drug/importAndUpdateSpecies", sheet)).containsEntry("data", "导入Excel更新药品种类成功！");
        assertThat(jdbc.queryForMap("SELECT classification_id, classification_name FROM sys_drug WHERE id = ?", drugId))
                .containsEntry("classification_id", classification).containsEntry("classification_name", "解热镇痛药");
        // The import fills both the drug's own classification fields and a row in the middle table
        // that links the drug to the classification.
        assertThat(jdbc.queryForObject("SELECT classification_id FROM sys_drug_classification_middle WHERE drug_id = ?", Integer.class,
                drugId)).isEqualTo(classification);
    }
}
