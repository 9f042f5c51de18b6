package com.eltavel.stubs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the NuoNuo e-invoice open platform (诺诺开放平台, https://sdk.nuonuo.com/open/v1/services) that
 * NuoNuoClientUtils reaches through NNOpenSDK.sendPostSyncRequest. The SDK posts the request content as the JSON
 * body and names the API in the "method" header (with the signature in "X-Nuonuo-Sign" and the token in
 * "accessToken"). It issues a blue invoice with a serial number per billing request, answers invoice results by
 * serial number, takes red confirmations for the blue invoices it holds, and issues their red invoices.
 */
public final class NuoNuoStub {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final AtomicLong NUMBERS = new AtomicLong(System.currentTimeMillis() % 100000000L * 100);
    /** Invoices by serial number. */
    private static final Map<String, JSONObject> INVOICES = new LinkedHashMap<>();
    /** Red confirmations by bill id. */
    private static final Map<String, JSONObject> CONFIRMS = new LinkedHashMap<>();

    private NuoNuoStub() {
    }

    public static void register(HttpServer server) {
        server.createContext("/nuonuo/open/v1/services", NuoNuoStub::handle);
    }

    /** The invoices issued for this order number. */
    public static synchronized List<JSONObject> invoicesOfOrder(String orderNo) {
        List<JSONObject> list = new ArrayList<>();
        INVOICES.values().stream().filter(i -> orderNo.equals(i.getString("orderNo"))).forEach(list::add);
        return list;
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        String method = String.valueOf(exchange.getRequestHeaders().getFirst("method"));
        JSONObject content = JSONObject.parseObject(StubHttp.body(exchange));
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/nuonuo/invoice/";
        Map<String, Object> answer;
        // The stub only checks that the accessToken and X-Nuonuo-Sign headers are present; it
        // never verifies the signature or the token. The NuoNuo platform checks both and refuses a
        // request whose signature does not match.
        if (exchange.getRequestHeaders().getFirst("accessToken") == null
                || exchange.getRequestHeaders().getFirst("X-Nuonuo-Sign") == null) {
            answer = answer("070301", "签名或令牌缺失", null);
        } else if (method.endsWith(".requestBillingNew")) {
            answer = billing(content.getJSONObject("order"), host);
        } else if (method.endsWith(".queryInvoiceResult")) {
            answer = results(content.getJSONArray("serialNos"));
        } else if (method.endsWith(".saveInvoiceRedConfirm")) {
            answer = redConfirm(content);
        } else if (method.endsWith(".queryInvoiceRedConfirm")) {
            answer = queryRedConfirm(content);
        } else if (method.endsWith(".fastInvoiceRed")) {
            answer = fastRed(content, host);
        } else {
            answer = answer("E9999", "不支持的接口 " + method, null);
        }
        StubHttp.json(exchange, answer);
    }

    private static Map<String, Object> billing(JSONObject order, String host) {
        if (order == null || blank(order.getString("orderNo")) || blank(order.getString("buyerName"))
                || blank(order.getString("salerTaxNum")) || blank(order.getString("invoiceDate"))) {
            return answer("E9999", "订单编号、购方名称、销方税号、订单时间不能为空", null);
        }
        JSONArray lines = order.getJSONArray("invoiceDetail");
        if (lines == null || lines.isEmpty() || lines.stream().anyMatch(l -> blank(((JSONObject) l).getString("goodsName")))) {
            return answer("E9999", "发票明细及商品名称不能为空", null);
        }
        JSONObject invoice = issue(order.getString("orderNo"), order.getString("salerTaxNum"), "1",
                order.getString("invoiceLine"), host);
        invoice.put("payerName", order.getString("buyerName"));
        invoice.put("payerTaxNo", order.getString("buyerTaxNum"));
        invoice.put("invoiceItems", lines);
        return answer("E0000", "开票提交成功", Map.of("invoiceSerialNum", invoice.getString("serialNo")));
    }

    private static Map<String, Object> results(JSONArray serialNos) {
        List<JSONObject> found = new ArrayList<>();
        if (serialNos != null) {
            serialNos.forEach(serialNo -> {
                if (INVOICES.containsKey(String.valueOf(serialNo))) {
                    found.add(INVOICES.get(String.valueOf(serialNo)));
                }
            });
        }
        return found.isEmpty() ? answer("E9999", "发票流水号不存在", null) : answer("E0000", "获取成功", found);
    }

    private static Map<String, Object> redConfirm(JSONObject apply) {
        JSONObject blue = INVOICES.values().stream()
                .filter(i -> "1".equals(i.getString("invoiceType")) && i.getString("invoiceNo").equals(apply.getString("blueInvoiceNumber")))
                .findFirst().orElse(null);
        if (blue == null || !blue.getString("salerTaxNum").equals(apply.getString("sellerTaxNo"))) {
            return answer("E9999", "对应蓝票不存在", null);
        }
        if (blue.containsKey("redSerialNo")) {
            return answer("E9999", "蓝票已冲红", null);
        }
        JSONArray detail = apply.getJSONArray("detail");
        if (detail == null || detail.isEmpty()) {
            return answer("E9999", "红字确认单明细不能为空", null);
        }
        JSONObject confirm = new JSONObject(true);
        confirm.put("billId", UUID.randomUUID().toString().replace("-", ""));
        confirm.put("billNo", String.valueOf(NUMBERS.incrementAndGet()));
        confirm.put("billUuid", UUID.randomUUID().toString().replace("-", ""));
        confirm.put("billStatus", "01");
        confirm.put("billTime", LocalDateTime.now().format(TIME));
        confirm.put("blueInvoiceLine", blue.getString("invoiceLine"));
        confirm.put("blueInvoiceNumber", blue.getString("invoiceNo"));
        confirm.put("redReason", apply.getString("redReason"));
        confirm.put("detail", detail);
        CONFIRMS.put(confirm.getString("billId"), confirm);
        return answer("E0000", "调用成功", confirm.getString("billId"));
    }

    private static Map<String, Object> queryRedConfirm(JSONObject query) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject confirm : CONFIRMS.values()) {
            String day = confirm.getString("billTime").substring(0, 10);
            if (matches(query, confirm, "billId") && matches(query, confirm, "billNo") && matches(query, confirm, "billUuid")
                    && (blank(query.getString("billTimeStart")) || day.compareTo(query.getString("billTimeStart").substring(0, 10)) >= 0)
                    && (blank(query.getString("billTimeEnd")) || day.compareTo(query.getString("billTimeEnd").substring(0, 10)) <= 0)) {
                list.add(confirm);
            }
        }
        return answer("E0000", "调用成功", Map.of("total", list.size(), "list", list));
    }

    private static Map<String, Object> fastRed(JSONObject red, String host) {
        JSONObject confirm = CONFIRMS.values().stream()
                .filter(c -> c.getString("billUuid").equals(red.getString("billUuid")))
                .findFirst().orElse(null);
        if (confirm == null || confirm.containsKey("redSerialNo")) {
            return answer("E9999", "红字确认单不存在或已开具", null);
        }
        JSONObject blue = INVOICES.values().stream()
                .filter(i -> i.getString("invoiceNo").equals(confirm.getString("blueInvoiceNumber"))).findFirst().get();
        if (!blue.getString("salerTaxNum").equals(red.getString("taxNum"))) {
            return answer("E9999", "销方税号与蓝票不符", null);
        }
        JSONObject invoice = issue(red.getString("orderNo"), red.getString("taxNum"), "2", confirm.getString("blueInvoiceLine"), host);
        invoice.put("payerName", blue.getString("payerName"));
        invoice.put("oldInvoiceNo", blue.getString("invoiceNo"));
        confirm.put("redSerialNo", invoice.getString("serialNo"));
        blue.put("redSerialNo", invoice.getString("serialNo"));
        return answer("E0000", "开票提交成功", Map.of("invoiceSerialNum", invoice.getString("serialNo")));
    }

    private static JSONObject issue(String orderNo, String taxNum, String invoiceType, String invoiceLine, String host) {
        long number = NUMBERS.incrementAndGet();
        String serialNo = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyMMddHHmmss")) + number;
        JSONObject invoice = new JSONObject(true);
        invoice.put("serialNo", serialNo);
        invoice.put("orderNo", orderNo);
        // Each invoice is marked finished (status "2") the moment it is issued. On the platform,
        // invoicing is asynchronous and its progress is followed through queryInvoiceResult.
        invoice.put("status", "2");
        invoice.put("statusMsg", "开票完成");
        invoice.put("invoiceType", invoiceType);
        invoice.put("invoiceLine", invoiceLine);
        invoice.put("invoiceCode", "");
        invoice.put("invoiceNo", String.format("%020d", number));
        invoice.put("invoiceTime", System.currentTimeMillis());
        invoice.put("salerTaxNum", taxNum);
        invoice.put("pdfUrl", host + serialNo + ".pdf");
        invoice.put("ofdUrl", host + serialNo + ".ofd");
        invoice.put("imgUrls", host + serialNo + ".jpg");
        INVOICES.put(serialNo, invoice);
        return invoice;
    }

    private static boolean matches(JSONObject query, JSONObject confirm, String key) {
        return blank(query.getString(key)) || query.getString(key).equals(confirm.getString(key));
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static Map<String, Object> answer(String code, String describe, Object result) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("describe", describe);
        answer.put("result", result);
        return answer;
    }
}
