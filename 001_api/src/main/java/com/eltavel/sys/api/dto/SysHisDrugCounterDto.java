/*
 * Paging filter for drug cross-reference records, by local drug id or part of a name; the
 * inherited paging fields count in equality.
 */
package com.eltavel.sys.api.dto;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 药品对照(sys_his_drug_counter)查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SysHisDrugCounterDto extends OnlyPageEntity implements Serializable {
    /**
     * Explicit serial version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 本地库的药品id
     */
    private String drugId;

    /**
     * 药品名称（模糊查询）
     */
    private String drugName;
}
