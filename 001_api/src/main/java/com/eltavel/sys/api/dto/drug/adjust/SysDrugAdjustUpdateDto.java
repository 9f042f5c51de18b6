/*
 * Holds the data for updating an existing drug price adjustment, with Lombok @Data generating
 * accessors, equals, hashCode and toString.
 */
package com.eltavel.sys.api.dto.drug.adjust;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.validation.constraints.NotBlank;

/**
 * (SysDrugAdjust)实体类
 *
 */

@Data
public class SysDrugAdjustUpdateDto implements Serializable {
    /**
     * Fixed serialization version for compatible reading across field changes.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 购进价格
     */
    private BigDecimal buyPrice;

    private Integer createUser;

    private String drugsId;

    private String drugName;

    /**
     * 主键id
     */
    @NotBlank(message = "主键id不能为空")
    private String id;

    private String manufacturer;

    private BigDecimal newPrice;

    private Integer nowInventory;

    private BigDecimal oldPrice;

    private String parentId;

    private BigDecimal plPrice;

    private String specifications;

    private Integer tenantId;

    private String unit;
}
