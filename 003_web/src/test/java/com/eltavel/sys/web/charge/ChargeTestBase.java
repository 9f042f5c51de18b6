/*
 * Every helper serialises its body with fastjson and builds its request on headers() from the base
 * class. upload swaps the content type for a multipart form. Replies are parsed into JSONObject,
 * except in download, which returns a POI workbook that the caller must close. chargeItem and
 * treatmentItem create rows through the API and then read the new id back from the database by
 * tenant and name, so names must be unique within the tenant.
 */
package com.eltavel.sys.web.charge;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.sys.web.HttpTestBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;

/**
 * PUT/DELETE with a JSON body, workbook upload and download, and the charge items and treatment items that
 * several of these tests build on.
 */
abstract class ChargeTestBase extends HttpTestBase {

    protected JSONObject send(HttpMethod method, String url, Object body) {
        // A null body is serialised as the text null, which the DELETE calls with no payload rely
        // on.
        return JSON.parseObject(rest.exchange(url, method, new HttpEntity<>(JSON.toJSONString(body), headers()), String.class).getBody());
    }

    protected JSONObject upload(String url, Workbook workbook) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes the caller's workbook once its bytes are written, so a
        // workbook cannot be reused after upload.
        try (workbook) {
            workbook.write(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        HttpHeaders headers = headers();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // ByteArrayResource reports no filename, and without one the multipart part is not sent as
        // a file, so getFilename is overridden.
        form.add("file", new ByteArrayResource(out.toByteArray()) {
            @Override
            public String getFilename() {
                return "import.xlsx";
            }
        });
        return JSON.parseObject(rest.postForObject(url, new HttpEntity<>(form, headers), String.class));
    }

    protected Workbook download(String url, Object body) {
        byte[] bytes = rest.exchange(url, HttpMethod.POST, new HttpEntity<>(JSON.toJSONString(body), headers()), byte[].class).getBody();
        try {
            return new XSSFWorkbook(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Appends a row of string cells (a Number becomes a numeric cell). */
    protected static void row(Sheet sheet, Object... values) {
        // getPhysicalNumberOfRows counts existing rows, so on a sheet filled only by this method
        // it is the next free index: a fresh sheet gets row 0, and after three calls the next row
        // is 3.
        Row row = sheet.createRow(sheet.getPhysicalNumberOfRows());
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof Number) {
                // Any Number, such as the int 2 or 12.5, becomes a double cell. Every other value
                // is cast to String.
                row.createCell(i).setCellValue(((Number) values[i]).doubleValue());
            } else {
                row.createCell(i).setCellValue((String) values[i]);
            }
        }
    }

    protected static String cell(Sheet sheet, int row, int column) {
        // A missing row or cell makes this throw NullPointerException rather than return an empty
        // string.
        return sheet.getRow(row).getCell(column).toString();
    }

    /** Adds an enabled charge item through the API; answers its id. */
    protected int chargeItem(String name, String price) {
        post("/sysChargeItem/insert", Map.of("chargeItemName", name, "itemPrice", price, "unit", "次", "statusCode", "1"));
        return jdbc.queryForObject("SELECT id FROM sys_charge_item WHERE tenant_id = ? AND charge_item_name = ?", Integer.class,
                tenantId, name);
    }

    /** Adds an enabled treatment item linked to the given charge items (chargeId, quantity pairs); answers its id. */
    protected int treatmentItem(String name, int... chargeIdAndQuantity) {
        // length / 2 rounds down, so an odd trailing argument is ignored. Passing no pairs gives
        // an empty relationList.
        Object[] relations = new Object[chargeIdAndQuantity.length / 2];
        for (int i = 0; i < relations.length; i++) {
            relations[i] = Map.of("chargeId", chargeIdAndQuantity[2 * i], "quantity", chargeIdAndQuantity[2 * i + 1]);
        }
        post("/sysTreatmentItem/insert", Map.of("itemName", name, "treatmentTypeCode", "2", "statusCode", "1", "relationList", relations));
        return jdbc.queryForObject("SELECT id FROM sys_treatment_item WHERE tenant_id = ? AND item_name = ?", Integer.class,
                tenantId, name);
    }
}
