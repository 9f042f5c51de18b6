/*
 * Template types, "1" prescription and "2" treatment, with a static lookup from the stored code
 * back to the constant.
 */
package com.eltavel.sys.api.enums;

/**
 * 模板类型
 */
public enum TemplateTypeEnum {
    PRESCRIPTION_TEMPLATE("1", "处方模板"),
    TREATMENT_TEMPLATE("2", "处置模板")
    ;
    /**
     * These fields are not final, unlike the other enums here, but nothing in this enum reassigns
     * them after construction.
     */
    private String value;
    private String label;

    TemplateTypeEnum(String value, String label) {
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
     * 按编码查找枚举，null 或未匹配时返回 null
     */
    public static TemplateTypeEnum getEnumLabel(String value) {
        if (value == null) {
            return null;
        }
        // Linear scan over values() with exact, case-sensitive equals, so "2" gives
        // TREATMENT_TEMPLATE while " 2" or "3" fall through to null.
        for (TemplateTypeEnum item : TemplateTypeEnum.values()) {
            if (value.equals(item.getValue())) {
                return item;
            }
        }
        return null;
    }
}
