/*
 * Drives the template-management endpoints over HTTP and checks the stored rows with direct SQL.
 * The first test takes a treatment template through insert, list, paged search, update and delete.
 * The second test stores a personal prescription template for one drug. It then shows that
 * list/select returns that template beside a hospital-wide one to its owner, and returns only the
 * hospital-wide one to another user. Both tests seed their own rows under tenantId, and the second
 * changes userId partway through to act as that other user.
 */
package com.eltavel.sys.web.charge;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class SysTemplateManageTest extends ChargeTestBase {

    {
        // Makes the acting user's id equal to the tenant id, so the sys_user row inserted below
        // and the user_id stored on personal templates can both be compared with userId.
        userId = tenantId;
    }

    @Test
    void treatmentTemplateInsertListPageUpdateDelete() {
        // A doctor role and a user holding it are inserted first; the subquery takes this tenant's
        // highest role id, which is the role just added.
        jdbc.update("INSERT INTO sys_role (tenant_id, role_name) VALUES (?, '医生')", tenantId);
        jdbc.update("INSERT INTO sys_user (id, tenant_id, user_name, role_id) VALUES (?, ?, 'doctor',"
                + " (SELECT MAX(id) FROM sys_role WHERE tenant_id = ?))", userId, tenantId, tenantId);
        // The treatment item gets one charge item priced 30 and 2 as its third argument; the
        // detail price expected from list/select is 60, which matches 30 × 2.
        int treatmentId = treatmentItem("清创缝合", chargeItem("缝合", "30"), 2);
        assertThat(post("/sysTemplateManage/insert", Map.of("templateName", "清创", "templateTypeCode", "2", "templateManageDetailList",
                List.of(Map.of("treatmentId", String.valueOf(treatmentId), "itemName", "清创缝合", "quantity", 1)))))
                .containsEntry("code", "200");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM sys_template_manage WHERE tenant_id = ?", tenantId);
        int id = (Integer) row.get("id");
        // No use scope is sent, so the template is expected to be hospital-wide with a null
        // user_id; template_code must equal the generated id as text, and py_code the initials QC
        // of the name 清创.
        assertThat(row).containsEntry("template_type_name", "处置模板").containsEntry("use_scope_name", "全院").containsEntry("user_id", null)
                .containsEntry("status_code", "1").containsEntry("template_code", String.valueOf(id)).containsEntry("py_code", "QC");

        JSONObject detail = post("/sysTemplateManage/list/select", Map.of("templateTypeCode", "2")).getJSONArray("data").getJSONObject(0)
                .getJSONArray("templateManageDetailList").getJSONObject(0);
        assertThat(detail).containsEntry("templateId", id).containsEntry("itemName", "清创缝合");
        assertThat(detail.getBigDecimal("price")).isEqualByComparingTo("60");
        // The page search with QC finds the template through its initials code, since QC does not
        // occur in the name itself.
        JSONObject page = post("/sysTemplateManage/page/select", Map.of("templateName", "QC")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        assertThat(page.getJSONArray("records").getJSONObject(0)).containsEntry("templateName", "清创");

        // The update sends statusCode 2 and one detail with quantity 2; the detail table is
        // expected to end with exactly that one row, and the status name to become 停用.
        assertThat(send(HttpMethod.PUT, "/sysTemplateManage/update", Map.of("id", id, "templateName", "清创缝合术", "templateTypeCode", "2",
                "statusCode", "2", "templateManageDetailList",
                List.of(Map.of("treatmentId", String.valueOf(treatmentId), "itemName", "清创缝合", "quantity", 2)))))
                .containsEntry("code", "200");
        assertThat(jdbc.queryForMap("SELECT template_name, status_name, update_name, user_id FROM sys_template_manage WHERE id = ?", id))
                .containsEntry("template_name", "清创缝合术").containsEntry("status_name", "停用").containsEntry("update_name", "测试员")
                .containsEntry("user_id", null);
        assertThat(jdbc.queryForList("SELECT quantity FROM sys_template_manage_detail WHERE template_id = ?", Integer.class, id))
                .isEqualTo(List.of(2));

        // Deletion takes an array of ids, and the template's detail rows must go along with the
        // template row.
        assertThat(send(HttpMethod.DELETE, "/sysTemplateManage/deleteList", new int[]{id})).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_template_manage_detail WHERE template_id = ?", Integer.class, id)).isZero();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_template_manage WHERE id = ?", Integer.class, id)).isZero();
    }

    @Test
    void personalPrescriptionTemplateCarriesTheDrugAndShowsOnlyToItsOwner() {
        String drugId = "D" + tenantId;
        jdbc.update("INSERT INTO sys_drug (id, drugs_name, retail_price, specifications, tenant_id) VALUES (?, '阿莫西林', 9.5, '0.25g', ?)",
                drugId, tenantId);
        // useScopeCode 2 is expected to make the template personal, storing the current userId;
        // prescTemplateTypeCode 1 is expected to store the type name 西药处方.
        Map<String, Object> template = Map.of("templateName", "我的处方", "templateTypeCode", "1", "prescTemplateTypeCode", "1",
                "useScopeCode", "2", "templateManageDetailList", List.of(Map.of("treatmentId", drugId, "drugsName", "阿莫西林", "quantity", 1)));
        post("/sysTemplateManage/insert", template);
        assertThat(jdbc.queryForMap("SELECT user_id, presc_template_type_name FROM sys_template_manage WHERE tenant_id = ?", tenantId))
                .containsEntry("user_id", userId).containsEntry("presc_template_type_name", "西药处方");
        // Posting the identical template a second time is refused with code 500 and the duplicate
        // message.
        assertThat(post("/sysTemplateManage/insert", template))
                .containsEntry("code", "500").containsEntry("msg", "存在重复模板，新增操作失败！");

        JSONArray mine = post("/sysTemplateManage/list/select", Map.of()).getJSONArray("data");
        JSONObject drug = mine.getJSONObject(0).getJSONArray("templateManageDetailList").getJSONObject(0);
        // For a drug detail, itemName and drugName both carry the drug name, and specifications
        // and price come from the sys_drug row seeded above.
        assertThat(drug).containsEntry("itemName", "阿莫西林").containsEntry("drugName", "阿莫西林").containsEntry("specifications", "0.25g");
        assertThat(drug.getBigDecimal("price")).isEqualByComparingTo("9.5");
        // a whole-hospital treatment template without details is listed beside it, and alone to another user
        assertThat(post("/sysTemplateManage/insert", Map.of("templateName", "换药", "templateTypeCode", "2"))).containsEntry("code", "200");
        assertThat(post("/sysTemplateManage/list/select", Map.of()).getJSONArray("data")).hasSize(2);

        // Changing userId is enough for the next request to act as a different user than the
        // template's owner.
        userId = tenantId + 1;
        assertThat(post("/sysTemplateManage/list/select", Map.of()).getJSONArray("data")).singleElement()
                .satisfies(t -> assertThat((JSONObject) t).containsEntry("templateName", "换药"));
    }
}
