package com.eltavel.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the supplier platform that purchase orders are pushed to (the URL in the tenant's parameter row
 * purchase_order_url, here {@code /supplier-platform/purchase/order}). It takes {"data": [order with its details]},
 * keeps each order by orderid and answers {"returnCode": "1"}; an order it already holds, one without lines, or a line
 * without goodsid or with a quantity below 1 is refused with returnCode "0" and the reason in returnMsg.
 */
public final class SupplierPlatformStub {

    private static final Map<Integer, JSONObject> ORDERS = new ConcurrentHashMap<>();

    private SupplierPlatformStub() {
    }

    static void register(HttpServer server) {
        server.createContext("/supplier-platform/purchase/order", exchange -> {
            JSONArray orders = JSON.parseObject(StubHttp.body(exchange)).getJSONArray("data");
            String refusal = null;
            for (int i = 0; i < orders.size() && refusal == null; i++) {
                refusal = refusal(orders.getJSONObject(i));
            }
            if (refusal == null) {
                orders.forEach(order -> ORDERS.put(((JSONObject) order).getInteger("orderid"), (JSONObject) order));
            }
            StubHttp.json(exchange, Map.of("returnCode", refusal == null ? "1" : "0",
                    "returnMsg", refusal == null ? "成功" : refusal));
        });
    }

    private static String refusal(JSONObject order) {
        Integer orderid = order.getInteger("orderid");
        if (ORDERS.containsKey(orderid)) {
            return "订单" + orderid + "已存在";
        }
        JSONArray details = order.getJSONArray("details");
        if (details == null || details.isEmpty()) {
            return "订单" + orderid + "没有明细";
        }
        for (Object line : details) {
            JSONObject detail = (JSONObject) line;
            Integer qty = detail.getInteger("goodsqty");
            if (detail.get("goodsid") == null || qty == null || qty < 1) {
                return "订单" + orderid + "明细" + detail.get("goodsid") + "的商品或数量无效";
            }
        }
        return null;
    }

    /** The order the platform holds under this id, or null. */
    public static JSONObject order(int orderid) {
        return ORDERS.get(orderid);
    }
}
