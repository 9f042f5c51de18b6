/*
 * Staging row for a stock-out order: the order id, tenant, type, warehouse, confirmation time,
 * retail and purchase totals, and the nested list of outgoing drug lines. The totals and the list
 * are separate fields, so replacing list leaves retailAmount and purchaseAmount untouched.
 * Serializing the object serializes every line entity in list too.
 */
package com.eltavel.sys.api.vo.drug;

import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryOutPrescriptionEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 出库临时表列表视图（含出库药品明细）
 */
@Data
public class SysDrugInventoryOutTempVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private String id;

    /**
     * 出入库单id
     */
    private String drugInventoryOutId;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 出入库类型
     */
    private String type;

    /**
     * 出入库仓库
     */
    private String warehouse;

    /**
     * 出入库确认时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date confirmTime;

    /**
     * 零售金额
     */
    private BigDecimal retailAmount;

    /**
     * 进货金额
     */
    private BigDecimal purchaseAmount;

    /**
     * 出库药品明细
     */
    private List<SysDrugInventoryOutPrescriptionEntity> list;
}
