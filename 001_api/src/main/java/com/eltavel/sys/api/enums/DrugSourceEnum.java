/*
 * Codes "1" to "3" for the library a template detail's drug comes from, each with a label.
 * getEnumLabel maps a code string to its constant.
 */
package com.eltavel.sys.api.enums;

/**
 * 药品来源（模板明细中药品的来源库）
 */
public enum DrugSourceEnum {

    PHARMACY("1", "药房药品"),

    DUAL("2", "双计量药品"),

    CUSTOM("3", "自定义药品");

    private final String value;
    private final String label;

    DrugSourceEnum(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * 按编码查找，编码为空或不匹配时返回 null
     */
    public static DrugSourceEnum getEnumLabel(String value) {
        // This guard is required because the loop calls equals on the argument itself, so a null
        // value would otherwise throw a NullPointerException.
        if (value == null) {
            return null;
        }
        // Scans the constants in declaration order with an exact, case-sensitive equals, so "3"
        // gives CUSTOM while " 3" gives null.
        for (DrugSourceEnum item : DrugSourceEnum.values()) {
            if (value.equals(item.value)) {
                return item;
            }
        }
        return null;
    }
}
