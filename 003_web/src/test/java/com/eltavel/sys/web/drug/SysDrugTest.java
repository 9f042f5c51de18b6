/*
 * Drives the drug catalogue endpoints over HTTP and checks each outcome in the database through
 * jdbc and in two stubs: MedicalCloudStub, which holds drug copies by id, and HsServiceStub, which
 * holds insurance catalogue entries by tenant and internal code. Each test builds a field map with
 * drug(name), changes a few fields, saves it through saveDrug or a direct post, then asserts on
 * reply codes and messages, table columns and stub contents. Checks on the stubs run inside await,
 * so they pass even if a push lands after the HTTP call has returned. Every query is limited to
 * the current tenantId or to an id made in the same test.
 */
package com.eltavel.sys.web.drug;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.stubs.HsServiceStub;
import com.eltavel.stubs.MedicalCloudStub;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class SysDrugTest extends DrugTestBase {

    @Test
    void savedDrugReachesCloudInsuranceAndRelation() throws Exception {
        // The dosage-form dictionary entry supplies the label that the cloud copy is expected to
        // carry as dosageForm.
        dict(1, "we_dosage_form", "胶囊剂", "1");
        // The insurance code gets a fresh number from unique() so it cannot clash with a code
        // saved by another test.
        String code = "XJ" + unique();
        Map<String, Object> drug = drug("阿莫西林胶囊");
        drug.put("medicalInsuranceCode", code);
        drug.put("medicalInsuranceName", "阿莫西林");
        String id = saveDrug(drug);

        // Wait until the cloud stub holds this id before reading its fields, because drug(id)
        // returns null until the push arrives.
        await(() -> MedicalCloudStub.drug(id) != null);
        assertThat(MedicalCloudStub.drug(id)).containsEntry("drugsName", "阿莫西林胶囊").containsEntry("dosageForm", "胶囊剂");
        // The catalogue entry is looked up by tenant and by the internalCode that drug() put in
        // the map, so that field must be present after saving.
        JSONObject entry = HsServiceStub.catalogEntry(tenantId, String.valueOf(drug.get("internalCode")));
        assertThat(entry).containsEntry("med_list_codg", code).containsEntry("list_type", "101");
        // medical_upload_status is compared with the integer 1, while status and del_flag are
        // compared with strings, to match the value types the columns return.
        assertThat(jdbc.queryForMap("SELECT status, del_flag, medical_upload_status FROM sys_drug WHERE id = ?", id))
                .containsEntry("status", "0").containsEntry("del_flag", "0").containsEntry("medical_upload_status", 1);
        // The relation row ties the drug id, as the hospital item, to the insurance code, and it
        // starts valid; removal later sets vali_flag to "0".
        assertThat(jdbc.queryForMap("SELECT insur_item_code, vali_flag FROM sys_item_hosp_insur_rela WHERE tenant_id = ? AND item_id_hosp = ?",
                tenantId, id)).containsEntry("insur_item_code", code).containsEntry("vali_flag", "1");

        // With the id in the body, the same saveUpdate endpoint updates the row instead of
        // inserting a new one.
        drug.put("id", id);
        drug.put("drugsName", "阿莫西林胶囊(新)");
        assertThat(post("/drug/saveUpdate", drug)).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT drugs_name FROM sys_drug WHERE id = ?", String.class, id)).isEqualTo("阿莫西林胶囊(新)");
        // The rename must also reach the cloud copy and not only the sys_drug row.
        await(() -> "阿莫西林胶囊(新)".equals(MedicalCloudStub.drug(id).getString("drugsName")));
    }

    @Test
    void saveRefusesMissingFieldAndDuplicateCodes() {
        Map<String, Object> drug = drug("布洛芬片");
        drug.remove("drugsType");
        assertThat(post("/drug/saveUpdate", drug)).containsEntry("code", "500").containsEntry("msg", "药品类型不能为空！{drugsType}");
        // A count of zero shows that the missing-type check rejects the request before anything is
        // inserted.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_drug WHERE tenant_id = ?", Integer.class, tenantId)).isZero();

        Map<String, Object> first = drug("布洛芬片");
        // The first drug gets its own thirdCode, so the only clash later is the one that sameThird
        // copies on purpose.
        first.put("thirdCode", "TC" + unique());
        saveDrug(first);
        Map<String, Object> sameCode = drug("布洛芬缓释胶囊");
        // sameCode differs from a new drug only in its internalCode, so the
        // duplicate-internal-code message is the only expected refusal.
        sameCode.put("internalCode", first.get("internalCode"));
        assertThat(post("/drug/saveUpdate", sameCode)).containsEntry("msg", "院内编码重复！{internalCode}");
        Map<String, Object> sameThird = drug("布洛芬缓释胶囊");
        sameThird.put("thirdCode", first.get("thirdCode"));
        // The message names the drug that already uses the third code, so only that part of the
        // text is checked.
        assertThat(post("/drug/saveUpdate", sameThird).getString("msg")).contains("已被布洛芬片使用");
    }

    @Test
    void lookupsPagesStatusAndRemoval() throws Exception {
        Map<String, Object> drug = drug("头孢克肟片");
        drug.put("medicalInsuranceCode", "XT" + unique());
        drug.put("medicalInsuranceName", "头孢克肟");
        String id = saveDrug(drug);
        Map<String, Object> dual = drug("头孢克肟分散片");
        // The second drug is stored through saveUpdatesByDual. The pageList check that follows
        // counts 1 even though both names match the filter, which means this drug is left out of
        // pageList and appears only in queryDrugPageContainLZ.
        assertThat(post("/drug/saveUpdatesByDual", dual)).containsEntry("code", "200");

        assertThat(get("/drug/details?id=" + id).getJSONObject("data")).containsEntry("drugsName", "头孢克肟片");
        assertThat(post("/drug/drugIdDetails", Map.of("id", id)).getJSONObject("data")).containsEntry("id", id);
        // drugIds answers with objects that hold the id under drugsId, not under id.
        assertThat(post("/drug/drugIds", List.of(id)).getJSONArray("data").getJSONObject(0)).containsEntry("drugsId", id);
        assertThat(post("/drug/drugInternalCodes", List.of(drug.get("internalCode").toString())).getJSONArray("data")).hasSize(1);
        assertThat(get("/drug/pageList?current=1&size=10&drugsName=头孢").getJSONObject("data").getIntValue("total")).isEqualTo(1);
        JSONArray both = get("/drug/queryDrugPageContainLZ?current=1&size=10&drugsName=头孢").getJSONObject("data").getJSONArray("records");
        assertThat(both).extracting(d -> ((JSONObject) d).getString("drugsName")).containsExactlyInAnyOrder("头孢克肟片", "头孢克肟分散片");

        // Setting status "1" disables the drug, and newDrugIdDetails then refuses to return it.
        assertThat(post("/drug/drugStatus", Map.of("id", id, "status", "1"))).containsEntry("data", true);
        assertThat(post("/drug/newDrugIdDetails", Map.of("id", id))).containsEntry("msg", "当前药品已被药房禁用！");
        // Without a status, the message ends in the literal text null.
        assertThat(post("/drug/drugStatus", Map.of("id", id))).containsEntry("msg", "当前药品状态,不能为空！null");

        // The cloud copy must exist before removal; otherwise the later wait for null would pass
        // without any deletion being observed.
        await(() -> MedicalCloudStub.drug(id) != null);
        // An id that matches no drug gets the same reply as an empty id list.
        assertThat(post("/drug/removeSysDrug", new String[]{"not-mine"})).containsEntry("msg", "药品批量删除id不能为空！");
        // Removal is soft. It sets del_flag to "1", sets the insurance relation's vali_flag to
        // "0", clears the cloud copy and makes pageList report zero.
        assertThat(post("/drug/removeSysDrug", new String[]{id})).containsEntry("data", true);
        assertThat(jdbc.queryForObject("SELECT del_flag FROM sys_drug WHERE id = ?", String.class, id)).isEqualTo("1");
        assertThat(jdbc.queryForObject("SELECT vali_flag FROM sys_item_hosp_insur_rela WHERE item_id_hosp = ?", String.class, id)).isEqualTo("0");
        await(() -> MedicalCloudStub.drug(id) == null);
        assertThat(get("/drug/pageList?current=1&size=10&drugsName=头孢").getJSONObject("data").getIntValue("total")).isZero();
    }

    @Test
    void purchaseOrdersPageWithTheirDrugs() {
        Map<String, Object> drug = drug("维生素C片");
        int goods = unique();
        // thirdCode holds the same number that is later written as goodsid on the order line; that
        // value links the order detail to this drug.
        drug.put("thirdCode", String.valueOf(goods));
        String id = saveDrug(drug);
        jdbc.update("INSERT INTO purchase_order (orderno, tenant_id) VALUES (?, ?)", "PO-" + goods, tenantId);
        // orderid is generated by the database, so it is read back by the unique orderno.
        Integer order = jdbc.queryForObject("SELECT orderid FROM purchase_order WHERE orderno = ?", Integer.class, "PO-" + goods);
        jdbc.update("INSERT INTO purchase_order_detail (orderdtlid, orderid, goodsid, goodsqty, tenant_id) VALUES (1, ?, ?, 3, ?)",
                order, goods, tenantId);

        // Expected result: one order whose drugList holds the drug matched by goodsid.
        JSONObject page = get("/drug/pageListByPurchase?current=1&size=10").getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        JSONObject record = page.getJSONArray("records").getJSONObject(0);
        assertThat(record).containsEntry("orderno", "PO-" + goods);
        assertThat(record.getJSONArray("drugList").getJSONObject(0)).containsEntry("id", id);
    }

    @Test
    void exportInBothLayouts() {
        dict(1, "we_dosage_form", "胶囊剂", "1");
        String code = "XE" + unique();
        Map<String, Object> drug = drug("氨溴索片");
        drug.put("medicalInsuranceCode", code);
        saveDrug(drug);
        // The sys_hs_info row is keyed by the drug's insurance code and supplies the protocol date
        // shown in the full export.
        jdbc.update("INSERT INTO sys_hs_info (hs_drug_code, protocol_date) VALUES (?, '2030-12-31')", code);

        // Without the tenant parameter the sheet uses the short layout. Row 1 is the header, and
        // getLastCellNum 13 means cells 0 to 12; row 2 is the first drug.
        Sheet plain = workbook(download("/drug/exportDrug?drugsType=2", HttpMethod.GET, null)).getSheet("西药目录");
        assertThat(plain.getRow(1).getLastCellNum()).isEqualTo((short) 13);
        assertThat(plain.getRow(2).getCell(4).getStringCellValue()).isEqualTo("氨溴索片");

        // An exportDrug parameter set to 'on' for this tenant switches the same request to the
        // wide layout.
        jdbc.update("INSERT INTO sys_param (id, name, value, tenant_id) VALUES (?, 'exportDrug', 'on', ?)", "p" + unique(), tenantId);
        Sheet full = workbook(download("/drug/exportDrug?drugsType=2", HttpMethod.GET, null)).getSheet("西药目录");
        Row head = full.getRow(1);
        Row row = full.getRow(2);
        // A last row index of 2 means exactly one drug row follows the header, even in the wide
        // layout.
        assertThat(full.getLastRowNum()).isEqualTo(2);
        assertThat(head.getLastCellNum()).isEqualTo((short) 46);
        assertThat(head.getCell(16).getStringCellValue()).isEqualTo("剂型");
        // Column 16 shows the dosage-form label from the dictionary entry, not its stored value
        // "1".
        assertThat(row.getCell(16).getStringCellValue()).isEqualTo("胶囊剂");
        assertThat(head.getCell(35).getStringCellValue()).isEqualTo("协议有效期");
        assertThat(row.getCell(35).getStringCellValue()).isEqualTo("2030-12-31");
    }

    @Test
    void bulkStockInOfNamedDrugs() {
        Map<String, Object> drug = drug("板蓝根颗粒");
        drug.put("retailPrice", 10);
        String id = saveDrug(drug);
        // drugName gives only the start of the saved name, and the stock-in still resolves it to
        // this drug, as the drug_id check below confirms.
        Map<String, Object> in = Map.of("drugName", "板蓝根", "inNum", 5, "drugType", "2", "supplierName", "国药控股",
                "warehousingMethod", "1");

        String checkId = "chk" + unique();
        // An inventory check row with audit_status '2' blocks stock-in. The finally block deletes
        // it even if the assertion fails, so the next call is not blocked.
        jdbc.update("INSERT INTO sys_drug_inventory_check (id, audit_status, tenant_id) VALUES (?, '2', ?)", checkId, tenantId);
        try {
            assertThat(post("/drug/drugInventory", in)).containsEntry("msg", "当前药库正在盘点中，不能执行药品入库操作！");
        } finally {
            jdbc.update("DELETE FROM sys_drug_inventory_check WHERE id = ?", checkId);
        }

        assertThat(post("/drug/drugInventory", in)).containsEntry("code", "200");
        Map<String, Object> header = jdbc.queryForMap("SELECT * FROM sys_drug_inventory_in WHERE tenant_id = ?", tenantId);
        // The header is stored as already audited ("1"), in warehouse "0", and is created by the
        // logged-in userId.
        assertThat(header).containsEntry("warehousing_warehouse", "0").containsEntry("audit_status", "1")
                .containsEntry("supplier_name", "国药控股").containsEntry("create_id", userId);
        // retail_amount is 5 units × retailPrice 10 = 50; isEqualByComparingTo ignores the scale
        // of the decimal.
        assertThat((BigDecimal) header.get("retail_amount")).isEqualByComparingTo("50");
        assertThat(jdbc.queryForMap("SELECT drug_id, drug_num FROM sys_drug_inventory_in_prescription WHERE drug_inventory_in_id = ?",
                header.get("id"))).containsEntry("drug_id", id).containsEntry("drug_num", 5);
        assertThat((BigDecimal) jdbc.queryForObject("SELECT purchase_amount FROM sys_drug_together WHERE drug_inventory_in_id = ?",
                BigDecimal.class, header.get("id"))).isEqualByComparingTo("50");
    }
}
