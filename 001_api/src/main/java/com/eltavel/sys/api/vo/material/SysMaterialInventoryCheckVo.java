/*
 * Header of a material stock-check: the check number as id, the time, name and type, the number of
 * items counted, purchase and retail profit-or-loss, auditor, checker, audit status and tenant.
 * The profit-or-loss values are BigDecimal, so Lombok equality compares scale as well as value:
 * 3.0 and 3.00 are unequal. checkTime and createTime both serialize as yyyy-MM-dd HH:mm:ss in
 * GMT+8.
 */
package com.eltavel.sys.api.vo.material;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 材料盘点单 查询结果
 */
@Data
public class SysMaterialInventoryCheckVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 盘点单号
     */
    private String id;

    /**
     * 盘点时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date checkTime;

    /**
     * 盘点名称
     */
    private String inventoryName;

    /**
     * 盘点类型
     */
    private String checkType;

    /**
     * 盘点数量
     */
    private Integer checkNumber;

    /**
     * 进价盈亏
     */
    private BigDecimal purchasePricePl;

    /**
     * 零售盈亏
     */
    private BigDecimal retailPricePl;

    /**
     * 审核人
     */
    private String auditUse;

    /**
     * 盘点人
     */
    private String checkUse;

    /**
     * 审核状态
     */
    private String auditStatus;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;
}
