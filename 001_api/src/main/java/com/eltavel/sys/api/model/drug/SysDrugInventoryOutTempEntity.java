/*
 * Maps one row of the sys_drug_inventory_out_temp table for MyBatis-Plus. Lombok @Data generates
 * its accessors, equals and hashCode. The id is supplied by the caller before insert
 * (IdType.INPUT). drugInventoryOutId ties the temporary row to an outbound document. Other columns
 * hold tenant, type, warehouse, confirm time and the retail and purchase totals as BigDecimal.
 */
package com.eltavel.sys.api.model.drug;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 出库单临时主表
 */
@Data
@TableName("sys_drug_inventory_out_temp")
public class SysDrugInventoryOutTempEntity extends NoIdBaseEntity implements Serializable {

    /**
     * Fixed so serialized instances stay compatible while the class shape does not change.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 出入库单id
     */
    @TableField("drug_inventory_out_id")
    private String drugInventoryOutId;

    /**
     * id
     */
    @TableId(value = "id" , type = IdType.INPUT)
    @TableField(value = "id")
    private String id;

    /**
     * 机构id
     */
    @TableField(value = "tenant_id")
    private Integer tenantId;

    /**
     * type
     * 出入库类型
     */
    @TableField(value = "type")
    private String type;

    /**
     * warehouse
     * 出入库仓库类型
     */
    @TableField(value = "warehouse")
    private String warehouse;

    /**
     * confirmTime
     * 出入库确认时间
     */
    @TableField(value = "confirm_time")
    private Date confirmTime;

    /**
     * 零售金额
     */
    @TableField(value = "retail_amount")
    private BigDecimal retailAmount;

    /**
     * 进货金额
     */
    @TableField(value = "purchase_amount")
    private BigDecimal purchaseAmount;


}
