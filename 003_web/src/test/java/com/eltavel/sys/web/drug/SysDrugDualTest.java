/*
 * Tests dual-channel and device drugs. It covers saving and querying a dual drug, switching its
 * status, importing device and dual drugs from JSON, removing duplicates, and importing or
 * updating dual drugs from spreadsheets. Checks read sys_drug_dual, sys_drug_device and
 * sys_drug_pharmacy_simple directly. The saved drug is also expected to reach MedicalCloudStub,
 * which the test polls for.
 */
package com.eltavel.sys.web.drug;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.stubs.MedicalCloudStub;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Dual-channel (处方流转) and device drugs; the imports write tenant 1 and its fixed pharmacies. */
class SysDrugDualTest extends DrugTestBase {

    /**
     * The imports are expected to join drugs to these pharmacy ids; the values are used as given.
     */
    private static final String CENTRAL = "2024122210263130864";
    private static final String DEVICE = "2025031715504724456";

    @Test
    void dualDrugSavePageStatusAndLookups() throws Exception {
        Map<String, Object> drug = drug("二甲双胍片");
        assertThat(post("/drug/saveUpdatesByDual", drug)).containsEntry("code", "200");
        String id = jdbc.queryForObject("SELECT id FROM sys_drug_dual WHERE tenant_id = ? AND internal_code = ?", String.class,
                tenantId, drug.get("internalCode"));
        // The stub does not hold the drug immediately after the save, so the test polls with await
        // instead of asserting at once.
        await(() -> MedicalCloudStub.drug(id) != null);

        JSONObject page = get("/drug/pageListByDual?current=1&size=10&drugsName=二甲双胍").getJSONObject("data");
        assertThat(page.getJSONArray("records").getJSONObject(0)).containsEntry("id", id);
        assertThat(post("/drug/newDrugIdDetailsByDual", Map.of("id", id)).getJSONObject("data")).containsEntry("drugsName", "二甲双胍片");
        assertThat(post("/drug/drugIdsByDual", List.of(id)).getJSONArray("data").getJSONObject(0)).containsEntry("drugsId", id);

        // Status "1" disables the drug, and from then on the detail lookup refuses it with the
        // disabled message.
        assertThat(post("/drug/drugStatusByDual", Map.of("id", id, "status", "1"))).containsEntry("data", true);
        assertThat(jdbc.queryForObject("SELECT status FROM sys_drug_dual WHERE id = ?", String.class, id)).isEqualTo("1");
        assertThat(post("/drug/newDrugIdDetailsByDual", Map.of("id", id))).containsEntry("msg", "当前药品已被药房禁用！");
        // A fresh internal code makes the refusal come from the missing name and not from a reused
        // code.
        drug.remove("drugsName");
        drug.put("internalCode", unique());
        assertThat(post("/drug/saveUpdatesByDual", drug)).containsEntry("msg", "药品名称不能为空！{drugsName}");
    }

