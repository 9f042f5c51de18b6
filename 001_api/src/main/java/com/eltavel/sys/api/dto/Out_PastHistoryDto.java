package com.eltavel.sys.api.dto;

import io.swagger.annotations.ApiModelProperty;
import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

/**
 * 既往史
 *
 */
@Data
public class Out_PastHistoryDto {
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
     * 发现时间
     */
    @ApiModelProperty("发现时间")
    @Schema(description = "发现时间")
    private String discoveryTime;
    /**
     * 备注
     */
    @ApiModelProperty("备注")
    @Schema(description = "疾病编码")
    private String Remarks;
}
