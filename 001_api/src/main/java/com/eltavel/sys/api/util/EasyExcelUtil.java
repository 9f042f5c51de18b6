/*
 * Streams .xlsx downloads into an HttpServletResponse and reads uploaded workbooks with EasyExcel.
 * The four list exports all funnel into write, which converts stray elements to the row class with
 * BeanUtil.copy, sets download headers through prepareResponse and attaches at most one merge
 * handler: KeyMergeHandler whenever the row class has an @ExcelMerge key and merge columns,
 * otherwise CustomMergeStrategy only when same-value merging is asked for. Imports rethrow a
 * BusinessException buried in EasyExcel's wrapper via unwrap; the merge-aware import lets
 * MergeReadListener spread each merged region's top-left value after the whole sheet is read.
 * readField and writeField give both sides reflective field access.
 */
package com.eltavel.sys.api.util;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.enums.CellExtraTypeEnum;
import com.alibaba.excel.exception.ExcelAnalysisException;
import com.alibaba.excel.metadata.CellExtra;
import com.alibaba.excel.metadata.Head;
import com.alibaba.excel.read.listener.ReadListener;
import com.alibaba.excel.write.builder.ExcelWriterSheetBuilder;
import com.alibaba.excel.write.handler.CellWriteHandler;
import com.alibaba.excel.write.handler.context.CellWriteHandlerContext;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.excel.write.metadata.WriteTable;
import com.alibaba.fastjson.JSON;
import com.eltavel.sys.api.excel.CustomMergeStrategy;
import com.eltavel.sys.api.excel.ExcelMerge;
import com.eltavel.sys.api.exception.BusinessException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.springframework.web.multipart.MultipartFile;

/**
 * EasyExcel 导入导出：导出写到 HttpServletResponse，作为 .xlsx 下载；导入读上传的 MultipartFile。
 * 导出时，行类里标了 {@link ExcelMerge} 的字段按主键列（isPrimaryKey）分组：主键值相同的相邻行，在 merge = true 的列上合并单元格。
 */
public final class EasyExcelUtil {

    /**
     * Sent as Content-Type by prepareResponse so clients treat the body as an .xlsx workbook.
     */
    private static final String XLSX_CONTENT_TYPE = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

    /**
     * Classpath prefix for customTemplateExport: templateName "order" resolves to the resource
     * template/order.xlsx.
     */
    private static final String TEMPLATE_DIR = "template/";

    private EasyExcelUtil() {
    }

    /**
     * 按行类 clazz 的表头导出 list，下载文件名为 excelName.xlsx
     */
    public static <T> void exportExcel(HttpServletResponse response, String excelName, String sheetName, List<T> list,
                                       Class<T> clazz) {
        // Key-based merging still applies here when clazz carries @ExcelMerge; only the fallback
        // same-value merge is off.
        write(response, excelName, sheetName, clazz, list, null, false);
    }

    /**
     * 按 model 的类的表头导出 list，下载文件名为 excelName.xlsx；list 的元素不是该类时按同名字段拷贝成该类再导出
     */
    public static void exportExcel(HttpServletResponse response, String excelName, String sheetName, List<?> list,
                                   Object model) {
        // Only model's runtime class is used, so a subclass instance yields the subclass's
        // columns; a null model fails at getClass().
        write(response, excelName, sheetName, model.getClass(), list, null, false);
    }

    /**
     * 按 model 的类的表头导出 list 到名为 sheetName 的工作表；excludeColumnFieldNames 中的字段不导出（可为 null）
     */
    public static <T> void exportExcelSheet(HttpServletResponse response, String excelName, String sheetName, T model,
                                            List<T> list, Set<String> excludeColumnFieldNames) {
        write(response, excelName, sheetName, model.getClass(), list, excludeColumnFieldNames, false);
    }

