/*
 * Tests the drug in/out record pages and exports. stockMoves seeds one drug with two inbound
 * records, one outbound record and a dictionary label. Each test then reads the detail, summary or
 * period pages, or the workbooks the export endpoints return.
 */
package com.eltavel.sys.web.drug;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class SysDrugSubstanceTest extends DrugTestBase {

    /**
     * Inbound rows carry warehousing_method "1" and no outbound method, and the outbound row is
     * the reverse. Amounts are given as purchase then retail, so inbound totals are 15 units, 120
     * purchase and 150 retail.
     */
    private String stockMoves() {
        Map<String, Object> drug = drug("阿司匹林肠溶片");
        drug.put("thirdCode", "SB" + unique());
        String drugId = saveDrug(drug);
        // The dictionary row under tenant 1 lets the summary show the label "采购入库" for method "1".
        dict(1, "warehousing_method", "采购入库", "1");
        String insert = "INSERT INTO sys_drug_substance (odd_numbers, warehousing_time, drug_id, drug_name, warehousing_method,"
                + " outbound_method, supplier_department_id, supplier_department_name, drug_num, purchase_amount, retail_amount, tenant_id)"
                + " VALUES (?, NOW(), ?, '阿司匹林肠溶片', ?, ?, ?, ?, ?, ?, ?, ?)";
        jdbc.update(insert, "IN1", drugId, "1", null, "S1", "国药控股", 10, 80, 100, tenantId);
        jdbc.update(insert, "IN2", drugId, "1", null, "S1", "国药控股", 5, 40, 50, tenantId);
        jdbc.update(insert, "OUT1", drugId, null, "2", "D1", "门诊药房", 3, 24, 30, tenantId);
        return drugId;
    }

    @Test
    void detailAndSummaryPages() {
        stockMoves();
        JSONObject detail = get("/drugSubstance/pageDetail?current=1&size=10&inOutType=1").getJSONObject("data");
        assertThat(detail.getIntValue("total")).isEqualTo(2);
        JSONObject first = detail.getJSONArray("records").getJSONObject(0);
        // Each detail record carries totals across the filtered records: 10 + 5 = 15 units and 80
        // + 40 = 120 purchase.
        assertThat(first.getIntValue("drugNumTotal")).isEqualTo(15);
        assertThat(first.getBigDecimal("purchaseAmountTotal")).isEqualByComparingTo("120");
        assertThat(first.getString("thirdCode")).startsWith("SB");

        JSONObject summary = get("/drugSubstance/pageSummary?current=1&size=10&inOutType=1").getJSONObject("data")
                .getJSONArray("records").getJSONObject(0);
        assertThat(summary).containsEntry("supplierDepartmentName", "国药控股").containsEntry("warehousingMethod", "采购入库");
        assertThat(summary.getBigDecimal("retailAmount")).isEqualByComparingTo("150");
        // The price difference is retail minus purchase: 150 - 120 = 30.
        assertThat(summary.getBigDecimal("priceDifference")).isEqualByComparingTo("30");
        // Without inOutType the summary is refused with the required-field message.
        assertThat(get("/drugSubstance/pageSummary?current=1&size=10")).containsEntry("msg", "出入库汇总不能为为空！{inOutType}");
    }

    @Test
    void periodSummaryPageAndExports() {
        String drugId = stockMoves();
        // The period row is seeded with consistent numbers: an opening of 10, plus 15 in, minus 3
        // out, gives a terminal of 22.
        jdbc.update("INSERT INTO sys_drug_qc_qm (id, drug_id, drug_name, opening, in_num, out_num, terminal, tenant_id)"
                + " VALUES (?, ?, '阿司匹林肠溶片', 10, 15, 3, 22, ?)", "QM" + unique(), drugId, tenantId);
        JSONObject period = get("/drugSubstance/pageInOutSummary?current=1&size=10").getJSONObject("data")
                .getJSONArray("records").getJSONObject(0);
        assertThat(period).containsEntry("drugId", drugId).containsEntry("terminal", 22);
        assertThat(period.getString("thirdCode")).startsWith("SB");

        Sheet out = workbook(download("/drugSubstance/exportDrugSubstance", HttpMethod.POST, Map.of("inOutType", "2"))).getSheet("出库明细");
        // A last row index of 2 means one data row below two rows above it, and that row is OUT1,
        // the only outbound record.
        assertThat(out.getLastRowNum()).isEqualTo(2);
        assertThat(out.getRow(2).getCell(0).getStringCellValue()).isEqualTo("OUT1");
        Sheet qcQm = workbook(download("/drugSubstance/exportInOutSummary", HttpMethod.GET, null)).getSheet("进销存汇总");
        assertThat(qcQm.getRow(2).getCell(3).getStringCellValue()).isEqualTo("阿司匹林肠溶片");
        // Column 16 of the summary sheet carries the terminal quantity of 22.
        assertThat(qcQm.getRow(2).getCell(16).getNumericCellValue()).isEqualTo(22);
    }
}
