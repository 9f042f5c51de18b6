/*
 * End-to-end tests of the /easyExcel endpoints of TestController, plus direct calls to two of its
 * scheduled methods. Spreadsheets are built in memory with POI and uploaded as multipart files,
 * and the JSON answers are checked. Other tests seed database rows for this tenant through jdbc,
 * call an endpoint and read the tables back. The remaining tests check Redis, Elasticsearch, the
 * NuoNuo stub and captured stdout. Orders and stock rows share the per-instance random warehouse
 * value, so lookups by it only see rows made by this test instance.
 */
package com.eltavel.sys.web.tools;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.stubs.NuoNuoStub;
import com.eltavel.sys.web.HttpTestBase;
import com.eltavel.sys.web.mvc.controller.TestController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.elasticsearch.action.get.GetRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.client.indices.GetIndexRequest;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.context.request.RequestContextHolder;

/** The endpoints of TestController (/easyExcel/...). */
@ExtendWith(OutputCaptureExtension.class)
class EasyExcelEndpointsTest extends HttpTestBase {

    /**
     * The title row text: the exported sheet is expected to start with it, and the import workbook
     * repeats it in its first row.
     */
    private static final String TITLE = "2023年(10月份) 药品数量销量总和";

    @Autowired
    private TestController testController;

    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    @Autowired
    private RestHighLevelClient elasticsearch;

