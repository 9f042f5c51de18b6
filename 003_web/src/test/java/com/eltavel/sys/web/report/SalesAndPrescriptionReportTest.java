/*
 * Drives four report endpoints end to end over HTTP, with rows written straight into their tables
 * through the helpers of ReportTestBase and the shared tenantId. Each test builds one month of
 * data plus a row outside it, queries March, and checks the paged figures against hand-worked sums
 * before reading the exported workbook back as '|'-joined cell text. The period rules are tested
 * on their own. The prescription test chains three calls: it downloads the card-number template,
 * fills and uploads it, and passes the comma-joined answer into the query and the export.
 */
package com.eltavel.sys.web.report;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;

/** Drug sales, the outpatient dispensing detail, the prescription detail and its card-number import. */
class SalesAndPrescriptionReportTest extends ReportTestBase {

    /**
     * The expected 18 and 3 hold only if the method-10 and method-12 issues are summed as sales (4
     * + 2 = 6 units at retail 3) and the method-3 intake as the return (1 at 3). actualInventory
     * is then 6 − 1 = 5. The method-1 intake, the method-8 issue and the April row add nothing.
     */
    @Test
    void drugSalesAreDispensedLessReturnedWithTotalsAndExport() {
        String warehouse = pharmacy("门诊药房");
        // The drug id carries tenantId so rows of other tenants cannot share it; no sys_drug row
        // is needed for these movements.
        String d = "S1-" + tenantId;
        movement(d, "阿莫西林", warehouse, "1", "1", 50, "2026-03-01 10:00:00");
        movement(d, "阿莫西林", warehouse, "2", "10", -4, "2026-03-05 10:00:00");
        movement(d, "阿莫西林", warehouse, "2", "12", -2, "2026-03-20 10:00:00");
        movement(d, "阿莫西林", warehouse, "1", "3", 1, "2026-03-06 10:00:00");
        movement(d, "阿莫西林", warehouse, "2", "8", -3, "2026-03-07 10:00:00");
        movement(d, "阿莫西林", warehouse, "2", "10", -9, "2026-04-05 10:00:00");
        String march = "current=1&size=10&startTime=2026/03/01&endTime=2026/03/31";

        JSONArray rows = page("/reportCount/drugSale?" + march).getJSONArray("records");
        assertThat(rows).hasSize(1);
        assertThat(rows.getJSONObject(0)).containsEntry("warehouseName", "门诊药房").containsEntry("drugsName", "阿莫西林");
        figures(rows.getJSONObject(0), "actualInventory", 5, "salePrice", 18, "backPrice", 3);
        // The count endpoint answers the same figures as the single row, since only one drug and
        // warehouse exist.
        figures(page("/reportCount/drugSale/count?" + march), "actualInventory", 5, "salePrice", 18, "backPrice", 3);
        // The export takes dashed dates where the page took slashes. Numeric cells print as
        // doubles (5.0), and the last row carries the same totals.
        assertThat(exported(HttpMethod.GET, "/reportCount/drugSale/export?" + march.replace('/', '-'), null))
                .contains("阿莫西林||10mg|华北制药||5.0||18.0|3.0|门诊药房|").endsWith("门诊药房||||||||||5.0||18.0|3.0||");
    }

    /**
     * 2026-03-01 to 2026-04-01 passes and one more day fails, so the span limit falls between
     * those two ends. The same check holds for the count endpoint and for the POST body of the
     * prescription detail.
     */
    @Test
    void reportsOfAPeriodTakeBothDatesAndAtMostThirtyOneDays() {
        assertThat(get("/reportCount/drugSale?startTime=2026-03-01&endTime=2026-04-01")).containsEntry("code", "200");
        assertThat(get("/reportCount/drugSale?startTime=2026-03-01&endTime=2026-04-02"))
                .containsEntry("code", "160001").containsEntry("msg", "查询时间范围不能超过31天");
        assertThat(get("/reportCount/drugSale/count?startTime=2026-03-01&endTime=2026-04-02")).containsEntry("code", "160001");
        // A missing start time answers code 500 rather than 160001, so the missing-date check
        // differs from the span check.
        assertThat(get("/reportCount/drugSale/count?endTime=2026-04-02"))
                .containsEntry("code", "500").containsEntry("msg", "开始时间不能为空");
        assertThat(post("/reportCount/prescriptionDetail", Map.of("startTime", "2026-03-01", "endTime", "2026-04-02")))
                .containsEntry("code", "160001");
        assertThat(post("/reportCount/prescriptionDetail", Map.of("startTime", "2026-03-01")))
                .containsEntry("code", "500").containsEntry("msg", "结束时间不能为空");
    }

