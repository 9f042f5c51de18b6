/*
 * Soft-delete flag codes "0" (not deleted) and "1" (deleted), each with a Chinese label. Only the
 * code is exposed, through getValue; the label has no getter.
 */
package com.eltavel.sys.api.enums;

/**
 * 删除标识
 */
public enum DelFlagEnum {
    NOT_FLAG("0", "未删除"),
    IS_FLAG("1", "已删除"),
    ;
    private final String value;
    private final String name;

    DelFlagEnum(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }
}
