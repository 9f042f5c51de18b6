/*
 * Drives the drug store's stock-in documents through their HTTP endpoints, then checks the
 * database tables and the requests that reached HsServiceStub. In each test a document is saved,
 * read back through the list and detail endpoints, and confirmed with confirmIn. Saving alone
 * leaves stock untouched. Confirming writes the inventory, batch, period (sys_drug_qc_qm), ledger
 * (sys_drug_substance) and together rows. The last test uploads two kinds of sheet: a full row
 * that finds the drug by internal code, and a template that finds it by name.
 */
package com.eltavel.sys.web.warehouse;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.stubs.HsServiceStub;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DrugStockInTest extends WarehouseTestBase {

    @Test
    void confirmedStockInRaisesStockCreatesBatchAndPeriodFiguresAndReportsThePurchase() throws InterruptedException {
        // With "0" the purchase reports are sent within the confirmation, as the stock-out tests
        // also rely on; the await further down polls until they are counted.
        param("hs_run_async", "0");
        String d = drug("阿莫西林胶囊");
        String id = stockIn(List.of(line(d, 10, "B1")));
        // A saved document sits at audit status 1 until it is confirmed, so the list filtered on 1
        // finds it.
        JSONObject page = get("/drugInventoryIn/pageList?size=10&auditStatus=1").getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        assertThat(page.getJSONArray("records").getJSONObject(0)).containsEntry("id", id).containsEntry("supplierName", "华东医药");
        JSONArray lines = get("/drugInventoryIn/details?id=" + id).getJSONArray("data");
        assertThat(lines).hasSize(1);
        // The difference is retail minus purchase amount: 10 units giving 25 and 40, as the
        // inventory row shows after confirming, leave 40 − 25 = 15.
        assertAmount(lines.getJSONObject(0).get("purchaseSalesDifference"), "15");
        // Saving moves no stock, so the drug has no stock figure yet.
        assertThat(stock(d)).isNull();

        // Confirming sets audit status 2 and stamps reviewer and time; every row checked below is
        // written by it.
        assertThat(confirmIn(id)).containsEntry("code", "200");
        assertThat(jdbc.queryForMap("SELECT audit_status, reviewed_by, confirm_time FROM sys_drug_inventory_in WHERE id = ?", id))
                .containsEntry("audit_status", "2").containsEntry("reviewed_by", "测试员").extractingByKey("confirm_time").isNotNull();
        Map<String, Object> inventory = jdbc.queryForMap("SELECT * FROM sys_drug_inventory WHERE drug_id = ?", d);
        assertThat(inventory).containsEntry("actual_inventory", 10).containsEntry("tenant_id", tenantId);
        assertAmount(inventory.get("purchase_amount"), "25");
        assertAmount(inventory.get("retail_amount"), "40");
        Map<String, Object> batch = jdbc.queryForMap("SELECT * FROM sys_drug_batch WHERE drug_id = ?", d);
        assertThat(batch).containsEntry("batch_number", "B1").containsEntry("book_inventory", 10)
                .containsEntry("drug_inventory_in_id", id).containsEntry("supplier_name", "华东医药");
        assertAmount(batch.get("purchase_amount"), "25");
        // The period row counts receipts in in_num and issues in out_num; queryForObject further
        // down still finds a single row after the second receipt, so receipts add to it.
        Map<String, Object> period = jdbc.queryForMap("SELECT * FROM sys_drug_qc_qm WHERE drug_id = ?", d);
        assertThat(period).containsEntry("in_num", 10).containsEntry("out_num", 0);
        assertAmount(period.get("in_retail_amount"), "40");
        // The ledger row points back at the document through odd_numbers; saveUpdate documents
        // carry method "1", while the full-row import below stores "2".
        assertThat(jdbc.queryForMap("SELECT odd_numbers, drug_num, warehousing_method FROM sys_drug_substance WHERE drug_id = ?", d))
                .containsEntry("odd_numbers", id).containsEntry("drug_num", 10).containsEntry("warehousing_method", "1");
        assertThat(jdbc.queryForObject("SELECT status FROM sys_drug_together WHERE drug_inventory_in_id = ?", String.class, id))
                .isEqualTo("1");
        // The stub collects requests from every test, so only this tenant's are counted; the one
        // line yields two reports, one per trace code, each with the batch's expiry.
        await(() -> HsServiceStub.received("/hsUpload/medicationPurchase").stream()
                .filter(r -> tenantId == r.getIntValue("tenantId")).count() == 2);
        assertThat(HsServiceStub.received("/hsUpload/medicationPurchase")).filteredOn(r -> tenantId == r.getIntValue("tenantId"))
                .extracting(r -> r.getString("drug_trac_codg") + " " + r.getString("expy_end"))
                .containsExactlyInAnyOrder("TC1 2030-06-30", "TC2 2030-06-30");
        // The batch's effective time is the reported expiry day at midnight.
        assertThat(jdbc.queryForObject("SELECT CAST(effective_time AS CHAR) FROM sys_drug_batch WHERE drug_id = ?", String.class, d))
                .isEqualTo("2030-06-30 00:00:00");

        // A second batch adds to the drug's stock and period row, 10 + 5 = 15, while batch B2
        // holds only its own 5.
        receive(d, 5, "B2");
        assertThat(stock(d)).isEqualTo(15);
        assertThat(batchStock(d, "B2")).isEqualTo(5);
        assertThat(jdbc.queryForObject("SELECT in_num FROM sys_drug_qc_qm WHERE drug_id = ?", Integer.class, d)).isEqualTo(15);
    }

    @Test
    void confirmedStockInFillsTheLedgerAmountsAndTheInSummary() {
        // Prices are set per line so the amounts differ: 10 × 8 = 80 and 10 × 10.5 = 105, 20 × 3 =
        // 60 and 20 × 4.2 = 84.
        List<Map<String, Object>> lines = List.of(line(drug("甲硝唑片"), 10, "B1"), line(drug("维生素C片"), 20, "B2"));
        lines.get(0).putAll(Map.of("purchasePrice", 8, "retailPrice", 10.5));
        lines.get(1).putAll(Map.of("purchasePrice", 3, "retailPrice", 4.2));
        // The lines carry no tenantId, yet their ledger rows still appear in this tenant's list
        // below.
        lines.forEach(l -> l.remove("tenantId"));
        assertThat(confirmIn(stockIn(lines))).containsEntry("code", "200");
        // inOutType=1 selects receipts; trailing zeros are stripped so a stored 80.00 compares as
        // 80.
        JSONArray rows = get("/drugSubstance/pageDetail?current=1&size=10&inOutType=1").getJSONObject("data").getJSONArray("records");
        assertThat(rows).extracting(r -> ((JSONObject) r).getString("drugName") + " " + ((JSONObject) r).getBigDecimal("purchaseAmount")
                .stripTrailingZeros().toPlainString() + "/" + ((JSONObject) r).getBigDecimal("retailAmount").stripTrailingZeros()
                .toPlainString()).containsExactlyInAnyOrder("甲硝唑片 80/105", "维生素C片 60/84");
        // The summary totals both lines: 80 + 60 = 140 purchase and 105 + 84 = 189 retail.
        JSONObject summary = get("/drugSubstance/pageSummary?current=1&size=10&inOutType=1").getJSONObject("data")
                .getJSONArray("records").getJSONObject(0);
        assertAmount(summary.get("purchaseAmount"), "140");
        assertAmount(summary.get("retailAmount"), "189");
    }

    @Test
    void stockInEditInvoiceRemoveAndItsRefusals() {
        String d = drug("头孢克肟片");
        // A document without a supplier is refused, as is one without lines; the count below shows
        // neither left a row.
        assertThat(post("/drugInventoryIn/saveUpdate", Map.of("drugInPreList", List.of(line(d, 1, "B0")))))
                .containsEntry("code", "500").containsEntry("msg", "供应商id和名称不能为空！{supplierId,supplierName}");
        assertThat(post("/drugInventoryIn/saveUpdate", Map.of("supplierName", "华东医药")))
                .containsEntry("code", "500").containsEntry("msg", "药库入库-附表集合不能为空！{drugInPreList}");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_drug_inventory_in WHERE tenant_id = ?", Integer.class, tenantId))
                .isZero();

        // Saving again with the id edits the document: its lines are replaced, so only quantity 6
        // remains, and the supplier name changes.
        String id = stockIn(List.of(line(d, 3, "B1")));
        assertThat(post("/drugInventoryIn/saveUpdate", Map.of("id", id, "supplierName", "国药控股",
                "drugInPreList", List.of(line(d, 6, "B1"))))).containsEntry("code", "200");
        assertThat(jdbc.queryForList("SELECT drug_num FROM sys_drug_inventory_in_prescription WHERE drug_inventory_in_id = ?",
                Integer.class, id)).containsExactly(6);
        // The invoice call needs invoiceNumber; refusing it without one leaves FP-9 in place.
        assertThat(get("/drugInventoryIn/invoice?invoiceNumber=FP-9&id=" + id)).containsEntry("code", "200");
        assertThat(get("/drugInventoryIn/invoice?id=" + id)).containsEntry("code", "500")
                .containsEntry("msg", "入库表发票号不能为空！{invoiceNumber}");
        assertThat(jdbc.queryForMap("SELECT invoice_number, supplier_name FROM sys_drug_inventory_in WHERE id = ?", id))
                .containsEntry("invoice_number", "FP-9").containsEntry("supplier_name", "国药控股");

        // A second confirmation is refused and stock stays at 6, so the receipt is applied once.
        assertThat(confirmIn(id)).containsEntry("code", "200");
        assertThat(confirmIn(id)).containsEntry("code", "500").containsEntry("msg", "已经确认过,返回入库管理查看状态");
        assertThat(stock(d)).isEqualTo(6);
        assertThat(batchStock(d, "B1")).isEqualTo(6);

        // Removing an unconfirmed document takes its lines too, leaving only the confirmed one; an
        // empty id array is refused.
        String other = stockIn(List.of(line(d, 2, "B2")));
        assertThat(post("/drugInventoryIn/removeDrugInventoryIn", new String[]{other})).containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_drug_inventory_in_prescription WHERE drug_inventory_in_id = ?",
                Integer.class, other)).isZero();
        assertThat(jdbc.queryForList("SELECT id FROM sys_drug_inventory_in WHERE tenant_id = ?", String.class, tenantId))
                .containsExactly(id);
        assertThat(post("/drugInventoryIn/removeDrugInventoryIn", new String[0])).containsEntry("code", "500")
                .containsEntry("msg", "药库入库id批量删除不能为空！");
    }

    @Test
    void stockInImportsFromBothSheets() {
        // Adding the tenant id makes the name unique, since the template import finds the drug by
        // name.
        String name = "布洛芬缓释胶囊" + tenantId;
        String d = drug(name);
        String code = jdbc.queryForObject("SELECT internal_code FROM sys_drug WHERE id = ?", String.class, d);
        // A full row of 26 cells: the drug's internal code in cell 2, 7 in cell 8, IMP1 in cell 13
        // and 2.5 in cell 16; the stored quantity 7 and purchase amount 7 × 2.5 = 17.5 fit these
        // cells.
        Object[] row = new Object[26];
        row[2] = code;
        row[3] = "布洛芬缓释胶囊";
        row[6] = "0.3g*20粒";
        row[7] = 4;
        row[8] = 7;
        row[9] = "盒";
        row[13] = "IMP1";
        row[14] = new java.util.Date();
        row[16] = 2.5;
        row[19] = "中美史克";
        row[25] = "西药";
        assertThat(upload("/drugInventoryIn/importDrugInventoryExcel", xlsx(new Object[]{"表头"}, row)))
                .containsEntry("code", "200");
        // The imported document stays unconfirmed at status 1, with method "2", warehouse "0" and
        // supplier "其他".
        Map<String, Object> in = jdbc.queryForMap("SELECT * FROM sys_drug_inventory_in WHERE tenant_id = ?", tenantId);
        assertThat(in).containsEntry("audit_status", "1").containsEntry("warehousing_method", "2")
                .containsEntry("warehousing_warehouse", "0").containsEntry("supplier_name", "其他");
        assertAmount(in.get("purchase_amount"), "17.5");
        assertThat(jdbc.queryForMap("SELECT drug_id, drug_num, batch_number FROM sys_drug_inventory_in_prescription"
                + " WHERE drug_inventory_in_id = ?", in.get("id"))).containsEntry("drug_id", d).containsEntry("drug_num", 7)
                .containsEntry("batch_number", "IMP1");

        // The template sheet has a title row, a header row and one data row; the answer lists the
        // matched drug with the sheet's quantity 9.
        byte[] sheet = xlsx(new Object[]{"药库入库模板导入"}, new Object[]{"药品名称", "零售价", "规格", "入库数量"},
                new Object[]{name, "4", "0.25g*24粒", 9});
        JSONArray found = upload("/drugInventoryIn/in/import", sheet).getJSONArray("data");
        assertThat(found).hasSize(1);
        assertThat(found.getJSONObject(0)).containsEntry("id", d).containsEntry("drugNum", 9);
        // A name with no drug fails the upload, and the message names it.
        sheet = xlsx(new Object[]{"药库入库模板导入"}, new Object[]{"药品名称", "零售价", "规格", "入库数量"},
                new Object[]{"不存在的药", "4", "0.25g*24粒", 9});
        assertThat(upload("/drugInventoryIn/in/import", sheet)).containsEntry("code", "500")
                .containsEntry("msg", "【不存在的药】;药品未找到--请去除Excel中的数据即可导入");
    }
}
