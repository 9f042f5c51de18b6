/*
 * Error codes for dictionaries and dictionary values in the 700xx range, each a fixed string code
 * plus a Chinese message read through getCode and getName.
 */
package com.eltavel.sys.api.enums;

/**
 * 字典及字典值异常枚举，编码在 700xx 段
 */
public enum SysDictEnum {
    SYS_DICT_INSERT_ERROR("70001", "字典新增异常"),
    SYS_DICT_UPDATE_ERROR("70002", "字典更新异常"),
    SYS_DICT_DELETE_ERROR("70003", "字典删除异常"),
    SYS_DICT_ALREADY_EXIST("70004", "字典已存在，请更换"),
    /**
     * Dictionary-value codes begin at 70011, so 70005 to 70010 are unused here and
     * dictionary-level and value-level failures stay in separate runs.
     */
    SYS_DICT_VALUE_INSERT_ERROR("70011", "字典值新增异常"),
    SYS_DICT_VALUE_UPDATE_ERROR("70012", "字典值更新异常"),
    SYS_DICT_VALUE_ALREADY_EXIST("70013", "字典值已存在，请更换"),
    ;

    private final String code;
    private final String name;

    SysDictEnum(String code, String name) {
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
