/*
 * Lists error codes and messages for the drug storehouse list (9000x) and the pharmacy list
 * (9010x). Each range covers insert, update, select and delete failures plus a duplicate-name
 * rejection, and callers read them through getCode and getName.
 */
package com.eltavel.sys.api.enums;

/**
 * @Description 药库表枚举类
 */
public enum SysDrugStorageEnum {
    SYS_DRUG_STORAGE_INSERT_ERROR("90001", "药库列表新增异常"),
    SYS_DRUG_STORAGE_UPDATE_ERROR("90002", "药库列表更新异常"),
    SYS_DRUG_STORAGE_SELECT_ERROR("90003", "药库列表查询异常"),
    SYS_DRUG_STORAGE_DELETE_ERROR("90004", "药库列表删除异常"),
    SYS_DRUG_STORAGE_NAME_ALREADY_EXISTS("90005", "药库列表名称重复，请更换"),
    SYS_DRUG_PHARMACY_STORAGE_INSERT_ERROR("90101", "药房列表新增异常"),
    SYS_DRUG_PHARMACY_STORAGE_UPDATE_ERROR("90102", "药房列表更新异常"),
    SYS_DRUG_PHARMACY_STORAGE_SELECT_ERROR("90103", "药房列表查询异常"),
    SYS_DRUG_PHARMACY_STORAGE_DELETE_ERROR("90104", "药房列表删除异常"),
    SYS_DRUG_PHARMACY_STORAGE_NAME_ALREADY_EXISTS("90105", "药房列表名称重复，请更换"),
    ;


    /**
     * Setters write these fields on the shared constant, so a change is seen by every later
     * caller.
     */
    private String code;
    private String name;

    SysDrugStorageEnum(String code, String name) {
        this.code=code;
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
