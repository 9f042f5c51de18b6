/*
 * Maps one row of the sys_treatment_charge table through MyBatis-Plus, linking a charge id and a
 * quantity to a treatment id within a tenant; Lombok @Data supplies accessors, equals, hashCode
 * and toString.
 */
package com.eltavel.sys.api.model.treatmentItem;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

@Data
@TableName("sys_treatment_charge")
public class SysTreatmentChargeEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this key on insert (IdType.AUTO), so new records leave it null.
     */
    @TableId(value="id", type = IdType.AUTO)
    private Integer id;

    @TableField(value="charge_id")
    private Integer chargeId;

    @TableField(value="quantity")
    private Integer quantity;

    @TableField(value="tenant_id")
    private Integer tenantId;

    @TableField(value="treatment_id")
    private Integer treatmentId;

    /**
     * Names for display only, with no column behind them; writes ignore them.
     */
    @TableField(exist = false)
    private String treatmentItemName;;

    @TableField(exist = false)
    private String chargeItemName;
}
