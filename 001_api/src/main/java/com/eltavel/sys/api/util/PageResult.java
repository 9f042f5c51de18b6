/*
 * Holds one page of a query result, with accessors from Lombok @Data. The two-argument constructor
 * sets only current and size, leaving total and pages at 0 and records null.
 */
package com.eltavel.sys.api.util;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页结果
 */
@Data
@NoArgsConstructor
public class PageResult<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private int current;
    private int size;
    private int total;
    private int pages;
    private List<T> records;

    public PageResult(int current, int size) {
        this.current = current;
        this.size = size;
    }
}
