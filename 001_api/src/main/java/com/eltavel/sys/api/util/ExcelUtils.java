/*
 * Imports uploaded workbooks into easypoi-annotated row classes and streams exported .xlsx files
 * as downloads. Both methods are stateless, and the export builds the whole workbook in memory
 * before any response header is set.
 */
package com.eltavel.sys.api.util;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.ImportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.web.multipart.MultipartFile;

/**
 * easypoi 导入导出（行类用 easypoi 的 @Excel 注解）
 */
public final class ExcelUtils {

    private ExcelUtils() {
    }

    /**
     * 读取上传的 Excel：titleRows 为表头上方的标题行数，headerRows 为表头行数；文件为空时返回空列表，读不出时抛 IOException
     */
    public static <T> List<T> importExcel(MultipartFile file, Integer titleRows, Integer headerRows, Class<T> pojoClass)
        throws IOException {
        // A missing or empty upload returns an empty list without invoking easypoi.
        if (file == null || file.isEmpty()) {
            return new ArrayList<>();
        }
        ImportParams params = new ImportParams();
        // titleRows 1 and headerRows 1 mean row 0 is a title, row 1 the header, and data starts at
        // row 2.
        params.setTitleRows(titleRows);
        params.setHeadRows(headerRows);
        try (InputStream in = file.getInputStream()) {
            return ExcelImportUtil.importExcel(in, pojoClass, params);
        } catch (IOException e) {
            // IOExceptions pass through unchanged; any other failure from easypoi is wrapped in an
            // IOException that keeps the cause, so callers handle one checked type.
            throw e;
        } catch (Exception e) {
            throw new IOException("读取Excel失败：" + e.getMessage(), e);
        }
    }

    /**
     * 导出 list（行类 pojoClass）为 .xlsx 下载：title 为表头上方的标题行（null 时不出标题行），
     * isCreateHeader 为是否输出表头，下载文件名为 fileName.xlsx
     */
    public static void exportExcel(List<?> list, String title, String sheetName, Class<?> pojoClass, String fileName,
                                   boolean isCreateHeader, HttpServletResponse response) throws IOException {
        // XSSF builds an .xlsx workbook, matching the content type and extension sent below.
        ExportParams params = new ExportParams(title, sheetName, ExcelType.XSSF);
        params.setCreateHeadRows(isCreateHeader);
        // Built before the response is touched, so a failure here leaves the headers unset.
        Workbook workbook = ExcelExportUtil.exportExcel(params, pojoClass, list);
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setCharacterEncoding("utf-8");
        // Same filename* encoding as EasyExcelUtil: spaces become %20 and ".xlsx" is appended.
        String encoded = URLEncoder.encode(fileName, StandardCharsets.UTF_8).replaceAll("\\+", "%20");
        response.setHeader("Content-disposition", "attachment;filename*=utf-8''" + encoded + ".xlsx");
        response.setHeader("Access-Control-Expose-Headers", "Content-disposition");
        // Rebinding workbook in the resource list closes it together with the output stream, even
        // when writing fails.
        try (Workbook wb = workbook; OutputStream out = response.getOutputStream()) {
            wb.write(out);
        }
    }
}
