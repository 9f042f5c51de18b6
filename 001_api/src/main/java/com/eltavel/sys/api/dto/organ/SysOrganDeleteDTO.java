/*
 * Swagger-documented request body carrying the Integer ids of organs to delete, with
 * Lombok-generated accessors and toString.
 */
package com.eltavel.sys.api.dto.organ;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * @desc: 机构删除DTO
 **/
@Data
@ToString
@ApiModel(description = "机构删除DTO")
public class  SysOrganDeleteDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An empty array fails only this check, while a null one fails both, so two messages are
     * reported; null elements inside the array are not checked.
     */
    @NotEmpty(message = "id集合不能为0")
    @NotNull(message = "id集合不能为NULL")
    @ApiModelProperty(value = "id集合")
    private Integer[] ids;

}
