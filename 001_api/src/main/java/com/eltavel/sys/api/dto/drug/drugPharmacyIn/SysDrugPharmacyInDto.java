/*
 * Carries one pharmacy drug stock-in record, with amounts, supplier, audit and warehousing
 * details, plus extra query and follow-up fields such as a search term and a temporary id. It
 * extends the paging base type and is serializable.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyIn;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from these fields; by default
 * equals and hashCode ignore fields inherited from OnlyPageEntity.
 */
@Data
public class SysDrugPharmacyInDto  extends OnlyPageEntity implements Serializable {

    /**
     * Keep this fixed, because changing it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 验收结果
     */
    private String acceptanceResult;

    /**
     * 审核状态
     */
    private String auditStatus;

    /**
     * 创建人
     */
    private Integer createId;

    /**
     * id
     */
    private String id;

    /**
     * 发票/收据号
     */
    private String  invoiceNumber;

    /**
     * 采购总金额(含税)
     */
    private BigDecimal purchaseAmount;

    private String remarks;

    /**
     * Held as text rather than a number, so any arithmetic on it needs parsing first.
     */
    private String residueCount;

    /**
     * 零售总金额
     */
    private BigDecimal retailAmount;

    /**
     * 验收人
     */
    private String reviewedBy;

    /**
     * 供应商ID
     */
    private String supplierId;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 租户ID
     */
    private Integer tenantId;

    /**
     * 修改人
     */
    private Integer updateId;

    /**
     * 入库方式
     */
    private String warehousingMethod;

    /**
     * 入库时间
     */
    private Date warehousingTime;

    /**
     * 出入库类别
     */
    private String warehousingUse;

    /**
     * 入库仓库
     */
    private String warehousingWarehouse;

    //查询条件
    private String search;
    //临时id
    private  String tempId;
    //药品属性
    private String drugProperties;
    //采购确认时间
    private Date confirmTime;
    //出库返回
    private String drugInventoryOutId;
    //修改库存
    private String shelfUpdate;
}
