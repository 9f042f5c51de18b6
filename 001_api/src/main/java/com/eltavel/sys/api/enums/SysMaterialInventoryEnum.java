/*
 * Defines the error codes and Chinese user-facing messages for material stock-in, stock records,
 * stock-out and stock-taking operations. Each constant pairs a code string with a message, read
 * back through getCode and getName. Enum constants are single shared instances, so calling setCode
 * or setName on one changes what every later reader in the same JVM sees.
 */
package com.eltavel.sys.api.enums;

public enum SysMaterialInventoryEnum {
    /**
     * Within each numbered group the last digit marks the operation: 1 insert, 2 update, 3 query,
     * 4 delete, and 5 a rule specific to that group. For example, 110003 is a failed query on the
     * stock-in main list.
     */
    SYS_MATERIAL_INVENTORY_INSERT_ERROR("110001","材料入库管理-主列表新增异常"),
    SYS_MATERIAL_INVENTORY_UPDATE_ERROR("110002","材料入库管理-主列表更新异常"),
    SYS_MATERIAL_INVENTORY_SELECT_ERROR("110003","材料入库管理-主列表查询异常"),
    SYS_MATERIAL_INVENTORY_DELETE_ERROR("110004","材料入库管理-主列表删除异常"),
    /**
     * This is raised when a stock-in record whose review status is already confirmed is submitted
     * again. The message tells the user not to repeat the operation.
     */
    SYS_MATERIAL_INVENTORY_IN_STATUS_ALREADY_CONFIRM_ERROR("110005","材料入库管理-审核状态已确认，请勿重复操作"),
    SYS_MATERIAL_INVENTORY_PRESCRIPTION_INSERT_ERROR("110011","材料入库附表管理-主列表新增异常"),
    SYS_MATERIAL_INVENTORY_PRESCRIPTION_UPDATE_ERROR("110012","材料入库附表管理-主列表更新异常"),
    SYS_MATERIAL_INVENTORY_PRESCRIPTION_SELECT_ERROR("110013","材料入库附表管理-主列表查询异常"),
    SYS_MATERIAL_INVENTORY_PRESCRIPTION_DELETE_ERROR("110014","材料入库附表管理-主列表删除异常"),
    SYS_MATERIAL_INVENTORY_PRESCRIPTION_NAME_ALREADY_EXISTS("110015","材料入库附表管理-主列表名称重复，请更换"),
    /**
     * The 11002x group covers the material stock table and the 11003x group covers the simplified
     * stock table.
     */
    SYS_MATERIAL_INSERT_ERROR("110021","材料库存-新增异常"),
    SYS_MATERIAL_UPDATE_ERROR("110022","材料库存-更新异常"),
    SYS_MATERIAL_SELECT_ERROR("110023","材料库存-查询异常"),
    SYS_MATERIAL_DELETE_ERROR("110024","材料库存-查询异常"),
    SYS_MATERIAL_NAME_ALREADY_EXISTS("110025","材料库存-主列表名称重复，请更换"),
    SYS_MATERIAL_SIMPLE_INSERT_ERROR("110031","材料库存简表-新增异常"),
    SYS_MATERIAL_SIMPLE_UPDATE_ERROR("110032","材料库存简表-更新异常"),
    SYS_MATERIAL_SIMPLE_SELECT_ERROR("110033","材料库存简表-查询异常"),
    SYS_MATERIAL_SIMPLE_DELETE_ERROR("110034","材料库存简表-查询异常"),
    /**
     * The message says the material was not found in stock and asks the user to check.
     */
    SYS_MATERIAL_SIMPLE_OUT_ERROR("110035","材料库存简表-出库异常，未查询到库存中有此材料，请检查"),

    SYS_MATERIAL_INVENTORY_OUT_INSERT_ERROR("110041","材料库存出库主表-新增异常"),
    SYS_MATERIAL_INVENTORY_OUT_UPDATE_ERROR("110042","材料库存出库主表-更新异常"),
    SYS_MATERIAL_INVENTORY_OUT_SELECT_ERROR("110043","材料库存出库主表-查询异常"),
    SYS_MATERIAL_INVENTORY_OUT_DELETE_ERROR("110044","材料库存出库主表-查询异常"),
    SYS_MATERIAL_INVENTORY_OUT_STATUS_ALREADY_CONFIRM_ERROR("110045","材料库存出库状态已确认-查询异常"),

    SYS_MATERIAL_INVENTORY_OUT_PRESCRIPTION_INSERT_ERROR("110041","材料库存出库附表-新增异常"),
    SYS_MATERIAL_INVENTORY_OUT_PRESCRIPTION_UPDATE_ERROR("110042","材料库存出库附表-更新异常"),
    SYS_MATERIAL_INVENTORY_OUT_PRESCRIPTION_SELECT_ERROR("110043","材料库存出库附表-查询异常"),
    SYS_MATERIAL_INVENTORY_OUT_PRESCRIPTION_DELETE_ERROR("110044","材料库存出库附表-查询异常"),
    /**
     * These two constants use their own name as the code instead of a digit string. Number 02
     * tells the user to stock the material in before taking it out.
     */
    SYS_MATERIAL_INVENTORY_OUT_PRESCRIPTION_ERROR_01("SYS_MATERIAL_INVENTORY_OUT_PRESCRIPTION_ERROR_01","材料库存出库附表-查询异常"),
    SYS_MATERIAL_INVENTORY_OUT_PRESCRIPTION_ERROR_02("SYS_MATERIAL_INVENTORY_OUT_PRESCRIPTION_ERROR_02","材料库存中没有此材料，请先入库"),

    SYS_MATERIAL_INVENTORY_CHECK_INSERT_ERROR("110051","材料盘点主表-新增异常"),
    SYS_MATERIAL_INVENTORY_CHECK_UPDATE_ERROR("110052","材料盘点主表-更新异常"),
    SYS_MATERIAL_INVENTORY_CHECK_SELECT_ERROR("110053","材料盘点主表-查询异常"),
    SYS_MATERIAL_INVENTORY_CHECK_DELETE_ERROR("110054","材料盘点主表-查询异常"),
    /**
     * The message tells the client that this status change must go through the dedicated confirm
     * interface rather than a general update.
     */
    SYS_MATERIAL_INVENTORY_CHECK_STATUS_NOT_ALLOW_ERROR("110055","材料盘点主表-状态不允许，请使用指定的confirm接口"),

    /**
     * This is the error to report while a stock check is in progress. Its message says stock-in
     * and stock-out operations are blocked until the check ends.
     */
    SYS_MATERIAL_INVENTORY_CHECK_ING_ERROR("11005","当前材料库正在进行盘点，出入库操作已被禁止。"),

    SYS_MATERIAL_INVENTORY_CHECK_PRESCRIPTION_INSERT_ERROR("110061","材料盘点附表-新增异常"),
    SYS_MATERIAL_INVENTORY_CHECK_PRESCRIPTION_UPDATE_ERROR("110062","材料盘点附表-更新异常"),
    SYS_MATERIAL_INVENTORY_CHECK_PRESCRIPTION_SELECT_ERROR("110063","材料盘点附表-查询异常"),
    SYS_MATERIAL_INVENTORY_CHECK_PRESCRIPTION_DELETE_ERROR("110064","材料盘点附表-删除异常")
    ;
    /**
     * The code is held as a String because some constants carry non-numeric codes.
     */
    private  String code;
    private String name;

    SysMaterialInventoryEnum(String code, String name) {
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
