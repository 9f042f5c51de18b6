package com.eltavel.sys.web;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.stubs.EmbeddedElasticsearch;
import com.eltavel.stubs.HsServiceStub;
import com.eltavel.stubs.StubsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.util.LinkedMultiValueMap;

/**
 * Starts the whole application on its configured port against MariaDB and Redis, and calls it over HTTP
 * with the headers that CommonRequest reads, with the stand-ins of stubs/ and an Elasticsearch node (on the first
 * free port from 19200, handed to the application as spring.elasticsearch.uris) running in the same JVM. Each test
 * class works under its own random tenant.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
@ActiveProfiles("test")
public abstract class HttpTestBase {

    static {
        // Runs before the Spring context starts, so the stub server is listening and
        // spring.elasticsearch.uris is set by the time the application reads it; the node takes
        // the first free port in 19200-19299.
        try {
            StubsServer.start(Integer.parseInt(System.getenv().getOrDefault("TEST_STUBS_PORT", "18091")));
            System.setProperty("spring.elasticsearch.uris", "127.0.0.1:" + EmbeddedElasticsearch.start("19200-19299"));
        } catch (Exception e) {
            // Any start failure aborts class loading, so every test in the class fails instead of
            // running without the stub server.
            throw new IllegalStateException(e);
        }
    }

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected JdbcTemplate jdbc;

    /** Where the stand-ins answer (the setting STUBS_URL). */
    @Value("${STUBS_URL}")
    protected String stubs;

    /**
     * Drawn in 100000..1999999999 when the instance is made, so rows from other classes and
     * earlier runs stay out of tenant-filtered queries.
     */
    protected final int tenantId = ThreadLocalRandom.current().nextInt(100000, 2000000000);
    protected int userId = 1;
    protected String drugRoomId = "1";

    protected HttpHeaders headers() {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        headers.set("tenantId", String.valueOf(tenantId));
        headers.set("userId", String.valueOf(userId));
        // URL-encoded because header values travel as ISO-8859-1 and cannot carry Chinese text
        // directly.
        headers.set("userName", URLEncoder.encode("测试员", StandardCharsets.UTF_8));
        headers.set("drugRoomId", drugRoomId);
        return headers;
    }

    /** POST a JSON body; answers the ResponseData as JSON. */
    protected JSONObject post(String url, Object body) {
        // A String body is sent as is, so JSON built by the caller is not quoted a second time.
        String json = body instanceof String ? (String) body : JSON.toJSONString(body);
        return exchange(url, HttpMethod.POST, json);
    }

    /** GET with query parameters in the url. */
    protected JSONObject get(String url) {
        return exchange(url, HttpMethod.GET, null);
    }

    private JSONObject exchange(String url, HttpMethod method, String body) {
        String answer = rest.exchange(url, method, new HttpEntity<>(body, headers()), String.class).getBody();
        return JSON.parseObject(answer);
    }

    /** POSTs the bytes as the multipart part "file". */
    protected JSONObject upload(String url, byte[] file) {
        HttpHeaders headers = headers();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        LinkedMultiValueMap<String, Object> parts = new LinkedMultiValueMap<>();
        // getFilename is overridden because a part without a file name is not sent as a file
        // upload.
        parts.add("file", new ByteArrayResource(file) {
            @Override
            public String getFilename() {
                return "file.xlsx";
            }
        });
        return JSON.parseObject(rest.exchange(url, HttpMethod.POST, new HttpEntity<>(parts, headers), String.class).getBody());
    }

    /** The bytes the endpoint answers (an export). */
    protected byte[] download(String url, HttpMethod method, Object body) {
        String json = body == null ? null : JSON.toJSONString(body);
        return rest.exchange(url, method, new HttpEntity<>(json, headers()), byte[].class).getBody();
    }

    /** The bytes a GET answers (an export). */
    protected byte[] download(String url) {
        return download(url, HttpMethod.GET, null);
    }

    /** Runs an INSERT and answers the generated id. */
    protected int insert(String sql, Object... args) {
        KeyHolder key = new GeneratedKeyHolder();
        jdbc.update(c -> {
            PreparedStatement ps = c.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
            return ps;
        }, key);
        // Expects exactly one generated key; getKey is null, and this throws, when the table
        // generates none.
        return key.getKey().intValue();
    }

    /** Makes a pharmacy through its endpoint and works in it from now on (the drugRoomId header); answers its id. */
    protected String pharmacy(String name) {
        assertThat(post("/sysDrug/pharmacy/storage/save", Map.of("name", name, "addr", "一楼", "addrIdent", "F1"))).containsEntry("code", "200");
        // Looks up by tenant and name, so the name must be unique within the tenant or
        // queryForObject throws.
        drugRoomId = jdbc.queryForObject("SELECT id FROM sys_drug_pharmacy_storage WHERE tenant_id = ? AND name = ?",
                String.class, tenantId, name);
        return drugRoomId;
    }

    /**
     * Hands drugs over from the warehouse to the pharmacy named by drugRoomId as a user would: a warehouse stock-in of the
     * lines and a transfer of them to the pharmacy, both confirmed. Each line is {drug id, quantity, batch number, purchase
     * price, retail price}. Answers the transfer's id.
     */
    protected String handOver(Object[]... lines) {
        // The random key makes the supplier id and invoice number unique, so the lookups below
        // find only this call's documents.
        String key = String.valueOf(ThreadLocalRandom.current().nextInt(10_000_000, 2_000_000_000));
        List<Map<String, Object>> in = new ArrayList<>();
        for (Object[] line : lines) {
            // Copied into a HashMap because Map.of is immutable and drugInventoryInId is added
            // later; Map.of also throws if the drug name is null.
            in.add(new HashMap<>(Map.of("drugId", line[0], "drugName", jdbc.queryForObject("SELECT drugs_name FROM sys_drug"
                    + " WHERE id = ?", String.class, line[0]), "drugNum", line[1], "batchNumber", line[2], "purchasePrice",
                    line[3], "retailPrice", line[4], "effectiveTime", "2030-06-30", "unit", "盒", "tenantId", tenantId)));
        }
        assertThat(post("/drugInventoryIn/saveUpdate", Map.of("supplierId", "S" + key, "supplierName", "华东医药",
                "warehousingMethod", "1", "warehousingWarehouse", "1", "warehousingTime", "2026-01-15", "auditStatus", "1",
                "invoiceNumber", "INV-" + key, "drugInPreList", in))).containsEntry("code", "200");
        String inId = jdbc.queryForObject("SELECT id FROM sys_drug_inventory_in WHERE invoice_number = ?", String.class,
                "INV-" + key);
        // Saved with auditStatus 1, then confirmed with auditStatus=2 before the transfer copies
        // its id into each line.
        assertThat(get("/drugInventoryIn/auditStatus?auditStatus=2&id=" + inId)).containsEntry("code", "200");
        in.forEach(line -> line.put("drugInventoryInId", inId));
        assertThat(post("/drugInventoryOut/saveUpdate", Map.of("supplierId", "S" + key, "supplierName", "华东医药",
                "outboundMethod", "1", "outboundTime", "2026-01-16 10:00:00", "outboundWarehouse", "1", "warehouse", drugRoomId,
                "auditStatus", "1", "drugInPreList", in))).containsEntry("code", "200");
        String outId = jdbc.queryForObject("SELECT id FROM sys_drug_inventory_out WHERE supplier_id = ?", String.class, "S" + key);
        assertThat(get("/drugInventoryOut/auditStatus?auditStatus=2&outboundMethod=1&id=" + outId)).containsEntry("code", "200");
        return outId;
    }

    /** Hands the drugs over (see handOver) and takes them into the pharmacy as its list shows them; answers the intake's id. */
    protected String intake(Object[]... lines) {
        String outId = handOver(lines);
        // Only the first 100 pending transfers are searched; orElseThrow fails the test when this
        // transfer is not among them.
        JSONObject temp = get("/sysDrugInventory/outTemp/select?size=100").getJSONObject("data").getJSONArray("records")
                .stream().map(JSONObject.class::cast).filter(t -> outId.equals(t.getString("drugInventoryOutId"))).findFirst()
                .orElseThrow();
        // Each line is rebuilt under the intake's field names, e.g. drugId becomes drugsId and
        // drugNum becomes quantity; a null value makes Map.of throw.
        List<Map<String, Object>> list = temp.getJSONArray("list").stream().map(JSONObject.class::cast)
                .map(line -> Map.of("drugsId", line.get("drugId"), "drugsName", line.get("drugName"), "quantity",
                        line.get("drugNum"), "purchasePrice", line.get("purchasePrice"), "retailPrice", line.get("retailPrice"),
                        "batchNumber", line.get("batchNumber"), "effectiveTime", line.get("effectiveTime"), "unit", line.get("unit")))
                .collect(Collectors.toList());
        assertThat(post("/sysDrugPharmacy/in/save", Map.of("warehousingTime", "2026-01-17", "warehousingMethod", "1",
                "drugInventoryOutId", outId, "tempId", temp.getString("id"), "list", list))).containsEntry("code", "200");
        String id = jdbc.queryForObject("SELECT id FROM sys_drug_pharmacy_in WHERE drug_inventory_out_id = ?", String.class, outId);
        assertThat(post("/sysDrugPharmacy/in/confirm", Map.of("id", id))).containsEntry("code", "200");
        return id;
    }

    /** A one-sheet workbook of the given rows (numbers, dates and text). */
    protected static byte[] xlsx(Object[]... rows) {
        try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet("Sheet1");
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    Object value = rows[r][c];
                    // Every Number becomes a double cell, so e.g. 12 is stored as 12.0.
                    if (value instanceof Number) {
                        row.createCell(c).setCellValue(((Number) value).doubleValue());
                    } else if (value instanceof Date) {
                        // No date format is applied, so the cell shows a plain serial number
                        // unless the reader formats it.
                        row.createCell(c).setCellValue((Date) value);
                    } else if (value != null) {
                        row.createCell(c).setCellValue(value.toString());
                    }
                }
            }
            workbook.write(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The caller must close the returned workbook.
     */
    protected static XSSFWorkbook workbook(byte[] bytes) {
        try {
            return new XSSFWorkbook(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times at 100 ms, about 10 s in all, then asserts once more.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertThat(condition.getAsBoolean()).isTrue();
    }

    /** Waits for the background upload: what the hs stand-in was sent at the path for this tenant. */
    protected List<JSONObject> await(String path, int count) throws InterruptedException {
        // Same 10 s budget; stops once count messages for this tenant have arrived, and asserts
        // exactly count, so extra sends also fail.
        List<JSONObject> sent = List.of();
        for (int i = 0; i < 100 && sent.size() < count; i++) {
            Thread.sleep(100);
            // Filtering by tenantId keeps uploads from other test classes sharing the stub server
            // out of the count.
            sent = HsServiceStub.received(path).stream().filter(r -> r.getIntValue("tenantId") == tenantId).collect(Collectors.toList());
        }
        assertThat(sent).hasSize(count);
        return sent;
    }
}
