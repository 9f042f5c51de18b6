/*
 * Holds header data for a price adjustment (its number, case and creator) plus a search term, and
 * extends OnlyPageEntity so requests also carry that class's fields.
 */
package com.eltavel.sys.api.dto.drug.adjust;

import com.eltavel.sys.api.model.base.OnlyPageEntity;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class SysDrugAdjustParentDto extends OnlyPageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String adjustCase;

    private String adjustNumber;

    private Integer createUser;

    private String id;

    private BigDecimal plPrice;


    private Integer tenantId;


    private String search;
}
