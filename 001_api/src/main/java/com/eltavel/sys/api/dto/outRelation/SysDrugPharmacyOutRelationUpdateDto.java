/*
 * Input for updating a drug-to-pharmacy relation; unlike the save form, no field carries a
 * validation constraint, so any of them may be null.
 */
package com.eltavel.sys.api.dto.outRelation;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@EqualsAndHashCode(callSuper = false)
@Data
public class SysDrugPharmacyOutRelationUpdateDto implements Serializable {
        private static final long serialVersionUID = 1L;

    /**
     * 药品id
     */
    private String drugsId;

    private String id;

    /**
     * 药房id
     */
    private String warehouse;

    /**
     * 医院id
     */
    private Integer tenantId;
}
