/*
 * Holds one row of the sys_material_inventory table as a MyBatis-Plus entity, with each field
 * bound to a column by its @TableField name. It inherits whatever NoIdBaseEntity carries and
 * declares its own id, mapped as a plain column rather than through @TableId.
 */
package com.eltavel.sys.api.model.material;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, toString, equals and hashCode from the fields declared here;
 * by Lombok's default, equals and hashCode leave out inherited fields, so two rows differing only
 * in NoIdBaseEntity state compare equal.
 */
@Data
@TableName("sys_material_inventory")
public class SysMaterialInventoryEntity extends NoIdBaseEntity implements Serializable {
    /**
     * A fixed value keeps serialized instances readable after recompiling, provided the field
     * layout stays compatible; a mismatch makes deserialization throw InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**零售总金额*/
    @TableField("retail_amount")
    private BigDecimal retailAmount;

    /**进价*/
    @TableField("purchase_price")
    private BigDecimal purchasePrice;

    /**零售价*/
    @TableField("retail_price")
    private BigDecimal retailPrice;

    /**虚拟主键*/
    @TableField("id")
    private String id;

    /**盘点ID*/
    @TableField("inventory_id")
    private String inventoryId;

    /**级别*/
    @TableField("level")
    private String level;

    /**耗材ID*/
    @TableField("drugs_id")
    private String drugsId;

    /**耗材名称*/
    @TableField("drugs_name")
    private String drugsName;

    /**规格*/
    @TableField("specifications")
    private String specifications;

    /**生产厂家*/
    @TableField("manufacturer")
    private String manufacturer;

    /**实盘库存*/
    @TableField("actual_inventory")
    private Integer actualInventory;

    /**进货数量*/
    @TableField("purchase_amount")
    private BigDecimal purchaseAmount;

    /**效期*/
    @TableField("effective_time")
    private Date effectiveTime;

    /**有效期*/
    @TableField("validity_period")
    private String validityPeriod;

    /**租户编码*/
    @TableField("tenant_id")
    private Integer tenantId;

    /**创建者id*/
    @TableField("create_id")
    private Integer createId;

    /**修改者id*/
    @TableField("update_id")
    private Integer updateId;

    /**出入库类型*/
    @TableField("in_out_type")
    private String inOutType;

    /**出入库方式*/
    @TableField("in_out_method")
    private String inOutMethod;

    /**批号*/
    @TableField("batch_number")
    private String batchNumber;

    /**出入库时间*/
    @TableField("in_out_time")
    private Date inOutTime;

    /**货架号*/
    @TableField("shelf_number")
    private String shelfNumber;
}
