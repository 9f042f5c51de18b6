/*
 * Holds error codes in the 8000x range, with messages, for supplier insert, update, query and
 * delete operations and duplicate supplier names. The setters change the shared constant, so any
 * change is visible to every later caller.
 */
package com.eltavel.sys.api.enums;

public enum SyssupplierEnum {
    SYS_SUPPLIER_INSERT_ERROR("80001","供应商新增异常"),
    SYS_SUPPLIER_UPDATE_ERROR("80002","供应商更新异常"),
    SYS_SUPPLIER_SELECT_ERROR("80003","供应商查询异常"),
    SYS_SUPPLIER_DELETE_ERROR("80004","供应商删除异常"),
    SYS_SUPPLIER_NAME_ALREADY_EXISTS("80005","供应商名称重复，请更换"),
    ;
    private  String code;
    private String name;

    SyssupplierEnum(String code, String name) {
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
