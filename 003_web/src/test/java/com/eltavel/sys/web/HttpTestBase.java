package com.eltavel.sys.web;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.stubs.EmbeddedElasticsearch;
import com.eltavel.stubs.StubsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.BooleanSupplier;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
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
        try {
            StubsServer.start(Integer.parseInt(System.getenv().getOrDefault("TEST_STUBS_PORT", "18091")));
            System.setProperty("spring.elasticsearch.uris", "127.0.0.1:" + EmbeddedElasticsearch.start("19200-19299"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected JdbcTemplate jdbc;

    protected final int tenantId = ThreadLocalRandom.current().nextInt(100000, 2000000000);
    protected int userId = 1;
    protected String drugRoomId = "1";

    protected HttpHeaders headers() {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        headers.set("tenantId", String.valueOf(tenantId));
        headers.set("userId", String.valueOf(userId));
        headers.set("userName", URLEncoder.encode("测试员", StandardCharsets.UTF_8));
        headers.set("drugRoomId", drugRoomId);
        return headers;
    }

    /** POST a JSON body; answers the ResponseData as JSON. */
    protected JSONObject post(String url, Object body) {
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

    /** A one-sheet workbook of the given rows (numbers, dates and text). */
    protected static byte[] xlsx(Object[]... rows) {
        try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet("Sheet1");
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    Object value = rows[r][c];
                    if (value instanceof Number) {
                        row.createCell(c).setCellValue(((Number) value).doubleValue());
                    } else if (value instanceof Date) {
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

    protected static XSSFWorkbook workbook(byte[] bytes) {
        try {
            return new XSSFWorkbook(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertThat(condition.getAsBoolean()).isTrue();
    }
}
