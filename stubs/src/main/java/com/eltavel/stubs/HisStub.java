package com.eltavel.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * Stands in for the HIS (Nanhua) goods lookup (setting hisGoodsUrl, here {@code /his/api/Order/GetGoodsInfo}). It holds
 * goods ({goodsid, goodsname, currencyname, goodstype, goodsunit, factoryname, approvedocno}), put in through holdGoods
 * or by POSTing one to its own {@code /his/stub/goods}, and answers a GET with {goodsInfo: [...]}: the goods whose
 * fields contain each non-empty query parameter (gname in goodsname, factoryname, approvedocno, goodstype, goodsunit).
 */
public final class HisStub {

    private static final List<JSONObject> GOODS = new CopyOnWriteArrayList<>();

    private static final Map<String, String> FIELDS = Map.of("gname", "goodsname", "factoryname", "factoryname",
            "approvedocno", "approvedocno", "goodstype", "goodstype", "goodsunit", "goodsunit");

    private HisStub() {
    }

    public static void holdGoods(Map<String, Object> goods) {
        GOODS.add(new JSONObject(goods));
    }

    static void register(HttpServer server) {
        server.createContext("/his/stub/goods", exchange -> {
            holdGoods(JSON.parseObject(StubHttp.body(exchange)));
            StubHttp.json(exchange, StubHttp.response("200", "成功", null));
        });
        server.createContext("/his/api/Order/GetGoodsInfo", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            List<JSONObject> found = GOODS.stream().filter(goods -> FIELDS.entrySet().stream().allMatch(f -> {
                String wanted = query.getOrDefault(f.getKey(), "");
                return wanted.isEmpty() || String.valueOf(goods.get(f.getValue())).contains(wanted);
            })).collect(Collectors.toList());
            JSONObject answer = new JSONObject();
            answer.put("goodsInfo", found);
            StubHttp.json(exchange, answer);
        });
    }
}
