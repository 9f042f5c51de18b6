package com.eltavel.stubs;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the medical-insurance service hs-service (Feign HsServiceFeign, path /hs-service). Each endpoint keeps
 * every body it is sent, in order, under its path, and answers the back end's ResponseData with code "200" carrying
 * that body back. Further endpoints are one more path in ENDPOINTS.
 */
public final class HsServiceStub {

    static final List<String> ENDPOINTS = List.of(
            "/hsContrast/uploadDeptContrastNew",
            "/hsContrast/updateDeptContrastNew");

    private static final Map<String, List<Object>> RECEIVED = new ConcurrentHashMap<>();

    private HsServiceStub() {
    }

    /** The bodies an endpoint was sent (path as in ENDPOINTS), parsed as JSON, oldest first. */
    public static List<Object> received(String path) {
        return RECEIVED.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>());
    }

    static void register(HttpServer server) {
        for (String path : ENDPOINTS) {
            server.createContext("/hs-service" + path, exchange -> {
                Object body = JSON.parse(StubHttp.body(exchange));
                received(path).add(body);
                StubHttp.json(exchange, StubHttp.response("200", "成功", body));
            });
        }
    }
}