    /**
     * 导出并合并单元格：行类标了 {@link ExcelMerge} 时按注解合并；没标时，每一列上值相同（非空）的相邻行都合并
     */
    public static <T> void exportExcelMerge(HttpServletResponse response, String excelName, String sheetName, T model,
                                            List<T> list, Set<String> excludeColumnFieldNames) {
        // The true flag enables the fallback merge; it has no effect when KeyMergeHandler applies.
        write(response, excelName, sheetName, model.getClass(), list, excludeColumnFieldNames, true);
    }

    /**
     * 以 model 的类为表头读取上传文件的第一个工作表，每行先交给 listener 处理，返回全部行
     */
    public static <T> List<T> importExcel(MultipartFile file, T model, ReadListener<T> listener) throws IOException {
        // The listener sees each row while parsing and may reject the file by throwing; doReadSync
        // also collects every row in memory for the return value, and the stream is closed
        // afterwards.
        try (InputStream in = file.getInputStream()) {
            return EasyExcel.read(in, model.getClass(), listener).sheet().doReadSync();
        } catch (ExcelAnalysisException e) {
            // Hands callers the BusinessException a listener threw instead of EasyExcel's wrapper;
            // other parse failures propagate as ExcelAnalysisException.
            throw unwrap(e);
        }
    }

    /**
     * 以 model 的类为表头读取上传文件的第一个工作表，合并单元格的值填到合并区域的每一行，返回全部行的 JSON 数组文本
     */
    public static <T> String importExcelMerge(MultipartFile file, T model) throws IOException {
        // The listener keeps its own rows, so plain doRead is used and its list becomes the
        // result.
        MergeReadListener listener = new MergeReadListener();
        try (InputStream in = file.getInputStream()) {
            // extraRead(MERGE) makes EasyExcel report merged regions to the listener's extra();
            // without it the cells under a region's top-left read as empty and are never filled.
            EasyExcel.read(in, model.getClass(), listener).extraRead(CellExtraTypeEnum.MERGE).sheet().doRead();
        } catch (ExcelAnalysisException e) {
            throw unwrap(e);
        }
        // Serialised only after doAfterAllAnalysed has back-filled the rows; a sheet with no data
        // rows gives "[]".
        return JSON.toJSONString(listener.rows);
    }

    /**
     * 下载类路径下的模板文件 template/templateName.xlsx，下载文件名为 excelName.xlsx
     */
    public static void customTemplateExport(HttpServletResponse response, String excelName, String templateName)
        throws IOException {
        String path = TEMPLATE_DIR + templateName + ".xlsx";
        try (InputStream in = EasyExcelUtil.class.getClassLoader().getResourceAsStream(path)) {
            // Checked before prepareResponse, so a missing template fails before the response is
            // switched to an attachment.
            if (in == null) {
                throw new BusinessException("模板文件不存在：" + path);
            }
            OutputStream out = prepareResponse(response, excelName);
            // Copies the template bytes unchanged; EasyExcel does not process them.
            in.transferTo(out);
            out.flush();
        }
    }

    /**
     * 单据导出：同一工作表（名为 excelName）先写表头信息 headList（按其元素的类出表头），空一行后写明细 detailList
     */
    public static void customTemplateExport(HttpServletResponse response, String excelName, List<?> headList,
                                            List<?> detailList) {
        // Closing the writer at the end of the try is what finishes the workbook and flushes it to
        // the response.
        try (ExcelWriter writer = EasyExcel.write(prepareResponse(response, excelName)).build()) {
            WriteSheet sheet = EasyExcel.writerSheet(0, excelName).build();
            // Counts only lists actually written, so when headList is empty the details become
            // table 0 and get no blank row above them.
            int tableNo = 0;
            for (List<?> part : Arrays.asList(headList, detailList)) {
                // A null or empty part is skipped, since its header class comes from its first
                // element.
                if (part == null || part.isEmpty()) {
                    continue;
                }
                // The header class is taken from the first element only. relativeHeadRowIndex 1
                // leaves one blank row: head info with a header row and one data row fills rows
                // 0-1, row 2 stays empty and the detail header lands on row 3.
                WriteTable table = EasyExcel.writerTable(tableNo).head(part.get(0).getClass()).needHead(true)
                    .relativeHeadRowIndex(tableNo == 0 ? 0 : 1).build();
                writer.write(part, sheet, table);
                tableNo++;
            }
        } catch (IOException e) {
            // The IOException comes from opening the response stream and is reported as a
            // BusinessException.
            throw new BusinessException("导出Excel失败：" + e.getMessage());
        }
    }