    @Test
    void outpatientDispensingDetailMasksNameAndCardOnScreenAndInExport() {
        // Quantity is stored as the text '4' here. The April row lies outside the queried month
        // and must not appear, either on screen or in the export.
        jdbc.update("INSERT INTO sys_out_patient_give_drug_detail (drugsId, drugsName, patientName, patientCardNo, quantity, "
                + "retailPrice, retailPriceAmount, operationTime, pharmacyName, pharmacyId, tenant_id) VALUES "
                + "('G1', '阿莫西林', '张三丰', '330102199001011234', '4', 3, 12, '2026-03-05 10:00:00', '门诊药房', 'W1', ?), "
                + "('G1', '阿莫西林', '李四', '330102199001015678', '1', 3, 3, '2026-04-05 10:00:00', '门诊药房', 'W1', ?)",
                tenantId, tenantId);
        String march = "current=1&size=10&startTime=2026-03-01&endTime=2026-03-31";

        JSONArray rows = page("/reportCount/outPatientGiveDrugDetail?" + march).getJSONArray("records");
        assertThat(rows).hasSize(1);
        // The name keeps its first character plus one '*' for each of the rest (张三丰 → 张**). The
        // 18-character card keeps its first four and last four, with 18 − 8 = 10 stars between.
        assertThat(rows.getJSONObject(0)).containsEntry("patientName", "张**").containsEntry("cardNo", "3301**********1234")
                .containsEntry("warehouseName", "门诊药房");
        figures(rows.getJSONObject(0), "actualInventory", 4, "retailPriceAmount", 12);
        assertThat(exported(HttpMethod.GET, "/reportCount/outPatientGiveDrugDetail/export?" + march, null))
                .contains("|张**|").contains("|3301**********1234|").doesNotContain("张三丰").doesNotContain("李四");
    }

    @Test
    void prescriptionDetailOfTheImportedCardNumbersMasksNamesAndExports() throws Exception {
        jdbc.update("INSERT INTO sys_out_prescription_detail (tenant_id, issue_time, prescription_no, patient_name, card_no, "
                + "drug_name, quantity, total_drug_amount) VALUES (?, '2026-03-05 09:00:00', 'RX1', '张三丰', 'C1', '阿莫西林', 4, 12), "
                + "(?, '2026-03-06 09:00:00', 'RX2', '李四', 'C2', '布洛芬', 1, 5), "
                + "(?, '2026-03-07 09:00:00', 'RX3', '王五', 'C3', '阿莫西林', 2, 6)", tenantId, tenantId, tenantId);

        // The template is fetched by POST with only the auth headers; its first sheet has 身份证 in
        // the first cell of row 1.
        byte[] template = rest.exchange("/reportCount/CardNoTemplate", HttpMethod.POST, new HttpEntity<>(headers()), byte[].class)
                .getBody();
        ByteArrayOutputStream filled = new ByteArrayOutputStream();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(template))) {
            Sheet sheet = book.getSheetAt(0);
            assertThat(sheet.getRow(1).getCell(0).getStringCellValue()).isEqualTo("身份证");
            // Card numbers go in rows 2 and 3, below the template's header rows; C2 is left out on
            // purpose.
            sheet.createRow(2).createCell(0).setCellValue("C1");
            sheet.createRow(3).createCell(0).setCellValue("C3");
            // The workbook is written before the try block closes it, so filled holds the whole
            // file.
            book.write(filled);
        }
        HttpHeaders headers = headers();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        LinkedMultiValueMap<String, Object> parts = new LinkedMultiValueMap<>();
        // ByteArrayResource has no filename by default, and without one Spring's form converter
        // would not send the part as a file upload.
        parts.add("file", new ByteArrayResource(filled.toByteArray()) {
            @Override
            public String getFilename() {
                return "cards.xlsx";
            }
        });
        String cardNos = JSON.parseObject(rest.exchange("/reportCount/checkCardNo", HttpMethod.POST,
                new HttpEntity<>(parts, headers), String.class).getBody()).getString("data");
        // The upload answers the cards in row order, comma-joined.
        assertThat(cardNos).isEqualTo("C1,C3");

        Map<String, Object> query = Map.of("startTime", "2026-03-01", "endTime", "2026-03-31", "cardNos", cardNos,
                "current", 1, "size", 10);
        JSONObject page = post("/reportCount/prescriptionDetail", query).getJSONObject("data");
        // Only RX1 and RX3 match the two imported cards. The screen masks 王五 to 王*, but the export
        // asserted below keeps the full names.
        assertThat(page.getIntValue("total")).isEqualTo(2);
        assertThat(page.getJSONArray("records")).extracting(r -> ((JSONObject) r).getString("patientName"))
                .containsExactly("张**", "王*");
        assertThat(exported(HttpMethod.POST, "/reportCount/prescriptionDetail/export", query))
                .contains("|RX1|张三丰|").contains("|RX3|王五|").doesNotContain("李四");
    }
}
