/*
 * Extends the drug substance entity with query-only fields: free-text search, field group, in/out
 * selector, time range and third-party code.
 */
package com.eltavel.sys.api.dto.drug;

import com.eltavel.sys.api.model.drug.inventory.SysDrugSubstanceEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

@Data
public class SysDrugSubstanceDto extends SysDrugSubstanceEntity {
    @Schema(description = "模糊搜索")
    private String search;
    @Schema(description = "动态字段分组")
    private String fieldType;
    @Schema(description = "1:入库明细/2:出库明细")
    private String inOutType;
    /**
     * Both times stay plain strings, so this class checks no date format.
     */
    @Schema(description = "开始时间")
    private String startTime;
    @Schema(description = "结束时间")
    private String endTime;
    @Schema(description = "三方编码")
    private String thirdCode;
}
