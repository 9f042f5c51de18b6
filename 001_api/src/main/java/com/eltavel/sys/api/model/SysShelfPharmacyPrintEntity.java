/*
 * Maps sys_shelf_pharmacy_print, one row per print of a shelf stock movement. It points to the
 * shelf record and the inventory document by string ids and stores the printer's id and name. Its
 * own id is database-generated, while tenantId is an Integer.
 */
package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 货架出入库记录打印记录
 */
@TableName("sys_shelf_pharmacy_print")
@Data
public class SysShelfPharmacyPrintEntity implements Serializable {

    /**
     * Fixed serialization id for print records.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * 货架出入库记录id
     */
    @TableField("shelf_pharmacy_id")
    private String shelfPharmacyId;

    /**
     * 出入库单id
     */
    @TableField("inventory_id")
    private String inventoryId;

    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 打印人id
     */
    @TableField("create_id")
    private String createId;

    /**
     * 打印人姓名
     */
    @TableField("create_name")
    private String createName;
}
