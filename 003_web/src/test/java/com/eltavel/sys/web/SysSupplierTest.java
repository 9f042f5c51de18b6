/*
 * Drives the supplier endpoints over HTTP and checks both the JSON answers and the rows left in
 * sys_supplier. The first test saves two suppliers, finds one by a name fragment, updates it and
 * deletes it. The second expects a failed update to answer an error code together with an
 * exceptionId, and expects the exception log endpoint to list that id for the same URL.
 */
package com.eltavel.sys.web;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.Test;

class SysSupplierTest extends HttpTestBase {

    @Test
    void supplierSavePageUpdateDelete() {
        assertThat(post("/sysSupplier/save", Map.of("supplierName", "华东医药", "contacts", "张三",
                "businessLicense", Map.of("no", "BL-1")))).containsEntry("code", "200");
        assertThat(post("/sysSupplier/save", Map.of("supplierName", "国药控股"))).containsEntry("code", "200");

        JSONObject page = get("/sysSupplier/select?current=1&size=10&supplierName=华东").getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        JSONObject supplier = page.getJSONArray("records").getJSONObject(0);
        // The nested businessLicense map went in as an object but is expected back as its JSON
        // text, so the field is stored and returned as a string.
        assertThat(supplier.getString("businessLicense")).isEqualTo("{\"no\":\"BL-1\"}");
        String id = supplier.getString("id");

        assertThat(post("/sysSupplier/update", Map.of("id", id, "supplierName", "华东医药股份", "phone", "0571-1")))
                .containsEntry("code", "200");
        assertThat(jdbc.queryForMap("SELECT supplier_name, phone FROM sys_supplier WHERE id = ?", id))
                .containsEntry("supplier_name", "华东医药股份").containsEntry("phone", "0571-1");

        // With no name filter both saved suppliers are expected, so the count of 2 relies on the
        // tenant holding no other supplier.
        JSONArray all = get("/sysSupplier/select?size=10").getJSONObject("data").getJSONArray("records");
        assertThat(all).hasSize(2);
        assertThat(post("/sysSupplier/delete", new String[]{id})).containsEntry("code", "200");
        // Only one of the two saves remains after the first is deleted.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_supplier WHERE tenant_id = ?", Integer.class, tenantId))
                .isEqualTo(1);
    }

    @Test
    void updateOfUnknownSupplierAnswersErrorAndRecordsException() {
        JSONObject answer = post("/sysSupplier/update", Map.of("id", "no-such-id", "supplierName", "x"));
        assertThat(answer).containsEntry("code", "80002").containsEntry("msg", "供应商更新异常");
        String exceptionId = answer.getString("exceptionId");
        assertThat(exceptionId).isNotBlank();

        // anySatisfy passes when at least one logged row has this exceptionId, URL and message, so
        // other logged exceptions do not disturb the check.
        JSONArray rows = post("/sys/exception/select", Map.of()).getJSONArray("data");
        assertThat(rows).anySatisfy(row -> {
            JSONObject r = (JSONObject) row;
            assertThat(r.getString("id")).isEqualTo(exceptionId);
            assertThat(r.getString("url")).isEqualTo("/sysSupplier/update");
            assertThat(r.getString("message")).isEqualTo("运行时异常");
        });
    }
}