    /**
     * Shared export path: normalises list elements to clazz, names the sheet, applies exclusions
     * and chooses the merge handler before writing every row in one pass.
     */
    private static void write(HttpServletResponse response, String excelName, String sheetName, Class<?> clazz,
                              List<?> list, Set<String> excludeColumnFieldNames, boolean mergeSameValues) {
        // Conversion runs only when some non-null element is not a clazz instance; nulls and
        // existing instances are kept as they are, and an all-matching list is written without
        // copying.
        if (list != null && list.stream().anyMatch(item -> item != null && !clazz.isInstance(item))) {
            list = list.stream().map(item -> item == null || clazz.isInstance(item) ? item : BeanUtil.copy(item, clazz))
                .collect(Collectors.toList());
        }
        try {
            // A null sheetName falls back to excelName; prepareResponse sets the headers before
            // the stream is handed to EasyExcel.
            ExcelWriterSheetBuilder builder = EasyExcel.write(prepareResponse(response, excelName), clazz)
                .sheet(sheetName == null ? excelName : sheetName);
            // An empty exclusion set is treated like null.
            if (excludeColumnFieldNames != null && !excludeColumnFieldNames.isEmpty()) {
                builder.excludeColumnFieldNames(excludeColumnFieldNames);
            }
            // KeyMergeHandler takes precedence and is applied even when mergeSameValues is false;
            // it returns null for an empty list or a class without key and merge fields.
            KeyMergeHandler keyMerge = KeyMergeHandler.of(clazz, list);
            if (keyMerge != null) {
                builder.registerWriteHandler(keyMerge);
            } else if (mergeSameValues && list != null) {
                // One column index per non-static field of clazz and its superclasses: a row class
                // with 5 instance fields gives columns 0-4.
                int[] columns = IntStream.range(0, allFields(clazz).size()).toArray();
                // list.size() tells the strategy how many data rows follow the header.
                builder.registerWriteHandler(new CustomMergeStrategy(list.size(), columns));
            }
            builder.doWrite(list);
        } catch (IOException e) {
            throw new BusinessException("导出Excel失败：" + e.getMessage());
        }
    }

    /**
     * Headers must be set before anything is written, since they cannot change once the response
     * is committed; the caller writes the workbook to the returned stream.
     */
    private static OutputStream prepareResponse(HttpServletResponse response, String excelName) throws IOException {
        response.setContentType(XLSX_CONTENT_TYPE);
        response.setCharacterEncoding("utf-8");
        // URLEncoder turns spaces into '+', which filename* does not decode, so they become %20:
        // "stock report" is sent as stock%20report.
        String fileName = URLEncoder.encode(excelName, StandardCharsets.UTF_8).replaceAll("\\+", "%20");
        // filename* carries the UTF-8 name so non-ASCII names survive; ".xlsx" is always appended,
        // so a name already ending in .xlsx downloads as name.xlsx.xlsx.
        response.setHeader("Content-disposition", "attachment;filename*=utf-8''" + fileName + ".xlsx");
        // Lets browser scripts on another origin read Content-disposition to get the file name.
        response.setHeader("Access-Control-Expose-Headers", "Content-disposition");
        return response.getOutputStream();
    }

