/*
 * Paging-only query for health education articles. It adds no fields, and callSuper = true lets
 * equals and hashCode use the paging fields of OnlyPageEntity.
 */
package com.eltavel.sys.api.dto.netHospital;

import com.eltavel.sys.api.model.base.OnlyPageEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 健康科普-分页查询
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class HealthPopDTO extends OnlyPageEntity implements Serializable {
    private static final long serialVersionUID = 1L;
}
