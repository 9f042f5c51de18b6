/*
 * Runtime field marker for merged export columns: merge, true by default, selects the column, and
 * isPrimaryKey, false by default, marks the column that decides grouping.
 */
package com.eltavel.sys.api.excel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 导出时合并单元格：merge 为是否合并该列，isPrimaryKey 为判断是否同一组的主键列
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ExcelMerge {
    boolean merge() default true;

    boolean isPrimaryKey() default false;
}
