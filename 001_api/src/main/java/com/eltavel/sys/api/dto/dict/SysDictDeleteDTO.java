/*
 * Serializable request body holding an Integer id array; bean validation rejects a null or
 * zero-length array, and Lombok generates its accessors, equals, hashCode and toString.
 */
package com.eltavel.sys.api.dto.dict;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * @desc: 删除字典
 **/
@Data
@ToString
@ApiModel(description = "删除主字典DTO")
public class SysDictDeleteDTO implements Serializable {

    /**
     * Fixed serial version keeps serialized copies readable while the fields stay unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @NotNull(message = "主键id不能为空")
    @NotEmpty(message = "id集合不能为0")
    @ApiModelProperty(value = "id集合")
    private Integer [] ids;
}
