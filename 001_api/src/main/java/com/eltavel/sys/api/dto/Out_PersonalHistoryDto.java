/*
 * Describes a person's history record for API responses, with documentation annotations for both
 * Swagger 2 and OpenAPI 3. It holds a state code, years and detachment years, a frequency name and
 * code, a remark, and a list of detailed categories. Each category pairs a project name and code
 * with an integer value.
 */
package com.eltavel.sys.api.dto;

import io.swagger.annotations.ApiModelProperty;
import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

import java.util.List;

@Data
public class Out_PersonalHistoryDto {

    @ApiModelProperty("个人状态")
    @Schema(description = "个人状态")
    private Integer personalState;

    /**
     * Years and detachment years are boxed Double, so an unset value stays null rather than 0.
     */
    @ApiModelProperty("年限")
    @Schema(description = "年限")
    private Double years;

    @ApiModelProperty("脱离年限")
    @Schema(description = "脱离年限")
    private Double detachmentYears;

    @ApiModelProperty("频率名称")
    @Schema(description = "频率名称")
    private String frequencyName;

    @ApiModelProperty("频率编码")
    @Schema(description = "频率编码")
    private String frequencyCode;

    /**
     * The list is not initialised here, so it is null until it is set.
     */
    @ApiModelProperty("详细类目")
    @Schema(description = "详细类目")
    private List<DetailedCategorie> detailedCategories;

    @ApiModelProperty("备注")
    @Schema(description = "疾病编码")
    private String Remarks;

    /**
     * As a static nested class, it can be created without an outer instance.
     */
    @Data
    public static class DetailedCategorie {

        @ApiModelProperty("项目名称")
        @Schema(description = "项目名称")
        private String projectName;

        @ApiModelProperty("项目编码")
        @Schema(description = "项目编码")
        private String projectCode;

        @ApiModelProperty("数值")
        @Schema(description = "数值")
        private Integer numericalValue;
    }

}
