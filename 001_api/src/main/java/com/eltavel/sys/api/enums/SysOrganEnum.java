/*
 * Organization error codes in the 300xx range; every constant pairs an immutable string code with
 * a Chinese message, read through getCode and getName.
 */
package com.eltavel.sys.api.enums;

/**
 * 机构异常枚举，编码在 300xx 段
 */
public enum SysOrganEnum {
    SYS_ORGAN_INSERT_ERROR("30001", "机构新增异常"),
    SYS_ORGAN_UPDATE_ERROR("30002", "机构更新异常"),
    SYS_ORGAN_DELETE_ERROR("30003", "机构删除异常"),
    SYS_ORGAN_NAME_ALREADY_EXISTS("30004", "机构名称重复，请更换"),
    ;

    private final String code;
    private final String name;

    SysOrganEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
