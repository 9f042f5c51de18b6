/*
 * Drug catalogue query: every field inherited from SysDrugEntity can act as a filter, and paging
 * plus id and name lists are added on top. Because callSuper is true, the inherited drug fields
 * take part in equals and hashCode.
 */
package com.eltavel.sys.api.dto;

import com.eltavel.sys.api.model.drug.SysDrugEntity;
import java.io.Serializable;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 药品目录查询入参：药品字段作查询条件，另带分页与批量条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SysDrugDto extends SysDrugEntity implements Serializable {

    /**
     * Fixed serial version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 当前页
     */
    private Integer current;

    /**
     * 每页条数
     */
    private Integer size;

    /**
     * 药品id集合
     */
    private List<String> drugIds;

    /**
     * 药品名称集合
     */
    private List<String> drugNames;
}