    /**
     * 监听器里抛出的业务异常被 EasyExcel 包了一层，取出来原样抛出
     */
    private static RuntimeException unwrap(ExcelAnalysisException e) {
        // Walks the whole cause chain and returns the first BusinessException at any depth; with
        // none found, the original exception is returned for rethrowing.
        Throwable cause = e.getCause();
        while (cause != null) {
            if (cause instanceof BusinessException) {
                return (BusinessException) cause;
            }
            cause = cause.getCause();
        }
        return e;
    }

    private static List<Field> allFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * 收集各行及合并区域，读完后把合并区域左上角的值填进区域内的各行各列
     */
    private static final class MergeReadListener implements ReadListener<Object> {

        /**
         * Rows in read order; this same list is serialised as the import result.
         */
        private final List<Object> rows = new ArrayList<>();

        /**
         * Keyed by the sheet's absolute row index, the numbering CellExtra uses, so header rows
         * are simply absent and get skipped during back-fill.
         */
        private final Map<Integer, Object> rowsByIndex = new HashMap<>();

        /**
         * Held until doAfterAllAnalysed, when every row a region covers has been parsed.
         */
        private final List<CellExtra> merges = new ArrayList<>();

        @Override
        public void invoke(Object data, AnalysisContext context) {
            rows.add(data);
            // The same object goes into both collections, so filling it through this map updates
            // the returned rows.
            rowsByIndex.put(context.readRowHolder().getRowIndex(), data);
        }

        @Override
        public void extra(CellExtra extra, AnalysisContext context) {
            // Other extra types such as hyperlinks or comments are ignored.
            if (CellExtraTypeEnum.MERGE.equals(extra.getType())) {
                merges.add(extra);
            }
        }

        @Override
        public void doAfterAllAnalysed(AnalysisContext context) {
            // Maps column index to its header, whose field is the row-class property bound to that
            // column.
            Map<Integer, Head> headMap = context.readSheetHolder().excelReadHeadProperty().getHeadMap();
            for (CellExtra merge : merges) {
                // Only the top-left cell of a region holds a value in the file, so this row and
                // column supply it.
                Object source = rowsByIndex.get(merge.getFirstRowIndex());
                Head sourceHead = headMap.get(merge.getFirstColumnIndex());
                // Regions starting in a header row or an unbound column are skipped.
                if (source == null || sourceHead == null || sourceHead.getField() == null) {
                    continue;
                }
                Object value = readField(sourceHead.getField(), source);
                if (value == null) {
                    continue;
                }
                // Worked case: a region over rows 2-4 in column 0 with "A" at row 2 gives rows 3
                // and 4 "A" in that field.
                for (int r = merge.getFirstRowIndex(); r <= merge.getLastRowIndex(); r++) {
                    Object target = rowsByIndex.get(r);
                    if (target == null) {
                        continue;
                    }
                    for (int c = merge.getFirstColumnIndex(); c <= merge.getLastColumnIndex(); c++) {
                        Head head = headMap.get(c);
                        // The type check stops a multi-column region from writing a value into a
                        // field of another type, and only null fields are filled, so values read
                        // from the file are never overwritten.
                        if (head != null && head.getField() != null
                            && head.getField().getType().isInstance(value) && readField(head.getField(), target) == null) {
                            writeField(head.getField(), target, value);
                        }
                    }
                }
            }
        }
    }

    /**
     * setAccessible allows private row fields; an access failure becomes a BusinessException
     * naming the field.
     */
    private static Object readField(Field field, Object target) {
        try {
            field.setAccessible(true);
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new BusinessException("读取字段失败：" + field.getName());
        }
    }

    /**
     * Same access rule as readField, used to set a back-filled value.
     */
    private static void writeField(Field field, Object target, Object value) {
        try {
            field.setAccessible(true);
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new BusinessException("写入字段失败：" + field.getName());
        }
    }

    /**
     * 按 {@link ExcelMerge} 合并：主键值相同（非空）的相邻数据行，在 merge = true 的字段列上合并
     */
    private static final class KeyMergeHandler implements CellWriteHandler {

