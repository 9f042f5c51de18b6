/*
 * Types for system parameter rows; the only one defined is "1", system parameter, which is matched
 * against SysParamEntity.type as a string.
 */
package com.eltavel.sys.api.enums;

/**
 * 参数配置类型
 */
public enum SysParamTypeEnum {
    SYSTEM_PARAMETER("1", "系统参数"),
    ;

    private final String value;
    private final String label;

    SysParamTypeEnum(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }
}
