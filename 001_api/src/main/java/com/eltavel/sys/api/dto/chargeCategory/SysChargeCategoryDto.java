/*
 * Holds a charge category's code, name, parent id, pinyin, search text, tenant and audit fields,
 * with paging fields inherited from BasePageEntity.
 */
package com.eltavel.sys.api.dto.chargeCategory;

import com.eltavel.sys.api.model.base.BasePageEntity;
import lombok.Data;

import java.io.Serializable;

@Data
public class SysChargeCategoryDto extends BasePageEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 类别编号
     */
    private String chargeCategoryCode;
    /**
     * 名称
     */
    private String chargeCategoryName;
    /**
     * 上级分类id
     */
    private Integer parentId;
    /**
     * 拼音
     */
    private String pyCode;

    private String search;

    private Integer tenantId;

    private Integer createId;
    /**
     * 创建人姓名
     */
    private String createName;

    private Integer updateId;
    /**
     * 修改人姓名
     */
    private String updateName;

}
