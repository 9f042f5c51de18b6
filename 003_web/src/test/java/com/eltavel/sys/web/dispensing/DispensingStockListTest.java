/*
 * Checks the available quantities that the stock search endpoints report for prescriptions and
 * outbound orders. twoDrugs stores the two drug ids in first and second and reserves 4 of the
 * first. names turns rows into "name:actualInventory" strings, so a single assertion checks both
 * order and amounts. Local stock is shown less reservations, as 10 − 4 = 6 and 5. The external
 * pharmacy and the machine pharmacy take their figures from the relation and from the stubbed
 * device.
 */
package com.eltavel.sys.web.dispensing;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.stubs.OutpatientServiceStub;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class DispensingStockListTest extends DispensingTestBase {

    /**
     * Warehouse id under which the machine test stores its batches.
     */
    static final String MACHINE_PHARMACY = "2025031715504724456";

    private String first;

    private String second;

    /** Two drugs taken into the pharmacy, 10 and 5 in stock, 4 of the first reserved by an order; answers that order. */
    private String twoDrugs() {
        first = drug("阿莫西林", "A" + tenantId);
        second = drug("布洛芬", "B" + tenantId);
        pharmacy("门诊药房");
        intake(new Object[]{first, 10, "B1", 2, 3}, new Object[]{second, 5, "B2", 2, 3});
        return orderId(first, 4, "10", drugRoomId, null);
    }

    private static List<String> names(JSONArray rows) {
        return rows.stream().map(r -> ((JSONObject) r).getString("drugsName") + ":" + ((JSONObject) r).getInteger("actualInventory"))
                .collect(Collectors.toList());
    }

    @Test
    void searchForPrescriptionShowsAvailableStockExternalDrugsAndTheMachinesStock() {
        twoDrugs();
        // The first drug shows 6, its 10 in stock less the 4 reserved.
        assertThat(names(get("/sysDrug/pharmacyOut/searchForPresc?size=10&current=1").getJSONObject("data").getJSONArray("records")))
                .containsExactly("布洛芬:5", "阿莫西林:6");

        externalPharmacy();
        jdbc.update("INSERT INTO sys_drug_pharmacy_out_relation (id, drugs_id, warehouse, tenant_id) VALUES (?, ?, ?, ?)",
                "R-" + tenantId, second, EXTERNAL, tenantId);
        // For the external pharmacy only the drug with a relation is listed, showing 1000 rather
        // than its local stock.
        assertThat(names(get("/sysDrug/pharmacyOut/searchForPresc?size=10&current=1&warehouse=" + EXTERNAL)
                .getJSONObject("data").getJSONArray("records"))).containsExactly("布洛芬:1000");

        stock(first, MACHINE_PHARMACY, "M1", 20, "2030-06-30");
        stock(second, MACHINE_PHARMACY, "M2", 20, "2030-06-30");
        // The admission remark carries the device number, and the stub device reports 7 of the
        // first drug. The result shows 7 instead of the 20 stored and leaves out the second drug.
        OutpatientServiceStub.holdAdmission(Map.of("outpatientNo", "MZ-M" + tenantId, "remark", "deviceNo=BOX-" + tenantId));
        assertThat(rest.postForObject(stubs + "/medbox/stub/drug", Map.of("deviceNo", "BOX-" + tenantId, "productIdHis",
                "A" + tenantId, "commonname", "阿莫西林", "quantity", 7), JSONObject.class)).containsEntry("code", "200");
        assertThat(names(get("/sysDrug/pharmacyOut/searchForPresc?size=10&current=1&warehouse=" + MACHINE_PHARMACY
                + "&outpatientNo=MZ-M" + tenantId).getJSONObject("data").getJSONArray("records"))).containsExactly("阿莫西林:7");
    }

    @Test
    void stockListsPagedAndUnpagedByIdsAndBatchesOfAnOrder() {
        String order = twoDrugs();
        assertThat(names(get("/sysDrug/pharmacyOut/search?size=10&current=1&search=阿莫").getJSONObject("data").getJSONArray("records")))
                .containsExactly("阿莫西林:6");
        assertThat(names(post("/sysDrug/pharmacyOut/sdkSearch", Map.of()).getJSONArray("data"))).containsExactly("布洛芬:5", "阿莫西林:6");
        // Page 2 of size 1 holds the second row of the unpaged list.
        assertThat(names(post("/sysDrug/pharmacyOut/sdkPageSearch", Map.of("size", 1, "current", 2)).getJSONObject("data")
                .getJSONArray("records"))).containsExactly("阿莫西林:6");
        JSONObject outside = post("/sysDrug/pharmacyOut/withoutSearch", Map.of("tenantId", tenantId, "warehouse", drugRoomId,
                "size", 1, "current", 2)).getJSONObject("data");
        assertThat(outside.getIntValue("total")).isEqualTo(2);
        assertThat(names(outside.getJSONArray("records"))).containsExactly("阿莫西林:6");
        assertThat(names(post("/sysDrug/pharmacyOut/search/byIds", Map.of("ids", List.of(first))).getJSONArray("data")))
                .containsExactly("阿莫西林:6");
        // A method "8" order may take at most the 6 available. So 7 is refused and 6 is accepted,
        // which lifts the reservation to 4 + 6 = 10.
        assertThat(order(first, 7, "8", drugRoomId, null).getString("msg")).contains("报损或药房退库数量超出");
        assertThat(order(first, 6, "8", drugRoomId, null)).containsEntry("code", "200");
        assertThat(simple(first, drugRoomId)).isEqualTo("10/10");

        assertThat(post("/sysDrug/pharmacyOut/confirm", Map.of("id", order))).containsEntry("code", "200");
        // After the confirm, numberSearch lists the single batch B1 with the order's movement of
        // −4.
        JSONArray batches = post("/sysDrug/pharmacyOut/numberSearch", Map.of("drugsId", first, "inventoryId", order)).getJSONArray("data");
        assertThat(batches).hasSize(1);
        assertThat(batches.getJSONObject(0)).containsEntry("batchNumber", "B1").containsEntry("actualInventory", -4);
    }
}
