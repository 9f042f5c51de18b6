package com.eltavel.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the trace-code service sdk-service (Feign SdkServiceFeign, path /sdk-service), whose order queries
 * come as GET with a JSON body (CompanyOrderDto). It holds company orders (bills {bill_code, drugs: [{prod_id,
 * physicname, prepnspec, pkgspec, certificate, batch_no, pkg_amount, expire_date yyyyMMdd, codes: [{code}]}]}), put in
 * through holdBill or by POSTing one bill to its own /sdk-service/stub/bill. /syt/system/get/company/order answers the
 * held bill of the body's bill_code with the trace codes of all its drugs ({result: {bills: [{bill_code, codes}]}}),
 * /syt/system/get/company/order/detail the bill with its drugs ({result: {bills: [bill]}}); a bill it doesn't hold is
 * answered with code "500".
 */
public final class SdkServiceStub {

    private static final Map<String, JSONObject> BILLS = new ConcurrentHashMap<>();

    private SdkServiceStub() {
    }

    public static void holdBill(Map<String, Object> bill) {
        JSONObject held = (JSONObject) JSON.toJSON(bill);
        BILLS.put(held.getString("bill_code"), held);
    }

    static void register(HttpServer server) {
        server.createContext("/sdk-service/stub/bill", exchange -> {
            holdBill(JSON.parseObject(StubHttp.body(exchange)));
            StubHttp.json(exchange, StubHttp.response("200", "成功", null));
        });
        server.createContext("/sdk-service/syt/system/get/company/order", exchange -> answer(exchange, false));
        server.createContext("/sdk-service/syt/system/get/company/order/detail", exchange -> answer(exchange, true));
    }

    private static void answer(HttpExchange exchange, boolean detail) throws IOException {
        String billCode = JSON.parseObject(StubHttp.body(exchange)).getString("bill_code");
        JSONObject bill = billCode == null ? null : BILLS.get(billCode);
        if (bill == null) {
            StubHttp.json(exchange, StubHttp.response("500", "未查询到单据" + billCode, null));
            return;
        }
        JSONObject answered = bill;
        if (!detail) {
            JSONArray codes = new JSONArray();
            bill.getJSONArray("drugs").forEach(drug -> codes.addAll(((JSONObject) drug).getJSONArray("codes")));
            answered = new JSONObject(Map.of("bill_code", billCode, "codes", codes));
        }
        Map<String, Object> result = Map.of("result", Map.of("bills", List.of(answered)));
        StubHttp.json(exchange, StubHttp.response("200", "成功", result));
    }
}