    @Test
    void deviceDrugsImportOnceAndJoinTheirPharmacy() {
        int u = unique();
        Map<String, Object> device = Map.of("id", "DV" + u, "drugsName", "血糖试纸" + u, "thirdCode", "DT" + u, "warehouse", DEVICE);
        // Posting the same device twice leaves one device row and one stock row, so the import
        // skips a drug it already holds.
        assertThat(post("/drug/importDeviceDrug", List.of(device))).containsEntry("code", "200");
        assertThat(post("/drug/importDeviceDrug", List.of(device))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_drug_device WHERE third_code = ?", Integer.class, "DT" + u)).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_drug_pharmacy_simple WHERE drugs_id = ? AND warehouse = ? AND tenant_id = 1",
                Integer.class, "DV" + u, DEVICE)).isEqualTo(1);
        assertThat(post("/drug/drugIdsByDevice", List.of("DV" + u)).getJSONArray("data").getJSONObject(0))
                .containsEntry("drugsName", "血糖试纸" + u);
    }

    @Test
    void duplicateDualDrugsAreRemovedDownToOne() {
        int u = unique();
        // The two entries share a third code but differ in id and name. Sent through the device
        // import with the central warehouse, they land in sys_drug_dual as two rows.
        List<Map<String, Object>> twins = List.of(
                Map.of("id", "DA" + u, "drugsName", "甲" + u, "thirdCode", "DD" + u, "warehouse", CENTRAL, "tenantId", 1),
                Map.of("id", "DB" + u, "drugsName", "乙" + u, "thirdCode", "DD" + u, "warehouse", CENTRAL, "tenantId", 1));
        assertThat(post("/drug/importDeviceDrug", twins)).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_drug_dual WHERE third_code = ?", Integer.class, "DD" + u)).isEqualTo(2);

        // The cleanup keeps one row per third code and also removes stock rows whose drug no
        // longer exists in sys_drug_dual.
        assertThat(get("/drug/delSimpleByDual")).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_drug_dual WHERE third_code = ?", Integer.class, "DD" + u)).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_drug_pharmacy_simple WHERE drugs_id IN (?, ?) AND drugs_id NOT IN"
                + " (SELECT id FROM sys_drug_dual)", Integer.class, "DA" + u, "DB" + u)).isZero();
    }

    @Test
    void dualDrugImportParsesSpecificationAndJoinsCentralPharmacy() {
        int u = unique();
        // The specification "2mg*30片" is split: 30 becomes pack_specification, "mg" the small-unit
        // label, and "片" the large-unit label.
        byte[] sheet = xlsx(new Object[]{"自编码", "通用名称"},
                new Object[]{"LZ" + u, "格列美脲片", null, "2mg*30片", "赛诺菲", 9.9, null, null, null, null, null, null, null,
                        "LZC" + u, null, null, null, "国药准字H" + u});
        assertThat(upload("/drug/importDualDrug", sheet)).containsEntry("code", "200");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM sys_drug_dual WHERE medical_insurance_code = ?", "LZC" + u);
        assertThat(row).containsEntry("drugs_name", "格列美脲片").containsEntry("drugs_type", "2").containsEntry("tenant_id", 1)
                .containsEntry("third_code", "LZ" + u).containsEntry("pack_specification", "30")
                .containsEntry("pack_small_units_label", "mg").containsEntry("pack_large_units_label", "片")
                .containsEntry("remark", "处方流转新增药品");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_drug_pharmacy_simple WHERE drugs_id = ? AND warehouse = ?",
                Integer.class, row.get("id"), CENTRAL)).isEqualTo(1);
    }

    /**
     * Builds a positional dual-import row: the insurance code is at index 13, the approval number
     * at index 16, and the large unit at index 20. The fixed 778899 at index 0 becomes third_code
     * in every row, so the tests tell rows apart by insurance code.
     */
    private static Object[] dualRow(String code, String name, double price) {
        return new Object[]{778899, name, null, "0.25g*24片", "施维雅", price, null, null, null, null, null, null, null,
                code, null, null, "国药准字H" + code, null, null, null, "盒"};
    }

    @Test
    void dualDrugUpdateImportRewritesTheMarkedDrug() {
        int u = unique();
        Object[] head = {"自编码"};
        assertThat(upload("/drug/importDualDrug", xlsx(head, dualRow("UA" + u, "格列齐特片", 18.5), dualRow("UB" + u, "二甲双胍片", 6.0))))
                .containsEntry("code", "200");
        // The update import finds each drug by its insurance code and rewrites its name and price.
        assertThat(upload("/drug/importUpdateDualDrug", xlsx(head, dualRow("UA" + u, "格列齐特缓释片", 19.75),
                dualRow("UB" + u, "二甲双胍片", 6.5)))).containsEntry("code", "200");
        // Adding 0e0 turns the decimal price into a floating value, so CONCAT prints 19.75 and 6.5
        // without trailing zeros.
        assertThat(jdbc.queryForList("SELECT CONCAT(drugs_name, ' ', retail_price + 0e0) FROM sys_drug_dual WHERE medical_insurance_code"
                + " IN (?, ?)", String.class, "UA" + u, "UB" + u)).containsExactlyInAnyOrder("格列齐特缓释片 19.75", "二甲双胍片 6.5");
        // The row also shows that "0.25g*24片" is parsed into default_usage "0.25" and
        // pack_specification "24".
        assertThat(jdbc.queryForMap("SELECT * FROM sys_drug_dual WHERE medical_insurance_code = ?", "UA" + u))
                .containsEntry("third_code", "778899").containsEntry("default_usage", "0.25").containsEntry("pack_specification", "24")
                .containsEntry("pack_large_units_label", "盒").containsEntry("approval_number", "国药准字HUA" + u);
    }
}
