/*
 * Checks price float settings, where a setting for one treatment type holds a list of price bands,
 * each with a floor, an upper bound and a scale. The first test takes one setting through insert,
 * page, update and delete. The second checks that the last band must be open-ended and that a type
 * may hold only one setting.
 */
package com.eltavel.sys.web.charge;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class SysPriceFloatSettingTest extends ChargeTestBase {

    /** The settings are unique per treatment type across tenants, so each test class uses its own type. */
    private final String type = "T" + tenantId;

    /**
     * An upper of -1 marks a band with no upper limit, so band(100, -1, "0.05") covers everything
     * from 100 up.
     */
    private static Map<String, Object> band(int floor, int upper, String scale) {
        return Map.of("priceFloor", floor, "priceUpper", upper, "upperScale", scale);
    }

    @Test
    void settingInsertPageUpdateDelete() {
        assertThat(post("/sysPriceFloatSetting/insert", Map.of("floatTypeCode", "1", "treatmentTypeCode", type, "typeCode", "1",
                "detailList", List.of(band(0, 100, "0.1"), band(100, -1, "0.05"))))).containsEntry("code", "200");
        JSONObject setting = post("/sysPriceFloatSetting/list/page/select", Map.of("treatmentTypeCode", type)).getJSONObject("data")
                .getJSONArray("records").getJSONObject(0);
        assertThat(setting).containsEntry("tenantId", tenantId).containsEntry("floatTypeCode", "1");
        assertThat(setting.getJSONArray("detailList")).hasSize(2);
        assertThat(setting.getJSONArray("detailList").getJSONObject(1)).containsEntry("priceUpper", -1);
        int id = setting.getIntValue("id");
        // another tenant's setting is not listed here
        jdbc.update("INSERT INTO sys_price_float_setting (float_type_code, tenant_id, treatment_type_code) VALUES ('1', ?, ?)",
                tenantId + 1, "U" + tenantId);
        // isOne also relies on this tenant holding no setting other than the one inserted above.
        assertThat(post("/sysPriceFloatSetting/list/page/select", Map.of()).getJSONObject("data").getIntValue("total")).isOne();

        // The two bands are replaced by one open band. queryForObject below needs exactly one
        // detail row, so it also checks that the old bands are gone.
        assertThat(post("/sysPriceFloatSetting/update", Map.of("id", id, "floatTypeCode", "2", "treatmentTypeCode", type,
                "detailList", List.of(band(0, -1, "0.2"))))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT float_type_code FROM sys_price_float_setting WHERE id = ?", String.class, id)).isEqualTo("2");
        assertThat(jdbc.queryForObject("SELECT upper_scale FROM sys_price_float_setting_detail WHERE price_float_setting_id = ?",
                Double.class, id)).isEqualTo(0.2);

        // Deleting the setting also removes its detail rows.
        assertThat(post("/sysPriceFloatSetting/list/delete", new int[]{id})).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_price_float_setting_detail WHERE price_float_setting_id = ?",
                Integer.class, id)).isZero();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_price_float_setting WHERE id = ?", Integer.class, id)).isZero();
    }

    @Test
    void lastBandMustBeUnlimitedAndTypeMustBeFree() {
        // A single band ending at 100 is rejected with 10001 and nothing is stored.
        assertThat(post("/sysPriceFloatSetting/insert", Map.of("treatmentTypeCode", type, "detailList", List.of(band(0, 100, "0.1")))))
                .containsEntry("code", "10001").containsEntry("msg", "新增价格浮动设置时，价格设置明细最后一条必须为不限！");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_price_float_setting WHERE treatment_type_code = ?", Integer.class, type))
                .isZero();
        // An open last band is accepted. A second insert for the same type then fails with 10002,
        // even without bands.
        post("/sysPriceFloatSetting/insert", Map.of("treatmentTypeCode", type, "detailList", List.of(band(0, -1, "0.1"))));
        assertThat(post("/sysPriceFloatSetting/insert", Map.of("treatmentTypeCode", type)))
                .containsEntry("code", "10002").containsEntry("msg", "新增价格浮动设置时，价格浮动设置已存在！");
    }
}
