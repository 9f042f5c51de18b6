package com.eltavel.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the medical cloud (setting medicalCloudUrl, here {@code /medical-cloud}): it keeps the drugs it
 * is sent by id and removes those it is told to delete.
 */
public final class MedicalCloudStub {

    private static final Map<String, JSONObject> DRUGS = new ConcurrentHashMap<>();

    private MedicalCloudStub() {
    }

    static void register(HttpServer server) {
        server.createContext("/medical-cloud/api/manage/drugItem/synchronization/sys/cloudDrug", exchange -> {
            JSONObject drug = JSON.parseObject(StubHttp.body(exchange));
            DRUGS.put(drug.getString("id"), drug);
            StubHttp.json(exchange, StubHttp.response("200", "成功", drug.getString("id")));
        });
        server.createContext("/medical-cloud/api/manage/drugItem/del/sys/cloudDrug", exchange -> {
            String id = JSON.parseObject(StubHttp.body(exchange)).getString("id");
            StubHttp.json(exchange, StubHttp.response("200", "成功", DRUGS.remove(id) != null));
        });
    }

    /** The drug the cloud holds under this id, or null. */
    public static JSONObject drug(String id) {
        return DRUGS.get(id);
    }
}
