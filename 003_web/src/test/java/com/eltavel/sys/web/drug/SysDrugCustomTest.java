/*
 * Tests the custom-package drug endpoints: save, edit, page, detail, delete, field validation, two
 * spreadsheet imports, and copying into the dual table. Every request carries tenant 1 through the
 * overridden headers. Results are checked by reading sys_drug_custom, sys_drug_pharmacy_simple and
 * sys_drug_dual directly. Third codes come from unique(), so repeated runs do not collide on an
 * existing code.
 */
package com.eltavel.sys.web.drug;

import static org.assertj.core.api.Assertions.assertThat;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpHeaders;

/** Custom-package drugs: the code keeps them under tenant 1 and its custom pharmacy, so these calls come from tenant 1. */
class SysDrugCustomTest extends DrugTestBase {

    /**
     * The save is expected to create a stock row under this pharmacy id for each new custom drug;
     * the value is used as given.
     */
    private static final String CUSTOM = "2025021410061088294";

    /**
     * The tenant is overridden once here instead of on each request, so tenant 1 applies wherever
     * headers are built through this method.
     */
    @Override
    protected HttpHeaders headers() {
        HttpHeaders headers = super.headers();
        headers.set("tenantId", "1");
        return headers;
    }

    /**
     * Builds a complete custom-drug body in a mutable HashMap, so tests can remove or replace
     * fields. The fields are added through two Map.of calls because Map.of accepts at most ten
     * pairs.
     */
    private static Map<String, Object> custom(String name, String thirdCode) {
        Map<String, Object> drug = new HashMap<>(Map.of("thirdCode", thirdCode, "drugsName", name, "drugsType", "2",
                "medicalInsuranceCode", "CM" + thirdCode, "feeCategory", "1", "specifications", "10mg*12片",
                "drugProperties", "0", "manufacturer", "华润", "defaultUsageUnit", "mg", "defaultSingleDoseUnit", "mg"));
        drug.putAll(Map.of("packSmallUnits", "p", "packSmallUnitsLabel", "片", "packLargeUnits", "h", "packLargeUnitsLabel", "盒",
                "packSpecification", "12", "retailPrice", 6.6, "dosageForm", "1", "approvalNumber", "国药准字" + thirdCode,
                "storeName", "东店,西店"));
        return drug;
    }

