/*
 * Keeps one summary row per inbound order, linked by drugInventoryInId, with its purchase and
 * retail totals and a confirmation state. status is a String, so code must compare against "0" or
 * "1" as text. The id is supplied by the caller.
 */
package com.eltavel.sys.api.model.drug.inventory;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * sys_drug_together
 * 药库入库汇总（每张入库单一条）
 */
@Data
@TableName("sys_drug_together")
public class SysDrugTogetherEntity implements Serializable {

    /**
     * Fixed so Java serialization of summaries stays stable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id（程序生成）
     */
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    /**
     * 入库单id
     */
    private String drugInventoryInId;

    /**
     * 采购总金额
     */
    private BigDecimal purchaseAmount;

    /**
     * 零售总金额
     */
    private BigDecimal retailAmount;

    /**
     * 状态（0-未确认 1-已确认）
     */
    private String status;

    /**
     * 确认时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date confirmTime;

    /**
     * 租户id
     */
    private Integer tenantId;
}
