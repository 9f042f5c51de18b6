/*
 * Holds a tenant, one treatment item id and a list of earlier treatment ids for a same-flag check.
 */
package com.eltavel.sys.api.dto.treatmentItem;

import lombok.Data;

import java.util.List;

@Data
public class CheckSameFlagDto {

    private Integer tenantId;

    /**
     * 诊疗项目ID
     */
    private Integer treatmentId;

    private List<Integer> oldTreatmentIds;
}
