/*
 * Paging query for prescriptions. Because callSuper is false, equals and hashCode ignore the
 * inherited OnlyPageEntity fields, so two queries that differ only in paging compare equal.
 */
package com.eltavel.sys.api.dto;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 门诊处方查询入参（调用门诊服务）
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OutPrescriptionDto extends OnlyPageEntity implements Serializable {

    /**
     * Explicit version for stable serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 处方号
     */
    private String prescriptionNo;

    /**
     * 处方分类类型
     */
    private Integer prescriptionClassifyType;
}
