package com.eltavel.sys.web.drug;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.sys.web.HttpTestBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.BooleanSupplier;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;

/** Helpers of the drug-area tests: workbooks up and down, unique codes, dictionary rows, a saved drug. */
abstract class DrugTestBase extends HttpTestBase {

    protected static int unique() {
        return ThreadLocalRandom.current().nextInt(10_000_000, 2_000_000_000);
    }

    /** A workbook of one sheet; each row's values go in its cells from column 0 (null leaves the cell out). */
    protected static byte[] xlsx(Object[]... rows) {
        try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet("Sheet1");
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    Object value = rows[r][c];
                    if (value instanceof Number) {
                        row.createCell(c).setCellValue(((Number) value).doubleValue());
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

    /** POSTs the workbook as the multipart part "file". */
    protected JSONObject upload(String url, byte[] file) {
        HttpHeaders headers = headers();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        LinkedMultiValueMap<String, Object> parts = new LinkedMultiValueMap<>();
        parts.add("file", new ByteArrayResource(file) {
            @Override
            public String getFilename() {
                return "drugs.xlsx";
            }
        });
        return JSON.parseObject(rest.exchange(url, HttpMethod.POST, new HttpEntity<>(parts, headers), String.class).getBody());
    }

    /** The bytes the endpoint answers (an export). */
    protected byte[] download(String url, HttpMethod method, Object body) {
        String json = body == null ? null : JSON.toJSONString(body);
        return rest.exchange(url, method, new HttpEntity<>(json, headers()), byte[].class).getBody();
    }

    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertThat(condition.getAsBoolean()).isTrue();
    }

    protected void dict(int tenant, String type, String label, String value) {
        jdbc.update("INSERT INTO sys_dict_value (type, label, value, tenant_id, sort) SELECT ?, ?, ?, ?, 0 FROM DUAL"
                + " WHERE NOT EXISTS (SELECT 1 FROM sys_dict_value WHERE type = ? AND label = ? AND tenant_id = ?)",
                type, label, value, tenant, type, label, tenant);
    }

    /** The fields /drug/saveUpdate requires for a new drug, with a unique internal code. */
    protected static Map<String, Object> drug(String name) {
        Map<String, Object> drug = new HashMap<>();
        drug.put("drugsName", name);
        drug.put("drugsType", "2");
        drug.put("feeCategory", "1");
        drug.put("specifications", "0.25g*24粒");
        drug.put("dosageForm", "1");
        drug.put("drugProperties", "0");
        drug.put("internalCode", unique());
        drug.put("retailPrice", 12.5);
        return drug;
    }

    /** Saves the drug through /drug/saveUpdate and answers its stored id. */
    protected String saveDrug(Map<String, Object> drug) {
        assertThat(post("/drug/saveUpdate", drug)).containsEntry("code", "200");
        return jdbc.queryForObject("SELECT id FROM sys_drug WHERE tenant_id = ? AND internal_code = ?", String.class,
                tenantId, drug.get("internalCode"));
    }
}
