/*
 * Carries one family-history entry as a Lombok data object: an item name and code, a list of
 * nested family-member name/code pairs, and a remark, each annotated for generated API
 * documentation.
 */
package com.eltavel.sys.api.dto;

import io.swagger.annotations.ApiModelProperty;
import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

import java.util.List;

/**
 * 家庭史
 */
@Data
public class Out_FamilyHistoryDto {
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
     * 家庭成员
     */
    @ApiModelProperty("家庭成员")
    @Schema(description = "家庭成员")
    private List<familyMember> familyMembers;

    /**
     * Lombok generates accessors, equals, hashCode and toString for each member entry; being
     * static, it can be created without an enclosing history object.
     */
    @Data
    public static class familyMember {
        /**
         * 成员名称
         */
        @ApiModelProperty("成员名称")
        @Schema(description = "成员名称")
        private String membersName;
        /**
         * 成员编码
         */
        @ApiModelProperty("成员编码")
        @Schema(description = "成员编码")
        private String membersCode;
    }


    /**
     * 备注
     */
    @ApiModelProperty("备注")
    @Schema(description = "疾病编码")
    private String Remarks;

}
