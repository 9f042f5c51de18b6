/*
 * Carries the input for saving a pharmacy stock-in order: header fields such as supplier,
 * warehouse, amounts and times, plus the list of drug lines to store. Bean Validation rejects the
 * object when the stock-in time is null or the drug list is null or empty. Lombok generates the
 * accessors, and its equals and hashCode compare only the fields declared here, ignoring any
 * inherited from the base entity.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyIn;

import com.eltavel.sys.api.dto.drug.drugPharmacPrescip.SysDrugPharmacyInPrescriptionSaveDto;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 入库单新增入参
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SysDrugPharmacyInSaveDto extends NoIdBaseEntity implements Serializable {

    /**
     * Fixed version id, so Java serialization keeps accepting objects written before a field
     * change; changing it makes existing serialized copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 验收结果(y 合格 n 不合格)
     */
    private String acceptanceResult;

    /**
     * 审核状态(y待审核 w未通过 n 通过)
     */
    private String auditStatus;

    /**
     * 创建人id
     */
    private Integer createId;

    /**
     * 主键id
     */
    private String id;

    /**
     * 发票编码
     */
    private String invoiceNumber;

    /**
     * 采购单价总额
     */
    private BigDecimal purchaseAmount;

    /**
     * 备注
     */
    private String remarks;

    /**
     * 入库数量
     */
    private String residueCount;

    /**
     * 零售总额
     */
    private BigDecimal retailAmount;

    /**
     * 复核人
     */
    private String reviewedBy;

    /**
     * 供应商编码
     */
    private String supplierId;

    /**
     * Supplier name sent alongside supplierId; it has no validation constraint, so it may arrive
     * null.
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
     * 入库方式(字典)
     */
    private String warehousingMethod;

    /**
     * 入库时间
     */
    @NotNull(message = "入库时间不能为空")
    private Date warehousingTime;
    /**
     * 入库用途
     */
    private String warehousingUse;

    /**
     * 入库仓库id
     */
    private String warehousingWarehouse;

    /**
     * 暂存id
     */
    private String tempId;

    /**
     * 药品性质(字典)
     */
    private String drugProperties;

    /** 确认时间 */
    private Date confirmTime;

    /**
     * 入库单药品
     */
    @NotEmpty(message = "请先选择药品")
    private List<SysDrugPharmacyInPrescriptionSaveDto> list;

    /**
     * 出库单id字符串  SysDrugInventoryOut 的id
     */
    private String drugInventoryOutId;

    /**
     * 上架状态(0 待上架 1 已上架)
     */
    private String shelfUpdate;
}
