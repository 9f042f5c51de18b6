/*
 * Tests the department endpoints end to end: saving and updating, reading departments back as
 * trees, flat lists and lookups, and refusing duplicate names and deletes of departments still in
 * use. Each test seeds rows through the base helpers or the save endpoint and then calls the HTTP
 * endpoint. It then checks the tables and the hs-service stub for what was written or reported.
 * The private helpers read that evidence back: the payloads the stub received, keyed by
 * hosp_dept_codg; the hs_upload_log result for a call code; and the ward links that are still
 * live.
 */
package com.eltavel.sys.web.department;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.stubs.HsServiceStub;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class SysDepartmentTest extends DepartmentTestBase {

    /**
     * A newly saved department is expected to be reported on UPLOAD only, and an edited one on
     * CHANGE.
     */
    private static final String UPLOAD = "/hsContrast/uploadDeptContrastNew";
    private static final String CHANGE = "/hsContrast/updateDeptContrastNew";

    /** The department as the hs-service stand-in received it on the given endpoint. */
    private Optional<JSONObject> reported(String path, int deptId) {
        // The id is compared as text because hosp_dept_codg holds it as a string; an empty
        // Optional means no payload for this department reached that path.
        return HsServiceStub.received(path).stream()
                .filter(d -> String.valueOf(deptId).equals(d.getString("hosp_dept_codg"))).findFirst();
    }

    private JSONObject logResult(String code, int deptId) {
        // The log row is found by code and by a LIKE on the JSON param, where the id appears
        // quoted; for example id 7 matches %"hosp_dept_codg":"7"%. queryForObject fails unless
        // exactly one row matches.
        return JSONObject.parseObject(jdbc.queryForObject("SELECT result FROM hs_upload_log WHERE code = ? AND param LIKE ?",
                String.class, code, "%\"hosp_dept_codg\":\"" + deptId + "\"%"));
    }

    private List<Integer> linkedWards(int deptId) {
        // Only links with del_flag '0' count, so links dropped by an update or a delete disappear
        // from the result.
        return jdbc.queryForList("SELECT ward_id FROM sys_ward_department WHERE dept_id = ? AND del_flag = '0'", Integer.class, deptId);
    }

    @Test
    void saveAndUpdateReportToHsServiceAndLeaveLogRows() {
        int ward1 = ward("一病区", "1");
        int ward2 = ward("二病区", "1");
        // The save links ward1 only and ward2 is kept back, so the update can show that the link
        // list is replaced rather than added to.
        assertThat(post("/sysDepartment/save", Map.of("departmentName", "内科", "departmentParentId", 0, "status", "0",
                "caty", "A03", "wardIds", List.of(ward1)))).containsEntry("code", "200").containsEntry("msg", "保存成功");
        // queryForMap expects exactly one sys_department row for the tenant, so the department
        // just saved must be the tenant's only one.
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM sys_department WHERE tenant_id = ?", tenantId);
        int id = (Integer) row.get("id");
        assertThat(row).containsEntry("department_name", "内科").containsEntry("caty", "A03").containsEntry("create_name", "测试员");
        assertThat(linkedWards(id)).containsExactly(ward1);
        assertThat(reported(UPLOAD, id)).get().satisfies(d -> assertThat(d)
                .containsEntry("hosp_dept_name", "内科").containsEntry("caty", "A03").containsEntry("tenantId", tenantId));
        // A fresh save must not reach the change path yet.
        assertThat(reported(CHANGE, id)).isEmpty();
        assertThat(logResult("【uploadDeptContrastNew:3401A】", id)).containsEntry("code", "200");

        // Sending id makes this an update; the ward list switches from ward1 to ward2.
        assertThat(post("/sysDepartment/update", Map.of("id", id, "departmentName", "心内科", "departmentParentId", 0,
                "status", "0", "caty", "A03", "wardIds", List.of(ward2)))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT department_name FROM sys_department WHERE id = ?", String.class, id)).isEqualTo("心内科");
        assertThat(linkedWards(id)).containsExactly(ward2);
        // The edited department is reported with aprv_bed_cnt as the string "0".
        assertThat(reported(CHANGE, id)).get().satisfies(d -> assertThat(d)
                .containsEntry("hosp_dept_name", "心内科").containsEntry("aprv_bed_cnt", "0"));
        assertThat(logResult("【updateDeptContrastNew:3402A】", id)).containsEntry("code", "200");
    }

    @Test
    void treesListsAndLookups() {
        // The tenant id also serves as the hospital id of the top department; /get/oneLevel later
        // takes it as its body.
        int hospital = tenantId;
        int top = insert("INSERT INTO sys_department (tenant_id, department_name, department_parent_id, hospital_id, status)"
                + " VALUES (?, '外科', 0, ?, '0')", tenantId, hospital);
        int child = department(tenantId, "骨科", top);
        int ward = ward("三病区", "1");
        insert("INSERT INTO sys_ward_department (tenant_id, dept_id, ward_id) VALUES (?, ?, ?)", tenantId, child, ward);
        int doctor = doctor("李医生", child);

        // The tree has one root, top, with child as its first child; the flat list below returns
        // both rows.
        JSONArray tree = post("/sysDepartment/select", Map.of()).getJSONArray("data");
        assertThat(tree).hasSize(1);
        assertThat(tree.getJSONObject(0).getJSONArray("children").getJSONObject(0).getIntValue("id")).isEqualTo(child);
        assertThat(post("/sysDepartment/select/list", Map.of()).getJSONArray("data")).hasSize(2);

        // selectFast hangs each department's doctors and wards on its node, so the child carries
        // the doctor and the ward seeded above.
        JSONObject fastChild = post("/sysDepartment/selectFast", Map.of()).getJSONArray("data").getJSONObject(0)
                .getJSONArray("children").getJSONObject(0);
        assertThat(fastChild.getJSONArray("doctorList").getJSONObject(0).getIntValue("id")).isEqualTo(doctor);
        assertThat(fastChild.getJSONArray("wardList").getJSONObject(0).getIntValue("id")).isEqualTo(ward);

        assertThat(post("/sysDepartment/selectDeptList", Map.of("status", "0")).getJSONArray("data")).hasSize(2);
        // One row per doctor of the department, joining department and doctor fields.
        JSONArray staff = post("/sysDepartment/selectListByIdWithUserInfo", Map.of("id", child)).getJSONArray("data");
        assertThat(staff).hasSize(1);
        assertThat(staff.getJSONObject(0)).containsEntry("departmentName", "骨科").containsEntry("doctorId", doctor)
                .containsEntry("userName", "李医生");
        // Both endpoints take a bare id string as the body; getAllIds answers the department
        // followed by its descendant, top then child.
        JSONArray oneLevel = post("/sysDepartment/get/oneLevel", String.valueOf(hospital)).getJSONArray("data");
        assertThat(oneLevel).singleElement().satisfies(d -> assertThat(((JSONObject) d).getIntValue("id")).isEqualTo(top));
        assertThat(post("/sysDepartment/getAllIds", String.valueOf(top)).getJSONArray("data")).containsExactly(top, child);
        assertThat(post("/sysDepartment/queryById", Map.of("id", child)).getJSONObject("data"))
                .containsEntry("departmentName", "骨科").containsEntry("departmentParentId", top);
    }

    @Test
    void duplicateNameAndDeletesOfDepartmentsStillInUseAreRefused() {
        assertThat(post("/sysDepartment/save", Map.of("departmentName", "药剂科", "departmentParentId", 0))).containsEntry("code", "200");
        // A second save with the same name under the same parent is refused with 50003.
        assertThat(post("/sysDepartment/save", Map.of("departmentName", "药剂科", "departmentParentId", 0)))
                .containsEntry("code", "50003").containsEntry("msg", "科室名称重复，请更换");

        int parent = department(tenantId, "外科", 0);
        int child = department(tenantId, "骨科", parent);
        // Each refused delete uses a department with a single blocker: a child department here,
        // then a doctor, then a ward link.
        assertThat(post("/sysDepartment/delete", List.of(parent)))
                .containsEntry("code", "50002").containsEntry("msg", "【外科】有子科室，不可删除！");
        int staffed = department(tenantId, "儿科", 0);
        doctor("周医生", staffed);
        assertThat(post("/sysDepartment/delete", List.of(staffed)))
                .containsEntry("code", "50002").containsEntry("msg", "【儿科】存在用户，不可删除;");
        insert("INSERT INTO sys_ward_department (tenant_id, dept_id, ward_id) VALUES (?, ?, ?)", tenantId, child, ward("一病区", "1"));
        // The linked ward is enabled, status "1", and that link blocks the delete with 500.
        assertThat(post("/sysDepartment/delete", List.of(child))).containsEntry("code", "500").containsEntry("msg", "存在关联的病区！删除失败！");
        // An empty id list is refused with 10001.
        assertThat(post("/sysDepartment/delete", List.of())).containsEntry("code", "10001");

        int plain = department(tenantId, "眼科", 0);
        // This link goes to a disabled ward, status "0", so the delete goes through: the
        // department gets del_flag '1' and its ward link is no longer live.
        insert("INSERT INTO sys_ward_department (tenant_id, dept_id, ward_id) VALUES (?, ?, ?)", tenantId, plain, ward("停用病区", "0"));
        assertThat(post("/sysDepartment/delete", List.of(plain))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT del_flag FROM sys_department WHERE id = ?", String.class, plain)).isEqualTo("1");
        assertThat(linkedWards(plain)).isEmpty();
        // The refused delete of parent left its del_flag at '0'.
        assertThat(jdbc.queryForObject("SELECT del_flag FROM sys_department WHERE id = ?", String.class, parent)).isEqualTo("0");
    }
}
