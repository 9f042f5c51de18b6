/*
 * Merges vertically adjacent equal cells in chosen columns while EasyExcel writes the sheet. Each
 * written body cell in a merge column passes through afterCellDispose, which tracks, per column,
 * where the current run of equal values began and the previous value. When the value changes,
 * closeRun turns the finished run into a merged region. The last data row closes every open run.
 * The state lives in the instance, so one instance belongs to one write.
 */
package com.eltavel.sys.api.excel;

import com.alibaba.excel.write.handler.CellWriteHandler;
import com.alibaba.excel.write.handler.context.CellWriteHandlerContext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * EasyExcel 写入时合并单元格：在给定的列上，把值相同（非空）的相邻数据行合并成一个单元格。
 * rowCount 为本次写入的数据行数（最后一行写完时收尾合并），只处理前 rowCount 行数据，表头不参与。
 */
public class CustomMergeStrategy implements CellWriteHandler {

    /**
     * Number of data rows in this write; the cell at relative row rowCount - 1 triggers the final
     * merge, and later rows are ignored.
     */
    private final int rowCount;

    private final Set<Integer> mergeColumns = new HashSet<>();

    /**
     * 列 -> 当前连续相同值区段的起始行号
     */
    private final Map<Integer, Integer> runStart = new HashMap<>();

    /**
     * 列 -> 上一行该列的值
     */
    private final Map<Integer, Object> lastValue = new HashMap<>();

    /**
     * Column indexes are copied into a set, so duplicates in mergeColumnIndex collapse and lookup
     * per cell is constant time.
     */
    public CustomMergeStrategy(int rowCount, int[] mergeColumnIndex) {
        this.rowCount = rowCount;
        for (int column : mergeColumnIndex) {
            mergeColumns.add(column);
        }
    }

    @Override
    public void afterCellDispose(CellWriteHandlerContext context) {
        // Header cells and columns outside mergeColumns are skipped, so header rows never join a
        // run.
        if (Boolean.TRUE.equals(context.getHead()) || !mergeColumns.contains(context.getColumnIndex())) {
            return;
        }
        Integer relative = context.getRelativeRowIndex();
        // A null relative index or one at or past rowCount is ignored, so rows written beyond the
        // declared count are never merged.
        if (relative == null || relative >= rowCount) {
            return;
        }
        Sheet sheet = context.getWriteSheetHolder().getSheet();
        int column = context.getColumnIndex();
        int row = context.getRowIndex();
        Object value = context.getOriginalValue();
        // Null or whitespace-only values count as blank; a blank cell never continues a run, so
        // empty cells are not merged with each other.
        boolean blank = value == null || "".equals(String.valueOf(value).trim());
        // For rows 1 to 3 holding A, A, B in column 0 with rowCount 3: row 1 opens a run, row 2
        // matches, row 3 differs and closes rows 1 to 2 into one cell, then starts its own run.
        boolean same = relative > 0 && !blank && runStart.containsKey(column)
            && Objects.equals(value, lastValue.get(column));
        if (!same) {
            closeRun(sheet, column, row - 1);
            runStart.put(column, row);
        }
        lastValue.put(column, value);
        // On the final data row the open run is closed at this row; in the A, A, B case row 3's
        // one-row run adds no region.
        if (relative == rowCount - 1) {
            closeRun(sheet, column, row);
        }
    }

    /**
     * Removes the column's run start before merging, so a second close without a new start does
     * nothing; runs of one row are skipped because CellRangeAddress needs lastRow greater than
     * start to merge.
     */
    private void closeRun(Sheet sheet, int column, int lastRow) {
        Integer start = runStart.remove(column);
        if (start != null && lastRow > start) {
            // Regions are added without POI's overlap check; in one column the runs never overlap
            // because each run closes before the next opens.
            sheet.addMergedRegionUnsafe(new CellRangeAddress(start, lastRow, column, column));
        }
    }
}
