/*
 * Purchase order error codes, each paired with a message: "150001" for an order that has already
 * been pushed and "150002" for a failed push. Both are read through getCode and getName.
 */
package com.eltavel.sys.api.enums;

/**
 * 采购订单错误码，150001 起
 */
public enum PurchaseOrderEnum {
    PURCHASE_ORDER_ALREADY_PUSH("150001", "采购订单已推送，请勿重复推送"),
    PURCHASE_ORDER_PUSH_FAIL("150002", "采购订单推送失败")
    ;
    private String code;
    private String name;

    PurchaseOrderEnum(String code, String name) {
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
