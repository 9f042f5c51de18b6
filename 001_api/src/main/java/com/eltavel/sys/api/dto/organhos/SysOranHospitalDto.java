/*
 * Filter for institution-hospital links by organId and hospitalId. Both are optional Integer
 * fields, so either one, both or neither can be set.
 */
package com.eltavel.sys.api.dto.organhos;

import java.io.Serializable;

import lombok.Data;

/**
 * 机构所属医院-查询（按所给的机构、医院过滤）
 */
@Data
public class SysOranHospitalDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 机构id
     */
    private Integer organId;

    /**
     * 医院id
     */
    private Integer hospitalId;
}
