/*
 * Supplier create payload. Only supplierName is required, and it must contain text other than
 * whitespace. The three licence fields are typed Object, so Jackson binds whatever JSON they hold
 * (a string, array or object) with no fixed shape.
 */
package com.eltavel.sys.api.dto.suppiler;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 供应商-新增
 */
@Data
public class SysSupplierSaveDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 供应商名称
     */
    @NotBlank(message = "供应商名称不能为空")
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
     * 营业执照
     */
    private Object businessLicense;

    /**
     * 医疗器械注册证
     */
    private Object medicalDeviceRegistration;

    /**
     * 经营许可证
     */
    private Object operatePermit;
}
