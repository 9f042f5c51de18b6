/*
 * One material line of a stock-out order: approval and batch numbers, material id and name, level,
 * maker, insurance code and name, specification and unit, together with stock on hand, the
 * quantity sent out, and the purchase and retail prices. quantity and inventoryQuantity are
 * separate Integers, and nothing here checks that quantity stays within stock. effectiveTime uses
 * a date-only pattern, so its time of day is dropped in JSON, while createTime keeps seconds.
 */
package com.eltavel.sys.api.vo.material;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 材料出库明细 查询结果
 */
@Data
public class SysMaterialInventoryOutPrescriptionVo implements Serializable {

    /**
     * Pinned at 1L, so compatible field changes do not alter the serialization identity and older
     * streams still deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 批准文号
     */
    private String approvalNumber;

    /**
     * 批号
     */
    private String batchNumber;

    /**
     * 材料id
     */
    private String drugsId;

    /**
     * 材料名称
     */
    private String drugsName;

    /**
     * 有效日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date effectiveTime;

    /**
     * 主键id
     */
    private String id;

    /**
     * 库存数量
     */
    private Integer inventoryQuantity;

    /**
     * 级别
     */
    private String level;

    /**
     * 生产厂家
     */
    private String manufacturer;

    /**
     * 材料出库单id
     */
    private String materialInventoryOutId;

    /**
     * 医保编号
     */
    private String medicalInsuranceCode;

    /**
     * 医保名称
     */
    private String medicalInsuranceName;

    /**
     * 进价
     */
    private BigDecimal purchasePrice;

    /**
     * 出库数量
     */
    private Integer quantity;

    /**
     * 零售价
     */
    private BigDecimal retailPrice;

    /**
     * 规格
     */
    private String specifications;

    /**
     * 单位
     */
    private String unit;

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
