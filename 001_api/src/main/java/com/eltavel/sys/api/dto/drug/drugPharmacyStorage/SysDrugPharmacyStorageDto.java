/*
 * Paged filter for the pharmacy list by name, type, status, tenant and linked user, with the
 * paging fields inherited from OnlyPageEntity. Because callSuper = false, equals and hashCode
 * compare only the five fields declared here, so two filters for different pages can be equal.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyStorage;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 药房列表 查询入参
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SysDrugPharmacyStorageDto extends OnlyPageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 药房名称
     */
    private String name;

    /**
     * 药房类型
     */
    private String type;

    /**
     * 状态
     */
    private String status;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 关联用户id
     */
    private Integer relationId;
}
