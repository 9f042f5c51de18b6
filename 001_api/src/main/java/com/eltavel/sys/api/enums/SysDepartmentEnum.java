/*
 * Department error codes in the 5000x range; each constant holds an immutable string code and a
 * Chinese message, exposed through getCode and getName.
 */
package com.eltavel.sys.api.enums;

/**
 * 科室错误码，50001 起
 */
public enum SysDepartmentEnum {
    SYS_DEPARTMENT_INSERT_ERROR("50001", "科室保存异常"),
    SYS_DEPARTMENT_DELETE_ERROR("50002", "科室删除异常"),
    SYS_DEPARTMENT_NAME_ALREADY_EXISTS("50003", "科室名称重复，请更换"),
    ;
    private final String code;
    private final String name;

    SysDepartmentEnum(String code, String name) {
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
