/*
 * Supplier profile with contact details. The business license, device registration and operating
 * permit are kept as raw JSON text, so this class neither parses nor checks them, and callers must
 * decode them themselves.
 */
package com.eltavel.sys.api.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 供应商
 */
@Data
public class SysSupplierVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private String id;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 联系人
     */
    private String contacts;

    /**
     * 联系电话
     */
    private String phone;

    /**
     * 营业执照（JSON）
     */
    private String businessLicense;

    /**
     * 医疗器械注册证（JSON）
     */
    private String medicalDeviceRegistration;

    /**
     * 经营许可证（JSON）
     */
    private String operatePermit;
}
