package com.eltavel.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for hs-service, the medical-insurance gateway (Feign client HsServiceFeign). It keeps what each
 * endpoint was sent and answers from it: an uploaded catalogue item is accepted when it carries every field the
 * insurance platform requires, else the answer names the item and the missing field.
 */
public final class HsServiceStub {

    static final String UPLOAD_CATALOG_LIST = "/hs-service/hsBusiness/uploadCatalogList";

    private static final String[] CATALOG_REQUIRED = {"fixmedins_hilist_id", "fixmedins_hilist_name", "list_type",
        "med_list_codg", "begndate", "enddate"};

    private static final Map<String, List<JSONObject>> RECEIVED = new ConcurrentHashMap<>();

    private HsServiceStub() {
    }

    static void register(HttpServer server) {
        server.createContext(UPLOAD_CATALOG_LIST, HsServiceStub::uploadCatalogList);
    }

    /** What the endpoint at this path has been sent, one entry per item, oldest first. */
    public static List<JSONObject> received(String path) {
        return new ArrayList<>(RECEIVED.getOrDefault(path, List.of()));
    }

    private static void uploadCatalogList(HttpExchange exchange) throws IOException {
        JSONArray items = JSON.parseArray(StubHttp.body(exchange));
        String failure = null;
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            RECEIVED.computeIfAbsent(UPLOAD_CATALOG_LIST, k -> new CopyOnWriteArrayList<>()).add(item);
            for (String field : CATALOG_REQUIRED) {
                String value = item.getString(field);
                if (failure == null && (value == null || value.isBlank())) {
                    failure = "目录" + item.getString("fixmedins_hilist_id") + "：" + field + "不可为空";
                }
            }
        }
        StubHttp.json(exchange, failure == null ? StubHttp.response("200", "成功", null) : StubHttp.response("500", failure, null));
    }
}
