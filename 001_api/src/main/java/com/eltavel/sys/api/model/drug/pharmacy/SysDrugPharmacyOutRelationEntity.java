/*
 * Maps one row of sys_drug_pharmacy_out_relation through MyBatis-Plus, holding only the four
 * columns declared here because it extends no base entity. Its id uses IdType.INPUT, so the caller
 * must assign it before insert, and tenantId scopes the row.
 */
package com.eltavel.sys.api.model.drug.pharmacy;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 药房出库与外接系统对接记录表
 */
@Data
@TableName("sys_drug_pharmacy_out_relation")
public class SysDrugPharmacyOutRelationEntity  implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 药房出库明细表id */
    @TableField("drugs_id")
    private String drugsId;
    /** 主键ID */
    @TableField("id")
    @TableId(value = "id", type = IdType.INPUT)
    private String id;
    /** 药仓 */
    @TableField("warehouse")
    private String warehouse;
    /** 租户id(第三方编码) */
    @TableField("tenant_id")
    private Integer tenantId;
}
