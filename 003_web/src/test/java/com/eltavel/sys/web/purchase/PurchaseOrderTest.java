/*
 * Drives purchase orders end to end, starting from the tenant's order parameters set in
 * PurchaseTestBase. It covers saving, paging, updating lines and status, pushing to the
 * supplier-platform stub, listing pushed orders for stock intake, joining order goods to warehouse
 * stock, and paging PDA callback rows. Each HTTP answer is cross-checked by reading the database
 * directly through jdbc.
 */
package com.eltavel.sys.web.purchase;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.stubs.SupplierPlatformStub;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PurchaseOrderTest extends PurchaseTestBase {

    @Test
    @SuppressWarnings("unchecked")
    void saveSelectUpdateAndStatus() {
        int g1 = unique();
        int g2 = unique();
        // The two lines are saved in the given order, which the ORDER BY orderdtlid check below
        // relies on.
        int order = saveOrder(order("D1", new int[]{g1, 5}, new int[]{g2, 2}));
        // order() sends ywly 9, yet 0 is stored, because ywly, customid and settletypeid come from
        // the purchase_order_param JSON. memo is the order id, a dash and the delivery text, and
        // both flags start at "0".
        assertThat(jdbc.queryForMap("SELECT ywly, customid, settletypeid, memo, push_flag, in_flag FROM purchase_order WHERE orderid = ?", order))
                .containsEntry("ywly", 0).containsEntry("customid", 88).containsEntry("settletypeid", 2)
                .containsEntry("memo", order + "-D1").containsEntry("push_flag", "0").containsEntry("in_flag", "0");
        List<Map<String, Object>> lines = jdbc.queryForList(
                "SELECT orderdtlid, goodsid, goodsqty, tenant_id FROM purchase_order_detail WHERE orderid = ? ORDER BY orderdtlid", order);
        assertThat(lines).extracting(l -> l.get("goodsid")).containsExactly(g1, g2);
        // Every saved line carries the tenant and gets a generated orderdtlid.
        assertThat(lines).allSatisfy(l -> assertThat(l).containsEntry("tenant_id", tenantId).doesNotContainEntry("orderdtlid", null));

        JSONObject page = get("/purchase/order/select?current=1&size=10&search=D1&tenantId=" + tenantId).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        assertThat(page.getJSONArray("records").getJSONObject(0)).containsEntry("orderid", order).containsEntry("salerid", 7);

        // The update keeps the first line, changes its quantity to 6, adds a line for new goods
        // and leaves out the g2 line.
        Map<String, Object> update = order("D2", new int[]{g1, 6}, new int[]{unique(), 1});
        update.put("orderid", order);
        List<Map<String, Object>> updateLines = (List<Map<String, Object>>) update.get("list");
        updateLines.forEach(l -> l.put("orderid", order));
        // Only the kept line gets an orderdtlid and a tenantId; the new line has neither and is
        // inserted.
        updateLines.get(0).putAll(Map.of("orderdtlid", lines.get(0).get("orderdtlid"), "tenantId", tenantId));
        assertThat(post("/purchase/order/update", update)).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT memo FROM purchase_order WHERE orderid = ?", String.class, order)).isEqualTo(order + "-D2");
        List<Map<String, Object>> updated = jdbc.queryForList(
                "SELECT orderdtlid, goodsqty, tenant_id FROM purchase_order_detail WHERE orderid = ?", order);
        // Two lines remain, so the g2 line absent from the update was removed and the new line
        // received the tenant.
        assertThat(updated).hasSize(2).allSatisfy(l -> assertThat(l).containsEntry("tenant_id", tenantId));
        assertThat(updated).anySatisfy(l -> assertThat(l).containsEntry("orderdtlid", lines.get(0).get("orderdtlid")).containsEntry("goodsqty", 6));

        assertThat(post("/purchase/order/update/status", Map.of("orderid", order, "status", "1"))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT status FROM purchase_order WHERE orderid = ?", String.class, order)).isEqualTo("1");
        // An order id that matches no row is answered with code 500.
        assertThat(post("/purchase/order/update/status", Map.of("orderid", -1, "status", "1")))
                .containsEntry("code", "500").containsEntry("msg", "【purchaseOrderUpdateStatus】更新状态异常");
    }

    @Test
    void saveRefusesAnOrderWithoutLinesOrOperator() {
        // These validation failures answer with a 400 status field instead of the code field used
        // elsewhere.
        assertThat(post("/purchase/order/save", order("D1"))).containsEntry("status", 400);
        Map<String, Object> noOperator = order("D1", new int[]{unique(), 1});
        noOperator.remove("operatorName");
        assertThat(post("/purchase/order/save", noOperator)).containsEntry("status", 400);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM purchase_order WHERE tenant_id = ?", Integer.class, tenantId)).isZero();
    }

    @Test
    void pushReachesThePlatformOnceAndListsTheOrderForStockIn() {
        int goods = unique();
        int order = saveOrder(order("D1", new int[]{goods, 5}));
        post("/purchase/order/update/status", Map.of("orderid", order, "status", "1"));

        // A successful push sets push_flag to "1", and the stub records the order under its id
        // with memo, customid and detail lines.
        assertThat(post("/purchase/order/push", Map.of("id", order))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT push_flag FROM purchase_order WHERE orderid = ?", String.class, order)).isEqualTo("1");
        JSONObject received = SupplierPlatformStub.order(order);
        assertThat(received).containsEntry("memo", order + "-D1").containsEntry("customid", 88);
        assertThat(received.getJSONArray("details").getJSONObject(0)).containsEntry("goodsid", goods).containsEntry("goodsqty", 5);

        // Only the pushed order is offered for stock intake.
        JSONArray preIn = get("/purchase/order/preIn/select?current=1&size=10&tenantId=" + tenantId).getJSONObject("data").getJSONArray("records");
        assertThat(preIn).extracting(o -> ((JSONObject) o).getInteger("orderid")).containsExactly(order);

        // Pushing an already flagged order again is refused with code 150001.
        assertThat(post("/purchase/order/push", Map.of("id", order)))
                .containsEntry("code", "150001").containsEntry("msg", "采购订单已推送，请勿重复推送");
    }

    @Test
    void refusedPushMarksTheOrderFailed() {
        // A line quantity of 0 makes the platform refuse the push.
        int order = saveOrder(order("D1", new int[]{unique(), 0}));
        post("/purchase/order/update/status", Map.of("orderid", order, "status", "1"));

        JSONObject answer = post("/purchase/order/push", Map.of("id", order));
        assertThat(answer).containsEntry("code", "150002");
        assertThat(answer.getString("msg")).startsWith("【采购订单推送失败】").contains("数量无效");
        // A refused push leaves push_flag at "2", nothing reaches the stub, and the order is not
        // offered for intake.
        assertThat(jdbc.queryForObject("SELECT push_flag FROM purchase_order WHERE orderid = ?", String.class, order)).isEqualTo("2");
        assertThat(SupplierPlatformStub.order(order)).isNull();
        assertThat(get("/purchase/order/preIn/select?tenantId=" + tenantId).getJSONObject("data").getIntValue("total")).isZero();
    }

    @Test
    void orderDrugsWithTheirWarehouseStock() {
        int goods = unique();
        String drug = drug("阿莫西林胶囊", goods, null);
        drug("不相关的药", unique(), null);
        // Two stock rows of the same drug, 3 and 4, are summed to actualInventory 7 below.
        for (int qty : new int[]{3, 4}) {
            jdbc.update("INSERT INTO sys_drug_inventory (id, drug_id, actual_inventory, tenant_id) VALUES (?, ?, ?, ?)",
                    "i" + unique(), drug, qty, tenantId);
        }
        // The second line's goods have no drug, and the unrelated drug is not on the order, so the
        // page holds one record.
        int order = saveOrder(order("D1", new int[]{goods, 5}, new int[]{unique(), 1}));

        JSONObject page = get("/purchase/order/relation/inventory?current=1&size=10&id=" + order).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        assertThat(page.getJSONArray("records").getJSONObject(0)).containsEntry("id", drug).containsEntry("drugsName", "阿莫西林胶囊")
                .containsEntry("goodsid", goods).containsEntry("drugNum", 5).containsEntry("actualInventory", 7);
    }

    @Test
    void pdaOrdersOfTheTenantByStatus() {
        String bill = "B" + unique();
        // Two callback rows are inserted, and only the first has status 0 and the bill code
        // checked below.
        jdbc.update("INSERT INTO syt_front_call_back (dataitem_methodname, dataitem_content, tenant_id, status, push_msgid, bill_code)"
                + " VALUES ('datasync_nwyyj', '{}', ?, '0', 'M1', ?), ('datasync_nwyyj', '{}', ?, '1', 'M2', 'other')",
                tenantId, bill, tenantId);

        // No tenant id is passed. Only the status-0 row comes back, with its columns mapped to
        // camel-case fields.
        JSONObject page = get("/select/pda/purchase/order?current=1&size=10&status=0").getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        assertThat(page.getJSONArray("records").getJSONObject(0)).containsEntry("billCode", bill)
                .containsEntry("pushMsgid", "M1").containsEntry("dataitemMethodname", "datasync_nwyyj");
    }
}
