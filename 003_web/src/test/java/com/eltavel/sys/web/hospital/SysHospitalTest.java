/*
 * Exercises the hospital endpoints and the hospital-user binding over HTTP, checking both the JSON
 * replies and the rows in the tables. A single save is expected to write the hospital and an
 * organ–hospital link whose id becomes the tenant_id of everything created with it, plus an admin
 * user with linked doctor, role and hospital-user rows. Other tests cover refusals that write
 * nothing, paging with dictionary labels, partial updates, soft deletion, a department tree that
 * is served again unchanged after the tables change, the separate hospital list, and one-time user
 * binding. Names come from unique(prefix), which appends tenantId to the prefix.
 */
package com.eltavel.sys.web.hospital;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.sys.api.util.Base64Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class SysHospitalTest extends HospitalTestBase {

    /**
     * Produces "138" followed by eight digits. (int)(Math.random() * 89999999) ranges from 0 to
     * 89999998, so the suffix runs from 10000000 to 99999998. For example, 0.5 gives 44999999 +
     * 10000000, which yields "13854999999". The random value keeps the admin phone check from
     * tripping between saves.
     */
    private static String phone() {
        return "138" + (10000000 + (int) (Math.random() * 89999999));
    }

    /**
     * Each call inserts a new organ row named after the hospital and uses its id. The result is a
     * mutable HashMap copy of the immutable Map.of.
     */
    private Map<String, Object> hospitalBody(String name, String phone) {
        return new HashMap<>(Map.of("organId", insert("INSERT INTO sys_organ (name) VALUES (?)", name + "机构"),
                "hospitalName", name, "hospitalType", "1", "hospitalPicture", List.of("a.png"),
                "userName", "院长", "userPhone", phone));
    }

    @Test
    void saveCreatesHospitalWithItsLinkAdminDoctorAndRole() {
        String name = unique("新院");
        String phone = phone();
        assertThat(post("/sysHospital/save", hospitalBody(name, phone))).containsEntry("code", "200").containsEntry("msg", "保存成功");

        Map<String, Object> hospital = jdbc.queryForMap("SELECT * FROM sys_hospital WHERE hospital_name = ?", name);
        // The link row in sys_oran_hospital must point at the same organ that the hospital row
        // records.
        Map<String, Object> link = jdbc.queryForMap("SELECT * FROM sys_oran_hospital WHERE hospital_id = ?", hospital.get("id"));
        assertThat(link).containsEntry("organ_id", hospital.get("organ_id"));
        // The link's id becomes the tenant of the hospital, the admin user, the doctor and the
        // role.
        Object tenant = link.get("id");
        // The list of pictures is stored as JSON array text.
        assertThat(hospital).containsEntry("tenant_id", tenant).containsEntry("hospital_picture", "[\"a.png\"]");

        Map<String, Object> user = jdbc.queryForMap("SELECT * FROM sys_user WHERE phone = ?", phone);
        // The admin gets a fixed default password, compared in its encoded form from
        // Base64Util.passwordEncode.
        assertThat(user).containsEntry("tenant_id", tenant).containsEntry("user_name", "院长")
                .containsEntry("password", Base64Util.passwordEncode("H123456"));
        assertThat(jdbc.queryForObject("SELECT hospital_id FROM sys_hospital_user WHERE user_id = ?", Integer.class, user.get("id")))
                .isEqualTo(hospital.get("id"));
        assertThat(jdbc.queryForMap("SELECT tenant_id, user_name FROM sys_doctor WHERE user_id = ?", user.get("id")))
                .containsEntry("tenant_id", tenant).containsEntry("user_name", "院长");
        // The role is reached through sys_user_role, and its name is the hospital name plus an
        // admin suffix.
        Map<String, Object> role = jdbc.queryForMap("SELECT r.* FROM sys_role r JOIN sys_user_role ur ON ur.role_id = r.id WHERE ur.user_id = ?",
                user.get("id"));
        assertThat(role).containsEntry("tenant_id", tenant).containsEntry("role_name", name + "-管理员");

        JSONArray admins = get("/sysHospital/get/admin?current=1&size=10&id=" + hospital.get("id")).getJSONObject("data").getJSONArray("records");
        assertThat(admins).singleElement().satisfies(a -> assertThat((JSONObject) a).containsEntry("phone", phone));
        // The user id is posted as a bare body value. Deleting the admin also sets the hospital's
        // status to "1" and drops the user's hospital-user rows.
        assertThat(post("/sysHospital/delete/admin", user.get("id"))).containsEntry("msg", "管理员已删除");
        assertThat(jdbc.queryForObject("SELECT status FROM sys_hospital WHERE id = ?", String.class, hospital.get("id"))).isEqualTo("1");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_hospital_user WHERE user_id = ?", Integer.class, user.get("id"))).isZero();
    }

    @Test
    void saveRefusesKnownAdminPhoneAndDuplicateNameAndWritesNothing() {
        String phone = phone();
        assertThat(post("/sysHospital/save", hospitalBody(unique("一号院"), phone))).containsEntry("code", "200");
        String name = unique("二号院");
        // Reusing an admin phone gives 500, and the zero count shows that no hospital row is left
        // behind under the second name.
        assertThat(post("/sysHospital/save", hospitalBody(name, phone))).containsEntry("code", "500")
                .containsEntry("msg", "邀请默认管理员手机号已存在！");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_hospital WHERE hospital_name = ?", Integer.class, name)).isZero();

        // A hospital inserted straight into the table with the same name makes the save fail with
        // 40005, and the count stays at that single row.
        hospital(name, null);
        assertThat(post("/sysHospital/save", hospitalBody(name, phone()))).containsEntry("code", "40005");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_hospital WHERE hospital_name = ?", Integer.class, name)).isEqualTo(1);
    }

    @Test
    void selectUpdateDelete() {
        // The type value is unique per tenant, and its dictionary row under sys_hospital_type
        // gives the label that select returns as hospitalTypeName.
        String type = unique("T");
        insert("INSERT INTO sys_dict_value (tenant_id, type, label, value, common) VALUES (?, 'sys_hospital_type', '诊所', ?, '0')",
                tenantId, type);
        int a = hospital(unique("东院"), type);
        hospital(unique("西院"), type);

        JSONObject page = get("/sysHospital/select?current=1&size=10").getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(2);
        // The first record is the first hospital inserted.
        assertThat(page.getJSONArray("records").getJSONObject(0)).containsEntry("id", a).containsEntry("hospitalTypeName", "诊所");
        // The noTenantId variant finds the hospital by name alone and still reports its tenantId.
        JSONArray any = get("/sysHospital/select/noTenantId?hospitalName=" + unique("东院")).getJSONObject("data").getJSONArray("records");
        assertThat(any).singleElement().satisfies(h -> assertThat((JSONObject) h).containsEntry("tenantId", tenantId));

        Map<String, Object> change = Map.of("id", a, "hospitalName", unique("南院"), "hospitalPhone", "0571-2", "hospitalArea", "杭州",
                "businessLicense", List.of("b.png"));
        assertThat(post("/sysHospital/update", change)).containsEntry("msg", "修改成功");
        assertThat(jdbc.queryForMap("SELECT hospital_name, hospital_phone, business_license FROM sys_hospital WHERE id = ?", a))
                .containsEntry("hospital_name", unique("南院")).containsEntry("business_license", "[\"b.png\"]");
        // Leaving out hospitalName and hospitalPhone gives a reply with a status field of 400
        // instead of a code.
        assertThat(post("/sysHospital/update", Map.of("id", a, "hospitalArea", "杭州"))).containsEntry("status", 400);
        // Renaming to another hospital's name is refused with the same duplicate code used on
        // save.
        assertThat(post("/sysHospital/update", Map.of("id", a, "hospitalName", unique("西院"), "hospitalPhone", "1", "hospitalArea", "杭州")))
                .containsEntry("code", "40005");

        // Deletion is soft: del_flag becomes "1" and select counts only the other hospital.
        assertThat(post("/sysHospital/delete", new int[]{a})).containsEntry("msg", "删除成功");
        assertThat(jdbc.queryForObject("SELECT del_flag FROM sys_hospital WHERE id = ?", String.class, a)).isEqualTo("1");
        assertThat(get("/sysHospital/select?current=1&size=10").getJSONObject("data").getIntValue("total")).isEqualTo(1);
    }

    @Test
    void bigTreeNestsDepartmentsAndDoctorsAndIsCachedInRedis() {
        int hospital = hospital(unique("树院"), null);
        int dept = insert("INSERT INTO sys_department (tenant_id, department_name, department_parent_id, hospital_id) VALUES (?, '内科', 0, ?)",
                tenantId, hospital);
        insert("INSERT INTO sys_department (tenant_id, department_name, department_parent_id, hospital_id) VALUES (?, '心内科', ?, ?)",
                tenantId, dept, hospital);
        // The doctor's department_id is written as a string, and the doctor still appears under
        // that department in the tree.
        insert("INSERT INTO sys_doctor (tenant_id, user_name, department_id) VALUES (?, '王医生', ?)", tenantId, String.valueOf(dept));

        // Expected shape: one hospital flagged hasDepartment, a root department holding its child
        // department in children, and the doctor in doctorList.
        JSONArray tree = post("/sysHospital/get/bigTree", Map.of()).getJSONArray("data");
        assertThat(tree).singleElement().satisfies(h -> assertThat((JSONObject) h).containsEntry("id", hospital).containsEntry("hasDepartment", true));
        JSONObject root = tree.getJSONObject(0).getJSONArray("deptList").getJSONObject(0);
        assertThat(root).containsEntry("departmentName", "内科");
        assertThat(root.getJSONArray("children").getJSONObject(0)).containsEntry("departmentName", "心内科");
        assertThat(root.getJSONArray("doctorList").getJSONObject(0)).containsEntry("userName", "王医生");

        // A department added after the first call does not appear in the second reply, which must
        // equal the first tree; the second reply is therefore not rebuilt from the tables.
        insert("INSERT INTO sys_department (tenant_id, department_name, department_parent_id, hospital_id) VALUES (?, '外科', 0, ?)",
                tenantId, hospital);
        assertThat(post("/sysHospital/get/bigTree", Map.of()).getJSONArray("data")).isEqualTo(tree);
    }

    @Test
    void hospitalListSaveSelectUpdate() {
        String name = unique("名录医院");
        assertThat(post("/sys/hospital/list/save", Map.of("hospitalName", name, "hospitalGrade", "三甲", "district", "西湖区",
                "hospitalTag", "1,2"))).containsEntry("msg", "保存成功");
        JSONArray list = post("/sys/hospital/list/select", Map.of("hospitalName", name)).getJSONArray("data");
        // hospitalTag is kept and returned as the comma-joined text it was sent as.
        assertThat(list).singleElement().satisfies(h -> assertThat((JSONObject) h).containsEntry("hospitalGrade", "三甲").containsEntry("hospitalTag", "1,2"));
        int id = list.getJSONObject(0).getIntValue("id");

        // The update sends only district, and hospital_name keeps its saved value.
        assertThat(post("/sys/hospital/list/update", Map.of("id", id, "district", "滨江区"))).containsEntry("msg", "修改成功");
        assertThat(jdbc.queryForMap("SELECT hospital_name, district FROM sys_hospital_list WHERE id = ?", id))
                .containsEntry("hospital_name", name).containsEntry("district", "滨江区");
    }

    @Test
    void hospitalUserIsBoundOnce() {
        int hospital = hospital(unique("绑定院"), null);
        int user = insert("INSERT INTO sys_user (tenant_id, user_name) VALUES (?, '护士')", tenantId);
        // The binding takes hospitalId, userId and tenantId as query parameters on a GET.
        String url = "/sysHospitalUser/bindingHospitalUser?hospitalId=" + hospital + "&userId=" + user + "&tenantId=" + tenantId;
        assertThat(get(url)).containsEntry("data", 1).containsEntry("msg", "医院用户关系已绑定");
        assertThat(jdbc.queryForObject("SELECT tenant_id FROM sys_hospital_user WHERE hospital_id = ? AND user_id = ?", Integer.class,
                hospital, user)).isEqualTo(tenantId);
        // A second identical call is refused. startsWith allows for more text after the message.
        assertThat(get(url).getString("msg")).startsWith("当前用户医院关系已绑定过。不能重复绑定！");
        assertThat(get("/sysHospitalUser/bindingHospitalUser?userId=" + user).getString("msg")).startsWith("医院表主键hospitalId不能为空！");
        // After the successful bind, the repeat and the call without a hospitalId, the user has
        // exactly one hospital-user row.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_hospital_user WHERE user_id = ?", Integer.class, user)).isEqualTo(1);
    }
}
