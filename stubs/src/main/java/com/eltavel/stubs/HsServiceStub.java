package com.eltavel.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the medical-insurance service {@code hs-service}: {@code /hsBusiness/uploadCatalogList} keeps
 * each catalogue entry it receives by tenant and hospital item id, and refuses an item id it already holds
 * with the insurer's duplicate-key message.
 */
public final class HsServiceStub {

    private static final Map<String, JSONObject> CATALOG = new ConcurrentHashMap<>();

    private HsServiceStub() {
    }

    static void register(HttpServer server) {
        server.createContext("/hs-service/hsBusiness/uploadCatalogList", exchange -> {
            List<JSONObject> entries = JSON.parseArray(StubHttp.body(exchange), JSONObject.class);
            for (JSONObject entry : entries) {
                if (CATALOG.putIfAbsent(key(entry.getInteger("tenantId"), entry.getString("fixmedins_hilist_id")), entry) != null) {
                    StubHttp.json(exchange, StubHttp.response("500", "请勿插入重复的主键", null));
                    return;
                }
            }
            StubHttp.json(exchange, StubHttp.response("200", "成功", entries.size()));
        });
    }

    /** The catalogue entry received for this tenant and hospital item id, or null. */
    public static JSONObject catalogEntry(Integer tenantId, String itemId) {
        return CATALOG.get(key(tenantId, itemId));
    }

    private static String key(Integer tenantId, String itemId) {
        return tenantId + "/" + itemId;
    }
}
