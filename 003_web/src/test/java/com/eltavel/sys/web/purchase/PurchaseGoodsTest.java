/*
 * Saves purchase goods through the web endpoints, checks the stored row, then pages the goods by
 * name. A tenant drug whose third code is the goods id supplies the hisSpe shown beside the goods'
 * own spec, which comes back as thirdSpe.
 */
package com.eltavel.sys.web.purchase;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.Test;

class PurchaseGoodsTest extends PurchaseTestBase {

    @Test
    void saveAndSelectGoods() {
        String goods = String.valueOf(unique());
        assertThat(post("/purchase/goods/save", Map.of("goodsid", goods, "drugsName", "阿莫西林", "specifications", "0.25g*20粒",
                "inventoryNumber", "30", "status", "1"))).containsEntry("code", "200");
        // A second goods row under another name, so the unfiltered page counts two and the name
        // filter is seen to narrow the result to one.
        post("/purchase/goods/save", Map.of("goodsid", String.valueOf(unique()), "drugsName", "布洛芬"));
        drug("阿莫西林胶囊", Integer.parseInt(goods), null);
        // The column is read back as the string "30", so it is compared as text rather than as a
        // number.
        assertThat(jdbc.queryForMap("SELECT drugs_name, inventory_number FROM purchase_goods WHERE goodsid = ? AND tenant_id = ?", goods, tenantId))
                .containsEntry("drugs_name", "阿莫西林").containsEntry("inventory_number", "30");

        JSONObject page = get("/purchase/goods/select?current=1&size=10&drugsName=阿莫").getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        assertThat(page.getJSONArray("records").getJSONObject(0)).containsEntry("goodsid", goods)
                .containsEntry("thirdSpe", "0.25g*20粒").containsEntry("hisSpe", "0.25g*24粒");
        // Without a name filter, both goods rows of the tenant are counted.
        assertThat(get("/purchase/goods/select?size=10").getJSONObject("data").getIntValue("total")).isEqualTo(2);

        // the tenant's goods_search parameter takes the place of the name asked for
        param("goods_search", "布洛芬");
        JSONObject searched = get("/purchase/goods/select?size=10&drugsName=阿莫").getJSONObject("data");
        assertThat(searched.getJSONArray("records").getJSONObject(0)).containsEntry("drugsName", "布洛芬");
        assertThat(searched.getIntValue("total")).isEqualTo(1);
    }
}
