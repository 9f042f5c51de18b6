package com.eltavel.sys.api.enums;

/**
 * 启用状态（收费项目、诊疗项目、模板、病区等）
 */
public enum StatusEnum {
    ENABLED("1", "启用"),
    UN_ENABLED("0", "停用"),
    ;
    private final String value;
    private final String label;

    StatusEnum(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Despite the name, this matches on value ("1", "0") and returns the constant; null or an
     * unmatched code gives null.
     */
    public static StatusEnum getEnumLabel(String value) {
        // Calling equals on the constant's value means a null argument returns null instead of
        // throwing, so no separate null check is needed.
        for (StatusEnum item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Matches on the label text exactly, e.g. "停用" gives UN_ENABLED; null or unmatched gives null.
     */
    public static StatusEnum getEnumValue(String label) {
        // The match is exact, so "启用 " with a trailing space returns null.
        for (StatusEnum item : values()) {
            if (item.label.equals(label)) {
                return item;
            }
        }
        return null;
    }
}
