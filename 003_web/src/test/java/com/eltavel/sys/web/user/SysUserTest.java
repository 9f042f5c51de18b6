/*
 * Checks the user accounts of one tenant: save, login with a captcha, the token-based current
 * user, paging, edits, password changes, soft delete and the purview call. saveUser posts a user
 * and reads its id back from rows that are not deleted. login fetches a captcha, reads its text
 * straight from Redis under the returned key, and posts it either correct or spoiled. Passwords
 * sit in the table as Base64 of their bytes, while getInfo returns them in plain form.
 */
package com.eltavel.sys.web.user;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.sys.web.HttpTestBase;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

class SysUserTest extends HttpTestBase {

    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    /**
     * The base account name for this test. The suffixes "d" and "none" derive the disabled account
     * and an unknown account from it.
     */
    private final String name = "u" + tenantId;

    private int saveUser(String userName, int lockFlag) {
        // lockFlag 1 gives an account that can log in, and 2 a disabled one, as the login test
        // shows.
        assertThat(post("/sysUser/saveUpdate", Map.of("userName", userName, "password", "Pw" + tenantId,
                "nickName", "张三", "lockFlag", lockFlag))).containsEntry("code", "200");
        // The del_flag '0' filter skips soft-deleted rows, so the lookup finds the live account of
        // that name.
        return jdbc.queryForObject("SELECT id FROM sys_user WHERE user_name = ? AND del_flag = '0'", Integer.class, userName);
    }

    private JSONObject login(String account, String password, boolean rightCaptcha) {
        JSONObject code = get("/sysUser/getVerCode").getJSONObject("data");
        String key = code.getString("vercodeKey");
        // The image arrives as a data URI holding a Base64 JPEG.
        assertThat(code.getString("png_base64")).startsWith("data:image/jpeg;base64,");
        // The captcha text is read from Redis under vercodeKey, which is the value login compares
        // against.
        String text = (String) redisTemplate.opsForValue().get(key);
        // A mutable copy of the body. A wrong captcha appends "x" to the real text.
        Map<String, Object> body = new HashMap<>(Map.of("accountNo", account, "password", password,
                "loginDeviceType", "WEB", "vercodeKey", key, "vercodeValue", rightCaptcha ? text : text + "x"));
        JSONObject answer = post("/sysUser/login", body);
        // Any login attempt carrying the key must delete it, whether the captcha was right or
        // wrong, so each captcha works once.
        assertThat(redisTemplate.hasKey(key)).isFalse();
        return answer;
    }

    @Test
    void loginKeepsTokenForCurrentUser() {
        int id = saveUser(name, 1);
        JSONObject answer = login(name, "Pw" + tenantId, true);
        assertThat(answer).containsEntry("code", "200");
        assertThat(answer.getJSONObject("data").getIntValue("id")).isEqualTo(id);
        String token = answer.getJSONObject("data").getString("loginToken");
        assertThat(token).isNotBlank();

        HttpHeaders headers = headers();
        // The token goes in a detailToken header, which getCurrent/userInfo resolves to the
        // logged-in user and tenant.
        headers.set("detailToken", token);
        JSONObject current = JSON.parseObject(rest.exchange("/sysUser/getCurrent/userInfo", HttpMethod.POST,
                new HttpEntity<>(null, headers), String.class).getBody()).getJSONObject("data");
        assertThat(current.getString("userName")).isEqualTo(name);
        assertThat(current.getIntValue("tenantId")).isEqualTo(tenantId);
    }

    @Test
    void loginRefusesWrongCaptchaPasswordAndDisabledAccount() {
        saveUser(name, 1);
        saveUser(name + "d", 2);
        // Codes by cause: 1130023 for a wrong captcha and 1130026 when no captcha key or value is
        // sent. The code is 300 for a bad password, a disabled account or an unknown one, and the
        // message tells the first two apart.
        assertThat(login(name, "Pw" + tenantId, false)).containsEntry("code", "1130023");
        assertThat(post("/sysUser/login", Map.of("accountNo", name, "password", "Pw" + tenantId, "loginDeviceType", "WEB")))
                .containsEntry("code", "1130026");
        assertThat(login(name, "wrong", true)).containsEntry("code", "300").containsEntry("msg", "账户或密码错误，请重新输入");
        assertThat(login(name + "d", "Pw" + tenantId, true)).containsEntry("code", "300").containsEntry("msg", "禁用的账户");
        assertThat(login(name + "none", "Pw" + tenantId, true)).containsEntry("code", "300");
        // a later normal row of the same account is the one that logs in, with its own password
        int normal = insert("INSERT INTO sys_user (tenant_id, user_name, password, lock_flag) VALUES (?, ?, ?, 1)", tenantId,
                name + "d", Base64.getEncoder().encodeToString("New9".getBytes()));
        // The new row stores Base64 of "New9", the same form saveUser writes, so the plain New9 is
        // what login must accept.
        JSONObject answer = login(name + "d", "New9", true);
        assertThat(answer).containsEntry("code", "200");
        assertThat(answer.getJSONObject("data").getIntValue("id")).isEqualTo(normal);
    }

