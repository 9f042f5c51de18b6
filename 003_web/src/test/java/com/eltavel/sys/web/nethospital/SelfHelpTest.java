/*
 * Tests the kiosk query endpoints with rows inserted straight into tables. The first test passes a
 * tenantId and expects only that tenant's rows back, with doctors mapped to kiosk field names such
 * as doctorCode, deptCode, title and gender. The second covers endpoints that read tenant 1
 * whatever the caller; rows are put under tenant 1 with names that carry this test's tenant id, so
 * they can be told apart from other tests' rows.
 */
package com.eltavel.sys.web.nethospital;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

class SelfHelpTest extends NetHospitalTestBase {

    @Test
    void kioskQueriesOfTheAskedTenant() {
        insert("INSERT INTO sys_dict_value (tenant_id, type, label, value) VALUES (?, 'sys_doctor_title', '主治医师', '2')", tenantId);
        int dept = department(tenantId, "儿科", null);
        // doctorCode and deptCode come back as the generated ids in text form, title as the label
        // of dictionary value '2', and gender as doctor_sex.
        int doctor = insert("INSERT INTO sys_doctor (tenant_id, user_name, department_id, doctor_title, doctor_sex) VALUES (?, '赵医生', ?, '2', '2')",
                tenantId, String.valueOf(dept));
        JSONArray doctors = get("/selfHelp/selfHelpDoctorQuery?tenantId=" + tenantId).getJSONArray("data");
        assertThat(doctors).singleElement().satisfies(d -> assertThat((JSONObject) d).containsEntry("doctorCode", String.valueOf(doctor))
                .containsEntry("doctorName", "赵医生").containsEntry("deptCode", String.valueOf(dept))
                .containsEntry("title", "主治医师").containsEntry("gender", "2"));

        insert("INSERT INTO sys_treatment_item (tenant_id, item_name) VALUES (?, '血常规')", tenantId);
        // With isFiltration=false, the tenant's one treatment item is listed.
        assertThat(get("/selfHelp/selfHelpTreatmentItemQuery?isFiltration=false&tenantId=" + tenantId).getJSONArray("data"))
                .singleElement().satisfies(t -> assertThat((JSONObject) t).containsEntry("itemName", "血常规"));

        // sys_drug takes an explicit id, which carries tenantId to keep it unique.
        jdbc.update("INSERT INTO sys_drug (id, tenant_id, drugs_name) VALUES (?, ?, '布洛芬')", "D" + tenantId, tenantId);
        assertThat(get("/selfHelp/drugQuery?tenantId=" + tenantId).getJSONArray("data"))
                .singleElement().satisfies(d -> assertThat((JSONObject) d).containsEntry("drugsName", "布洛芬"));

        insert("INSERT INTO sys_invoice (tenant_id, order_no, serial_no) VALUES (?, 'O-1', 'S-1')", tenantId);
        assertThat(get("/selfHelp/invoiceQuery?tenantId=" + tenantId).getJSONArray("data"))
                .singleElement().satisfies(i -> assertThat((JSONObject) i).containsEntry("orderNo", "O-1").containsEntry("serialNo", "S-1"));
    }

    /** These kiosk queries always read tenant 1; the rows carry this test's tenant id in their names. */
    @Test
    void kioskQueriesOfTenantOne() {
        // The dictionary type is unique to this test, so valueQuery by type returns only this row.
        String type = "kiosk_" + tenantId;
        insert("INSERT INTO sys_dict_value (tenant_id, type, label, value) VALUES (1, ?, '挂号', '1')", type);
        assertThat(get("/selfHelp/valueQuery?type=" + type).getJSONArray("data"))
                .singleElement().satisfies(v -> assertThat((JSONObject) v).containsEntry("label", "挂号"));

        String deptName = "自助科" + tenantId;
        // Tenant 1 holds other tests' departments too, so this one is found by its unique name.
        int dept = department(1, deptName, null);
        assertThat(get("/selfHelp/deptQuery").getJSONArray("data"))
                .anySatisfy(d -> assertThat((JSONObject) d).containsEntry("departmentName", deptName));

        String name = "值班" + tenantId;
        // Both doctors are on duty '0' in the same department, and only the first has an avatar.
        insert("INSERT INTO sys_doctor (tenant_id, user_name, department_id, duties, avatar) VALUES (1, ?, ?, '0', 'a.png')", name, String.valueOf(dept));
        insert("INSERT INTO sys_doctor (tenant_id, user_name, department_id, duties) VALUES (1, ?, ?, '0')", name + "无头像", String.valueOf(dept));
        // The second doctor's name begins with the first's, so a query by the shorter name matches
        // both.
        assertThat(get("/selfHelp/doctorQuery?userName=" + name).getJSONArray("data")).hasSize(2);
        for (String url : new String[]{"/selfHelp/doctorsQuery", "/selfHelp/doctorsQueryByWatch"}) {
            // These two endpoints answer a bare JSON array with no data wrapper, so the raw body
            // is parsed; both list the doctor with an avatar and leave out the one without.
            JSONArray listed = JSON.parseArray(rest.getForObject(url, String.class));
            assertThat(listed).anySatisfy(d -> assertThat((JSONObject) d).containsEntry("userName", name))
                    .noneSatisfy(d -> assertThat((JSONObject) d).containsEntry("userName", name + "无头像"));
        }
    }
}
