/*
 * Header of a pharmacy stock-check: the check number as id, audit status and auditor, checker,
 * check type and name, number of drugs counted, purchase and retail profit-or-loss, actual retail
 * total, remarks, pharmacy id and tenant. auditUse is a String so that it can hold either an id or
 * a name. The three BigDecimal amounts compare by scale under Lombok equality, so 0.0 and 0.00
 * differ. checkTime and createTime both serialize as yyyy-MM-dd HH:mm:ss in GMT+8.
 */
package com.eltavel.sys.api.vo.drug;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 药房盘点单 查询结果
 */
@Data
public class SysDrugPharmacyCheckVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 盘点单号
     */
    private String id;

    /**
     * 审核状态
     */
    private String auditStatus;

    /**
     * 审核人（查询返回用户id，转换为用户名）
     */
    private String auditUse;

    /**
     * 盘点药品数
     */
    private Integer checkNumber;

    /**
     * 盘点时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date checkTime;

    /**
     * 盘点类型
     */
    private String checkType;

    /**
     * 盘点人
     */
    private String checkUse;

    /**
     * 盘点名称
     */
    private String inventoryName;

    /**
     * 进价盈亏
     */
    private BigDecimal purchasePricePl;

    /**
     * 零售盈亏
     */
    private BigDecimal retailPricePl;

    /**
     * 实际零售总额
     */
    private BigDecimal retailPriceAmount;

    /**
     * 备注
     */
    private String remarks;

    /**
     * 药房id
     */
    private String warehouse;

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
