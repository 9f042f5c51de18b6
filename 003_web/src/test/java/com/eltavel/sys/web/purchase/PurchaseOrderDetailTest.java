/*
 * Exercises the order-line endpoints on orders saved through PurchaseTestBase: adding, listing and
 * updating lines. It also checks building pre-intake lines, either from a stored order
 * (orderSelectType 1) or from a bill fetched through the SDK service stub (orderSelectType 2).
 * Lines are tied to tenant drugs by matching the goods id to a drug's third code, or for bills by
 * the drug's syt name. Unmatched lines come back with a null drugId.
 */
package com.eltavel.sys.web.purchase;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.stubs.SdkServiceStub;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PurchaseOrderDetailTest extends PurchaseTestBase {

    @Test
    void saveSelectAndUpdateLines() {
        int goods = unique();
        // The order starts with one line of unrelated goods, which is why the later listing holds
        // two lines.
        int order = saveOrder(order("D1", new int[]{unique(), 1}));
        assertThat(post("/purchase/goods/save", Map.of("goodsid", String.valueOf(goods), "drugsName", "阿莫西林",
                "tradeName", "阿莫仙", "specifications", "0.25g*20粒", "manufacturer", "华北制药"))).containsEntry("code", "200");
        drug("阿莫西林胶囊", goods, null);

        // Adds a line for the new goods to the existing order, with quantity 4 at unit price 3.
        assertThat(post("/purchase/order/detail/save", Map.of("orderid", order, "goodsid", goods, "goodsqty", 4, "unitprice", 3)))
                .containsEntry("code", "200");
        Integer line = jdbc.queryForObject("SELECT orderdtlid FROM purchase_order_detail WHERE orderid = ? AND goodsid = ? AND tenant_id = ?",
                Integer.class, order, goods, tenantId);
        assertThat(line).isNotNull();

        JSONArray lines = get("/purchase/order/detail/select?orderid=" + order).getJSONArray("data");
        assertThat(lines).hasSize(2);
        assertThat(lines).anySatisfy(l -> assertThat((JSONObject) l).containsEntry("orderdtlid", line).containsEntry("drugsName", "阿莫西林")
                .containsEntry("thirdSpe", "0.25g*20粒").containsEntry("hisSpe", "0.25g*24粒").containsEntry("manufacturer", "华北制药"));

        // Only orderdtlid and the quantity are sent. The check below shows that goodsid keeps its
        // value, so fields left out are not cleared.
        assertThat(post("/purchase/order/detail/update", Map.of("orderdtlid", line, "goodsqty", 9))).containsEntry("code", "200");
        assertThat(jdbc.queryForMap("SELECT goodsqty, goodsid FROM purchase_order_detail WHERE orderdtlid = ?", line))
                .containsEntry("goodsqty", 9).containsEntry("goodsid", goods);
    }

    @Test
    void preInFromTheDatabase() {
        int goods = unique();
        String drug = drug("阿莫西林胶囊", goods, null);
        // The line takes the default unit price 2.5 and pack name 盒 from order().
        int order = saveOrder(order("D1", new int[]{goods, 4}));
        JSONObject line = get("/purchase/order/detail/preIn?orderSelectType=1&orderid=" + order).getJSONArray("data").getJSONObject(0);
        assertThat(line).containsEntry("drugId", drug).containsEntry("drugName", "阿莫西林胶囊").containsEntry("drugNum", 4)
                .containsEntry("unit", "盒");
        // 4 × unit price 2.5 = 10, while retailAmount is 4 × the drug's retail price 12.5 = 50.
        assertThat(line.getBigDecimal("purchaseAmount")).isEqualByComparingTo("10");
        assertThat(line.getBigDecimal("retailAmount")).isEqualByComparingTo("50");

        // goods that no drug of the tenant carries: the order's plain lines, named after their goods
        int unknown = unique();
        post("/purchase/goods/save", Map.of("goodsid", String.valueOf(unknown), "drugsName", "新到货品"));
        int other = saveOrder(order("D2", new int[]{unknown, 2}));
        JSONArray plain = get("/purchase/order/detail/preIn?orderSelectType=1&orderid=" + other).getJSONArray("data");
        assertThat(plain).hasSize(1);
        assertThat(plain.getJSONObject(0)).containsEntry("drugName", "新到货品").containsEntry("thirdCode", String.valueOf(unknown))
                .containsEntry("drugNum", 2).containsEntry("drugId", null);

        // An orderSelectType other than 1 or 2 yields an empty list rather than an error.
        assertThat(get("/purchase/order/detail/preIn?orderSelectType=9&orderid=" + order).getJSONArray("data")).isEmpty();
    }

    @Test
    void preInFromSdkService() {
        String bill = "B" + unique();
        String prod = "P" + unique();
        // syt_drug_name joins the prod id, the name and the two spec fields that sdkDrug sends,
        // which lets the first bill line resolve to this drug.
        String drug = drug("阿莫西林胶囊", unique(), prod + "-阿莫西林胶囊-0.25g*24粒");
        // Holds a bill in the SDK service stub; the preIn call below reads it back by the same
        // bill code.
        SdkServiceStub.holdBill(Map.of("bill_code", bill, "drugs", List.of(
                sdkDrug(prod, "阿莫西林胶囊", "B01", 4, "c1", "c2"),
                sdkDrug("P" + unique(), "未建档药品", "B02", 1, "c3"))));

        JSONArray lines = get("/purchase/order/detail/preIn?orderSelectType=2&orderid=" + bill).getJSONArray("data");
        assertThat(lines).hasSize(2);
        JSONObject known = lines.getJSONObject(0);
        // The trace codes of a bill line arrive joined by commas, and the yyyyMMdd expire_date
        // comes back dash-separated as effectiveTime.
        assertThat(known).containsEntry("drugId", drug).containsEntry("drugTracCodg", "c1,c2").containsEntry("batchNumber", "B01")
                .containsEntry("drugNum", 4).containsEntry("effectiveTime", "2027-06-30").containsEntry("tenantId", tenantId);
        assertThat(known.getBigDecimal("retailAmount")).isEqualByComparingTo("50");
        assertThat(lines.getJSONObject(1)).containsEntry("drugName", "未建档药品").containsEntry("drugTracCodg", "c3")
                .containsEntry("drugId", null);

        // An unknown bill code is answered with code 500 and a message naming that code.
        assertThat(get("/purchase/order/detail/preIn?orderSelectType=2&orderid=NO-SUCH-BILL"))
                .containsEntry("code", "500").containsEntry("msg", "未查询到单据NO-SUCH-BILL");
    }

    /**
     * Builds one drug entry of a held bill; each trace code becomes a {code} map inside the codes
     * list.
     */
    private static Map<String, Object> sdkDrug(String prod, String name, String batch, int amount, String... codes) {
        return Map.of("prod_id", prod, "physicname", name, "prepnspec", "0.25g", "pkgspec", "24粒", "certificate", "国药准字H1",
                "batch_no", batch, "pkg_amount", amount, "expire_date", "20270630",
                "codes", java.util.Arrays.stream(codes).map(c -> Map.of("code", c)).toList());
    }
}
