/*
 * Query parameters for drug-to-pharmacy relation lookups, extending OnlyPageEntity so each query
 * also carries its inherited paging fields.
 */
package com.eltavel.sys.api.dto.outRelation;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * With callSuper set to false, equals and hashCode compare only the fields declared here and
 * ignore the inherited paging fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class SysDrugPharmacyOutRelationDto extends OnlyPageEntity implements Serializable {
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

    private String drugsName;

    private List<String> drugsIds;

    private String search;
}
