package com.eltavel.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * Stands in for the outpatient service outpatient-service (Feign OutServiceFeign, path /outpatient-service). It holds
 * waiting visits ({doctorId, visitDate yyyy-MM-dd, ...}), put in through holdVisit or by POSTing one visit to its own
 * /outpatient-service/stub/visit, and answers /admission/selectReadyVisitList with the held visits of the given
 * doctors whose date lies between startDate and endDate, as a bare JSON list.
 */
public final class OutpatientServiceStub {

    private static final List<JSONObject> VISITS = new CopyOnWriteArrayList<>();

    private OutpatientServiceStub() {
    }

    public static void holdVisit(Map<String, Object> visit) {
        VISITS.add(new JSONObject(visit));
    }

    static void register(HttpServer server) {
        server.createContext("/outpatient-service/stub/visit", exchange -> {
            VISITS.add(JSON.parseObject(StubHttp.body(exchange)));
            StubHttp.json(exchange, StubHttp.response("200", "成功", null));
        });
        server.createContext("/outpatient-service/admission/selectReadyVisitList", exchange -> {
            JSONObject query = JSON.parseObject(StubHttp.body(exchange));
            List<Integer> doctorIds = query.getJSONArray("doctorIds").toJavaList(Integer.class);
            String start = query.getString("startDate");
            String end = query.getString("endDate");
            StubHttp.json(exchange, VISITS.stream()
                    .filter(v -> doctorIds.contains(v.getInteger("doctorId")))
                    .filter(v -> v.getString("visitDate").compareTo(start) >= 0 && v.getString("visitDate").compareTo(end) <= 0)
                    .collect(Collectors.toList()));
        });
    }
}
