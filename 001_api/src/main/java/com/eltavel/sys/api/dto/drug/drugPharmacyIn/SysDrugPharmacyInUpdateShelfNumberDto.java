/*
 * Input that sets shelf numbers across one inbound order. When validated, only the order id must
 * be non-blank: list may be null or empty, and without @Valid its elements are not validated.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyIn;

import com.eltavel.sys.api.dto.drug.drugPharmacPrescip.SysDrugPharmacyInPrescriptionUpdateShelfNumberDto;
import javax.validation.constraints.NotBlank;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 药房入库单 一键更新货架号入参
 */
@Data
public class SysDrugPharmacyInUpdateShelfNumberDto implements Serializable {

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
     * 租户id
     */
    private Integer tenantId;

    /**
     * 入库明细货架号集合
     */
    private List<SysDrugPharmacyInPrescriptionUpdateShelfNumberDto> list;
}
