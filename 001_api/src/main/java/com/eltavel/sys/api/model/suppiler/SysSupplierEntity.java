/*
 * Maps one tenant's supplier row in sys_supplier through MyBatis-Plus, with Lombok @Data
 * generating accessors, equals, hashCode and toString. The three certificate fields hold JSON text
 * as plain Strings, so callers parse and serialise them themselves.
 */
package com.eltavel.sys.api.model.suppiler;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 供应商
 */
@Data
@TableName("sys_supplier")
public class SysSupplierEntity implements Serializable {
    /**
     * IdType.INPUT: the String id must be set by the caller before insert.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    private String supplierName;

    /**
     * 联系人
     */
    @TableField("contacts")
    private String contacts;

    /**
     * 联系电话
     */
    @TableField("phone")
    private String phone;

    /**
     * 营业执照（JSON）
     */
    @TableField("business_license")
    private String businessLicense;

    /**
     * 医疗器械注册证（JSON）
     */
    @TableField("medical_device_registration")
    private String medicalDeviceRegistration;

    /**
     * 经营许可证（JSON）
     */
    @TableField("operate_permit")
    private String operatePermit;
}
