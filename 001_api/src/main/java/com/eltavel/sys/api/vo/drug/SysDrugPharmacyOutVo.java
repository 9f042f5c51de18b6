/*
 * Full view of one pharmacy stock-out order: audit status and reviewer, outgoing department by id
 * and name, method, warehouse, recipient use and department, supplier by id and name, the linked
 * prescription and the visit type. The cost and retail totals are BigDecimal, so Lombok equality
 * treats 12.5 and 12.50 as different. outboundTime, confirmTime and createTime all serialize as
 * yyyy-MM-dd HH:mm:ss in GMT+8. The creator and updater are Integer ids, while outboundUse and
 * compositeUse are text.
 */
package com.eltavel.sys.api.vo.drug;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 药房出库单 查询结果
 */
@Data
public class SysDrugPharmacyOutVo implements Serializable {

    /**
     * Fixed explicitly, so adding fields later keeps the stream identity; Java serialization then
     * leaves new fields null instead of rejecting older serialized data.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private String id;

    /**
     * 审核状态
     */
    private String auditStatus;

    /**
     * 复核人
     */
    private String compositeUse;

    /**
     * 创建人id
     */
    private Integer createId;

    /**
     * 出库科室id
     */
    private String departmentId;

    /**
     * 出库科室名称
     */
    private String departmentName;

    /**
     * 出库方式
     */
    private String outboundMethod;

    /**
     * 出库成本总额
     */
    private BigDecimal outboundPurchaseAmount;

    /**
     * 出库零售总额
     */
    private BigDecimal outboundRetailAmount;

    /**
     * 出库时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date outboundTime;

    /**
     * 出库人
     */
    private String outboundUse;

    /**
     * 出库仓库（药房）id
     */
    private String outboundWarehouse;

    /**
     * 领用用途
     */
    private String recipientUse;

    /**
     * 领用科室
     */
    private String recipientDepartment;

    /**
     * 备注
     */
    private String remarks;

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
     * 更新人id
     */
    private Integer updateId;

    /**
     * 处方id
     */
    private String prescriptionId;

    /**
     * 出库确认时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date confirmTime;

    /**
     * 就诊类型
     */
    private String visitType;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;
}
