/*
 * Paging-only institution query with no fields of its own. callSuper = true brings the
 * OnlyPageEntity paging fields into equals and hashCode.
 */
package com.eltavel.sys.api.dto.organ;

import com.eltavel.sys.api.model.base.OnlyPageEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 机构-分页查询
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SysOrganDTO extends OnlyPageEntity implements Serializable {
    private static final long serialVersionUID = 1L;
}
