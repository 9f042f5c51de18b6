package com.eltavel.sys.api.enums;

/**
 * 公用枚举类
 */
public enum DictEnums {

    /**
     * 审核状态 待审核
     */
    AUDIT_STATUS_WAIT("1", "待审核"),
    /**
     * 审核状态 已确认
     */
    AUDIT_STATUS_ALREADY("2", "已确认"),
    /**
     * 审核状态 已作废
     */
    AUDIT_STATUS_CANCEL("3", "已作废"),

    /**
     * 出入库类型 入库
     */
    IN_OUT_TYPE_IN("1", "入库"),
    /**
     * 出入库类型 出库
     */
    IN_OUT_TYPE_OUT("2", "出库"),
    /**
     * 出入库类型 盘点对账
     */
    IN_OUT_TYPE_CHECK("3", "盘点对账"),

    /**
     * 盘点状态 准备盘点
     */
    CHECK_READY("1", "准备盘点"),
    /**
     * 盘点状态 盘点中
     */
    CHECK_ING("2", "盘点中"),
    /**
     * 盘点状态 待确认
     */
    CHECK_WAIT_CONFIRM("3", "待确认"),
    /**
     * 盘点状态 已确认
     */
    CHECK_ALREADY_CONFIRM("4", "已确认"),
    /**
     * 盘点状态 已作废
     */
    CHECK_CANCEL("5", "已作废"),


    /**
     * 有效期 预警 已过期
     */
    EFFECTIVE_TIME_WARNING_0("1", "已过期"),
    /**
     * 有效期 预警 30天预警
     */
    EFFECTIVE_TIME_WARNING_30("2", "30天预警"),
    /**
     * 有效期 预警 180天
     */
    EFFECTIVE_TIME_WARNING_180("3", "180天"),

    /**
     * 调拨搜索类型 药品
     */
    ADJUST_SEARCH_DRUG("1", "药品"),
    /**
     * 调拨搜索类型 物资
     */
    ADJUST_SEARCH_MATERIAL("2", "药品"),

    /**
     * 出库方式 药库调拨   (接收类型)
     */
    OUT_BOUND_METHOD_1("1", "药库调拨"),
    /**
     * 出库方式  退货
     */
    OUT_BOUND_METHOD_10("10", "退货"),
    /**
     * 出库方式  报损
     */
    OUT_BOUND_METHOD_3("3", "报损"),
    /**
     * 出库方式  拨出记账
     */
    OUT_BOUND_METHOD_4("4", "拨出记账"),


    /**
     * 申请单类型 药房待入库
     * eg: 1  ---> 出库方式为1 (药库调拨)
     */
    WAIT_IN_DRUG_PHARMACY("1", "药房待入库"),
    /**
     * 申请单类型 退货
     * eg 2 --->出库方式为 10 (退货)
     */
    DRUG_BACK("2", "药房退货"),

    /**
     * 药房出库方式  科室领用
     */
    DRUG_PHARMACY_OUT_BOUND_METHOD_6("6", "科室领用"),
    /**
     * 药房出库方式  退库
     */
    DRUG_PHARMACY_OUT_BOUND_METHOD_7("7", "药房退库"),
    /**
     * 药房出库方式  报损
     */
    DRUG_PHARMACY_OUT_BOUND_METHOD_8("8", "报损"),
    /**
     * 药房出库方式  拨出记账
     */
    DRUG_PHARMACY_OUT_BOUND_METHOD_9("9", "拨出记账"),
    /**
     * 药房出库方式  门诊发药
     */
    DRUG_PHARMACY_OUT_BOUND_METHOD_10("10", "门诊发药"),
    /**
     * 药房出库方式  住院发药
     */
    DRUG_PHARMACY_OUT_BOUND_METHOD_11("11", "住院发药"),
    /**
     * 药房出库方式  线上订单发货
     */
    DRUG_PHARMACY_OUT_BOUND_METHOD_12("12", "线上订单发货"),
    /**
     * 药房出库单类型 退货
     */
    DRUG_PHARMACY_OUT_TEMP_TYPE_1("1", "药房退货"),
    /**
     * 药房出库单类型 报损
     */
    DRUG_PHARMACY_OUT_TEMP_TYPE_2("2", "报损"),
    /**
     * 药房盘点类型 日盘0,月盘1,季盘2
     */
    DRUG_PHARMACY_CHECK_TYPE_0("0", "日盘"),
    /**
     * Codes repeat across groups, e.g. "1" appears under audit, in/out, check and several others,
     * so a code alone never identifies a constant; compare within one group by constant name.
     */
    DRUG_PHARMACY_CHECK_TYPE_1("1", "月盘"),
    DRUG_PHARMACY_CHECK_TYPE_2("2", "季盘"),
    /**
     * This lone semicolon ends the constant list; new constants must go above it, each followed by
     * a comma.
     */
    ;
    /**
     * No lookup method exists, and codes such as "10" are shared by OUT_BOUND_METHOD_10 and
     * DRUG_PHARMACY_OUT_BOUND_METHOD_10, so any search by code would need the group as well.
     */
    String code;
    String msg;

    DictEnums(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }


    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
