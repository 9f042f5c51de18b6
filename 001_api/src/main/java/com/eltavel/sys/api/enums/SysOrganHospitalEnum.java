/*
 * Holds error codes in the 10000x range, with messages, for the relationship between institutions
 * and hospitals. Each constant exposes its code and message through getters, and the setters
 * change the shared constant for the whole JVM.
 */
package com.eltavel.sys.api.enums;

public enum SysOrganHospitalEnum {
    SYS_ORGAN_HOSPITAL_INSERT_ERROR("100001","机构医院关系新增异常"),
    SYS_ORGAN_HOSPITAL_UPDATE_ERROR("100002","机构医院关系更新异常"),
    SYS_ORGAN_HOSPITAL_SELECT_ERROR("100003","机构医院关系查询异常"),
    SYS_ORGAN_HOSPITAL_DELETE_ERROR("100004","机构医院关系删除异常"),
    SYS_ORGAN_HOSPITAL_NAME_ALREADY_EXISTS("100005","机构医院关系名称重复，请更换"),
    /**
     * Java allows the trailing comma before the semicolon, so a new constant can be added above it
     * without editing the previous line.
     */
    ;
    private  String code;
    private String name;

    SysOrganHospitalEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }
}
