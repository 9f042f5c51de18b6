/*
 * Holds the header row of a drug store stocktake, and per-drug lines in
 * SysDrugInventoryCheckPrescriptionEntity point back to it through drugInventoryCheckId. The
 * status is a String, so checks compare text codes such as "5", not integers. The three
 * profit-and-loss totals are BigDecimal to keep money exact. Jackson renders checkTime in UTC+8 to
 * the second, whatever the server zone.
 */
package com.eltavel.sys.api.model.drug.inventory;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * sys_drug_inventory_check
 * 药库库存盘点主表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_drug_inventory_check")
public class SysDrugInventoryCheckEntity extends NoIdBaseEntity implements Serializable {

    /**
     * Pinned so Java serialization stays stable when fields change compatibly; because callSuper
     * is true, equals also includes the superclass state.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id（程序生成）
     */
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    /**
     * 盘点单名称
     */
    private String inventoryName;

    /**
     * 盘点类型
     */
    private String checkType;

    /**
     * 盘点时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date checkTime;

    /**
     * 审核状态（1-盘点中 2-实盘 3-审核 4-完成 5-删除）
     */
    private String auditStatus;

    /**
     * 实盘人
     */
    private String checkUse;

    /**
     * 审核人
     */
    private String auditUse;

    /**
     * 盘点药品数
     */
    private Integer checkNumber;

    /**
     * 零售盈亏合计
     */
    private BigDecimal retailPricePl;

    /**
     * 进价盈亏合计
     */
    private BigDecimal purchasePricePl;

    /**
     * 实际零售总额
     */
    private BigDecimal actualPricePl;

    /**
     * 租户id
     */
    private Integer tenantId;
}
