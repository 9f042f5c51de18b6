/*
 * Holds error codes in the 6000x range, with messages, for linking roles to menus. Callers read
 * each code and message through the getters, and the setters rewrite the shared constant for all
 * later readers.
 */
package com.eltavel.sys.api.enums;

public enum SysMenuRoleEnum {
    SYS_MENU_ROLE_INSERT_ERROR("60001","角色菜单新增异常"),
    SYS_MENU_ROLE_UPDATE_ERROR("60002","角色菜单更新异常"),
    SYS_MENU_ROLE_SELECT_ERROR("60003","角色菜单查询异常"),
    SYS_MENU_ROLE_DELETE_ERROR("60004","角色菜单删除异常"),
    SYS_MENU_ROLE_NAME_ALREADY_EXISTS("60005","角色菜单名称重复，请更换"),
    /**
     * This signals a problem with the user's role association, and the message asks for it to be
     * checked first.
     */
    SYS_MENU_ROLE_NULL("60006","用户角色有异常，请先检查用户角色关联状态"),
    /**
     * This is raised when a save contains no permission entries, and it prompts the user to tick
     * some first.
     */
    SYS_MENU_ROLE_NAME_NO_CHILDS("60007","没有设置任何权限数据，请先勾选")
    ;
    private  String code;
    private String name;

    SysMenuRoleEnum(String code, String name) {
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
