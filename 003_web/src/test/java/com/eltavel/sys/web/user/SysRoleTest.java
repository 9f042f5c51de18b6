/*
 * Checks role create, page, edit and soft delete, the uniqueness of role names within a tenant,
 * and binding a user to a role. saveRole posts a role and reads its id back by name, so names
 * carry the tenant id to keep tenants apart. The binding test seeds a dictionary entry, a
 * department and a doctor row by SQL, so the member page can join them into display names. It then
 * shows that a role with members is not removed.
 */
package com.eltavel.sys.web.user;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.sys.web.HttpTestBase;

import java.util.Map;

import org.junit.jupiter.api.Test;

class SysRoleTest extends HttpTestBase {

    private int saveRole(String roleName) {
        // Every role a test saves gets the same roleKey, and both saves in manageRoles succeed, so
        // only the name has to be unique.
        assertThat(post("/sysRole/saveUpdate", Map.of("roleName", roleName, "roleKey", "key" + tenantId)))
                .containsEntry("code", "200");
        // queryForObject needs exactly one row, so a second role with the same name in the tenant
        // would make this lookup fail.
        return jdbc.queryForObject("SELECT id FROM sys_role WHERE role_name = ? AND tenant_id = ?", Integer.class, roleName, tenantId);
    }

    @Test
    void manageRoles() {
        int id = saveRole("药师" + tenantId);
        saveRole("护士" + tenantId);
        // roleName matches part of the stored name, which also carries the tenant id. Only one of
        // the two roles contains it.
        JSONObject page = get("/sysRole/page?current=1&size=10&roleName=药师").getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        assertThat(page.getJSONArray("records").getJSONObject(0).getIntValue("id")).isEqualTo(id);
        // pageList returns a plain array of the tenant's roles, not a page object.
        assertThat(get("/sysRole/pageList").getJSONArray("data")).hasSize(2);

        assertThat(post("/sysRole/saveUpdate", Map.of("id", id, "roleName", "主管药师" + tenantId))).containsEntry("code", "200");
        assertThat(get("/sysRole/getInfo?roleId=" + id).getJSONObject("data")).containsEntry("roleName", "主管药师" + tenantId);

        assertThat(post("/sysRole/removeSysRole", new Long[]{(long) id})).containsEntry("code", "200");
        // Removal only sets del_flag to "1". pageList then drops the row, leaving the other role.
        assertThat(jdbc.queryForObject("SELECT del_flag FROM sys_role WHERE id = ?", String.class, id)).isEqualTo("1");
        assertThat(get("/sysRole/pageList").getJSONArray("data")).hasSize(1);
    }

    @Test
    void duplicateRoleNameIsRefused() {
        saveRole("药师" + tenantId);
        // A second save with the same name gives code 500, and the count shows no row was added.
        assertThat(post("/sysRole/saveUpdate", Map.of("roleName", "药师" + tenantId))).containsEntry("code", "500");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_role WHERE tenant_id = ?", Integer.class, tenantId)).isEqualTo(1);
        // nor may another role be renamed to it
        int nurse = saveRole("护士" + tenantId);
        // Renaming another role by id to a name already in use is refused too, and its stored name
        // stays as it was.
        assertThat(post("/sysRole/saveUpdate", Map.of("id", nurse, "roleName", "药师" + tenantId))).containsEntry("code", "500");
        assertThat(jdbc.queryForObject("SELECT role_name FROM sys_role WHERE id = ?", String.class, nurse)).isEqualTo("护士" + tenantId);
    }

    @Test
    void bindUserToRoleAndPageItsMembers() {
        int roleId = saveRole("医生" + tenantId);
        int userId = tenantId;
        // The dictionary type and the value T1 let the member page turn the doctor's doctor_title
        // into a title name.
        jdbc.update("INSERT INTO sys_dict (type, name, tenant_id) VALUES ('sys_doctor_title', '职称', ?)", tenantId);
        jdbc.update("INSERT INTO sys_dict_value (type, label, value, tenant_id, common) VALUES ('sys_doctor_title', '主任医师', 'T1', ?, '1')", tenantId);
        jdbc.update("INSERT INTO sys_department (department_name, tenant_id) VALUES ('内科', ?)", tenantId);
        int deptId = jdbc.queryForObject("SELECT MAX(id) FROM sys_department WHERE tenant_id = ?", Integer.class, tenantId);
        // department_id is stored as the department id in string form. user_id is the same id that
        // gets bound below.
        jdbc.update("INSERT INTO sys_doctor (tenant_id, user_id, user_name, department_id, doctor_title) VALUES (?, ?, '王医生', ?, 'T1')",
                tenantId, userId, String.valueOf(deptId));

        String bind = "/sysUserRole/bindingUserRole?userId=" + userId + "&roleId=" + roleId;
        assertThat(get(bind)).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_user_role WHERE user_id = ? AND role_id = ?", Integer.class, userId, roleId))
                .isEqualTo(1);
        // Binding the same user and role a second time is refused with code 500, leaving the
        // single row counted above.
        assertThat(get(bind)).containsEntry("code", "500");

        // The member page joins role, doctor, dictionary and department, so each of the names
        // below comes from a different seeded table.
        JSONArray members = get("/sysUserRole/userRolePage?current=1&size=10&roleId=" + roleId).getJSONObject("data").getJSONArray("records");
        assertThat(members).hasSize(1);
        assertThat(members.getJSONObject(0)).containsEntry("userName", "王医生").containsEntry("doctorTitleName", "主任医师")
                .containsEntry("departmentName", "内科").containsEntry("roleName", "医生" + tenantId);

        // a role that still has members is not removed
        assertThat(post("/sysRole/removeSysRole", new Long[]{(long) roleId})).containsEntry("msg", "该角色下有成员不允许删除!");
        // del_flag stays "0", showing the refused removal left the role untouched.
        assertThat(jdbc.queryForObject("SELECT del_flag FROM sys_role WHERE id = ?", String.class, roleId)).isEqualTo("0");
    }
}
