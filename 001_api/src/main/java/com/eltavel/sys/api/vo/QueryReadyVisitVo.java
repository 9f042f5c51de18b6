/*
 * Holds the doctor number used to query patients ready for a visit.
 */
package com.eltavel.sys.api.vo;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

@Data
public class QueryReadyVisitVo {
    @Schema(description = "看诊医生编号")
    private Integer doctorId;

}
