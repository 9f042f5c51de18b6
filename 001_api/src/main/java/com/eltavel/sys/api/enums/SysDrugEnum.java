/*
 * Defines the drug module's error codes, each constant pairing a string code with a Chinese
 * message for the user. Codes are grouped into ranges by record type, from 12000x for
 * price-adjustment headers to 12013x for the relation table, with the last digit usually marking
 * insert, update, select or delete. Callers read a pair with getCode and getName. The setters
 * rewrite the one shared instance of a constant, so a change applies everywhere that constant is
 * used.
 */
package com.eltavel.sys.api.enums;

/**
 * @Description 药库模块
 */
public enum SysDrugEnum {

    //设置调价异常
    SYS_DRUG_ADJUST_PARENT_INSERT_ERROR("120001", "药品调价新增异常"),
    SYS_DRUG_ADJUST_PARENT_UPDATE_ERROR("120002", "药品调价更新异常"),
    SYS_DRUG_ADJUST_PARENT_SELECT_ERROR("120003", "药品调价查询异常"),
    SYS_DRUG_ADJUST_PARENT_DELETE_ERROR("120004", "药品调价删除异常"),
    /**
     * Unlike 120001 to 120004, which report a failed table operation, 120005 reports a request
     * whose query type was not accepted.
     */
    SYS_DRUG_ADJUST_SEARCH_TYPE_ERROR("120005", "调价查询类型不正确"),




    /**
     * The 12001x range covers the detail table of a price adjustment and pairs with the 12000x
     * parent range above. 120015 rejects a duplicate name rather than reporting a database
     * failure.
     */
    SYS_DRUG_ADJUST_INSERT_ERROR("120011", "药品调价附表新增异常"),
    SYS_DRUG_ADJUST_UPDATE_ERROR("120012", "药品调价附表更新异常"),
    SYS_DRUG_ADJUST_SELECT_ERROR("120013", "药品调价附表查询异常"),
    SYS_DRUG_ADJUST_DELETE_ERROR("120014", "药品调价附表删除异常"),

    SYS_DRUG_ADJUST_NAME_ALREADY_EXISTS("120015", "药品调价附表名称重复，请更换"),


    //出库记录表异常
    SYS_DRUG_OUT_TEMP_INSERT_ERROR("120021", "药品出库记录表新增异常"),
    SYS_DRUG_OUT_TEMP_UPDATE_ERROR("120022", "药品出库记录表更新异常"),
    SYS_DRUG_OUT_TEMP_SELECT_ERROR("120023", "药品出库记录表查询异常"),
    SYS_DRUG_OUT_TEMP_DELETE_ERROR("120024", "药品出库记录表删除异常"),


    /**
     * The 12003x range covers pharmacy inbound. Variants of a base code take a suffix, such as
     * 120032-1 or 120037-2, so codes are strings and must not be parsed as integers.
     */
    SYS_DRUG_PHARMACY_IN_INSERT_ERROR("120031", "药房入库主表附表更新异常"),
    SYS_DRUG_PHARMACY_IN_UPDATE_ERROR("120032", "药房入库主表附表更新异常"),
    SYS_DRUG_PHARMACY_UPDATE_SHELF_NUMBER_ERROR("120032-1", "药品货架号未填写"),
    SYS_DRUG_PHARMACY_IN_SELECT_ERROR("120033", "药房入库主表附表查询异常"),
    SYS_DRUG_PHARMACY_IN_DELETE_ERROR("120034", "药房入库主表附表查询异常"),
    SYS_DRUG_PHARMACY_IN_BACK_ERROR("120035", "药房入库选择退回数据异常"),
    SYS_DRUG_PHARMACY_IN_BACK_NOT_FIND_ERROR("120036", "药房入库退回查询库存数据未找到"),
    SYS_DRUG_PHARMACY_IN_STATUS_ALREADY_CONFIRM_ERROR("120037", "材料入库管理-审核状态已确认，请勿重复操作"),