    @Test
    void customDrugSaveEditPageDetailAndDelete() {
        String code = "CU" + unique();
        String name = "定制降压包" + code;
        Map<String, Object> drug = custom(name, code);
        assertThat(post("/drug/saveUpdateByCustom", drug)).containsEntry("data", "操作成功！");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM sys_drug_custom WHERE third_code = ?", code);
        String id = (String) row.get("id");
        // The comma-separated store names are stored wrapped in commas, so "东店,西店" becomes
        // ",东店,西店,".
        assertThat(row).containsEntry("tenant_id", 1).containsEntry("store_name", ",东店,西店,").containsEntry("drugs_name", name);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_drug_pharmacy_simple WHERE drugs_id = ? AND warehouse = ?",
                Integer.class, id, CUSTOM)).isEqualTo(1);

        // The map still carries no id, but the second save has to update the existing row, which
        // the check by id confirms.
        drug.put("specifications", "20mg*12片");
        assertThat(post("/drug/saveUpdateByCustom", drug)).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT specifications FROM sys_drug_custom WHERE id = ?", String.class, id)).isEqualTo("20mg*12片");

        assertThat(get("/drug/pageListByCustom?drugsName=" + name).getJSONObject("data").getIntValue("total")).isEqualTo(1);
        assertThat(post("/drug/newDrugIdDetailsByCustom", Map.of("id", id)).getJSONObject("data")).containsEntry("drugsName", name);
        // A second delete of the same id answers the failure message, so delete reports whether a
        // row was actually removed.
        assertThat(post("/drug/delDrugCustom", Map.of("id", id))).containsEntry("data", "删除成功！");
        assertThat(post("/drug/delDrugCustom", Map.of("id", id))).containsEntry("msg", "删除失败！");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_drug_custom WHERE id = ?", Integer.class, id)).isZero();
    }

    @Test
    void customDrugRefusesMissingFields() {
        // Fields are removed one at a time. With only the manufacturer missing, its message
        // appears. Once the third code is also gone, the third-code message wins, so that field is
        // checked first.
        Map<String, Object> drug = custom("缺厂家", "CU" + unique());
        drug.remove("manufacturer");
        assertThat(post("/drug/saveUpdateByCustom", drug)).containsEntry("msg", "生产厂家不能为空！");
        drug.remove("thirdCode");
        assertThat(post("/drug/saveUpdateByCustom", drug)).containsEntry("msg", "第三方编码不能为空！");
        // Neither refused save may leave a row behind.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_drug_custom WHERE drugs_name = '缺厂家'", Integer.class)).isZero();
    }

    @Test
    void rapidImportsInsertThenUpdateByThirdCode() {
        int code = unique();
        // This sheet has two header rows and one positional data row: the code is at index 1, the
        // price at index 12, and the pack count at the last index. The assertions expect drug type
        // "2" and pack_specification "10".
        byte[] first = xlsx(new Object[]{"药品"}, new Object[]{"通用名称"},
                new Object[]{"快开胶囊" + code, code, null, null, "石药", "国药准字Z" + code, null, 2, "粒", "口服", "YB" + code, null,
                        8.8, null, null, "西药", null, null, null, "0.3g*10粒", "盒", 10});
        assertThat(upload("/drug/importRapidDrug", first)).containsEntry("code", "200");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM sys_drug_custom WHERE third_code = ?", String.valueOf(code));
        assertThat(row).containsEntry("drugs_type", "2").containsEntry("pack_specification", "10").containsEntry("tenant_id", 1);
        assertThat((BigDecimal) row.get("retail_price")).isEqualByComparingTo("8.8");

        // The second import checks its header row against these names in exactly this order.
        String[] heads = {"通用名称", "药品自编码", "药品别名", "生产企业", "批准文号", "条形码", "基本剂量", "剂量单位", "服用方式",
            "国家医保编码", "零售价", "药品标识", "药品类别", "规格信息", "整包装单位", "整包装数量", "最小单位数量", "最小单位", "剂型"};
        String code2 = "R" + unique();
        Object[] line = {"速开片" + code2, code2, null, "扬子江", "国药准字H" + code2, null, "0.05", "片", "口服", "YB" + code2, "5.5", null,
            "中成药", "0.5g*20片", "盒", "20", null, "片", "片剂"};
        assertThat(upload("/drug/importRapidDrug2", xlsx(heads, line))).containsEntry("code", "200");
        // The category "中成药" is stored as drugs_type "1" and fee_category "2", and the basic dose
        // "0.05" becomes default_usage.
        assertThat(jdbc.queryForMap("SELECT drugs_type, fee_category, default_usage FROM sys_drug_custom WHERE third_code = ?", code2))
                .containsEntry("drugs_type", "1").containsEntry("fee_category", "2").containsEntry("default_usage", "0.05");
        // Re-importing with only the price changed must update the same row, so exactly one row
        // with price 6.5 remains.
        line[10] = "6.5";
        assertThat(upload("/drug/importRapidDrug2", xlsx(heads, line))).containsEntry("code", "200");
        assertThat(jdbc.queryForList("SELECT retail_price FROM sys_drug_custom WHERE third_code = ?", BigDecimal.class, code2))
                .singleElement().satisfies(p -> assertThat(p).isEqualByComparingTo("6.5"));

        // Renaming a single header makes the whole import fail with the header-order message.
        heads[1] = "编码";
        assertThat(upload("/drug/importRapidDrug2", xlsx(heads, line))).containsEntry("msg", "表头顺序不对！");
    }

    @Test
    void copyToDualAddsTheMissingCustomDrugs() {
        String code = "CU" + unique();
        assertThat(post("/drug/saveUpdateByCustom", custom("待拷贝" + code, code))).containsEntry("code", "200");
        // The copy needs a warehouse parameter; without one it answers the empty-pharmacy message.
        assertThat(get("/drug/copyDrugToDual?warehouse=2025021410061088295")).containsEntry("data", "拷贝药品成功！");
        assertThat(get("/drug/copyDrugToDual")).containsEntry("msg", "药房id为空！");
        assertThat(jdbc.queryForMap("SELECT * FROM sys_drug_dual WHERE drugs_name = ?", "待拷贝" + code))
                .containsEntry("third_code", code).containsEntry("tenant_id", 1);
    }
}
