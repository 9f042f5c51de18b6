/*
 * Maps one row of the sys_drug_pharmacy_simple table to a MyBatis-Plus entity, with each field
 * bound to a column by its TableId or TableField annotation and Lombok generating accessors,
 * equals, hashCode and toString.
 */
package com.eltavel.sys.api.model.drug.pharmacy;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("sys_drug_pharmacy_simple")
public class SysDrugPharmacySimpleEntity extends NoIdBaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.INPUT means MyBatis-Plus generates no key, so the caller must set id before an
     * insert.
     */
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    @TableField("pinyin")
    private String pinyin;

    @TableField("level")
    private String level;

    @TableField("drugs_id")
    private String drugsId;

    @TableField("drugs_name")
    private String drugsName;

    @TableField("specifications")
    private String specifications;

    @TableField("manufacturer")
    private String manufacturer;

    /**
     * Wrapper Integer lets null mark an unset value, which MyBatis-Plus's default update strategy
     * skips instead of writing.
     */
    @TableField("actual_inventory")
    private Integer actualInventory;

    @TableField("occupy_inventory")
    private Integer occupyInventory;

    /**
     * BigDecimal keeps the amount exact in decimal, free of floating-point rounding.
     */
    @TableField("purchase_amount")
    private BigDecimal purchaseAmount;

    @TableField("validity_period")
    private String validityPeriod;

    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * No fill strategy is declared on these audit columns, so they hold only what code assigns.
     */
    @TableField(value = "create_time")
    private Date createTime;

    @TableField(value = "create_id")
    private Integer createId;

    @TableField(value = "update_time")
    private Date updateTime;

    @TableField(value = "update_id")
    private Integer updateId;

    @TableField(value = "del_flag")
    private String delFlag;

    @TableField("unit")
    private String unit;

    @TableField("drugs_type")
    private String drugsType;

    @TableField("drug_properties")
    private String drugProperties;

    @TableField("launch")
    private Integer launch;

    @TableField("offline")
    private Integer offline;

    @TableField("warehouse")
    private String warehouse;

    @TableField("visit_type")
    private String visitType;

}
