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
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the medical-insurance service hs-service (Feign HsServiceFeign, path /hs-service). Each endpoint keeps
 * what it is sent, one entry per item (a list body gives one entry per element), under its path, and answers the back
 * end's ResponseData from it: most endpoints carry the body back with code "200"; an uploaded catalogue item is
 * accepted only when it carries every field the insurance platform requires, else the answer names the item and the
 * missing field, and an item the catalogue already holds for the tenant is refused as a duplicate key. Further echoing
 * endpoints are one more path in ENDPOINTS.
 */
public final class HsServiceStub {

    static final List<String> ENDPOINTS = List.of(
            "/hsContrast/uploadDeptContrastNew",
            "/hsContrast/updateDeptContrastNew",
            "/hsUpload/goodsSale",
            "/hsUpload/goodsReturn",
            "/hsUpload/medicationInventoryUploadChange",
            "/hsUpload/medicationPurchase",
            "/hsUpload/purchaseReturn",
            "/hsUpload/medicationInventoryUpload");

    static final String UPLOAD_CATALOG_LIST = "/hsBusiness/uploadCatalogList";

    private static final String[] CATALOG_REQUIRED = {"fixmedins_hilist_id", "fixmedins_hilist_name", "list_type",
        "med_list_codg", "begndate", "enddate"};

    private static final Map<String, List<JSONObject>> RECEIVED = new ConcurrentHashMap<>();

    private static final Map<String, JSONObject> CATALOG = new ConcurrentHashMap<>();

    private HsServiceStub() {
    }

    /** What the endpoint at this path (as in ENDPOINTS) was sent, one entry per item, oldest first. */
    public static List<JSONObject> received(String path) {
        return RECEIVED.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>());
    }

    static void register(HttpServer server) {
        for (String path : ENDPOINTS) {
            server.createContext("/hs-service" + path, exchange -> {
                Object body = keep(path, exchange);
                StubHttp.json(exchange, StubHttp.response("200", "成功", body));
            });
        }
        server.createContext("/hs-service" + UPLOAD_CATALOG_LIST, HsServiceStub::uploadCatalogList);
    }

    private static Object keep(String path, HttpExchange exchange) throws IOException {
        Object body = JSON.parse(StubHttp.body(exchange));
        if (body instanceof JSONArray) {
            ((JSONArray) body).forEach(item -> received(path).add((JSONObject) item));
        } else {
            received(path).add((JSONObject) body);
        }
        return body;
    }

    private static void uploadCatalogList(HttpExchange exchange) throws IOException {
        JSONArray items = (JSONArray) keep(UPLOAD_CATALOG_LIST, exchange);
        String failure = null;
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            for (String field : CATALOG_REQUIRED) {
                String value = item.getString(field);
                if (failure == null && (value == null || value.isBlank())) {
                    failure = "目录" + item.getString("fixmedins_hilist_id") + "：" + field + "不可为空";
                }
            }
        }
        if (failure != null) {
            StubHttp.json(exchange, StubHttp.response("500", failure, null));
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (CATALOG.putIfAbsent(key(item.getInteger("tenantId"), item.getString("fixmedins_hilist_id")), item) != null) {
                StubHttp.json(exchange, StubHttp.response("500", "请勿插入重复的主键", null));
                return;
            }
        }
        StubHttp.json(exchange, StubHttp.response("200", "成功", items.size()));
    }

    /** The catalogue entry held for this tenant and hospital item id, or null. */
    public static JSONObject catalogEntry(Integer tenantId, String itemId) {
        return CATALOG.get(key(tenantId, itemId));
    }

    private static String key(Integer tenantId, String itemId) {
        return tenantId + "/" + itemId;
    }
}
