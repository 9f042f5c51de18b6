package com.eltavel.sys.web.purchase;

import static org.assertj.core.api.Assertions.assertThat;

import com.eltavel.sys.web.HttpTestBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.BeforeEach;

/** Helpers of the purchase-order tests: the tenant's order parameters, a saved order, drugs and goods rows. */
abstract class PurchaseTestBase extends HttpTestBase {

    /**
     * A random number from 10,000,000 up to but not including 2,000,000,000, so it always has
     * eight to ten digits and fits an int. Ids and codes built from it seldom repeat across tests.
     */
    protected static int unique() {
        return ThreadLocalRandom.current().nextInt(10_000_000, 2_000_000_000);
    }

    /** The order defaults and the push URL (pointing at the supplier-platform stand-in) of this tenant. */
    @BeforeEach
    void orderParams() {
        // The tenant's order defaults, kept as one JSON text in sys_param.
        param("purchase_order_param",
                "{\"ywly\":0,\"customid\":88,\"samode\":1,\"fixmode\":0,\"invtype\":1,\"settletypeid\":2,\"delivermethod\":0}");
        param("purchase_order_url", "http://127.0.0.1:" + System.getenv().getOrDefault("TEST_STUBS_PORT", "18091")
                + "/supplier-platform/purchase/order");
    }

    protected void param(String name, String value) {
        // Each row gets its own id, "p" plus a random number, so calling this twice with the same
        // name adds two rows.
        jdbc.update("INSERT INTO sys_param (id, name, value, tenant_id) VALUES (?, ?, ?, ?)", "p" + unique(), name, value, tenantId);
    }

    /** An order body as /purchase/order/save takes it; each line is {goodsid, goodsqty}. */
    protected static Map<String, Object> order(String delivery, int[]... lines) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int[] line : lines) {
            // The line is copied into a HashMap because Map.of is immutable. Every line costs 2.5
            // per 盒.
            list.add(new HashMap<>(Map.of("goodsid", line[0], "goodsqty", line[1], "unitprice", 2.5, "packname", "盒")));
        }
        // Map.of rejects null values, so a null delivery throws NullPointerException here.
        Map<String, Object> order = new HashMap<>(Map.of("salerid", 7, "operatorid", 1, "operatorName", "采购员",
                "stsetid", 1, "entryid", 1, "ywly", 9, "delivery", delivery));
        order.put("list", list);
        return order;
    }

    /** Saves the order through /purchase/order/save and answers its id. */
    protected int saveOrder(Map<String, Object> order) {
        assertThat(post("/purchase/order/save", order)).containsEntry("code", "200");
        // This is the tenant's highest order id. It names the order just saved only while ids grow
        // and no other order of the tenant is saved in between.
        return jdbc.queryForObject("SELECT MAX(orderid) FROM purchase_order WHERE tenant_id = ?", Integer.class, tenantId);
    }

    /** A drug of this tenant whose third-party code is the goods id; answers its id. */
    protected String drug(String name, int goodsid, String sytDrugName) {
        String id = "d" + unique();
        // The third-party code is the goods id as text. The internal code is a fresh random
        // number.
        jdbc.update("INSERT INTO sys_drug (id, drugs_name, specifications, third_code, syt_drug_name, internal_code, retail_price,"
                + " pack_large_units, drugs_type, tenant_id) VALUES (?, ?, '0.25g*24粒', ?, ?, ?, 12.5, '盒', '2', ?)",
                id, name, String.valueOf(goodsid), sytDrugName, unique(), tenantId);
        return id;
    }
}