    /**
     * A random number from 100000 up to but not including 2000000000, used as outbound_warehouse
     * for orders and stock. The dispensing detail's pharmacyId is asserted against it.
     */
    private final String warehouse = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 2000000000));

    /** Calls an endpoint that answers nothing; answers the HTTP status. */
    private int call(HttpMethod method, String url, Object body) {
        // The body goes out as a fastjson string, or with no body when null. The response body is
        // read as a String and thrown away, leaving only the status.
        return rest.exchange(url, method, new HttpEntity<>(body == null ? null : JSON.toJSONString(body), headers()),
                String.class).getStatusCodeValue();
    }

    private String uploadText(String url, byte[] xlsx) {
        HttpHeaders headers = headers();
        // Replaces whatever content type headers() set, so the upload is sent as multipart.
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        LinkedMultiValueMap<String, Object> parts = new LinkedMultiValueMap<>();
        // ByteArrayResource has no filename of its own. Giving one puts a filename in the part's
        // Content-Disposition, which is what lets the server bind the part as an uploaded file.
        parts.add("file", new ByteArrayResource(xlsx) {
            @Override
            public String getFilename() {
                return "import.xlsx";
            }
        });
        return rest.exchange(url, HttpMethod.POST, new HttpEntity<>(parts, headers), String.class).getBody();
    }

    /** A workbook of one sheet with these rows (null leaves the cell empty) and these merged regions. */
    private static byte[] xlsx(Object[][] rows, CellRangeAddress... merges) throws IOException {
        try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet("Sheet1");
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    // A null creates no cell at all. The non-top-left cells of a merged region are
                    // therefore empty, as in a sheet merged by hand.
                    if (rows[r][c] != null) {
                        // Every value is written as text through toString, so numbers arrive as
                        // string cells.
                        row.createCell(c).setCellValue(rows[r][c].toString());
                    }
                }
            }
            for (CellRangeAddress merge : merges) {
                sheet.addMergedRegion(merge);
            }
            // The workbook must be written before the bytes are taken. The try block then closes
            // both resources.
            workbook.write(out);
            return out.toByteArray();
        }
    }

    @Test
    void excelExportReadBack() throws IOException {
        byte[] file = rest.exchange("/easyExcel/exportExcel", HttpMethod.GET, new HttpEntity<>(headers()), byte[].class).getBody();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            Sheet sheet = workbook.getSheet("药材");
            assertThat(sheet.getRow(0).getCell(0).getStringCellValue()).isEqualTo(TITLE);
            assertThat(sheet.getRow(1).getCell(1).getStringCellValue()).isEqualTo("通用名");
            // getLastRowNum is zero-based. A value of 8 means nine rows: the title, the header and
            // seven data rows (rows 2 to 8).
            assertThat(sheet.getLastRowNum()).isEqualTo(8);
            assertThat(sheet.getRow(2).getCell(1).getStringCellValue()).isEqualTo("派柏西利胶囊125mg");
            assertThat(sheet.getRow(8).getCell(0).getStringCellValue()).isEqualTo("江苏豪森");
            // the same supplier in rows 2-5 and the same grand total in every row are merged
            assertThat(sheet.getMergedRegions()).contains(new CellRangeAddress(2, 5, 0, 0), new CellRangeAddress(2, 8, 7, 7));
        }
    }

    @Test
    void excelImportFillsMergedCellsAndDrugImportCutsDropdownValues() throws IOException {
        // Eight columns, matching the title merge over columns 0 to 7 below.
        String[] head = {"供应商", "通用名", "人次", "数量", "单价", "总金额", "合计", "共计"};
        // The second data row leaves supplier and both totals null, and those cells are merged
        // with the row above. The import must copy them down from the top-left value.
        byte[] merged = xlsx(new Object[][] {
            {TITLE, TITLE, TITLE, TITLE, TITLE, TITLE, TITLE, TITLE}, head,
            {"齐鲁制药", "派柏西利胶囊125mg", "29", "48", "3630", "174240", "180234", "180234"},
            {null, "醋酸阿比特龙", "3", "3", "1998", "5994", null, null}},
            new CellRangeAddress(0, 0, 0, 7), new CellRangeAddress(2, 3, 0, 0), new CellRangeAddress(2, 3, 6, 6),
            new CellRangeAddress(2, 3, 7, 7));
        JSONArray rows = JSON.parseArray(uploadText("/easyExcel/importExcel", merged));
        // Only the two data rows come back; the title and header rows are not returned as data.
        assertThat(rows).hasSize(2);
        // Supplier and the total 180234 come from the merged cells of the row above. The unit
        // price 1998 is this row's own value.
        assertThat(rows.getJSONObject(1)).containsEntry("supplierName", "齐鲁制药").containsEntry("commonName", "醋酸阿比特龙")
                .containsEntry("amountTo", "180234").containsEntry("unitPrice", "1998");

        byte[] drugs = xlsx(new Object[][] {{"药品名称", "商品名", "药品类型", "规格"},
            {"阿莫西林胶囊", "阿莫仙", "2-西药", "0.25g*24粒"}, {"布洛芬缓释胶囊", null, "2-西药", "0.3g-20粒"}});
        // Unlike importExcel, this endpoint wraps its rows in an object with code and data.
        JSONObject answer = JSON.parseObject(uploadText("/easyExcel/importX", drugs));
        assertThat(answer).containsEntry("code", "200");
        JSONArray list = answer.getJSONArray("data");
        assertThat(list).hasSize(2);
        // The drug type cell "2-西药" comes back as "2": the part from the dash on is cut. The
        // specification keeps its full text.
        assertThat(list.getJSONObject(0)).containsEntry("drugsName", "阿莫西林胶囊").containsEntry("tradeName", "阿莫仙")
                .containsEntry("drugsType", "2").containsEntry("specifications", "0.25g*24粒");
        // Each imported row is given a generated id of exactly six letters.
        assertThat(list.getJSONObject(0).getString("id")).matches("[A-Za-z]{6}");
        // A dash inside the specification survives, so the cut only applies to the type column.
        assertThat(list.getJSONObject(1)).containsEntry("specifications", "0.3g-20粒");
    }

    /**
     * Inserts one classification row with the parent id as a string and a code that may be null.
     * It then looks up the new id by tenant and name, which relies on the name being unique within
     * the tenant.
     */
    private int classification(String name, Object parentId, String code) {
        jdbc.update("INSERT INTO sys_drug_classification (name, parent_id, code, tenant_id) VALUES (?, ?, ?, ?)",
                name, String.valueOf(parentId), code, tenantId);
        return jdbc.queryForObject("SELECT id FROM sys_drug_classification WHERE tenant_id = ? AND name = ?", Integer.class,
                tenantId, name);
    }

    @Test
    void drugClassesSetFromInsuranceCodesAndTheirRelationsBuilt() {
        // A random code ("Q" plus seven digits) so that this run's prefixes do not match codes
        // left by other runs.
        String code = "Q" + ThreadLocalRandom.current().nextInt(1000000, 9999999);
        // A three-level tree: a root with parent 0 and no code, a group with the code, and a leaf
        // with the code plus "BA".
        int root = classification("消化系统", 0, null);
        int group = classification("抗酸药", root, code);
        int leaf = classification("质子泵抑制剂", group, code + "BA");
        String drug = UUID.randomUUID().toString();
        // Both the group's code and the leaf's code are prefixes of this insurance code. The
        // assertions expect the leaf, the longer match.
        jdbc.update("INSERT INTO sys_drug (id, drugs_name, medical_insurance_code, status, tenant_id) VALUES (?, ?, ?, '0', ?)",
                drug, "奥美拉唑肠溶胶囊", code + "BAL050E001010102968", tenantId);

        assertThat(call(HttpMethod.GET, "/easyExcel/setDrugClass", null)).isEqualTo(200);
        assertThat(jdbc.queryForMap("SELECT classification_id, classification_name FROM sys_drug WHERE id = ?", drug))
                .containsEntry("classification_id", leaf).containsEntry("classification_name", "质子泵抑制剂");
        // The link row in the middle table is expected with tenant_id 1.
        assertThat(jdbc.queryForMap("SELECT classification_id, tenant_id FROM sys_drug_classification_middle WHERE drug_id = ?", drug))
                .containsEntry("classification_id", leaf).containsEntry("tenant_id", 1);

        assertThat(call(HttpMethod.GET, "/easyExcel/association/drug/class", null)).isEqualTo(200);
        // Relations are the names from the root down, joined by "->". Ordering by id follows
        // insertion order: root, group, leaf.
        assertThat(jdbc.queryForList("SELECT relation FROM sys_drug_classification WHERE tenant_id = ? ORDER BY id", String.class, tenantId))
                .containsExactly("消化系统", "消化系统->抗酸药", "消化系统->抗酸药->质子泵抑制剂");
    }

    /** A dispensing order of this tenant from a prescription, with one line of the given drug. */
    private String order(String auditStatus, LocalDateTime created, LocalDateTime confirmed, String drugsId, int quantity,
                         String retailPrice) {
        // Each order gets a fresh id, and its prescription id is "CF" plus the first eight
        // characters of that id.
        String id = UUID.randomUUID().toString();
        jdbc.update("INSERT INTO sys_drug_pharmacy_out (id, audit_status, outbound_warehouse, recipient_use, department_name,"
                + " prescription_id, create_time, confirm_time, tenant_id, del_flag) VALUES (?, ?, ?, '张三', '内科', ?, ?, ?, ?, '0')",
                id, auditStatus, warehouse, "CF" + id.substring(0, 8), created, confirmed, tenantId);
        // One line per order with a fixed unit, purchase price 1 and batch B1. The retail price is
        // parsed from a string so it stays an exact decimal.
        jdbc.update("INSERT INTO sys_drug_pharmacy_out_prescription (id, drug_pharmacy_out_id, drugs_id, drugs_name, quantity,"
                + " unit, retail_price, purchase_price, batch_number, tenant_id) VALUES (?, ?, ?, ?, ?, '盒', ?, 1, 'B1', ?)",
                UUID.randomUUID().toString(), id, drugsId, "药品" + drugsId, quantity, new BigDecimal(retailPrice), tenantId);
        return id;
    }

    @Test
    void dispensingDetailFilledForAPeriodAndByTheDailyTask() {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime yesterday = LocalDate.now().minusDays(1).atTime(12, 0);
        // Three orders: D1 today with status 2 and confirmed, D2 today with status 3 and not
        // confirmed, and D3 yesterday with status 2 and confirmed.
        order("2", now, now, "D1", 3, "2.50");
        order("3", now, null, "D2", 1, "9.00");
        order("2", yesterday, yesterday, "D3", 2, "4.00");

        String today = LocalDate.now().toString();
        // Start and end are both today's ISO date.
        assertThat(call(HttpMethod.POST, "/easyExcel/ttttt", Map.of("startTime", today, "endTime", today))).isEqualTo(200);
        // Only D1 qualifies: D2 has the other status and D3 is outside the period. Its amount is 3
        // × 2.50 = 7.5000, at scale 4, and the quantity is stored as text.
        assertThat(jdbc.queryForList("SELECT * FROM sys_out_patient_give_drug_detail WHERE tenant_id = ?", tenantId))
                .singleElement().satisfies(row -> assertThat(row).containsEntry("drugsId", "D1").containsEntry("quantity", "3")
                        .containsEntry("retailPriceAmount", new BigDecimal("7.5000")).containsEntry("patientName", "张三")
                        .containsEntry("prescribingDepartmentName", "内科").containsEntry("pharmacyId", warehouse));

        // Called directly rather than over HTTP. Afterwards yesterday's D3 appears, matched by the
        // date prefix of operationTime, so the daily task fills the previous day.
        testController.insertOutGiveDrug();
        assertThat(jdbc.queryForList("SELECT drugsId FROM sys_out_patient_give_drug_detail WHERE tenant_id = ?"
                + " AND operationTime LIKE ?", String.class, tenantId, yesterday.toLocalDate() + "%")).containsExactly("D3");
    }

    @Test
    void waitingOrdersOfEarlierDaysCancelledAndTheirReservationReleased() {
        // Stock of D9 with 10 on hand and 5 reserved.
        jdbc.update("INSERT INTO sys_drug_pharmacy_simple (id, drugs_id, actual_inventory, occupy_inventory, warehouse,"
                + " tenant_id, del_flag) VALUES (?, 'D9', 10, 5, ?, ?, '0')", UUID.randomUUID().toString(), warehouse, tenantId);
        // Two waiting orders (status 1) of D9: 2 units from yesterday at 9:00 and 3 units from
        // now.
        String stale = order("1", LocalDate.now().minusDays(1).atTime(9, 0), null, "D9", 2, "1.00");
        String fresh = order("1", LocalDateTime.now(), null, "D9", 3, "1.00");

        assertThat(call(HttpMethod.GET, "/easyExcel/cancel/single/out", null)).isEqualTo(200);
        assertThat(jdbc.queryForObject("SELECT audit_status FROM sys_drug_pharmacy_out WHERE id = ?", String.class, stale)).isEqualTo("3");
        assertThat(jdbc.queryForObject("SELECT audit_status FROM sys_drug_pharmacy_out WHERE id = ?", String.class, fresh)).isEqualTo("1");
        // Only the stale order is voided and its 2 units released: 5 - 2 = 3, while the fresh 3
        // stay reserved.
        assertThat(jdbc.queryForObject("SELECT occupy_inventory FROM sys_drug_pharmacy_simple WHERE drugs_id = 'D9' AND tenant_id = ?",
                Integer.class, tenantId)).isEqualTo(3);
    }

    @Test
    void dailyVoidRunsFromItsTimerWithNoRequestBound() {
        // A random internal code, so the lookup by it finds only the drug saved here.
        int code = ThreadLocalRandom.current().nextInt(10_000_000, 2_000_000_000);
        assertThat(post("/drug/saveUpdate", Map.of("drugsName", "维生素C片", "drugsType", "2", "feeCategory", "1", "specifications",
                "0.1g", "dosageForm", "1", "drugProperties", "0", "internalCode", code, "retailPrice", 3))).containsEntry("code", "200");
        String drug = jdbc.queryForObject("SELECT id FROM sys_drug WHERE tenant_id = ? AND internal_code = ?", String.class, tenantId, code);
        assertThat(post("/sysParam/insertSysParam", Map.of("name", "position_shelf", "value", "{}", "type", "1"))).containsEntry("code", "200");
        pharmacy("门诊药房");
        intake(new Object[]{drug, 10, "B1", 2, 3});
        // Saving an outbound order of 4 units answers the new order's id under data.id.
        String id = post("/sysDrug/pharmacyOut/save", Map.of("outboundMethod", "10", "outboundWarehouse", drugRoomId, "list",
                List.of(Map.of("drugsId", drug, "drugsName", "维生素C片", "quantity", 4, "purchasePrice", 2, "retailPrice", 3))))
                .getJSONObject("data").getString("id");
        // Moves the order's creation back one day so it counts as a waiting order of an earlier
        // day.
        jdbc.update("UPDATE sys_drug_pharmacy_out SET create_time = create_time - INTERVAL 1 DAY WHERE id = ?", id);
        String occupied = "SELECT occupy_inventory FROM sys_drug_pharmacy_simple WHERE drugs_id = ?";
        // Saving the order reserved its 4 units.
        assertThat(jdbc.queryForObject(occupied, Integer.class, drug)).isEqualTo(4);

        // Confirms no request is bound to this thread, so cancelSingleOut runs as it would from
        // its timer, with no request context.
        assertThat(RequestContextHolder.getRequestAttributes()).isNull();
        testController.cancelSingleOut();
        assertThat(jdbc.queryForObject("SELECT audit_status FROM sys_drug_pharmacy_out WHERE id = ?", String.class, id)).isEqualTo("3");
        // Voiding releases the whole reservation, 4 down to 0.
        assertThat(jdbc.queryForObject(occupied, Integer.class, drug)).isZero();
        // A second run with no eligible orders must complete without throwing.
        testController.cancelSingleOut(); // nothing left to void
    }

    @Test
    void nuonuoTryQueriesAndIssuesAnInvoice() {
        String orderNo = "202401291624079312000";
        // Invoices are counted before and after, so earlier runs against the same order number do
        // not affect the check.
        int before = NuoNuoStub.invoicesOfOrder(orderNo).size();
        assertThat(call(HttpMethod.POST, "/easyExcel/nuonuo", null)).isEqualTo(200);
        assertThat(NuoNuoStub.invoicesOfOrder(orderNo)).hasSize(before + 1);
        // The invoice at index before is the one just issued.
        assertThat(NuoNuoStub.invoicesOfOrder(orderNo).get(before)).containsEntry("payerName", "企业名称/个人");
    }

    @Test
    void redisKeySetWithItsExpiry() {
        // Deleting first proves the endpoint itself set the key.
        redisTemplate.delete("222222");
        assertThat(call(HttpMethod.GET, "/easyExcel/redisCong", null)).isEqualTo(200);
        assertThat(redisTemplate.opsForValue().get("222222")).isEqualTo("11212121211");
        // Redis reports a TTL of -1 for a key with no expiry and -2 for a missing key. The range
        // therefore checks that an expiry of at most 120 seconds was set.
        assertThat(redisTemplate.getExpire("222222")).isBetween(1L, 120L);
    }

    /**
     * MAX(id) returns the newest row of that name, so a name repeated by earlier rows still yields
     * the one just inserted.
     */
    private int menu(String name, Object parentId) {
        jdbc.update("INSERT INTO sys_menu (tenant_id, name, parent_id) VALUES (?, ?, ?)", tenantId, name, String.valueOf(parentId));
        return jdbc.queryForObject("SELECT MAX(id) FROM sys_menu WHERE tenant_id = ? AND name = ?", Integer.class, tenantId, name);
    }

    @Test
    void menusIndexedAndFoundBySearch(CapturedOutput output) throws Exception {
        String name = "Menu" + tenantId;
        // One root with a child, plus a second root; the latter is what EsList is expected to
        // print.
        int menu = menu(name, 0);
        menu("子菜单", menu);
        menu("门诊管理", 0);

        assertThat(call(HttpMethod.GET, "/easyExcel/createIndex", null)).isEqualTo(200);
        assertThat(elasticsearch.indices().exists(new GetIndexRequest("menu_es_data"), RequestOptions.DEFAULT)).isTrue();
        // A second createIndex call on an existing index must still answer 200.
        assertThat(call(HttpMethod.GET, "/easyExcel/createIndex", null)).isEqualTo(200);

        assertThat(call(HttpMethod.GET, "/easyExcel/insertEs", null)).isEqualTo(200);
        // Each menu is indexed under its own id as a string.
        Map<String, Object> document = elasticsearch.get(new GetRequest("menu_es_data", String.valueOf(menu)), RequestOptions.DEFAULT)
                .getSourceAsMap();
        // The parent document carries its children nested and a hasChildren flag.
        assertThat(document).containsEntry("name", name).containsEntry("hasChildren", true);
        assertThat(JSON.toJSONString(document.get("children"))).contains("子菜单");

        String found = "ES 查询 [menu_es_data] 命中 1 条";
        // Newly indexed documents become searchable only after an index refresh. The search is
        // therefore retried up to 50 times at 100 ms, about five seconds, until the hit line
        // appears on stdout.
        for (int i = 0; i < 50 && !output.getOut().contains(found); i++) {
            assertThat(call(HttpMethod.GET, "/easyExcel/search?name=" + name, null)).isEqualTo(200);
            Thread.sleep(100);
        }
        // Fails if the hit line never appeared within the retries.
        assertThat(output.getOut()).contains(found);
        assertThat(call(HttpMethod.GET, "/easyExcel/EsList", null)).isEqualTo(200);
        assertThat(output.getOut()).contains("姓名：门诊管理；");
    }
}
