/*
 * General error codes from 10001 upward, each constant pairing a fixed string code with a Chinese
 * message that callers read through getCode and getName; the codes are text, so compare them with
 * equals.
 */
package com.eltavel.sys.api.enums;

/**
 * 通用错误码，10001 起
 */
public enum SysCommonEnum {
    ARRAY_LENGTH_IS_ZERO("10001", "主键集合不能为空"),
    /**
     * Codes 10002 to 10007 each reject a stock count that would drop below zero, told apart only
     * by which count it is: available, batch after return, occupied after release, and so on.
     */
    BACK_OR_LOSS_LT_ZERO_01("10002", "药品可用库存不足，库存数量不能小于0"),
    BACK_OR_LOSS_LT_ZERO_02("10003", "退药后批次库存数量不能小于0"),
    BACK_OR_LOSS_LT_ZERO_03("10004", "库存数量不能小于0"),
    BACK_OR_LOSS_LT_ZERO_04("10005", "药品可用库存数量不能小于0"),
    BACK_OR_LOSS_LT_ZERO_05("10006", "药品库存数量不能小于0"),
    BACK_OR_LOSS_LT_ZERO_06("10007", "释放后占用库存数量不能小于0"),
    ;
    private final String code;
    private final String name;

    SysCommonEnum(String code, String name) {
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
