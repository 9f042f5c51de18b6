package com.eltavel.sys.api.dto;

import io.swagger.annotations.ApiModelProperty;
import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

/**
 * 过敏史
 */
@Data
public class Out_AllergyHistoryDto {
    /**
     * 项目名称
     */
    @ApiModelProperty("项目名称")
    @Schema(description = "项目名称")
    private String projectName;
    /**
     * 项目编码
     */
    @ApiModelProperty("项目编码")
    @Schema(description = "项目编码")
    private String projectCode;
    /**
     * 备注
     */
    @ApiModelProperty("备注")
    @Schema(description = "备注")
    private String Remarks;
}
