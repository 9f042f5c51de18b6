/*
 * Paging filter for insurance catalogue or mapping data; searchType is a string compared as text,
 * and the inherited paging fields count in equality.
 */
package com.eltavel.sys.api.dto.drug.contrast;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 医保目录/对照信息查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SysHsDrugDto extends OnlyPageEntity implements Serializable {

    /**
     * Fixed serial version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 查询类型（1-药品 其他-耗材）
     */
    private String searchType;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 编码或名称
     */
    private String search;
}
