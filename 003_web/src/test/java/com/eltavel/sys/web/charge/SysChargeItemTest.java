/*
 * Covers the charge item endpoints: insert with defaults, keyword page, lookup by code, update and
 * delete. It also covers the medical insurance mapping and its upload, both Excel exports, and the
 * rules that block a duplicate name and the disabling or deleting of an item in use. Uploads to
 * the insurance catalogue are checked against what HsServiceStub.received reports for the upload
 * path. Database reads filter on tenantId so each test sees only its own rows.
 */
package com.eltavel.sys.web.charge;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.stubs.HsServiceStub;

import java.util.Map;

import org.apache.poi.ss.usermodel.Workbook;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class SysChargeItemTest extends ChargeTestBase {

    private static final String UPLOAD = "/hsBusiness/uploadCatalogList";

    @Test
    void chargeItemInsertPageUpdateSelectByCodeDelete() {
        assertThat(post("/sysChargeItem/insert", Map.of("chargeItemName", "血常规", "itemPrice", "12.5", "unit", "次")))
                .containsEntry("code", "200");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM sys_charge_item WHERE tenant_id = ?", tenantId);
        // Fields left out of the request are expected to take default status, source, gender and
        // insurance-status values. py_code XCG is the initials of the three-character name.
        assertThat(row).containsEntry("py_code", "XCG").containsEntry("status_code", "1").containsEntry("source_name", "自定义")
                .containsEntry("apply_gender_name", "不限").containsEntry("medical_insurance_check_status_code", "1")
                .containsEntry("create_name", "测试员");
        int id = (Integer) row.get("id");
        String code = (String) row.get("charge_item_code");

        JSONObject page = post("/sysChargeItem/page/list/select", Map.of("search", "XCG")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        // search matches the py_code XCG, not only the name. An item with no insurance mapping has
        // medical set to null.
        assertThat(page.getJSONArray("records").getJSONObject(0)).containsEntry("chargeItemCode", code).containsEntry("medical", null);
        assertThat(post("/sysChargeItem/selectByChargeItemCode?chargeItemCode=" + code, Map.of()).getJSONObject("data"))
                .containsEntry("chargeItemName", "血常规");

        assertThat(send(HttpMethod.PUT, "/sysChargeItem/update", Map.of("id", id, "chargeItemName", "血常规五分类", "itemPrice", "15",
                "statusCode", "0"))).containsEntry("code", "200");
        assertThat(jdbc.queryForMap("SELECT charge_item_name, status_name, update_name FROM sys_charge_item WHERE id = ?", id))
                .containsEntry("charge_item_name", "血常规五分类").containsEntry("status_name", "停用").containsEntry("update_name", "测试员");
        // After statusCode 0 the lookup by code refuses the now disabled item with 500.
        assertThat(post("/sysChargeItem/selectByChargeItemCode?chargeItemCode=" + code, Map.of()))
                .containsEntry("code", "500").containsEntry("msg", "收费项目未启用");

        assertThat(send(HttpMethod.DELETE, "/sysChargeItem/list/delete", new int[]{id})).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_charge_item WHERE tenant_id = ?", Integer.class, tenantId)).isZero();
    }

    @Test
    void insertWithInsuranceUploadsAndRemovingTheMappingClearsIt() {
        String hsCode = "HS" + tenantId;
        // Supplying medical on insert is expected to push the item to the insurance catalogue at
        // once, moving its check status from 1 to 2.
        post("/sysChargeItem/insert", Map.of("chargeItemName", "彩超", "itemPrice", "80",
                "medical", Map.of("hsDrugCode", hsCode, "hsDrugName", "彩色多普勒超声", "drugSpec", "次")));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM sys_charge_item WHERE tenant_id = ?", tenantId);
        assertThat(row).containsEntry("medical_insurance_code", hsCode).containsEntry("medical_insurance_check_status_code", "2")
                .containsEntry("medical_insurance_check_status_name", "已上传");
        assertThat(HsServiceStub.received(UPLOAD)).anySatisfy(item -> assertThat(item)
                .containsEntry("med_list_codg", hsCode).containsEntry("fixmedins_hilist_name", "彩超")
                .containsEntry("fixmedins_hilist_id", row.get("charge_item_code")).containsEntry("list_type", "201"));

        // With contrast 1 the mapped item comes back with a filled medical object.
        JSONObject vo = post("/sysChargeItem/page/list/select", Map.of("contrast", "1")).getJSONObject("data")
                .getJSONArray("records").getJSONObject(0);
        assertThat(vo.getJSONObject("medical")).containsEntry("hsDrugCode", hsCode).containsEntry("hsDrugName", "彩色多普勒超声");

        int id = (Integer) row.get("id");
        assertThat(post("/sysChargeItem/deleteMedicalInfo", id)).containsEntry("code", "200");
        assertThat(jdbc.queryForMap("SELECT medical_insurance_code, medical_insurance_name, drug_spec FROM sys_charge_item WHERE id = ?", id))
                .containsEntry("medical_insurance_code", null).containsEntry("medical_insurance_name", null).containsEntry("drug_spec", null);
        // Removing the mapping a second time is refused with 500.
        assertThat(post("/sysChargeItem/deleteMedicalInfo", id)).containsEntry("code", "500").containsEntry("msg", "医保对照信息已移除！");
    }

    @Test
    void uploadMedicalInsuranceRecordsEachItemsOutcome() {
        String hsCode = "HS" + tenantId;
        // Both rows are written directly at check status 1. C1 has an insurance code and C2 only a
        // blank one.
        jdbc.update("INSERT INTO sys_charge_item (tenant_id, charge_item_code, charge_item_name, medical_insurance_code,"
                + " medical_insurance_check_status_code) VALUES (?, 'C1', '换药', ?, '1'), (?, 'C2', '拆线', ' ', '1')",
                tenantId, hsCode, tenantId);
        Integer[] ids = jdbc.queryForList("SELECT id FROM sys_charge_item WHERE tenant_id = ? ORDER BY id", Integer.class, tenantId)
                .toArray(new Integer[0]);

        // The id array is sent as the JSON body. Each item gets its own outcome, and one failing
        // item does not turn the call into an error.
        assertThat(post("/sysChargeItem/uploadMedicalInsurance", ids)).containsEntry("code", "200");
        assertThat(jdbc.queryForMap("SELECT medical_insurance_check_status_code, update_id FROM sys_charge_item WHERE id = ?", ids[0]))
                .containsEntry("medical_insurance_check_status_code", "2").containsEntry("update_id", userId);
        // C2's blank code fails with status 3 and a reason naming the item code and the empty
        // field.
        assertThat(jdbc.queryForMap("SELECT medical_insurance_check_status_code, fail_reason FROM sys_charge_item WHERE id = ?", ids[1]))
                .containsEntry("medical_insurance_check_status_code", "3").containsEntry("fail_reason", "目录C2：med_list_codg不可为空");
        assertThat(HsServiceStub.received(UPLOAD)).anySatisfy(item -> assertThat(item).containsEntry("med_list_codg", hsCode)
                .containsEntry("fixmedins_hilist_id", "C1").containsEntry("opter", String.valueOf(userId)));
    }

    @Test
    void bothExportsWriteTheTenantsItems() throws Exception {
        post("/sysChargeItem/insert", Map.of("chargeItemName", "肌肉注射", "itemPrice", "3", "unit", "次"));
        // The tenant's single item has a generated code, which is read back to compare against the
        // export.
        String code = jdbc.queryForObject("SELECT charge_item_code FROM sys_charge_item WHERE tenant_id = ?", String.class, tenantId);

        try (Workbook book = download("/sysChargeItem/exportChargeItemList", Map.of())) {
            // In the first export row 1 holds the headers and row 2 holds the one item, three rows
            // in all. In the second export, whose sheet has a fixed name, data starts at row 1.
            assertThat(cell(book.getSheetAt(0), 1, 1)).isEqualTo("项目名称");
            assertThat(cell(book.getSheetAt(0), 2, 0)).isEqualTo(code);
            assertThat(cell(book.getSheetAt(0), 2, 1)).isEqualTo("肌肉注射");
            assertThat(book.getSheetAt(0).getPhysicalNumberOfRows()).isEqualTo(3);
        }
        try (Workbook book = download("/sysChargeItem/page/list/excel", Map.of())) {
            assertThat(book.getSheetName(0)).isEqualTo("收费项目");
            assertThat(cell(book.getSheetAt(0), 1, 1)).isEqualTo("肌肉注射");
            assertThat(cell(book.getSheetAt(0), 1, 6)).isEqualTo("自定义");
        }
    }

    @Test
    void nameMustBeGivenAndFreeAndAnItemInUseCannotBeDisabledOrDeleted() {
        // A missing name answers 500 and a duplicate name answers 10000, two different codes for
        // the two checks.
        assertThat(post("/sysChargeItem/insert", Map.of("itemPrice", "1")))
                .containsEntry("code", "500").containsEntry("msg", "新增收费项目时，项目名称不可为空！");
        int chargeId = chargeItem("静脉采血", "5");
        assertThat(post("/sysChargeItem/insert", Map.of("chargeItemName", "静脉采血")))
                .containsEntry("code", "10000").containsEntry("msg", "收费项目已存在，新增失败！");

        // Once a treatment item links to the charge item, both disabling and deleting fail with a
        // message naming that treatment item.
        treatmentItem("血液检查", chargeId, 1);
        assertThat(send(HttpMethod.PUT, "/sysChargeItem/update", Map.of("id", chargeId, "chargeItemName", "静脉采血", "statusCode", "0")))
                .containsEntry("msg", "该收费项目已被诊疗项目使用，项目无法被停用！对应诊疗项目：血液检查。");
        assertThat(send(HttpMethod.DELETE, "/sysChargeItem/list/delete", new int[]{chargeId}))
                .containsEntry("msg", "该收费项目已被诊疗项目使用，项目无法被删除！对应诊疗项目：血液检查。");
        // Status is still 1, so the refused update changed nothing.
        assertThat(jdbc.queryForObject("SELECT status_code FROM sys_charge_item WHERE id = ?", String.class, chargeId)).isEqualTo("1");
    }
}
