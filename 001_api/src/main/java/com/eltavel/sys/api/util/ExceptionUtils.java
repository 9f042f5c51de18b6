/*
 * Turns a failed check into a BusinessException with a code and message. The row-count overloads
 * treat fewer than one affected row as failure, and the overloads without a code use
 * ResponseData's ERROR code. All of them end in the boolean-and-code form.
 */
package com.eltavel.sys.api.util;

import com.eltavel.sys.api.exception.BusinessException;

import org.slf4j.Logger;

/**
 * 业务异常抛出工具
 */
public final class ExceptionUtils {

    private ExceptionUtils() {
    }

    /**
     * 影响行数小于1时抛出业务异常
     */
    public static void createException(Logger log, int rows, String code, String msg) {
        // A row count of 0 or any negative value throws, and 1 or more passes.
        createException(log, rows < 1, code, msg);
    }

    /**
     * 影响行数小于1时抛出业务异常（错误码500）
     */
    public static void createException(Logger log, int rows, String msg) {
        createException(log, rows < 1, ResponseData.ResponseEnum.ERROR.getCode(), msg);
    }

    /**
     * 条件成立时抛出业务异常（错误码500）
     */
    public static void createException(Logger log, boolean condition, String msg) {
        createException(log, condition, ResponseData.ResponseEnum.ERROR.getCode(), msg);
    }

    /**
     * 条件成立时抛出业务异常
     */
    public static void createException(Logger log, boolean condition, String code, String msg) {
        if (condition) {
            // The code and message are logged before the throw, so they are recorded whatever the
            // caller's handler does.
            log.error("code={},msg={}", code, msg);
            throw new BusinessException(code, msg);
        }
    }
}
