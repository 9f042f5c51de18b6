/*
 * Tests invoice settings and invoicing against a stubbed invoice platform, then reads the results
 * in sys_invoice with direct SQL. The tests cover several things: settings saved, paged, partly
 * updated and removed; invoices issued, found by serial number, added again or refreshed; the
 * tenant taken from the body when the header is missing; one-time red reversal; required order
 * fields; and refilling blanked URLs. Each issued invoice goes through configure and issue, which
 * waits for the row written once the platform answers.
 */
package com.eltavel.sys.web.invoice;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.sys.web.HttpTestBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

class SysInvoiceTest extends HttpTestBase {

    private static final List<Map<String, String>> LINES = List.of(Map.of("goodsName", "诊疗费", "unit", "次", "num", "1", "price", "20"));

    @Test
    void settingsSavePageUpdateRemove() {
        // Two settings rows are saved; the page search for 乙 finds only the second, and its id
        // drives the update and removal.
        assertThat(post("/invoiceConfig/saveUpdate", Map.of("salerTaxNum", "TAX-A", "buyerName", "甲医院", "invoiceDetail", LINES)))
                .containsEntry("code", "200");
        assertThat(post("/invoiceConfig/saveUpdate", Map.of("salerTaxNum", "TAX-B", "buyerName", "乙诊所", "invoiceDetail", LINES)))
                .containsEntry("code", "200");
        JSONObject page = get("/invoiceConfig/pageList?current=1&size=10&search=乙").getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        int id = page.getJSONArray("records").getJSONObject(0).getIntValue("id");

        // The update sends no tax number, and the stored one stays TAX-B, so fields left out of
        // the request keep their values.
        assertThat(post("/invoiceConfig/saveUpdate", Map.of("id", id, "buyerName", "乙诊所二", "invoiceDetail", LINES)))
                .containsEntry("code", "200");
        assertThat(jdbc.queryForMap("SELECT buyer_name, saler_tax_num FROM sys_invoice_config WHERE id = ?", id))
                .containsEntry("buyer_name", "乙诊所二").containsEntry("saler_tax_num", "TAX-B");

        // Removal takes an array of ids and answers data true; the other row remains.
        assertThat(post("/invoiceConfig/removerInvoice", new Long[]{(long) id})).containsEntry("data", true);
        assertThat(jdbc.queryForList("SELECT buyer_name FROM sys_invoice_config WHERE tenant_id = ?", String.class, tenantId))
                .containsExactly("甲医院");
        // Settings holding only a buyer name are refused with code 500.
        assertThat(post("/invoiceConfig/saveUpdate", Map.of("buyerName", "丙"))).containsEntry("code", "500");
    }

