/*
 * Exercises the insurance-catalogue endpoints against a real database and a stubbed insurance
 * service. The tests cover several areas: catalogue items added, paged, edited, looked up and
 * deleted; service items turned into charge and treatment items; hospital drugs and materials
 * matched to catalogue codes and uploaded; and matches moved through contrast workbooks. The
 * workbooks are built and read with Apache POI. Helpers seed drugs and catalogue items under
 * tenantId with random or tenant-suffixed ids, so rows from different tests do not collide.
 */
package com.eltavel.sys.web.hs;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.stubs.HsServiceStub;
import com.eltavel.sys.web.HttpTestBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

/** The insurance catalogue, matching drugs and materials to it, uploading the matches and the contrast workbooks. */
class DrugContrastTest extends HttpTestBase {

    @Test
    void insuranceItemsAddListEditLookUpAndDelete() {
        // Codes carry the tenant id so the lookups by code below only see this test's items.
        String a = "XA" + tenantId;
        String b = "XB" + tenantId;
        assertThat(post("/drugContrast/insertHsDrug", Map.of("hsDrugCode", a, "hsDrugName", "阿莫西林胶囊", "remark", "限儿童")))
                .containsEntry("code", "200");
        assertThat(post("/drugContrast/insertHsDrug", Map.of("hsDrugCode", b, "hsDrugName", "布洛芬片"))).containsEntry("code", "200");
        int id = jdbc.queryForObject("SELECT id FROM sys_hs_info WHERE tenant_id = ? AND hs_drug_code = ?", Integer.class, tenantId, a);

        // A name search for 阿莫 matches only the first item; paging with size 1 and page 2 still
        // reports total 2, but returns one record.
        JSONObject page = post("/drugContrast/hsDrugInfo", Map.of("search", "阿莫")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        assertThat(page.getJSONArray("records").getJSONObject(0)).containsEntry("hsDrugCode", a);
        page = post("/drugContrast/hsDrugInfo", Map.of("current", 2, "size", 1)).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(2);
        assertThat(page.getJSONArray("records")).hasSize(1);

        assertThat(post("/drugContrast/updateHsDrugInfo", Map.of("id", id, "hsDrugName", "阿莫西林胶囊(新)", "feeLevel", "甲")))
                .containsEntry("code", "200");
        assertThat(get("/drugContrast/hsDrugInfoDetail?id=" + id).getJSONObject("data"))
                .containsEntry("hsDrugName", "阿莫西林胶囊(新)").containsEntry("feeLevel", "甲");
        // Updating an id that does not exist answers with the message 修改失败 rather than an error
        // code.
        assertThat(post("/drugContrast/updateHsDrugInfo", Map.of("id", -1, "hsDrugName", "x"))).containsEntry("msg", "修改失败");

        // hsItemInfoByCode takes several codes as one comma-separated parameter and returns both
        // items.
        assertThat(get("/drugContrast/hsItemInfoByCode?hsCode=" + a + "," + b).getJSONArray("data")).hasSize(2);
        // Only the item that has a remark comes back. The hsId sent with its code is echoed on the
        // result, so the caller can tell which request entry it answers.
        JSONArray restricted = post("/drugContrast/hsItemInfoByCodes", List.of(Map.of("hsCode", a, "hsId", "7"),
                Map.of("hsCode", b, "hsId", "8"))).getJSONArray("data");
        assertThat(restricted).hasSize(1);
        assertThat(restricted.getJSONObject(0)).containsEntry("hsDrugCode", a).containsEntry("hsId", "7").containsEntry("remark", "限儿童");
        assertThat(get("/drugContrast/queryMedicalInsuranceDrugRemark?medicalInsuranceCode=" + a).getJSONArray("data"))
                .singleElement().satisfies(item -> assertThat((JSONObject) item).containsEntry("remark", "限儿童"));

        // After one delete a single row of the tenant remains; deleting the same id again answers
        // code 500.
        assertThat(get("/drugContrast/delHsItemInfoById?id=" + id)).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_hs_info WHERE tenant_id = ?", Integer.class, tenantId)).isEqualTo(1);
        assertThat(get("/drugContrast/delHsItemInfoById?id=" + id)).containsEntry("code", "500");
    }

    @Test
    void todaysServiceItemsBecomeChargeAndTreatmentItems() {
        // The dictionary row maps the unit label 次 to the value 9, which is what generated charge
        // items are expected to store as their unit.
        jdbc.update("INSERT INTO sys_dict_value (type, label, value, tenant_id, del_flag) VALUES ('charge_unit', '次', '9', ?, '0')", tenantId);
        String insert = "INSERT INTO sys_charge_item_hs_info (hs_drug_code, hs_drug_name, price_unit, one_level_pay, fee_level, "
                + "extend_content, version, tenant_id) VALUES (?, ?, '次', '12.5', ?, ?, ?, ?)";
        // Four service rows: Z1 and Z2 are version 1 with the fee types 诊察费 and 治疗费, Z3 is a lab
        // fee, and Z4 is version 0. Only Z1 and Z2 are expected to become charge items.
        jdbc.update(insert, "Z1", " 普通 门诊诊察费 ", "甲", "诊察费", 1, tenantId);
        jdbc.update(insert, "Z2", "换药", "自费", "治疗费", 1, tenantId);
        jdbc.update(insert, "Z3", "血常规", "甲", "化验费", 1, tenantId);
        jdbc.update(insert, "Z4", "旧诊察费", "甲", "诊察费", 0, tenantId);

        assertThat(post("/drugContrast/generateHsItem", Map.of())).containsEntry("code", "200");
        List<Map<String, Object>> charges = jdbc.queryForList("SELECT id, charge_item_name, item_price, unit, medical_insurance_code, "
                + "charge_item_level FROM sys_charge_item WHERE tenant_id = ? ORDER BY medical_insurance_code", tenantId);
        // Z1's name loses all spaces, so " 普通 门诊诊察费 " becomes 普通门诊诊察费. Ordering by insurance code
        // puts Z1 before Z2.
        assertThat(charges).extracting(c -> c.get("charge_item_name")).containsExactly("普通门诊诊察费", "换药");
        assertThat(charges.get(0)).containsEntry("unit", "9").containsEntry("charge_item_level", "甲");
        assertThat(((Number) charges.get(0).get("item_price")).doubleValue()).isEqualTo(12.5);
        // Z2's fee level 自费 is expected to leave charge_item_level null, while Z1's 甲 is copied
        // across.
        assertThat(charges.get(1).get("charge_item_level")).isNull();
        // Each generated charge item is linked through sys_treatment_charge to a treatment item of
        // the same name.
        assertThat(jdbc.queryForList("SELECT t.item_name FROM sys_treatment_charge r JOIN sys_treatment_item t ON t.id = r.treatment_id "
                + "WHERE r.tenant_id = ? AND r.charge_id = ?", String.class, tenantId, charges.get(0).get("id")))
                .containsExactly("普通门诊诊察费");

        JSONObject page = post("/drugContrast/hsChargeInfo", Map.of("search", "诊察")).getJSONObject("data");
        // The search for 诊察 counts 2, namely Z1 and the version 0 row Z4, so this listing is not
        // limited to the rows that were turned into charge items.
        assertThat(page.getIntValue("total")).isEqualTo(2);
    }

    @Test
    void matchedDrugsAndMaterialsAreUploadedAndMarked() {
        String drug = drug("阿莫西林胶囊");
        String unmatched = drug("布洛芬片");
        String material = UUID.randomUUID().toString();
        jdbc.update("INSERT INTO sys_material (id, material_name, medical_insurance_code, tenant_id) VALUES (?, '输液器', 'C-1', ?)",
                material, tenantId);
        String code = "XM" + tenantId;
        int hsId = hsItem(code);

        // searchType 1 lists drugs; before matching, the drug's hsDrugCode is null.
        JSONObject page = post("/drugContrast/queryDrugContrast", Map.of("searchType", "1", "search", "阿莫")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        assertThat(page.getJSONArray("records").getJSONObject(0)).containsEntry("hospDrugCode", drug).containsEntry("hsDrugCode", null);

        // batchContrast writes the catalogue code, name, item id and level onto the drug.
        // Afterwards the drug can be found by that code, and it shows the item's local code
        // L-code.
        assertThat(post("/drugContrast/batchContrast", List.of(Map.of("id", drug, "medicalInsuranceCode", code,
                "medicalInsuranceName", "阿莫西林", "medicalHsId", hsId, "level", "甲")))).containsEntry("code", "200");
        JSONObject matched = post("/drugContrast/queryDrugContrast", Map.of("searchType", "1", "search", code))
                .getJSONObject("data").getJSONArray("records").getJSONObject(0);
        assertThat(matched).containsEntry("hospDrugCode", drug).containsEntry("hsDrugCode", code).containsEntry("locDrugCode", "L-" + code);

        // Uploading a matched drug puts an entry for it in the stub's catalogue under its own id
        // with list_type 101, and marks the drug's upload status 1.
        assertThat(post("/drugContrast/uploadDrugContrast", Map.of("ids", List.of(drug), "type", "1"))).containsEntry("code", "200");
        assertThat(HsServiceStub.catalogEntry(tenantId, drug)).containsEntry("med_list_codg", code).containsEntry("list_type", "101")
                .containsEntry("fixmedins_hilist_name", "阿莫西林胶囊");
        assertThat(uploadStatus("sys_drug", drug)).isEqualTo("1");

        // A drug with no match fails with 上传失败！, and its upload status is set to 2 instead of
        // being left empty.
        assertThat(post("/drugContrast/uploadDrugContrast", Map.of("ids", List.of(unmatched), "type", "1")))
                .containsEntry("code", "500").containsEntry("msg", "上传失败！");
        assertThat(uploadStatus("sys_drug", unmatched)).isEqualTo("2");

        // searchType 2 lists materials. The one material, seeded with insurance code C-1, is the
        // only record, and its upload uses list_type 301.
        assertThat(post("/drugContrast/queryDrugContrast", Map.of("searchType", "2")).getJSONObject("data").getJSONArray("records"))
                .singleElement().satisfies(m -> assertThat((JSONObject) m).containsEntry("hospDrugName", "输液器"));
        assertThat(post("/drugContrast/uploadDrugContrast", Map.of("ids", List.of(material), "type", "2"))).containsEntry("code", "200");
        assertThat(HsServiceStub.catalogEntry(tenantId, material)).containsEntry("list_type", "301");
        assertThat(uploadStatus("sys_material", material)).isEqualTo("1");
    }

    @Test
    void contrastWorkbooksDownAndUp() throws IOException {
        String drug = drug("阿莫西林胶囊");
        String other = drug("布洛芬片");
        String code = "XW" + tenantId;
        int hsId = hsItem(code);

        // Importing the filled template copies the item's id, code and name onto the drug, and
        // takes the level 乙 from the item's fee_level.
        assertThat(upload("/drugContrast/importContrast?searchType=1", template(drug, code))).containsEntry("code", "200");
        assertThat(jdbc.queryForMap("SELECT medical_hs_id, medical_insurance_code, medical_insurance_name, level FROM sys_drug WHERE id = ?",
                drug)).containsEntry("medical_hs_id", hsId).containsEntry("medical_insurance_code", code)
                .containsEntry("medical_insurance_name", "医保" + code).containsEntry("level", "乙");

        // isContrast=1 downloads matched drugs only and isContrast=0 unmatched ones, so after the
        // import the two drugs land in different files.
        assertThat(cells(download("/drugContrast/downloadContrast?isContrast=1&searchType=1"))).contains(drug, code).doesNotContain(other);
        assertThat(cells(download("/drugContrast/downloadContrast?isContrast=0&searchType=1"))).contains(other).doesNotContain(drug);

        // An import naming an unknown code answers 导入失败 and leaves the other drug's insurance code
        // null.
        assertThat(upload("/drugContrast/importContrast?searchType=1", template(other, "NO-SUCH"))).containsEntry("msg", "导入失败");
        assertThat(jdbc.queryForObject("SELECT medical_insurance_code FROM sys_drug WHERE id = ?", String.class, other)).isNull();
    }

    @Test
    void nationalCatalogueWorkbookAddsItemsAndUnlinksTheOldCode() throws IOException {
        String code = "XN" + tenantId;
        String old = "XO" + tenantId;
        String linked = UUID.randomUUID().toString();
        // The linked drug is written under tenant 1, not tenantId, because the catalogue upload
        // below is expected to write and unlink rows under tenant 1.
        jdbc.update("INSERT INTO sys_drug (id, drugs_name, medical_insurance_code, medical_insurance_name, tenant_id) "
                + "VALUES (?, '旧药', ?, '旧名', 1)", linked, old);
        // Builds a sheet of 46 columns: row 0 is a header of placeholder labels and row 1 is all
        // "-". Then it fills the new code in column 0, the replaced code in 1, the name in 23, the
        // fee level in 24 and the fee type in 45.
        try (Workbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = book.createSheet();
            for (int r = 0; r < 2; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < 46; c++) {
                    row.createCell(c).setCellValue(r < 1 ? "列" + c : "-");
                }
            }
            Row row = sheet.getRow(1);
            row.getCell(0).setCellValue(code);
            row.getCell(1).setCellValue(old);
            row.getCell(23).setCellValue("国家阿莫西林");
            row.getCell(24).setCellValue("甲");
            row.getCell(45).setCellValue("西药费");
            book.write(out);
            JSONObject answer = upload("/drugContrast/uploadHsDrugExcel", out.toByteArray());
            // The answer nests its lists under data.data; the new code appears both in success and
            // in update.
            assertThat(answer.getJSONObject("data").getJSONObject("data").getJSONArray("success")).containsExactly(code);
            assertThat(answer.getJSONObject("data").getJSONObject("data").getJSONArray("update")).containsExactly(code);
        }
        // The fee type 西药费 is expected to be stored as drug_type 1.
        assertThat(jdbc.queryForMap("SELECT hs_drug_name, fee_level, drug_type FROM sys_hs_info WHERE tenant_id = 1 AND hs_drug_code = ?", code))
                .containsEntry("hs_drug_name", "国家阿莫西林").containsEntry("fee_level", "甲").containsEntry("drug_type", "1");
        // The drug that carried the replaced code loses both its insurance code and name.
        assertThat(jdbc.queryForMap("SELECT medical_insurance_code, medical_insurance_name FROM sys_drug WHERE id = ?", linked))
                .containsEntry("medical_insurance_code", null).containsEntry("medical_insurance_name", null);
    }

    /** The downloaded template with one row filled: the drug and the insurance code it is to be matched to. */
    private byte[] template(String drugId, String code) throws IOException {
        try (Workbook template = new XSSFWorkbook(new ByteArrayInputStream(download("/drugContrast/downloadTemplate")));
             ByteArrayOutputStream filled = new ByteArrayOutputStream()) {
            Sheet sheet = template.getSheetAt(0);
            // The template's last row must be the header whose column 5 reads 医保编码, so the
            // appended row sits directly under it. Column 0 takes the drug id and column 5 the
            // code.
            assertThat(sheet.getRow(sheet.getLastRowNum()).getCell(5).getStringCellValue()).isEqualTo("医保编码");
            Row row = sheet.createRow(sheet.getLastRowNum() + 1);
            row.createCell(0).setCellValue(drugId);
            row.createCell(5).setCellValue(code);
            template.write(filled);
            return filled.toByteArray();
        }
    }

    private String drug(String name) {
        String id = UUID.randomUUID().toString();
        jdbc.update("INSERT INTO sys_drug (id, drugs_name, drugs_type, specifications, manufacturer, retail_price, tenant_id) "
                + "VALUES (?, ?, '1', '0.25g', '华东医药', 3, ?)", id, name, tenantId);
        return id;
    }

    /** An insurance item of this tenant (fee level 乙, local code L-code); answers its id. */
    private int hsItem(String code) {
        // Fee level 乙 and local code L-code are what the matching tests later expect to see copied
        // onto a drug.
        jdbc.update("INSERT INTO sys_hs_info (tenant_id, hs_drug_code, hs_drug_name, fee_level, loc_drug_code) VALUES (?, ?, ?, '乙', ?)",
                tenantId, code, "医保" + code, "L-" + code);
        return jdbc.queryForObject("SELECT id FROM sys_hs_info WHERE tenant_id = ? AND hs_drug_code = ?", Integer.class, tenantId, code);
    }

    private String uploadStatus(String table, String id) {
        // The table name is concatenated into the SQL, so callers pass only the fixed names
        // sys_drug and sys_material.
        return jdbc.queryForObject("SELECT medical_upload_status FROM " + table + " WHERE id = ?", String.class, id);
    }

    /** The cells of the workbook's first sheet, each followed by '|'. */
    private static String cells(byte[] file) throws IOException {
        try (Workbook book = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            StringBuilder text = new StringBuilder();
            // Each cell is appended through its toString, and the callers check ids and codes with
            // substring contains or doesNotContain on the joined text.
            book.getSheetAt(0).forEach(row -> row.forEach(cell -> text.append(cell).append('|')));
            return text.toString();
        }
    }
}
