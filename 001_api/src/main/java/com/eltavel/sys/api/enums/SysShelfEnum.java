/*
 * Holds error codes and messages for stock records at shelf storage locations. Unlike the numbered
 * enums, each code is a descriptive string ending in _01, such as SYS_SHELF_INSERT_ERROR_01. The
 * setters overwrite the code or message on the single shared constant.
 */
package com.eltavel.sys.api.enums;

public enum SysShelfEnum {
    SYS_SHELF_INSERT_ERROR("SYS_SHELF_INSERT_ERROR_01","sys_shelf货位库存信息新增异常"),
    SYS_SHELF_UPDATE_ERROR("SYS_SHELF_UPDATE_ERROR_01","sys_shelf货位库存信息更新异常"),
    SYS_SHELF_SELECT_ERROR("SYS_SHELF_SELECT_ERROR_01","sys_shelf货位库存信息查询异常"),
    SYS_SHELF_DELETE_ERROR("SYS_SHELF_DELETE_ERROR_01","sys_shelf货位库存信息删除异常")
    ;

    private  String code;
    private String name;

    SysShelfEnum(String code, String name) {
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
