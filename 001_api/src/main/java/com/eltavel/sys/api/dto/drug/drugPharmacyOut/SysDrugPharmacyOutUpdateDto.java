/*
 * Input for editing a pharmacy outbound order. Validation requires a non-blank id, but unlike the
 * create input, list has no @NotEmpty, so an edit may send no items or null. The other fields are
 * unconstrained.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyOut;

import com.eltavel.sys.api.dto.drug.drugPharmacyOutPrescip.SysDrugPharmacyOutPrescriptionUpdateDto;
import javax.validation.constraints.NotBlank;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 药房出库单 修改入参
 */
@Data
public class SysDrugPharmacyOutUpdateDto implements Serializable {

    /**
     * Fixed serial version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @NotBlank(message = "主键id不能为空")
    private String id;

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
     * 出库时间
     */
    private Date outboundTime;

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
     * 处方id
     */
    private String prescriptionId;

    /**
     * 就诊类型
     */
    private String visitType;

    /**
     * 出库单药品明细
     */
    private List<SysDrugPharmacyOutPrescriptionUpdateDto> list;
}
