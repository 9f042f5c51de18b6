/*
 * Holds the data for saving a drug price adjustment, with Lombok @Data generating getters,
 * setters, equals, hashCode and toString from these fields and the fields it inherits from
 * NoIdBaseEntity.
 */
package com.eltavel.sys.api.dto.drug.adjust;

import com.eltavel.sys.api.model.base.NoIdBaseEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * (SysDrugAdjust)实体类
 *
 */

@Data
public class SysDrugAdjustSaveDto extends NoIdBaseEntity implements Serializable {
    /**
     * Fixed serialization version, so serialized instances stay readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;


    private String drugsId;

    /**
     * 购进价格
     */
    private BigDecimal buyPrice;

    private Integer createUser;

    private String drugName;

    private String drugsName;

    /**
     * Unlike the update form, id carries no validation constraint here and may be null.
     */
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

    private String type;
}
