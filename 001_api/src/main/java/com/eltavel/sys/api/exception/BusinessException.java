/*
 * Unchecked business error that carries a string error code beside its message. The one-argument
 * constructor uses code "500", the ErrorEnum constructor copies that enum's code and message, and
 * both delegate to the two-argument form.
 */
package com.eltavel.sys.api.exception;

import com.eltavel.sys.api.enums.ErrorEnum;

import lombok.Getter;

/**
 * 业务异常
 */
@Getter
public class BusinessException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final String errorCode;

    public BusinessException(String message) {
        this("500", message);
    }

    public BusinessException(ErrorEnum errorEnum) {
        this(errorEnum.getErrCode(), errorEnum.getMsg());
    }

    public BusinessException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
