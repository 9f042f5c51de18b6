package com.eltavel.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * Stands in for the outpatient service outpatient-service (Feign OutServiceFeign, path /outpatient-service). It holds
 * waiting visits ({doctorId, visitDate yyyy-MM-dd, ...}), put in through holdVisit or by POSTing one visit to its own
 * /outpatient-service/stub/visit, and answers /admission/selectReadyVisitList with the held visits of the given
 * doctors whose date lies between startDate and endDate, as a bare JSON list. It also holds prescriptions
 * ({tenantId, prescriptionNo, prescriptionClassifyType, outpatientNo, patientName, prescribingDoctorId, ...}) and
 * admissions ({outpatientNo, remark, ...}), put in through holdPrescription / holdAdmission or by POSTing one to
 * /outpatient-service/stub/prescription or /stub/admission: /outPrescription/v1/select answers the page (size, current)
 * of the tenant's held prescriptions of the asked classify type, /outPrescription/v1/select/byno the prescription held
 * under the number, /admission/queryAdmissionByOutpatient the admission held under the outpatient number (code "500"
 * when none is held). /patient/importPatient keeps the patients it is sent (read back through patients) and answers
 * how many it took.
 */
public final class OutpatientServiceStub {

    private static final List<JSONObject> VISITS = new CopyOnWriteArrayList<>();

    private static final List<JSONObject> PRESCRIPTIONS = new CopyOnWriteArrayList<>();

    private static final List<JSONObject> ADMISSIONS = new CopyOnWriteArrayList<>();

    private static final List<JSONObject> PATIENTS = new CopyOnWriteArrayList<>();

    private OutpatientServiceStub() {
    }

    public static void holdVisit(Map<String, Object> visit) {
        VISITS.add(new JSONObject(visit));
    }

    public static void holdPrescription(Map<String, Object> prescription) {
        PRESCRIPTIONS.add(new JSONObject(prescription));
    }

    public static void holdAdmission(Map<String, Object> admission) {
        ADMISSIONS.add(new JSONObject(admission));
    }

    /** The imported patients of the tenant, in the order they came. */
    public static List<JSONObject> patients(int tenantId) {
        return PATIENTS.stream().filter(p -> Objects.equals(p.getInteger("tenantId"), tenantId)).collect(Collectors.toList());
    }

    static void register(HttpServer server) {
        server.createContext("/outpatient-service/patient/importPatient", exchange -> {
            List<JSONObject> sent = JSON.parseArray(StubHttp.body(exchange), JSONObject.class);
            PATIENTS.addAll(sent);
            StubHttp.json(exchange, StubHttp.response("200", "成功", sent.size()));
        });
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
        server.createContext("/outpatient-service/stub/prescription", exchange -> {
            PRESCRIPTIONS.add(JSON.parseObject(StubHttp.body(exchange)));
            StubHttp.json(exchange, StubHttp.response("200", "成功", null));
        });
        server.createContext("/outpatient-service/stub/admission", exchange -> {
            ADMISSIONS.add(JSON.parseObject(StubHttp.body(exchange)));
            StubHttp.json(exchange, StubHttp.response("200", "成功", null));
        });
        server.createContext("/outpatient-service/outPrescription/v1/select", exchange -> {
            JSONObject query = JSON.parseObject(StubHttp.body(exchange));
            List<JSONObject> held = PRESCRIPTIONS.stream()
                    .filter(p -> Objects.equals(p.getInteger("tenantId"), query.getInteger("tenantId")))
                    .filter(p -> Objects.equals(p.getInteger("prescriptionClassifyType"), query.getInteger("prescriptionClassifyType")))
                    .collect(Collectors.toList());
            int size = query.getIntValue("size");
            int current = query.getIntValue("current");
            JSONObject page = new JSONObject();
            page.put("records", held.stream().skip((long) (current - 1) * size).limit(size).collect(Collectors.toList()));
            page.put("total", held.size());
            page.put("size", size);
            page.put("current", current);
            StubHttp.json(exchange, StubHttp.response("200", "成功", page));
        });
        server.createContext("/outpatient-service/outPrescription/v1/select/byno", exchange -> {
            String no = JSON.parseObject(StubHttp.body(exchange)).getString("prescriptionNo");
            answerHeld(exchange, PRESCRIPTIONS, "prescriptionNo", no, "处方不存在：");
        });
        server.createContext("/outpatient-service/admission/queryAdmissionByOutpatient", exchange -> {
            String no = JSON.parseObject(StubHttp.body(exchange)).getString("outpatientNo");
            answerHeld(exchange, ADMISSIONS, "outpatientNo", no, "未找到就诊记录：");
        });
    }

    private static void answerHeld(HttpExchange exchange, List<JSONObject> held, String key, String value, String missing)
            throws IOException {
        JSONObject found = held.stream().filter(h -> Objects.equals(h.getString(key), value)).reduce((a, b) -> b).orElse(null);
        StubHttp.json(exchange, found == null ? StubHttp.response("500", missing + value, null)
                : StubHttp.response("200", "成功", found));
    }
}
