/*
 * Holds a tenant id and an item number, with accessors generated by Lombok @Data.
 */
package com.eltavel.sys.api.dto.treatmentItem;

import lombok.Data;

@Data
public class OutTreatmentItemDto {

    private Integer tenantId;

    private Integer itemNo;

}
