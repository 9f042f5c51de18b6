/*
 * Maps a purchase plan header with its tenant and its purchase and retail totals as BigDecimal.
 * exist = false excludes detailList from SQL, so saving the plan does not save its lines. The
 * lines are written and loaded separately, and the list stays null unless code fills it.
 */
package com.eltavel.sys.api.model.purchasePlan;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.BaseEntity;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * sys_purchase_plan
 * 药品采购计划主表（主键自增，明细见 sys_purchase_plan_detail）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_purchase_plan")
public class SysPurchasePlanEntity extends BaseEntity implements Serializable {

    /**
     * Pinned so serialization stays stable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 采购总金额
     */
    @TableField("purchase_amount")
    private BigDecimal purchaseAmount;

    /**
     * 零售总金额
     */
    @TableField("retail_amount")
    private BigDecimal retailAmount;

    /**
     * 采购计划明细
     */
    @TableField(exist = false)
    private List<SysPurchasePlanDetailEntity> detailList;
}
