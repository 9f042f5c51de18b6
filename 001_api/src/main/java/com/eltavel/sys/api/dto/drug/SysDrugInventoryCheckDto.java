/*
 * Warehouse stock-take input shared by search, save and audit. checkTime is a Date formatted by
 * Jackson in GMT+8, while the search bounds are plain strings. The profit-and-loss totals are
 * BigDecimal, and the generated equals uses BigDecimal.equals, so 1.0 and 1.00 make two inputs
 * unequal. Detail lines travel as entity objects in checkPreList.
 */
package com.eltavel.sys.api.dto.drug;

import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryCheckPrescriptionEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 药库库存盘点入参（查询、新增/修改、审核共用）
 */
@Data
public class SysDrugInventoryCheckDto implements Serializable {

    /**
     * Explicit version; altering it breaks deserialization of older serialized inputs.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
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

    /**
     * 盘点开始日期（查询条件）
     */
    private String startTime;

    /**
     * 盘点结束日期（查询条件）
     */
    private String endTime;

    /**
     * 盘点明细集合
     */
    private List<SysDrugInventoryCheckPrescriptionEntity> checkPreList;
}
