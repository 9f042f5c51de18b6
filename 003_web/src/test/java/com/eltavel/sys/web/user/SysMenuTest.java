/*
 * Checks the menu tree and the menu-to-role links for one tenant. saveMenu posts a menu and reads
 * its id back by name, so each test builds its menus first and uses those ids for the tree, edit,
 * removal and grant steps. Removal is refused while a menu still has children, and it only sets
 * del_flag. Saving a role's links replaces its whole set.
 */
package com.eltavel.sys.web.user;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.sys.web.HttpTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class SysMenuTest extends HttpTestBase {

    private int saveMenu(String name, Object parentId) {
        // parentId is sent as a string, so the int 0 becomes "0" for a top-level menu.
        assertThat(post("/sysMenu/saveUpdate", Map.of("name", name, "parentId", String.valueOf(parentId)))).containsEntry("code", "200");
        // MAX(id) picks the newest row with this name in the tenant, so a repeated name still
        // returns the menu just saved.
        return jdbc.queryForObject("SELECT MAX(id) FROM sys_menu WHERE name = ? AND tenant_id = ?", Integer.class, name, tenantId);
    }

    @Test
    void manageMenuTree() {
        int parent = saveMenu("药房管理", 0);
        int child = saveMenu("药房入库", parent);
        // Only the top-level menu sits at the root. The child is nested inside its children array.
        JSONArray tree = get("/sysMenu/querySysMenuTree?tenantId=" + tenantId).getJSONArray("data");
        assertThat(tree).hasSize(1);
        assertThat(tree.getJSONObject(0).getJSONArray("children").getJSONObject(0)).containsEntry("id", child)
                .containsEntry("name", "药房入库");

        // Including id turns the same endpoint into an update. The parent is sent again unchanged.
        assertThat(post("/sysMenu/saveUpdate", Map.of("id", child, "name", "药房出库", "parentId", String.valueOf(parent))))
                .containsEntry("code", "200");
        assertThat(get("/sysMenu/getInfo?menuId=" + child).getJSONObject("data")).containsEntry("name", "药房出库");

        // a menu with children is not removed
        assertThat(post("/sysMenu/removeSysMenu", new Long[]{(long) parent})).containsEntry("msg", "请先删除子级");
        // Removing the child first empties the parent, after which the parent's removal succeeds.
        assertThat(post("/sysMenu/removeSysMenu", new Long[]{(long) child})).containsEntry("code", "200");
        assertThat(post("/sysMenu/removeSysMenu", new Long[]{(long) parent})).containsEntry("code", "200");
        // Both rows stay in the table with del_flag "1", and the tree then leaves them out.
        assertThat(jdbc.queryForList("SELECT del_flag FROM sys_menu WHERE tenant_id = ?", String.class, tenantId)).containsOnly("1");
        assertThat(get("/sysMenu/querySysMenuTree?tenantId=" + tenantId).getJSONArray("data")).isEmpty();
    }

    @Test
    void grantMenusToRole() {
        // The tenant id is reused as a role id. Links are written for it without creating a role.
        int roleId = tenantId;
        int a = saveMenu("a", 0);
        int b = saveMenu("b", 0);
        assertThat(post("/sysMenuRole/save", Map.of("roleId", roleId, "list", List.of(Map.of("menuId", a, "roleId", roleId),
                Map.of("menuId", b, "roleId", roleId))))).containsEntry("code", "200");
        // select is a POST with roleId in the body, and it returns the links as a plain array.
        JSONArray links = post("/sysMenuRole/select", Map.of("roleId", roleId)).getJSONArray("data");
        assertThat(links).hasSize(2);

        int linkId = links.getJSONObject(0).getIntValue("id");
        // update takes a list. Here it repoints the first returned link to b, which the row check
        // below confirms.
        assertThat(post("/sysMenuRole/update", List.of(Map.of("id", linkId, "menuId", b, "roleId", roleId)))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT menu_id FROM sys_menu_role WHERE id = ?", Integer.class, linkId)).isEqualTo(b);
        // An id that matches no link gives code 60002 instead of an HTTP error.
        assertThat(post("/sysMenuRole/update", List.of(Map.of("id", -1, "menuId", b)))).containsEntry("code", "60002");

        // saving replaces the role's whole set; an empty set is refused and the old links stay
        assertThat(post("/sysMenuRole/save", Map.of("roleId", roleId, "list", List.of(Map.of("menuId", a, "roleId", roleId)))))
                .containsEntry("code", "200");
        assertThat(post("/sysMenuRole/save", Map.of("roleId", roleId, "list", List.of()))).containsEntry("code", "60007");
        // containsExactly(a) also proves the earlier save deleted both older links, including the
        // one repointed to b.
        assertThat(jdbc.queryForList("SELECT menu_id FROM sys_menu_role WHERE role_id = ?", Integer.class, roleId)).containsExactly(a);
    }
}
