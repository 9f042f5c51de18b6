package com.eltavel.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the medicine box, the automatic dispensing machine (setting medboxUrl, here {@code /medbox}). It holds
 * drugs per device ({productIdHis, commonname, quantity}), put in through holdDrug or by POSTing one with its deviceNo
 * to its own {@code /medbox/stub/drug}, and answers
 * /his/device/getdrugbycode with the drugs held for the posted deviceNo: {status: "200", data: [...]}.
 */
public final class MedboxStub {

    private static final Map<String, List<JSONObject>> DRUGS = new ConcurrentHashMap<>();

    private MedboxStub() {
    }

    public static void holdDrug(String deviceNo, Map<String, Object> drug) {
        DRUGS.computeIfAbsent(deviceNo, d -> new CopyOnWriteArrayList<>()).add(new JSONObject(drug));
    }

    static void register(HttpServer server) {
        server.createContext("/medbox/stub/drug", exchange -> {
            JSONObject drug = JSON.parseObject(StubHttp.body(exchange));
            holdDrug(drug.getString("deviceNo"), drug);
            StubHttp.json(exchange, StubHttp.response("200", "成功", null));
        });
        server.createContext("/medbox/his/device/getdrugbycode", exchange -> {
            String deviceNo = JSON.parseObject(StubHttp.body(exchange)).getString("deviceNo");
            JSONObject answer = new JSONObject();
            answer.put("status", "200");
            answer.put("data", DRUGS.getOrDefault(deviceNo, List.of()));
            StubHttp.json(exchange, answer);
        });
    }
}
