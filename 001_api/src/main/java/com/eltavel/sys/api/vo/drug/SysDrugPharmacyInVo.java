/*
 * Carries one drug stock-in record between layers: supplier, purchase and retail totals, audit
 * status and reviewer, warehouse details, and a link to an outbound order. Lombok's @Data
 * generates the accessors, equals, hashCode and toString, so the class holds no logic of its own.
 * When Jackson serializes it, warehousingTime and createTime are written as dates only, and
 * confirmTime also carries the time to the second, all in GMT+8.
 */
package com.eltavel.sys.api.vo.drug;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 * 药品入库管理
 * </p>
 */
@Data
public class SysDrugPharmacyInVo implements Serializable {

    /**
     * Java serialization checks this value on deserialization, and a mismatch throws
     * InvalidClassException. Keeping it fixed lets older serialized data load after compatible
     * field changes.
     */
    private static final long serialVersionUID=1L;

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
     * 开票张数
     */
    private String invoiceNumber;

    /**
     * 总采购额
     */
    private BigDecimal purchaseAmount;

    /**
     * 备注
     */
    private String remarks;

    /**
     * 剩余数量
     */
    private String residueCount;

    /**
     * 总零售额
     */
    private BigDecimal retailAmount;

    /**
     * 审核人
     */
    private String reviewedBy;

    /**
     * 供应商id
     */
    private String supplierId;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 更新者
     */
    private Integer updateId;

    /**
     * 入库方式
     */
    private String warehousingMethod;

    /**
     * 入库时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd",timezone ="GMT+8")
    private Date warehousingTime;

    /**
     * 入库用途
     */
    private String warehousingUse;

    /**
     * 入库仓库
     */
    private String warehousingWarehouse;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd",timezone ="GMT+8")
    private Date createTime;

    /**
     * 临时id
     */
    private String tempId;

    /**
     * 审核确认时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone ="GMT+8")
    private Date confirmTime;

    /**
     * 出库单id
     */
    private String drugInventoryOutId;

    /**
     * 货架更新状态
     */
    private String shelfUpdate;

}