        /**
         * The exported list, indexed by the cell's relative row index to look up each row's key.
         */
        private final List<?> data;

        /**
         * First field marked isPrimaryKey; adjacent rows with equal non-blank values here form a
         * group.
         */
        private final Field keyField;

        private final Set<String> mergeFieldNames;

        /**
         * Per column, the absolute sheet row where the open run began; removed when the run
         * closes, so a missing entry means no run is open.
         */
        private final Map<Integer, Integer> runStart = new HashMap<>();

        private KeyMergeHandler(List<?> data, Field keyField, Set<String> mergeFieldNames) {
            this.data = data;
            this.keyField = keyField;
            this.mergeFieldNames = mergeFieldNames;
        }

        /**
         * 行类没有主键列或没有要合并的列时返回 null
         */
        static KeyMergeHandler of(Class<?> clazz, List<?> data) {
            // Without data there is nothing to merge, and no handler is registered.
            if (data == null || data.isEmpty()) {
                return null;
            }
            Field keyField = null;
            Set<String> mergeFieldNames = new HashSet<>();
            for (Field field : allFields(clazz)) {
                ExcelMerge merge = field.getAnnotation(ExcelMerge.class);
                if (merge == null) {
                    continue;
                }
                // Only the first primary-key field counts; a field may be both key and merge
                // column.
                if (merge.isPrimaryKey() && keyField == null) {
                    keyField = field;
                }
                if (merge.merge()) {
                    mergeFieldNames.add(field.getName());
                }
            }
            // Null when no key field or no merge column exists, which lets write fall back.
            return keyField == null || mergeFieldNames.isEmpty() ? null
                : new KeyMergeHandler(data, keyField, mergeFieldNames);
        }

        @Override
        public void afterCellDispose(CellWriteHandlerContext context) {
            // Header cells and columns not marked merge are ignored.
            if (Boolean.TRUE.equals(context.getHead()) || context.getHeadData() == null
                || !mergeFieldNames.contains(context.getHeadData().getFieldName())) {
                return;
            }
            Integer relative = context.getRelativeRowIndex();
            // Cells outside the data rows are ignored.
            if (relative == null || relative >= data.size()) {
                return;
            }
            Sheet sheet = context.getWriteSheetHolder().getSheet();
            int column = context.getColumnIndex();
            int row = context.getRowIndex();
            Object key = key(relative);
            // A run continues only for a row after the first, when a run is open in this column
            // and the key is non-null, non-blank and equal to the previous row's key; a blank key
            // always starts a fresh run.
            boolean sameGroup = relative > 0 && runStart.containsKey(column) && key != null
                && !"".equals(String.valueOf(key).trim()) && Objects.equals(key, key(relative - 1));
            if (!sameGroup) {
                // Ends the previous run at the row above and opens a new one here. With keys A, A,
                // B at rows 1-3, row 3 closes rows 1-2 into one merged cell and opens 3.
                closeRun(sheet, column, row - 1);
                runStart.put(column, row);
            }
            // No later cell will close the last run, so the final data row closes it itself; a
            // one-row run like row 3 above stays unmerged.
            if (relative == data.size() - 1) {
                closeRun(sheet, column, row);
            }
        }

        private Object key(int index) {
            Object item = data.get(index);
            // Null elements and elements of another class yield a null key, which never joins a
            // group.
            return item == null || !keyField.getDeclaringClass().isInstance(item) ? null : readField(keyField, item);
        }

        private void closeRun(Sheet sheet, int column, int lastRow) {
            Integer start = runStart.remove(column);
            // Only runs of two or more rows are merged. addMergedRegionUnsafe skips POI's overlap
            // check; runs in one column cannot overlap because each closes before the next opens.
            if (start != null && lastRow > start) {
                sheet.addMergedRegionUnsafe(new CellRangeAddress(start, lastRow, column, column));
            }
        }
    }
}
