/*
 * Input for saving a drug-to-pharmacy relation; Bean Validation rejects it when drugsId or
 * warehouse is null, empty or whitespace only.
 */
package com.eltavel.sys.api.dto.outRelation;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * The class has no superclass besides Object, so equality comes from the fields alone.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class SysDrugPharmacyOutRelationSaveDto implements Serializable {
        private static final long serialVersionUID = 1L;

    /**
     * 药品id
     */
    @NotBlank(message = "药品id不能为空")
    private String drugsId;

    /**
     * id has no constraint and may be null.
     */
    private String id;

    /**
     * 药房id
     */
    @NotBlank(message = "药房id不能为空")
    private String warehouse;

    /**
     * 医院id
     */
    private Integer tenantId;
}
