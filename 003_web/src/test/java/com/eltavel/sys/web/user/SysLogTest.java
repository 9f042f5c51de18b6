/*
 * Checks the login-log and operation-log endpoints for one tenant. Login records reach the table
 * either through the injected RemoteLogService, called with "inner", or by direct SQL. They are
 * then read back through the paging, detail and remove endpoints. Operation logs come from a role
 * save, so that test polls until the record appears, then adds a second log by hand and removes
 * the first.
 */
package com.eltavel.sys.web.user;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.sys.api.interfaces.RemoteLogService;
import com.eltavel.sys.api.model.SysLoginLogEntity;
import com.eltavel.sys.web.HttpTestBase;

import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class SysLogTest extends HttpTestBase {

    @Autowired
    private RemoteLogService remoteLogService;

    @Test
    void loginRecordsSentByRemoteLogServiceAreListed() {
        // Each row holds account, IP and status. The differing statuses "0" and "1" let the list
        // check tell the two records apart.
        for (String[] sent : new String[][]{{"wang", "10.0.0.3", "0"}, {"zhao", "10.0.0.4", "1"}}) {
            SysLoginLogEntity record = new SysLoginLogEntity();
            record.setTenantId(tenantId);
            record.setUserAccount(sent[0]);
            record.setIpAddress(sent[1]);
            record.setStatus(sent[2]);
            record.setAccessTime(new Date());
            // Every save through the remote service must answer code "200", or the listing below
            // would be short.
            assertThat(remoteLogService.saveLogininfor(record, "inner").getCode()).isEqualTo("200");
        }
        // Joining three fields into one string lets containsExactlyInAnyOrder compare whole rows,
        // whatever order the page returns them in.
        assertThat(get("/sysLoginLog/pageList?current=1&size=10").getJSONObject("data").getJSONArray("records"))
                .extracting(r -> ((JSONObject) r).getString("userAccount") + " " + ((JSONObject) r).getString("ipAddress") + " "
                        + ((JSONObject) r).getString("status"))
                .containsExactlyInAnyOrder("wang 10.0.0.3 0", "zhao 10.0.0.4 1");
    }

    @Test
    void loginLogPageInfoRemove() {
        // The two rows get fixed access times on different days, so the date filter below can
        // match exactly one of them.
        jdbc.update("INSERT INTO sys_login_log (tenant_id, user_account, ip_address, status, access_time) VALUES "
                + "(?, 'zhang', '10.0.0.1', '0', '2024-03-01 08:00:00'), (?, 'li', '10.0.0.2', '1', '2024-03-05 09:00:00')",
                tenantId, tenantId);
        // startTime and endTime name the same day as the zhang row, and status 0 excludes li. So
        // total 1 requires the range to reach the 08:00 time within that day.
        JSONObject page = get("/sysLoginLog/pageList?current=1&size=10&status=0&startTime=2024-03-01&endTime=2024-03-01")
                .getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        JSONObject row = page.getJSONArray("records").getJSONObject(0);
        assertThat(row).containsEntry("userAccount", "zhang");
        int id = row.getIntValue("id");
        assertThat(get("/sysLoginLog/getInfo?loginLogId=" + id).getJSONObject("data")).containsEntry("ipAddress", "10.0.0.1");
        // With no current or size given, the page still reports a total, here filtered on the
        // account alone.
        assertThat(get("/sysLoginLog/pageList?userAccount=li").getJSONObject("data").getIntValue("total")).isEqualTo(1);

        // The remove endpoint takes an array of ids in the body. After deleting zhang's id, only
        // li may remain for this tenant.
        assertThat(post("/sysLoginLog/removeSysLoginLog", new Long[]{(long) id})).containsEntry("code", "200");
        assertThat(jdbc.queryForList("SELECT user_account FROM sys_login_log WHERE tenant_id = ?", String.class, tenantId))
                .containsExactly("li");
    }

    @Test
    void userOptLoggerHandlerShowsInOperLog() throws InterruptedException {
        // Saving a role is the action expected to write an operation log. The role name carries
        // the tenant id to keep it distinct.
        assertThat(post("/sysRole/saveUpdate", Map.of("roleName", "r" + tenantId))).containsEntry("code", "200");
        JSONArray records = new JSONArray();
        // The log may appear only after the save returns. The loop polls every 100 ms for up to 50
        // tries, about five seconds, and stops once a record shows up.
        for (int i = 0; i < 50 && records.isEmpty(); i++) {
            Thread.sleep(100);
            records = get("/sysOperLog/pageList?current=1&size=10").getJSONObject("data").getJSONArray("records");
        }
        assertThat(records).hasSize(1);
        JSONObject log = records.getJSONObject(0);
        // operName must be the test user's name, and method the fully qualified controller method
        // that served the request.
        assertThat(log).containsEntry("title", "角色模块").containsEntry("operUrl", "/sysRole/saveUpdate")
                .containsEntry("operName", "测试员").containsEntry("method", "com.eltavel.sys.web.mvc.controller.SysRoleController.saveUpdate");
        int id = log.getIntValue("id");
        assertThat(get("/sysOperLog/getInfo?operLogId=" + id).getJSONObject("data")).containsEntry("title", "角色模块");

        // A hand-added log answers data true. With it the tenant has two logs, and removing the
        // role-save log must leave only this one.
        assertThat(post("/sysOperLog/addSysOperLog", Map.of("tenantId", tenantId, "title", "药品模块"))).containsEntry("data", true);
        assertThat(get("/sysOperLog/pageList").getJSONObject("data").getIntValue("total")).isEqualTo(2);
        assertThat(post("/sysOperLog/removeSysOperLog", new Long[]{(long) id})).containsEntry("code", "200");
        assertThat(jdbc.queryForList("SELECT title FROM sys_oper_log WHERE tenant_id = ?", String.class, tenantId))
                .containsExactly("药品模块");
    }
}
