/*
 * Carries the editable fields of a pharmacy drug stock-in record, such as supplier, amounts, audit
 * and warehousing details, plus its per-batch entries. Lombok generates the accessors, and the
 * class can be Java-serialized.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyIn;

import com.eltavel.sys.api.dto.drug.drugPharmacPrescip.SysDrugPharmacyInPrescriptionUpdateDto;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotBlank;

@Data
public class SysDrugPharmacyInUpdateDto implements Serializable {

    /**
     * A fixed serial version id keeps serialized instances readable across compatible class
     * changes.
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
     * Integer rather than int, so it stays null when not supplied.
     */
    private Integer createId;

    /**
     * Under Bean Validation, a null, empty or whitespace-only id is rejected with this message.
     */
    @NotBlank(message = "主键id不能为空")
    private String id;
    /**
     * 发票编号
     */
    private String invoiceNumber;
    /**
     * 进购总金额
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
     * 零售总金额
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
     * 供应商
     */
    private String supplierName;
    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * Also nullable, like createId.
     */
    private Integer updateId;
    /**
     * 入库类型
     */
    private String warehousingMethod;

    /**
     * 入库时间
     */
    private Date warehousingTime;
    /**
     * 入库用途
     */
    private String warehousingUse;
    /**
     * 入库仓库
     */
    private String warehousingWarehouse;

    //批次信息
    private List<SysDrugPharmacyInPrescriptionUpdateDto> list;

    /**
     * 药品属性
     */
    private String drugProperties;

    /**
     * 补录id
     */
    private String tempId;

    /**
     * 确认入库的时间
     */
    private Date confirmTime;

    /**
     * 补全上架
     */
    private String shelfUpdate;

}
