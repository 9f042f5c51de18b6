/*
 * Lists the three severity levels a log entry can carry.
 */
package com.eltavel.sys.api.enums;

/**
 * 日志类型
 */
public enum LogType {

    INFO,
    WARN,
    ERROR;
}
