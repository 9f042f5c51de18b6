/*
 * Carries one charge category, with paging fields inherited from BasePageEntity; Lombok generates
 * its accessors, and the nested list of the same type lets categories form a tree.
 */
package com.eltavel.sys.api.vo.chargeCategory;

import com.eltavel.sys.api.model.base.BasePageEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 *  系统类别(费用类别)
 */
@Data
public class SysChargeCategoryVo extends BasePageEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String chargeCategoryCode;
    private String chargeCategoryName;
    private String pyCode;
    private Integer parentId;
    private Integer tenantId;
    private Integer createId;
    private String createName;
    private Integer updateId;
    private String updateName;
    /**
     * Child categories of the same type, each of which may hold its own children.
     */
    private List<SysChargeCategoryVo> childrens;
}
