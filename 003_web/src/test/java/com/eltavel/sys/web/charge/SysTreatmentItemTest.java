/*
 * Covers treatment items, each a named bundle of charge items whose quantities are stored as rows
 * in sys_treatment_charge. The tests build items through the ChargeTestBase helpers. They check
 * the list and page variants and their totals, updates to an item and its lines, deletion, a burst
 * of inserts, the duplicate-charge and unpaid-patient checks, and Excel import and export. They
 * also check the rules that keep a used item from being disabled or deleted.
 */
package com.eltavel.sys.web.charge;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class SysTreatmentItemTest extends ChargeTestBase {

    /**
     * Posts the body and returns the data array, for endpoints that answer with a list.
     */
    private JSONArray data(String url, Object body) {
        return post(url, body).getJSONArray("data");
    }

    @Test
    void treatmentItemInsertSelectUpdateDelete() {
        int c1 = chargeItem("平扫", "12.5");
        int c2 = chargeItem("胶片", "3");
        // c1 twice and c2 once gives 12.5 × 2 + 3 × 1 = 28, the total price checked below.
        int id = treatmentItem("头部CT", c1, 2, c2, 1);
        // No pairs are given, so this item has no charge lines.
        int consult = treatmentItem("会诊");
        assertThat(jdbc.queryForMap("SELECT * FROM sys_treatment_item WHERE id = ?", id)).containsEntry("status_name", "启用")
                .containsEntry("apply_gender_code", "3").containsEntry("py_code", "TBCT").containsEntry("create_name", "测试员");

        // isFiltration true leaves out the item without charge lines, giving 1. False counts both
        // items, giving 2.
        JSONObject page = post("/sysTreatmentItem/list/page/select", Map.of("isFiltration", true)).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        JSONObject item = page.getJSONArray("records").getJSONObject(0);
        assertThat(item.getBigDecimal("totalPrice")).isEqualByComparingTo("28");
        assertThat(item.getJSONArray("sysTreatmentChargeVoList").getJSONObject(0)).containsEntry("chargeItemName", "平扫")
                .containsEntry("quantity", 2);
        assertThat(post("/sysTreatmentItem/list/page/select", Map.of("isFiltration", false)).getJSONObject("data").getIntValue("total"))
                .isEqualTo(2);
        // The plain list select returns items without their charge lines. The with/chargeItems
        // variant fills in the lines and the total.
        assertThat(data("/sysTreatmentItem/list/select", new int[]{id}).getJSONObject(0))
                .containsEntry("itemName", "头部CT").containsEntry("sysTreatmentChargeVoList", null);
        assertThat(data("/sysTreatmentItem/list/select/with/chargeItems", new int[]{id}).getJSONObject(0).getBigDecimal("totalPrice"))
                .isEqualByComparingTo("28");
        // treatmentTypeCode takes a comma-separated list. Both items are type 2, so 1,2 finds two
        // and 3 finds none.
        assertThat(data("/sysTreatmentItem/list/select/byTypes", Map.of("tenantId", tenantId, "treatmentTypeCode", "1,2"))).hasSize(2);
        assertThat(data("/sysTreatmentItem/list/select/byTypes", Map.of("tenantId", tenantId, "treatmentTypeCode", "3"))).isEmpty();

        // The relation list sets the quantities anew, c1 now 3, and py_code follows the new name.
        assertThat(send(HttpMethod.PUT, "/sysTreatmentItem/update", Map.of("id", id, "itemName", "头颅CT",
                "relationList", List.of(Map.of("chargeId", c1, "quantity", 3), Map.of("chargeId", c2, "quantity", 1)))))
                .containsEntry("code", "200");
        assertThat(jdbc.queryForMap("SELECT item_name, py_code, update_name FROM sys_treatment_item WHERE id = ?", id))
                .containsEntry("item_name", "头颅CT").containsEntry("py_code", "TLCT").containsEntry("update_name", "测试员");
        assertThat(jdbc.queryForObject("SELECT quantity FROM sys_treatment_charge WHERE treatment_id = ? AND charge_id = ?",
                Integer.class, id, c1)).isEqualTo(3);
        // The batch update takes a list of partial items, and statusCode 2 is expected to read as
        // disabled.
        assertThat(post("/sysTreatmentItem/list/update", List.of(Map.of("id", id, "statusCode", "2")))).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT status_name FROM sys_treatment_item WHERE id = ?", String.class, id)).isEqualTo("停用");

        int detailId = jdbc.queryForObject("SELECT id FROM sys_treatment_charge WHERE treatment_id = ? AND charge_id = ?", Integer.class, id, c2);
        // The c2 line is removed first by its own id. Deleting the item then removes its remaining
        // line, leaving only the consult item.
        assertThat(send(HttpMethod.DELETE, "/sysTreatmentItem/list/deleteDetail", new int[]{detailId})).containsEntry("code", "200");
        assertThat(send(HttpMethod.DELETE, "/sysTreatmentItem/list/delete", new int[]{id})).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_treatment_charge WHERE treatment_id = ?", Integer.class, id)).isZero();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_treatment_item WHERE tenant_id = ?", Integer.class, tenantId)).isOne();
        // an item without any charge line is deleted too
        assertThat(send(HttpMethod.DELETE, "/sysTreatmentItem/list/delete", new int[]{consult})).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_treatment_item WHERE tenant_id = ?", Integer.class, tenantId)).isZero();
    }

    @Test
    void manySavesInARowEachLandWithTheirChargeLines() {
        List<Map<String, Integer>> lines = List.of(Map.of("chargeId", chargeItem("平扫", "12.5"), "quantity", 1),
                Map.of("chargeId", chargeItem("胶片", "3"), "quantity", 1), Map.of("chargeId", chargeItem("造影", "8"), "quantity", 1));
        // Saves for three seconds, as a user saving item after item would over a longer time.
        int saves = 0;
        // Every insert sends the same three lines, so the line count must be 3 × saves, for
        // example 120 after 40 saves. A save that lost any line would break the equality.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; saves++) {
            assertThat(post("/sysTreatmentItem/insert", Map.of("itemName", "CT" + saves, "treatmentTypeCode", "2",
                    "statusCode", "1", "relationList", lines))).containsEntry("code", "200");
        }
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_treatment_charge WHERE treatment_id IN (SELECT id FROM"
                + " sys_treatment_item WHERE tenant_id = ?)", Integer.class, tenantId)).isEqualTo(3 * saves);
    }

    @Test
    void sameChargeAndToBePaidChecksAnswerBothWays() {
        int c1 = chargeItem("静脉输液", "10");
        int c2 = chargeItem("留置针", "20");
        int drip = treatmentItem("输液", c1, 1, c2, 1);
        int infusion = treatmentItem("输液加药", c1, 1);
        int needle = treatmentItem("置针", chargeItem("敷贴", "1"), 1);
        String code = jdbc.queryForObject("SELECT charge_item_code FROM sys_charge_item WHERE id = ?", String.class, c1);

        // infusion shares c1 with drip, so the check flags it with a remark naming c1's code and
        // name and the treatment item that already holds it.
        assertThat(post("/sysTreatmentItem/checkSameFlag", Map.of("treatmentId", infusion, "oldTreatmentIds", List.of(drip)))
                .getJSONObject("data")).containsEntry("flag", true)
                .containsEntry("remark", "（" + code + "）静脉输液 在诊疗项目（输液）中已存在，是否仍要添加？");
        // needle's only charge item belongs to no other item, so there is no overlap: flag is
        // false and remark is null.
        assertThat(post("/sysTreatmentItem/checkSameFlag", Map.of("treatmentId", needle, "oldTreatmentIds", List.of(drip)))
                .getJSONObject("data")).containsEntry("flag", false).containsEntry("remark", null);

        // Rows link patients to treatment items through item_no, with pay_status 0 for drip and 1
        // for infusion.
        jdbc.update("INSERT INTO out_treatment_item (tenant_id, item_no, patient_name, patient_card_no, pay_status)"
                + " VALUES (?, ?, '张三', 'P001', '0'), (?, ?, '李四', 'P002', '1')", tenantId, drip, tenantId, infusion);
        // Only drip has a row with pay_status 0, so only drip is flagged, with the patient's name
        // and card number in the remark.
        assertThat(post("/sysTreatmentItem/checkToBePaidItems", Map.of("itemNo", drip)).getJSONObject("data"))
                .containsEntry("flag", true).containsEntry("remark", "存在待缴费的患者：<br>张三（P001）");
        assertThat(post("/sysTreatmentItem/checkToBePaidItems", Map.of("itemNo", infusion)).getJSONObject("data"))
                .containsEntry("flag", false);
    }

    @Test
    void importReadsItemsRelationsAndChargeItems() {
        String t = String.valueOf(tenantId);
        // Dictionary labels carry the tenant id so each label maps to its value for this tenant
        // alone, for example the unit label to u<tenantId>.
        jdbc.update("INSERT INTO sys_dict_value (type, label, value, tenant_id) VALUES ('diagnosis_treatment_type', ?, '2', ?),"
                + " ('charge_unit', ?, ?, ?), ('inspect_type', ?, ?, ?), ('specimen', ?, ?, ?)",
                "检查" + t, tenantId, "张" + t, "u" + t, tenantId, "CT" + t, "ct" + t, tenantId, "头" + t, "head" + t, tenantId);
        jdbc.update("INSERT INTO sys_category_setting (category_name, tenant_id) VALUES (?, ?)", "影像" + t, tenantId);
        int categoryId = jdbc.queryForObject("SELECT id FROM sys_category_setting WHERE tenant_id = ?", Integer.class, tenantId);
        // A same-named item already exists. After the import queryForMap below still finds a
        // single row for the tenant, with a different id, so the old row is expected to be
        // replaced.
        int old = treatmentItem("胸部CT");

        // Each sheet has a title row and a header row, so data starts at row 2.
        Workbook book = new XSSFWorkbook();
        Sheet items = book.createSheet("诊疗项目");
        row(items, "诊疗项目");
        row(items, "项目编码");
        // Gender, category, service fee, status, type, unit, inspect type and specimen are given
        // as labels and are expected to be stored as codes or ids, as the assertions below show.
        row(items, "", "Chest CT", "胸部CT", "男", "影像" + t, "包含", "", "", "启用", "检查" + t, "张" + t, "", "", "", "CT" + t, "头" + t, "", "", "");
        Sheet relations = book.createSheet("诊疗收费关联");
        row(relations, "诊疗收费关联");
        row(relations, "组套名称");
        // The relation row links the treatment item to the charge item by their names, with
        // quantity 2.
        row(relations, "胸部CT", "CT平扫", 2);
        Sheet charges = book.createSheet("收费项目");
        row(charges, "收费项目");
        row(charges, "项目编码");
        // This row's merge flag and insurance code are expected to land in is_merge_charge_item 1
        // and medical_insurance_code HS01.
        row(charges, "C" + t, "CT平扫", "检查" + t, "不限", 12.5, "张" + t, "", "标准库", "启用", "未上传", "是", "否", "",
                "HS01", "CT平扫", "", "", "甲", "", "", "", "", "", "");

        assertThat(upload("/sysTreatmentItem/importTreatmentItemExcel", book)).containsEntry("code", "200");
        Map<String, Object> item = jdbc.queryForMap("SELECT * FROM sys_treatment_item WHERE tenant_id = ?", tenantId);
        // The gender label gives apply_gender_code 1, the category name resolves to its id, and
        // py_code XBCT comes from the name.
        assertThat(item).containsEntry("item_english_name", "Chest CT").containsEntry("apply_gender_code", "1")
                .containsEntry("category_id", categoryId).containsEntry("is_contain_service_fee", "1").containsEntry("status_code", "1")
                .containsEntry("treatment_type_code", "2").containsEntry("unit", "u" + t).containsEntry("inspect_type", "ct" + t)
                .containsEntry("specimen", "head" + t).containsEntry("py_code", "XBCT");
        assertThat(item.get("id")).isNotEqualTo(old);
        Map<String, Object> charge = jdbc.queryForMap("SELECT * FROM sys_charge_item WHERE tenant_id = ?", tenantId);
        assertThat(charge).containsEntry("charge_item_code", "C" + t).containsEntry("treatment_type_code", "2")
                .containsEntry("is_merge_charge_item", "1").containsEntry("medical_insurance_code", "HS01").containsEntry("charge_item_level", "甲");
        assertThat((BigDecimal) charge.get("item_price")).isEqualByComparingTo("12.5");
        assertThat(jdbc.queryForMap("SELECT charge_id, quantity FROM sys_treatment_charge WHERE treatment_id = ?", item.get("id")))
                .containsEntry("charge_id", charge.get("id")).containsEntry("quantity", 2);

        // Two charge rows with the same name in one workbook make the whole import fail with 500,
        // naming the duplicate, even though the other sheets hold no data.
        Workbook twice = new XSSFWorkbook();
        Sheet empty = twice.createSheet("诊疗项目");
        row(empty, "诊疗项目");
        row(empty, "项目编码");
        twice.createSheet("诊疗收费关联");
        Sheet doubled = twice.createSheet("收费项目");
        row(doubled, "收费项目");
        row(doubled, "项目编码");
        for (int i = 0; i < 2; i++) {
            row(doubled, "", "换药", "", "", 1, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        }
        assertThat(upload("/sysTreatmentItem/importTreatmentItemExcel", twice)).containsEntry("code", "500")
                .containsEntry("msg", "收费项目名称不可重复！重复项目名称：换药。");
    }

    @Test
    void exportWritesItemsAndMergedChargeRows() throws Exception {
        // The item totals 12.5 × 2 + 3 × 1 = 28, and its first line is 12.5 × 2 = 25.
        treatmentItem("腹部彩超", chargeItem("彩超检查", "12.5"), 2, chargeItem("图文报告", "3"), 1);
        try (Workbook book = download("/sysTreatmentItem/exportTreatmentItemExcel", Map.of())) {
            Sheet items = book.getSheet("诊疗项目");
            assertThat(cell(items, 2, 2)).isEqualTo("腹部彩超");
            assertThat(items.getRow(2).getCell(3).getNumericCellValue()).isEqualTo(28.0);
            Sheet charges = book.getSheet("诊疗收费关联");
            assertThat(cell(charges, 2, 1)).isEqualTo("彩超检查");
            assertThat(charges.getRow(2).getCell(4).getNumericCellValue()).isEqualTo(25.0);
            assertThat(cell(charges, 3, 1)).isEqualTo("图文报告");
            // Both charge lines belong to one item, so columns 0 and 5 are merged over rows 2 to
            // 3.
            assertThat(charges.getMergedRegions()).contains(new CellRangeAddress(2, 3, 0, 0), new CellRangeAddress(2, 3, 5, 5));
        }
    }

    @Test
    void nameIsUniqueAndAnItemInAnEnabledTemplateCannotBeDisabledOrDeleted() {
        int id = treatmentItem("换药", chargeItem("换药费", "8"), 1);
        // A duplicate treatment item name answers 10001.
        assertThat(post("/sysTreatmentItem/insert", Map.of("itemName", "换药")))
                .containsEntry("code", "10001").containsEntry("msg", "诊疗项目已存在，新增失败！");
        // The template refers to the item by its id as a string. Once a template uses the item,
        // disabling and deleting fail with a message naming the template.
        post("/sysTemplateManage/insert", Map.of("templateName", "外科换药", "templateTypeCode", "2",
                "templateManageDetailList", List.of(Map.of("treatmentId", String.valueOf(id), "itemName", "换药", "quantity", 1))));

        assertThat(send(HttpMethod.PUT, "/sysTreatmentItem/update", Map.of("id", id, "statusCode", "0")))
                .containsEntry("msg", "该诊疗项目已被模版使用，项目无法被停用！对应模版：外科换药。");
        assertThat(send(HttpMethod.DELETE, "/sysTreatmentItem/list/delete", new int[]{id}))
                .containsEntry("msg", "该诊疗项目已被模版使用，项目无法被删除！对应模版：外科换药。");
        // The refused update left the status at 1.
        assertThat(jdbc.queryForObject("SELECT status_code FROM sys_treatment_item WHERE id = ?", String.class, id)).isEqualTo("1");
    }
}
