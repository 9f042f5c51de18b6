/*
 * Drives the ward endpoints over HTTP, then checks the rows they leave in sys_ward and its two
 * link tables with direct JDBC queries. One test runs insert, paged search, tree listing and
 * update. The other checks the rejections for a duplicate name, a missing id, a ward that still
 * has links and an empty delete list. Departments and doctors come from DepartmentTestBase
 * helpers, and each query is scoped to the tenantId or to a ward id read back from it.
 */
package com.eltavel.sys.web.department;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class SysWardTest extends DepartmentTestBase {

    /**
     * queryForObject throws unless exactly one row with del_flag '0' matches, so a duplicate or
     * soft-deleted name fails the test here rather than later.
     */
    private int wardId(String name) {
        return jdbc.queryForObject("SELECT id FROM sys_ward WHERE tenant_id = ? AND ward_name = ? AND del_flag = '0'",
                Integer.class, tenantId, name);
    }

    /**
     * Table and column are spliced into the SQL text, and callers pass only fixed link-table
     * literals. Rows with del_flag '1' are left out, so a link that an update removed shows up as
     * an empty list.
     */
    private List<Integer> links(String table, String column, int wardId) {
        return jdbc.queryForList("SELECT " + column + " FROM " + table + " WHERE ward_id = ? AND del_flag = '0'", Integer.class, wardId);
    }

    @Test
    void insertListTreeAndUpdate() {
        int dept = department(tenantId, "内科", 0);
        int doctor = doctor("王医生", dept);
        assertThat(post("/sysWard/insert", Map.of("wardName", "一病区", "enableStatus", "1", "deptIds", List.of(dept),
                "doctorIds", List.of(doctor)))).containsEntry("code", "200").containsEntry("data", "新增病区成功！");
        int ward = wardId("一病区");
        // py_code holds the pinyin initials of the name: 一病区 gives YBQ, and after the rename 二病区
        // gives EBQ.
        assertThat(jdbc.queryForMap("SELECT py_code, wb_code, create_name FROM sys_ward WHERE id = ?", ward))
                .containsEntry("py_code", "YBQ").containsEntry("create_name", "测试员");
        assertThat(links("sys_ward_department", "dept_id", ward)).containsExactly(dept);
        assertThat(links("sys_doctor_ward", "doctor_id", ward)).containsExactly(doctor);
        assertThat(post("/sysWard/insert", Map.of("wardName", "一病区东", "enableStatus", "1", "parentId", ward)))
                .containsEntry("code", "200");

        // Both wards match YBQ because the child's name begins with the same three characters.
        // size 1 returns one record, while total still counts 2.
        JSONObject page = post("/sysWard/selectPageList", Map.of("search", "YBQ", "size", 1)).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(2);
        JSONObject first = page.getJSONArray("records").getJSONObject(0);
        assertThat(first.getJSONArray("deptList").getJSONObject(0)).containsEntry("departmentName", "内科");
        assertThat(first.getJSONArray("doctorList").getJSONObject(0)).containsEntry("userName", "王医生");
        // Only the parent is at the top level; the ward inserted with parentId sits in its
        // children.
        JSONArray tree = post("/sysWard/selectTreeList", Map.of()).getJSONArray("data");
        assertThat(tree).hasSize(1);
        assertThat(tree.getJSONObject(0).getJSONArray("children").getJSONObject(0)).containsEntry("wardName", "一病区东");

        // The request carries doctorIds but no deptIds, and the department link disappears. So an
        // update replaces both link lists with exactly what it is sent.
        assertThat(post("/sysWard/update", Map.of("id", ward, "wardName", "二病区", "enableStatus", "1",
                "doctorIds", List.of(doctor)))).containsEntry("code", "200").containsEntry("data", "编辑病区成功！");
        assertThat(jdbc.queryForMap("SELECT ward_name, py_code, update_name FROM sys_ward WHERE id = ?", ward))
                .containsEntry("ward_name", "二病区").containsEntry("py_code", "EBQ").containsEntry("update_name", "测试员");
        assertThat(links("sys_ward_department", "dept_id", ward)).isEmpty();
        assertThat(links("sys_doctor_ward", "doctor_id", ward)).containsExactly(doctor);
    }

    @Test
    void namesAreUniqueAndLinkedWardsAreNotDeleted() {
        assertThat(post("/sysWard/insert", Map.of("wardName", "甲区"))).containsEntry("code", "200");
        assertThat(post("/sysWard/insert", Map.of("wardName", "甲区"))).containsEntry("code", "500")
                .containsEntry("msg", "新增病区时，病区已存在！");
        assertThat(post("/sysWard/insert", Map.of("wardName", "乙区"))).containsEntry("code", "200");
        assertThat(post("/sysWard/update", Map.of("id", wardId("乙区"), "wardName", "甲区")))
                .containsEntry("msg", "编辑病区时，病区已存在！");
        assertThat(post("/sysWard/update", Map.of("wardName", "丙区"))).containsEntry("msg", "编辑病区时，主键ID不可为空！");

        int dept = department(tenantId, "外科", 0);
        // A department link blocks deletion. The next update sends only doctorIds, which drops
        // that link, so the second delete is refused for the doctor link instead.
        assertThat(post("/sysWard/update", Map.of("id", wardId("乙区"), "wardName", "乙区", "deptIds", List.of(dept))))
                .containsEntry("code", "200");
        assertThat(post("/sysWard/deleteList", List.of(wardId("乙区")))).containsEntry("msg", "存在关联的科室，删除失败！");
        assertThat(post("/sysWard/update", Map.of("id", wardId("乙区"), "wardName", "乙区",
                "doctorIds", List.of(doctor("赵医生", dept))))).containsEntry("code", "200");
        assertThat(post("/sysWard/deleteList", List.of(wardId("乙区")))).containsEntry("msg", "存在关联的人员，删除失败！");
        assertThat(post("/sysWard/deleteList", List.of())).containsEntry("msg", "批量删除病区时，主键ID不可为空！");

        // The id is read before deleting, because wardId skips rows once the soft delete sets
        // del_flag to '1'.
        int ward = wardId("甲区");
        assertThat(post("/sysWard/deleteList", List.of(ward))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT del_flag FROM sys_ward WHERE id = ?", String.class, ward)).isEqualTo("1");
    }
}