    @Test
    void invoiceIssuedThenFoundBySerialNoAndAdded() {
        String serialNo = issue("ORD-A-" + tenantId);
        Map<String, Object> row = jdbc.queryForMap("SELECT order_no, invoice_date, pdf_url FROM sys_invoice WHERE serial_no = ? AND tenant_id = ?",
                serialNo, tenantId);
        // The stored row copies order number and invoice date from the order, and the PDF address
        // ends with the serial number plus .pdf.
        assertThat(row).containsEntry("order_no", "ORD-A-" + tenantId).containsEntry("invoice_date", "2024-05-01 10:00:00");
        assertThat((String) row.get("pdf_url")).endsWith(serialNo + ".pdf");

        JSONObject found = get("/invoiceConfig/invoiceInfo?serialNo=" + serialNo).getJSONObject("data");
        assertThat(found).containsEntry("code", "E0000");
        JSONObject invoice = found.getJSONArray("result").getJSONObject(0);
        assertThat(invoice).containsEntry("orderNo", "ORD-A-" + tenantId).containsEntry("payerName", "王五")
                .containsEntry("pdfUrl", row.get("pdf_url"));

        // Adding a known serial number updates its row; /retrieve fetches its addresses again.
        assertThat(post("/invoiceConfig/addInvoice", blankUrls(serialNo, "ORD-A-" + tenantId))).containsEntry("code", "200");
        // Adding with blank addresses leaves pdf_url empty, and /retrieve then restores the
        // address the platform holds.
        assertThat(jdbc.queryForObject("SELECT pdf_url FROM sys_invoice WHERE tenant_id = ?", String.class, tenantId)).isEmpty();
        assertThat(get("/invoiceConfig/retrieve?serialNo=" + serialNo)).containsEntry("msg", "修改成功");
        assertThat(jdbc.queryForObject("SELECT pdf_url FROM sys_invoice WHERE tenant_id = ?", String.class, tenantId))
                .isEqualTo(row.get("pdf_url"));
        // A serial number not yet stored adds a second row instead of updating the first.
        assertThat(post("/invoiceConfig/addInvoice", blankUrls("OTHER-" + tenantId, "ORD-B"))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_invoice WHERE tenant_id = ?", Integer.class, tenantId)).isEqualTo(2);
    }

    @Test
    void invoicingWithoutTenantHeaderRecordsTheBodysTenant() {
        Map<String, Object> order = order("ORD-T-" + tenantId);
        order.put("tenantId", tenantId);
        HttpHeaders headers = headers();
        // The copied headers lose tenantId, and the body's tenantId is expected to end up on the
        // stored row.
        headers.remove("tenantId");
        String serialNo = issue(order, headers);
        assertThat(jdbc.queryForObject("SELECT tenant_id FROM sys_invoice WHERE serial_no = ?", Integer.class, serialNo))
                .isEqualTo(tenantId);
    }

    @Test
    void redReversalOfIssuedInvoiceOnlyOnce() {
        String serialNo = issue("ORD-R-" + tenantId);
        // The reversal lists each line with its tax-excluded amount and count. The red invoice
        // gets its own serial number, which is stored as red_serial_no on the original row.
        Map<String, Object> cancel = Map.of("serialNo", serialNo, "detail", List.of(Map.of("taxExcludedAmount", "20", "num", "1")));
        JSONObject answer = post("/invoiceConfig/cancel", cancel);
        assertThat(answer).containsEntry("code", "E0000");
        String redSerialNo = answer.getJSONObject("result").getString("invoiceSerialNum");
        assertThat(jdbc.queryForObject("SELECT red_serial_no FROM sys_invoice WHERE serial_no = ?", String.class, serialNo))
                .isEqualTo(redSerialNo);
        JSONObject red = get("/invoiceConfig/invoiceInfo?serialNo=" + redSerialNo).getJSONObject("data").getJSONArray("result").getJSONObject(0);
        assertThat(red).containsEntry("invoiceType", "2").containsEntry("orderNo", "ORD-R-" + tenantId);

        // A second reversal fails and leaves the stored red serial number unchanged.
        assertThat(post("/invoiceConfig/cancel", cancel).getString("code")).isNotEqualTo("E0000");
        assertThat(jdbc.queryForObject("SELECT red_serial_no FROM sys_invoice WHERE serial_no = ?", String.class, serialNo))
                .isEqualTo(redSerialNo);
        assertThat(post("/invoiceConfig/cancel", Map.of("serialNo", serialNo)).getString("msg")).startsWith("发票明细集合不能为空");
    }

    @Test
    void invoicingRequiresOrderDateDepartmentRemarkAndLines() {
        configure();
        // Each pass starts from a fresh order and drops one required field, which must give code
        // 500.
        for (String field : List.of("orderNo", "invoiceDate", "departmentId", "remark", "invoiceDetail")) {
            Map<String, Object> order = order("ORD-E-" + tenantId);
            order.remove(field);
            assertThat(post("/invoiceConfig/invoicing", order)).containsEntry("code", "500");
        }
        Map<String, Object> order = order("ORD-E-" + tenantId);
        // A line with no goods name or unit reaches the platform but is not accepted, and no
        // invoice row is written.
        order.put("invoiceDetail", List.of(Map.of("num", "1", "price", "20")));
        assertThat(post("/invoiceConfig/invoicing", order).getString("code")).isNotEqualTo("E0000");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_invoice WHERE tenant_id = ?", Integer.class, tenantId)).isZero();
    }

    @Test
    void invoiceRecordsPagedAndFilledFromPlatform() {
        String serialNo = issue("ORD-P-" + tenantId);
        String pdfUrl = jdbc.queryForObject("SELECT pdf_url FROM sys_invoice WHERE serial_no = ?", String.class, serialNo);
        post("/invoiceConfig/addInvoice", blankUrls(serialNo, "ORD-P-" + tenantId));

        // This endpoint returns total and records at the top level of the answer, not under data.
        JSONObject page = post("/sysInvoice/page/list/select", Map.of("current", 1, "size", 10, "search", "ORD-P"));
        assertThat(page.getIntValue("total")).isEqualTo(1);
        JSONObject record = page.getJSONArray("records").getJSONObject(0);
        assertThat(record).containsEntry("serialNo", serialNo).containsEntry("pdfUrl", "");

        // batchUpdate with an empty body refills the blanked PDF address from the platform.
        assertThat(post("/sysInvoice/batchUpdate", Map.of())).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT pdf_url FROM sys_invoice WHERE serial_no = ?", String.class, serialNo)).isEqualTo(pdfUrl);

        post("/invoiceConfig/addInvoice", blankUrls(serialNo, "ORD-P-" + tenantId));
        assertThat(post("/sysInvoice/getInvoiceInfoAndUpdate", Map.of("id", record.getIntValue("id"), "serialNo", serialNo)))
                .containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT pdf_url FROM sys_invoice WHERE serial_no = ?", String.class, serialNo)).isEqualTo(pdfUrl);

        // An unknown serial number passes on the platform's error code E9999, while a request
        // without an id answers 500.
        assertThat(post("/sysInvoice/getInvoiceInfoAndUpdate", Map.of("id", record.getIntValue("id"), "serialNo", "NO-SUCH")))
                .containsEntry("code", "E9999");
        assertThat(post("/sysInvoice/getInvoiceInfoAndUpdate", Map.of("serialNo", serialNo))).containsEntry("code", "500");
    }

    /** Saves invoice settings for this tenant, the ones /invoicing bills with. */
    private void configure() {
        assertThat(post("/invoiceConfig/saveUpdate", Map.of("salerTaxNum", "91330100TEST", "clerk", "张三",
                "invoiceType", "1", "invoiceLine", "pc", "pushMode", "-1", "invoiceDetail", LINES))).containsEntry("code", "200");
    }

    private Map<String, Object> order(String orderNo) {
        // The immutable Map.of result is copied into a HashMap, so tests can remove fields or add
        // tenantId.
        return new HashMap<>(Map.of("orderNo", orderNo, "invoiceDate", "2024-05-01 10:00:00", "departmentId", "D1",
                "remark", "门诊", "patientName", "王五", "invoiceDetail", LINES));
    }

    private String issue(String orderNo) {
        return issue(order(orderNo), headers());
    }

    /** Issues an invoice through /invoicing and waits for the row written once the platform answers. */
    private String issue(Map<String, Object> order, HttpHeaders headers) {
        configure();
        // The call uses rest.exchange instead of post so the caller's headers, possibly without
        // tenantId, are sent.
        JSONObject answer = JSON.parseObject(rest.exchange("/invoiceConfig/invoicing", HttpMethod.POST,
                new HttpEntity<>(JSON.toJSONString(order), headers), String.class).getBody());
        assertThat(answer).containsEntry("code", "E0000");
        String serialNo = answer.getJSONObject("result").getString("invoiceSerialNum");
        // The loop polls up to 50 times at 200 ms, about 10 seconds, for the row. If the row never
        // appears, the serial number is still returned and later queries fail.
        for (int i = 0; i < 50 && jdbc.queryForObject("SELECT COUNT(*) FROM sys_invoice WHERE serial_no = ?", Integer.class, serialNo) == 0; i++) {
            sleep();
        }
        return serialNo;
    }

    private static Map<String, Object> blankUrls(String serialNo, String orderNo) {
        return Map.of("serialNo", serialNo, "orderNo", orderNo, "invoiceDate", "2024-05-01 10:00:00", "imgUrls", "", "ofdUrl", "", "pdfUrl", "");
    }

    private static void sleep() {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            // Restores the interrupt flag after an interrupted sleep, so the polling loop only
            // ends early if the row appears or its count runs out.
            Thread.currentThread().interrupt();
        }
    }
}