    SYS_DRUG_PHARMACY_CONFIRM_CHECK_SHELF_ERROR("120037-1", "当前入库确认需要先填写药品货架号"),
    SYS_DRUG_PHARMACY_CONFIRM_2("120037-2", "药品入库数量为0"),
    SYS_DRUG_PHARMACY_IN_EXPORT_ERROR("120038", "药房入库列表导出异常"),
    SYS_DRUG_PHARMACY_IN_ALREADY_ERROR("120039", "当前入库入库单已存在，请勿重复保存"),






    SYS_DRUG_PHARMACY_IN_PRESCRIPTION_INSERT_ERROR("120041", "药房入库附表附表新增异常"),
    SYS_DRUG_PHARMACY_IN_PRESCRIPTION_UPDATE_ERROR("120042", "药房入库附表附表更新异常"),
    /**
     * This code is 12004-1, with only five digits before the suffix, so it does not share a prefix
     * with the other 12004x codes.
     */
    SYS_DRUG_PHARMACY_IN_PRESCRIPTION_UPDATE_SHELF_NUMBER_ERROR("12004-1", "药房药品货架号更新异常"),
    SYS_DRUG_PHARMACY_IN_PRESCRIPTION_SELECT_ERROR("120043", "药房入库附表附表查询异常"),
    SYS_DRUG_PHARMACY_IN_PRESCRIPTION_DELETE_ERROR("120044", "药房入库附表附表查询异常"),

    SYS_DRUG_ACCESS_INSERT_ERROR("120051", "药库批次表插入异常"),


    SYS_DRUG_PHARMACY_OUT_INSERT_ERROR("120061", "药房出库主表附表新增异常"),
    SYS_DRUG_PHARMACY_OUT_UPDATE_ERROR("120062", "药房出库主表附表更新异常"),
    SYS_DRUG_PHARMACY_OUT_SELECT_ERROR("120063", "药房出库主表附表查询异常"),
    SYS_DRUG_PHARMACY_OUT_DELETE_ERROR("120064", "药房出库主表附表查询异常"),
    /**
     * 120065 is shared by this constant and the next two, so a code alone cannot tell apart
     * insufficient stock, an already-used prescription and an already-confirmed order. Compare
     * constants, not codes, where the difference matters.
     */
    SYS_DRUG_PHARMACY_OUT_INVENTORY_LACK("120065", "药房出库药品数量不足，请刷新页面获取最新库存信息"),
    SYS_DRUG_PHARMACY_OUT_PRESCRIPTION_ID_USE_ALREADY_ERROR("120065", "当前药方已被使用，请重新开具"),
    SYS_DRUG_PHARMACY_OUT_STATUS_ALREADY_CONFIRM_ERROR("120065", "当前药房出库单状态已确认（重复确认未生效）"),
    SYS_DRUG_PHARMACY_OUT_STATUS_IS_NOT_CONFIRM_ERROR("120066", "当前出库但状态不是已确认状态"),
    SYS_DRUG_PHARMACY_OUT_NOT_FOUNT_PRESCRIPTION("120067", "未找到对应处方的出库单"),
    SYS_DRUG_PHARMACY_OUT_LOSS_OR_BACK_ERROR("120068", "报损或药房退库数量超出现有可操作的库存数"),
    SYS_DRUG_PHARMACY_OUT_STATUS_ALREADY_CANCEL_ERROR("120069", "出库单已作废，请勿重复操作"),





    SYS_DRUG_PHARMACY_OUT_PRESCRIPTION_INSERT_ERROR("120071", "药房出库附表附表新增异常"),
    SYS_DRUG_PHARMACY_OUT_PRESCRIPTION_UPDATE_ERROR("120072", "药房出库附表附表更新异常"),
    SYS_DRUG_PHARMACY_OUT_PRESCRIPTION_SELECT_ERROR("120073", "药房出库附表附表查询异常"),
    SYS_DRUG_PHARMACY_OUT_PRESCRIPTION_DELETE_ERROR("120074", "药房出库附表附表查询异常"),

