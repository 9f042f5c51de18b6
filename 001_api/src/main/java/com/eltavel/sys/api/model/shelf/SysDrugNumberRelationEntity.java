/*
 * Maps a sys_drug_number_relation row: per tenant, a third-party code and how many bags or pieces
 * make up one whole unit, so with number 12, 3 units equal 36 small units.
 */
package com.eltavel.sys.api.model.shelf;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 货品《袋/个 -> 件》数量转换关系
 */
@TableName("sys_drug_number_relation")
@Data
public class SysDrugNumberRelationEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 第三方编码
     */
    @TableField("third_code")
    private String thirdCode;

    /**
     * 每件包含的袋/个数
     */
    @TableField("number")
    private Integer number;

    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;
}