    @Test
    void manageUsers() {
        int id = saveUser(name, 1);
        // The stored password is Base64 of the plain bytes of "Pw" plus the tenant id.
        assertThat(jdbc.queryForObject("SELECT password FROM sys_user WHERE id = ?", String.class, id))
                .isEqualTo(Base64.getEncoder().encodeToString(("Pw" + tenantId).getBytes()));
        JSONObject page = get("/sysUser/pageList?current=1&size=10").getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        assertThat(page.getJSONArray("records").getJSONObject(0).getString("userName")).isEqualTo(name);

        // With id present, saveUpdate edits the row, here also setting a new password.
        assertThat(post("/sysUser/saveUpdate", Map.of("id", id, "userName", name, "password", "New1", "nickName", "李四")))
                .containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT nick_name FROM sys_user WHERE id = ?", String.class, id)).isEqualTo("李四");

        // The param row gets an id built from the tenant id. getInfo is expected to return it in
        // paramMap under its name.
        jdbc.update("INSERT INTO sys_param (id, name, value, type, tenant_id) VALUES (?, 'hospitalName', '一院', '1', ?)",
                "p" + tenantId, tenantId);
        JSONObject info = get("/sysUser/getInfo?id=" + id).getJSONObject("data");
        assertThat(info.getString("password")).isEqualTo("New1");
        assertThat(info.getJSONObject("paramMap")).containsEntry("hospitalName", "一院");
        // getInfoTooutpatient takes the id as a string in a POST body and returns the same name
        // and password.
        assertThat(post("/sysUser/getInfoTooutpatient", Map.of("id", String.valueOf(id))).getJSONObject("data"))
                .containsEntry("nickName", "李四").containsEntry("password", "New1");

        // editType 1 sets the given password. editType 0 sends no password and resets it to
        // H123456.
        assertThat(post("/sysUser/editPwd", Map.of("id", id, "editType", 1, "password", "Changed9"))).containsEntry("code", "200");
        assertThat(get("/sysUser/getInfo?id=" + id).getJSONObject("data").getString("password")).isEqualTo("Changed9");
        assertThat(post("/sysUser/editPwd", Map.of("id", id, "editType", 0))).containsEntry("code", "200");
        assertThat(get("/sysUser/getInfo?id=" + id).getJSONObject("data").getString("password")).isEqualTo("H123456");

        // Removal only sets del_flag to "1", and the user then drops out of the page total.
        assertThat(post("/sysUser/removeSysUser", new Long[]{(long) id})).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT del_flag FROM sys_user WHERE id = ?", String.class, id)).isEqualTo("1");
        assertThat(get("/sysUser/pageList").getJSONObject("data").getIntValue("total")).isZero();
    }

    @Test
    void duplicateOrEmptyUserNameIsRefused() {
        saveUser(name, 1);
        // A repeated name fails with code 500 and a message starting with the uniqueness text. A
        // missing name also fails, and the count shows neither added a row.
        assertThat(post("/sysUser/saveUpdate", Map.of("userName", name, "password", "x")))
                .containsEntry("code", "500").hasEntrySatisfying("msg", m -> assertThat((String) m).startsWith("用户名称不能重复"));
        assertThat(post("/sysUser/saveUpdate", Map.of("password", "x"))).containsEntry("code", "500");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_user WHERE tenant_id = ?", Integer.class, tenantId)).isEqualTo(1);
    }

    @Test
    void purviewGivesTenantAdminAndMenuTree() {
        // getPurview is expected to return the tenant's account named admin together with the menu
        // list, so both rows are seeded by SQL.
        jdbc.update("INSERT INTO sys_user (tenant_id, user_name, password, lock_flag) VALUES (?, 'admin', 'x', 1)", tenantId);
        jdbc.update("INSERT INTO sys_menu (tenant_id, name, parent_id) VALUES (?, ?, '0')", tenantId, "m" + tenantId);
        JSONObject data = get("/sysUser/getPurview").getJSONObject("data");
        assertThat(data.getJSONObject("sysUser")).containsEntry("userName", "admin").containsEntry("tenantId", tenantId);
        // anySatisfy is used because the menu list may hold other menus besides the seeded one.
        assertThat(data.getJSONArray("sysMenu")).anySatisfy(m -> assertThat(((JSONObject) m).getString("name")).isEqualTo("m" + tenantId));
    }
}