    SYS_DRUG_PHARMACY_SIMPLE_INSERT_ERROR("120081", "药房库存附表附表新增异常"),
    SYS_DRUG_PHARMACY_SIMPLE_UPDATE_ERROR("120082", "药房库存附表附表更新异常"),
    SYS_DRUG_PHARMACY_SIMPLE_SELECT_ERROR("120083", "药房库存附表附表查询异常"),
    SYS_DRUG_PHARMACY_SIMPLE_DELETE_ERROR("120084", "药房库存附表附表查询异常"),
    SYS_DRUG_PHARMACY_SIMPLE_OUT_ERROR("120085", "药房库存简表-出库异常，未查询到库存中有此材料，请检查"),
    SYS_DRUG_PHARMACY_SIMPLE_EXPORT_ERROR("120086", "药房库存导出出现异常"),
    SYS_DRUG_PHARMACY_REPORT_EXPORT_ERROR("120087", "物资报表导出出现异常"),


    SYS_DRUG_PHARMACY_CHECK_INSERT_ERROR("120091", "药房盘点主表新增异常"),
    SYS_DRUG_PHARMACY_CHECK_UPDATE_ERROR("120092", "药房盘点主表更新异常"),
    SYS_DRUG_PHARMACY_CHECK_SELECT_ERROR("120093", "药房盘点主表查询异常"),
    SYS_DRUG_PHARMACY_CHECK_DELETE_ERROR("120094", "药房盘点主表查询异常"),
    SYS_DRUG_PHARMACY_CHECK_ALREADY_CONFIRM_ERROR("120095", "药房盘点状态已确认-查询异常"),
    /**
     * 12009 and 12010 below have five digits, so 12010 is a different string from the 120101 to
     * 120104 codes that follow. This message tells the user that inbound and outbound operations
     * are blocked while a stock check runs.
     */
    SYS_DRUG_PHARMACY_CHECK_ING_ERROR("12009", "当前药房正在进行盘点，出入库操作已被禁止。"),

    SYS_DRUG_PHARMACY_CHECK_EXPORT_ERROR("12010", "药房盘点导出异常"),






    SYS_DRUG_PHARMACY_CHECK_PRESCRIPTION_INSERT_ERROR("120101", "药房盘点主表新增异常"),
    SYS_DRUG_PHARMACY_CHECK_PRESCRIPTION_UPDATE_ERROR("120102", "药房盘点主表更新异常"),
    SYS_DRUG_PHARMACY_CHECK_PRESCRIPTION_SELECT_ERROR("120103", "药房盘点主表查询异常"),
    SYS_DRUG_PHARMACY_CHECK_PRESCRIPTION_DELETE_ERROR("120104", "药房盘点主表查询异常"),

    SYS_DRUG_PHARMACY_INSERT_ERROR("120111","药房批次表新增异常"),
    SYS_DRUG_PHARMACY_UPDATE_ERROR("120112","药房批次表更新异常"),
    SYS_DRUG_PHARMACY_SELECT_ERROR("120113","药房批次表查询异常"),
    SYS_DRUG_PHARMACY_DELETE_ERROR("120114","药房批次表删除异常"),
    SYS_DRUG_PHARMACY_BACK_SELECT_ERROR("120115", "药房退药获取药品出库批次出错"),



    SYS_DRUG_PHARMACY_OUT_TEMP_SELECT_ERROR("120121","药房出库中间表查询异常"),
    SYS_DRUG_PHARMACY_OUT_TEMP_SAVE_ERROR("120122","药房出库中间表保存异常"),
    SYS_DRUG_PHARMACY_OUT_TEMP_UPDATE_ERROR("120123","药房出库中间表更新异常"),
    SYS_DRUG_PHARMACY_OUT_TEMP_DELETE_ERROR("120124","药房出库中间表删除异常"),


    SYS_DRUG_PHARMACY_OUT_RELATION_INSERT_ERROR("120131","关系表新增异常"),
    SYS_DRUG_PHARMACY_OUT_RELATION_SELECT_ERROR("120132","关系表查询异常"),
    SYS_DRUG_PHARMACY_OUT_RELATION_DELETE_ERROR("120133","关系表删除异常");


    /**
     * Both fields are mutable and belong to the single instance of each constant, so any setter
     * call changes the code or message for every caller in the same JVM.
     */
    private String code;
    private String name;

    SysDrugEnum(String code, String name) {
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
