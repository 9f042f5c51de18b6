/*
 * Template usage scopes, "1" whole hospital and "2" personal, with a static lookup that turns a
 * stored code back into its constant.
 */
package com.eltavel.sys.api.enums;

/**
 * 模板适用范围
 */
public enum UseScopeEnum {
    WHOLE_HOSPITAL("1", "全院"),
    PERSONAGE("2", "个人"),
    ;

    private final String value;
    private final String label;

    UseScopeEnum(String value, String label) {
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
    public static UseScopeEnum getEnumLabel(String value) {
        if (value == null) {
            return null;
        }
        // Exact string match over all constants in declaration order; "1" returns WHOLE_HOSPITAL,
        // and a padded or unknown code returns null, so callers must handle null.
        for (UseScopeEnum item : UseScopeEnum.values()) {
            if (value.equals(item.getValue())) {
                return item;
            }
        }
        return null;
    }
}
