/*
 * Drives the doctor endpoints through save, edit, paging, lookups, status changes, removal, and
 * the Excel and one-by-one imports. It checks each result against sys_doctor, sys_user, the role,
 * hospital and ward link tables, and the outpatient stub. Before each test a hospital, a top
 * department, two roles, and title and duties dictionary entries are seeded for the test tenant;
 * the imports resolve names in a sheet against these rows. doctorBody builds the /saveUpdate body,
 * saveDoctor posts it with a fresh phone and reads the row back by that phone, and roles lists a
 * user's role ids. pageList answers are AES-encrypted and are decrypted before parsing.
 */
package com.eltavel.sys.web.department;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.stubs.OutpatientServiceStub;
import com.eltavel.sys.api.util.Base64Util;
import com.eltavel.sys.api.vo.SysDoctorImportExcel;
import com.eltavel.sys.web.mvc.utils.aes.AESUtil;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SysDoctorTest extends DepartmentTestBase {

    /**
     * Ids of the rows seeded in tenantData; they are set again before every test.
     */
    private int hospital;
    private int dept;
    private int role1;
    private int role2;

    @BeforeEach
    void tenantData() {
        hospital = insert("INSERT INTO sys_hospital (tenant_id, hospital_name) VALUES (?, '一院')", tenantId);
        // dept is top-level, parent 0; saves use it unless a test makes a child department.
        dept = department(tenantId, "内科", 0);
        role1 = insert("INSERT INTO sys_role (tenant_id, role_name) VALUES (?, '医生')", tenantId);
        role2 = insert("INSERT INTO sys_role (tenant_id, role_name) VALUES (?, '药师')", tenantId);
        // Dictionary rows the Excel import maps through: the title 主任医师 becomes '1' and the duty
        // 科主任 becomes '0'.
        insert("INSERT INTO sys_dict_value (tenant_id, type, label, value) VALUES (?, 'sys_doctor_title', '主任医师', '1')", tenantId);
        insert("INSERT INTO sys_dict_value (tenant_id, type, label, value) VALUES (?, 'sys_doctor_duties', '科主任', '0')", tenantId);
    }

    private Map<String, Object> doctorBody(String name, String phone, Object departmentId, Integer... roles) {
        // Every id goes in as a string and roleIds as a string array. Copying into a HashMap lets
        // callers add wardIds, id or userId, which the unmodifiable Map.of result would reject.
        Map<String, Object> body = new HashMap<>(Map.of("userName", name, "phone", phone, "departmentId", String.valueOf(departmentId),
                "hospitalId", String.valueOf(hospital), "roleIds", List.of(roles).stream().map(String::valueOf).toArray()));
        return body;
    }

    /** Saves a doctor through /saveUpdate; answers its sys_doctor row. */
    private Map<String, Object> saveDoctor(String name, Object departmentId, Integer... roles) {
        // A fresh phone is the key for reading the row back; queryForMap expects exactly one row
        // with it.
        String phone = phone();
        assertThat(post("/sysDoctor/saveUpdate", doctorBody(name, phone, departmentId, roles))).containsEntry("code", "200");
        return jdbc.queryForMap("SELECT * FROM sys_doctor WHERE tenant_id = ? AND phone = ?", tenantId, phone);
    }

    private List<Integer> roles(Object userId) {
        return jdbc.queryForList("SELECT role_id FROM sys_user_role WHERE user_id = ?", Integer.class, userId);
    }

    @Test
    void doctorSavedWithTwoRolesThenUpdated() {
        int ward = ward("一病区", "1");
        String phone = phone();
        // With no id in the body, /saveUpdate creates the doctor together with its user, role,
        // hospital and ward links.
        Map<String, Object> body = doctorBody("王医生", phone, dept, role1, role2);
        body.put("wardIds", List.of(ward));
        assertThat(post("/sysDoctor/saveUpdate", body)).containsEntry("code", "200").containsEntry("msg", "保存或修改成功");
        Map<String, Object> doctor = jdbc.queryForMap("SELECT * FROM sys_doctor WHERE tenant_id = ? AND phone = ?", tenantId, phone);
        Object userId = doctor.get("user_id");
        assertThat(doctor).containsEntry("user_name", "王医生").containsEntry("status", "0").containsEntry("department_id", "" + dept);
        // The body has no password, yet the user's stored password is the Base64 encoding of
        // H123456.
        assertThat(jdbc.queryForMap("SELECT user_name, password FROM sys_user WHERE id = ?", userId))
                .containsEntry("user_name", "王医生").containsEntry("password", Base64Util.encode("H123456".getBytes()));
        assertThat(roles(userId)).containsExactlyInAnyOrder(role1, role2);
        assertThat(jdbc.queryForList("SELECT hospital_id FROM sys_hospital_user WHERE user_id = ?", Integer.class, userId))
                .containsExactly(hospital);
        assertThat(jdbc.queryForList("SELECT ward_id FROM sys_doctor_ward WHERE doctor_id = ?", Integer.class, doctor.get("id")))
                .containsExactly(ward);

        // A second hospital lets the edit show the hospital link being replaced, not added to.
        int hospital2 = insert("INSERT INTO sys_hospital (tenant_id, hospital_name) VALUES (?, '二院')", tenantId);
        Map<String, Object> change = doctorBody("王主任", phone, dept, role2);
        // Passing id and userId makes the same endpoint update. The body has no wardIds, and
        // afterwards the doctor's ward links are empty.
        change.putAll(Map.of("id", doctor.get("id"), "userId", userId, "hospitalId", String.valueOf(hospital2)));
        assertThat(post("/sysDoctor/saveUpdate", change)).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT user_name FROM sys_doctor WHERE id = ?", String.class, doctor.get("id"))).isEqualTo("王主任");
        // Roles are replaced as a whole set: role1 is gone and only role2 remains.
        assertThat(roles(userId)).containsExactly(role2);
        assertThat(jdbc.queryForList("SELECT hospital_id FROM sys_hospital_user WHERE user_id = ?", Integer.class, userId))
                .containsExactly(hospital2);
        assertThat(jdbc.queryForList("SELECT ward_id FROM sys_doctor_ward WHERE doctor_id = ?", Integer.class, doctor.get("id"))).isEmpty();
    }

    @Test
    void editingADoctorKeepsTheUsersPassword() {
        Map<String, Object> row = saveDoctor("周医生", dept, role1);
        // Sets the password to N654321, and the doctor edit that follows must leave it as it is.
        assertThat(post("/sysUser/editPwd", Map.of("id", row.get("user_id"), "editType", 1, "password", "N654321")))
                .containsEntry("code", "200");
        Map<String, Object> change = doctorBody("周主任", (String) row.get("phone"), dept, role1);
        change.putAll(Map.of("id", row.get("id"), "userId", row.get("user_id")));
        assertThat(post("/sysDoctor/saveUpdate", change)).containsEntry("code", "200");
        assertThat(jdbc.queryForMap("SELECT user_name, password FROM sys_user WHERE id = ?", row.get("user_id")))
                .containsEntry("user_name", "周主任").containsEntry("password", Base64Util.encode("N654321".getBytes()));
    }

    @Test
    void rolesReadFromPageListSaveBackUnchanged() throws Exception {
        Object userId = saveDoctor("吴医生", dept, role1, role2).get("user_id");
        // data is an AES-encrypted string; it is decrypted, then parsed for the records.
        JSONObject record = JSON.parseObject(AESUtil.decrypt(get("/sysDoctor/pageList?departmentId=" + dept).getString("data")))
                .getJSONArray("records").getJSONObject(0);
        // roleIds come back as strings, in the order role1, role2.
        assertThat(record.getJSONArray("roleIds")).containsExactly("" + role1, "" + role2);
        // The record is posted back unchanged; it carries the doctor's id, so the save updates,
        // and the role set must survive the round trip.
        assertThat(post("/sysDoctor/saveUpdate", record)).containsEntry("code", "200");
        assertThat(roles(userId)).containsExactlyInAnyOrder(role1, role2);
    }

    @Test
    void pageListCountsWaitingVisitsFromOutpatientService() throws Exception {
        // child sits under dept. Paging by dept without type counts all three doctors, a in child
        // and the other two in dept. With type=1 the total is 2, leaving one out.
        int child = department(tenantId, "心内科", dept);
        int a = (Integer) saveDoctor("甲医生", child, role1).get("id");
        int b = (Integer) saveDoctor("乙医生", dept, role2).get("id");
        Map<String, Object> body = doctorBody("丙医生", phone(), dept, role1);
        body.put("wardIds", List.of(ward("二病区", "1")));
        assertThat(post("/sysDoctor/saveUpdate", body)).containsEntry("code", "200");
        String today = LocalDate.now().toString();
        // Two visits for a today and one yesterday: only today's count, so a's readyVisitCount is
        // 2 and b's is 0.
        OutpatientServiceStub.holdVisit(Map.of("doctorId", a, "visitDate", today));
        OutpatientServiceStub.holdVisit(Map.of("doctorId", a, "visitDate", today));
        OutpatientServiceStub.holdVisit(Map.of("doctorId", a, "visitDate", LocalDate.now().minusDays(1).toString()));

        JSONObject answer = get("/sysDoctor/pageList?current=1&size=10&departmentId=" + dept);
        assertThat(answer).containsEntry("code", "200");
        JSONObject page = JSON.parseObject(AESUtil.decrypt(answer.getString("data")));
        assertThat(page.getIntValue("total")).isEqualTo(3);
        JSONArray records = page.getJSONArray("records");
        // Records come back with the last-saved doctor first: index 0 is the third doctor, 1 is b
        // and 2 is a.
        JSONObject first = records.getJSONObject(2);
        // a's record carries names joined from the child department, role1 and the hospital.
        assertThat(first).containsEntry("id", a).containsEntry("readyVisitCount", 2).containsEntry("departmentName", "心内科")
                .containsEntry("roleName", "医生").containsEntry("hospitalName", "一院");
        assertThat(records.getJSONObject(1)).containsEntry("id", b).containsEntry("readyVisitCount", 0);
        assertThat(records.getJSONObject(0).getJSONArray("wardList").getJSONObject(0)).containsEntry("wardName", "二病区");

        JSONObject only = JSON.parseObject(AESUtil.decrypt(get("/sysDoctor/pageList?departmentId=" + dept + "&type=1").getString("data")));
        assertThat(only.getIntValue("total")).isEqualTo(2);
        // Takes the tenant id in the body and filters by a name fragment that only a matches; a's
        // count is still 2 here.
        JSONArray outside = post("/sysDoctor/withoutSelectPageList", Map.of("tenantId", tenantId, "userName", "甲"))
                .getJSONObject("data").getJSONArray("records");
        assertThat(outside).singleElement().satisfies(d -> assertThat((JSONObject) d).containsEntry("readyVisitCount", 2));
    }

    @Test
    void findAndChangeDoctors() {
        Map<String, Object> row = saveDoctor("钱医生", dept, role1);
        int id = (Integer) row.get("id");
        assertThat(get("/sysDoctor/getInfo?doctorId=" + id).getJSONObject("data")).containsEntry("userName", "钱医生");
        assertThat(post("/sysDoctor/doctorById", Map.of("id", id)).getJSONObject("data")).containsEntry("phone", row.get("phone"));
        assertThat(post("/sysDoctor/newDoctorById", Map.of("id", id)).getJSONObject("data")).containsEntry("id", id);
        // An unknown id, -1, answers 500 with a message instead of empty data.
        assertThat(post("/sysDoctor/newDoctorById", Map.of("id", -1))).containsEntry("code", "500").containsEntry("msg", "查询医生信息失败!");
        // /doctor takes an empty body and may list other doctors, so only this doctor's presence
        // is checked.
        assertThat(post("/sysDoctor/doctor", "").getJSONArray("data")).anySatisfy(d -> assertThat((JSONObject) d).containsEntry("id", id));
        assertThat(get("/sysDoctor/doctorByDept?deptId=" + dept).getJSONArray("data")).singleElement()
                .satisfies(d -> assertThat((JSONObject) d).containsEntry("id", id));
        assertThat(post("/sysDoctor/selectListByCondition", Map.of("departmentId", "" + dept)).getJSONArray("data")).singleElement()
                .satisfies(d -> assertThat((JSONObject) d).containsEntry("id", id));

        assertThat(post("/sysDoctor/updateVisitDeptPositionById", Map.of("id", id, "visitDeptPosition", "3诊室")))
                .containsEntry("code", "200");
        assertThat(post("/sysDoctor/doctorOnline", Map.of("doctorId", id, "online", "1"))).containsEntry("code", "200");
        // Status 1 sets the doctor's status to '1' and also sets the user's lock_flag to 1.
        assertThat(get("/sysDoctor/updateStatus?id=" + id + "&userId=" + row.get("user_id") + "&status=1")).containsEntry("code", "200");
        assertThat(jdbc.queryForMap("SELECT visit_dept_position, online, status FROM sys_doctor WHERE id = ?", id))
                .containsEntry("visit_dept_position", "3诊室").containsEntry("online", "1").containsEntry("status", "1");
        assertThat(jdbc.queryForObject("SELECT lock_flag FROM sys_user WHERE id = ?", Integer.class, row.get("user_id"))).isEqualTo(1);

        // Removal answers data true and leaves the row in place with del_flag '1'.
        assertThat(post("/sysDoctor/removeSysDoctor", List.of(id))).containsEntry("code", "200").containsEntry("data", true);
        assertThat(jdbc.queryForObject("SELECT del_flag FROM sys_doctor WHERE id = ?", String.class, id)).isEqualTo("1");
    }

    @Test
    void badDoctorInputIsRefused() {
        Map<String, Object> noPhone = doctorBody("孙医生", "", dept, role1);
        // An empty phone is refused with 500 and a message naming the phone field.
        assertThat(post("/sysDoctor/saveUpdate", noPhone)).containsEntry("code", "500").containsEntry("msg", "手机号phone不能为空！{phone}");
        Map<String, Object> row = saveDoctor("孙医生", dept, role1);
        // A second doctor with an existing phone is refused, and the row count for that phone
        // stays at 1.
        assertThat(post("/sysDoctor/saveUpdate", doctorBody("孙二", (String) row.get("phone"), dept, role1)).getString("msg"))
                .startsWith("医生名称/手机号不能重复！");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_doctor WHERE phone = ?", Integer.class, row.get("phone"))).isEqualTo(1);
        // A missing id and an unknown id are refused with different messages.
        assertThat(post("/sysDoctor/updateVisitDeptPositionById", Map.of("visitDeptPosition", "1诊室")))
                .containsEntry("msg", "编辑医生接诊位置时，医生编号不可为空！");
        assertThat(post("/sysDoctor/updateVisitDeptPositionById", Map.of("id", -1, "visitDeptPosition", "1诊室")))
                .containsEntry("msg", "数据不存在，更新失败！");
        assertThat(post("/sysDoctor/removeSysDoctor", List.of()).getString("msg")).startsWith("医生批量删除不能为空！");
    }

    private SysDoctorImportExcel excelRow(String name, String phone, String title, String department, String role, String hospitalName) {
        // Job number and hs code are derived from the phone, so phone 13912345678 gives
        // G13912345678 and D13912345678; duties is always 科主任.
        return SysDoctorImportExcel.builder().userName(name).phone(phone).doctorTitle(title).duties("科主任").jobNumber("G" + phone)
                .doctorSex("男").departmentName(department).roleName(role).hospitalName(hospitalName).hsCode("D" + phone).build();
    }

    @Test
    void importFromExcelMatchesDictionariesAndRollsBackOnMismatch() {
        String phone = phone();
        // The sheet's names resolve to ids: the title to '1', the duty to '0', the department name
        // to dept, the role name to role2 and the hospital name to hospital.
        assertThat(upload("/sysDoctor/importDoctorExcel", xlsx(List.of(excelRow("赵医生", phone, "主任医师", "内科", "药师", "一院")))))
                .containsEntry("code", "200");
        Map<String, Object> doctor = jdbc.queryForMap("SELECT * FROM sys_doctor WHERE tenant_id = ? AND phone = ?", tenantId, phone);
        assertThat(doctor).containsEntry("user_name", "赵医生").containsEntry("doctor_title", "1").containsEntry("duties", "0")
                .containsEntry("department_id", "" + dept).containsEntry("job_number", "G" + phone);
        assertThat(roles(doctor.get("user_id"))).containsExactly(role2);
        assertThat(jdbc.queryForObject("SELECT hospital_id FROM sys_hospital_user WHERE user_id = ?", Integer.class, doctor.get("user_id")))
                .isEqualTo(hospital);

        String phone2 = phone();
        // The second row's title has no dictionary entry, so the whole upload fails with 500 and
        // the valid first row is rolled back, leaving no doctor with phone2.
        assertThat(upload("/sysDoctor/importDoctorExcel", xlsx(List.of(excelRow("钱医生", phone2, "主任医师", "内科", "药师", "一院"),
                excelRow("孙医生", phone(), "院士", "内科", "药师", "一院")))))
                .containsEntry("code", "500").containsEntry("msg", "Excel里面职称和字典匹配不到！");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_doctor WHERE phone = ?", Integer.class, phone2)).isZero();
    }

    @Test
    void quickImportsGoToTenantOneAndSkipKnownPhones() {
        // Quick imports land in tenant 1, not the test tenant, so seeded names carry this tenant's
        // id as a suffix to keep them distinct between tests.
        String suffix = String.valueOf(tenantId);
        department(1, "急诊" + suffix, 0);
        int role = insert("INSERT INTO sys_role (tenant_id, role_name) VALUES (1, ?)", "极速" + suffix);
        insert("INSERT INTO sys_hospital (tenant_id, hospital_name) VALUES (1, ?)", "极速院" + suffix);
        String phone = phone();
        // The title is null, so a quick import needs no title match.
        SysDoctorImportExcel one = excelRow("吴医生", phone, null, "急诊" + suffix, "极速" + suffix, "极速院" + suffix);
        // The first import answers "1" and the repeat with the same phone answers "2";
        // querySysDoctorInfo then finds the doctor in tenant 1.
        assertThat(post("/sysDoctor/importByJSFKDoctorByOne", one)).containsEntry("data", "1");
        assertThat(post("/sysDoctor/importByJSFKDoctorByOne", one)).containsEntry("data", "2");
        assertThat(get("/sysDoctor/querySysDoctorInfo?phone=" + phone).getJSONObject("data"))
                .containsEntry("departmentName", "急诊" + suffix).containsEntry("roleId", "" + role).containsEntry("tenantId", 1);

        String phone2 = phone();
        // The sheet repeats the already imported row and adds a new phone, so one row is skipped
        // and one is saved.
        JSONObject result = upload("/sysDoctor/importByJSFKDoctorExcel",
                xlsx(List.of(one, excelRow("郑医生", phone2, null, "急诊" + suffix, "极速" + suffix, "极速院" + suffix))))
                .getJSONObject("data");
        assertThat(result).containsEntry("successCount", 1).containsEntry("skipCount", 1);
        Map<String, Object> doctor = jdbc.queryForMap("SELECT * FROM sys_doctor WHERE tenant_id = 1 AND phone = ?", phone2);
        assertThat(doctor).containsEntry("user_name", "郑医生").containsEntry("hs_code", "D" + phone2);
        assertThat(roles(doctor.get("user_id"))).containsExactly(role);

        // After duties is set to '0' and role id 14 is added for the user, dataCenter must list
        // this doctor.
        jdbc.update("UPDATE sys_doctor SET duties = '0' WHERE id = ?", doctor.get("id"));
        jdbc.update("INSERT INTO sys_user_role (tenant_id, user_id, role_id) VALUES (1, ?, 14)", doctor.get("user_id"));
        assertThat(get("/sysDoctor/dataCenter").getJSONArray("data"))
                .anySatisfy(d -> assertThat((JSONObject) d).containsEntry("id", doctor.get("id")));
    }
}
