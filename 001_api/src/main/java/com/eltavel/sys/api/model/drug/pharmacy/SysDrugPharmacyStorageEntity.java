/*
 * Maps one pharmacy record, the String-keyed target that drug store outbound orders name in their
 * warehouse field. Every column is named explicitly with @TableField, so renaming a Java field
 * does not change the SQL. Flags such as shelfCheck and lockStatus are String codes, so null and
 * "0" are different values and both must be handled. Because callSuper is false, equals and
 * hashCode skip inherited fields.
 */
package com.eltavel.sys.api.model.drug.pharmacy;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 药房列表
 */
@TableName("sys_drug_pharmacy_storage")
@Data
@EqualsAndHashCode(callSuper = false)
public class SysDrugPharmacyStorageEntity extends NoIdBaseEntity implements Serializable {

    /**
     * Pinned so serialized pharmacy records remain compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    /**
     * 地址
     */
    @TableField("addr")
    private String addr;

    /**
     * 地址标识
     */
    @TableField("addr_ident")
    private String addrIdent;

    /**
     * 药房名称
     */
    @TableField("name")
    private String name;

    /**
     * 状态
     */
    @TableField("status")
    private String status;

    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 药房类型
     */
    @TableField("type")
    private String type;

    /**
     * 处方分类类型
     */
    @TableField("prescription_classify_type")
    private String prescriptionClassifyType;

    /**
     * 是否校验上架（1 校验）
     */
    @TableField("shelf_check")
    private String shelfCheck;

    /**
     * 药房药品类型
     */
    @TableField("pharmacy_drug_type")
    private String pharmacyDrugType;

    /**
     * 锁定状态（1 锁定 0 未锁定）
     */
    @TableField("lock_status")
    private String lockStatus;

    /**
     * 线上标识
     */
    @TableField("on_line")
    private String onLine;
}
