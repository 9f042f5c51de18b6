/*
 * Maps one row of the pharmacy outbound intermediate table, tying a record type to a pharmacy
 * outbound order through drugPharmacyOutId. The id uses IdType.INPUT, so MyBatis-Plus generates
 * nothing and the caller must set it before insert. Because callSuper is false, equals and
 * hashCode ignore inherited fields.
 */
package com.eltavel.sys.api.model.drug;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 药房出库中间表（报损/报溢出库记录）
 */
@TableName("sys_drug_pharmacy_out_temp")
@Data
@EqualsAndHashCode(callSuper = false)
public class SysDrugPharmacyOutTempEntity extends NoIdBaseEntity implements Serializable {

    /**
     * Fixed so serialized copies stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    /**
     * 药房出库单id
     */
    @TableField("drug_pharmacy_out_id")
    private String drugPharmacyOutId;

    /**
     * 记录类型
     */
    @TableField("type")
    private String type;

    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;
}
