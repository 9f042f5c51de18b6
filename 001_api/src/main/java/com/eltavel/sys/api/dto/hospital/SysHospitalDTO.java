/*
 * Describes a hospital by its identity, contact, licence and status fields. It extends
 * BasePageEntity, so the same object also carries that base class's fields when used for a query.
 * The search field holds an extra term that such a query may match. No field has a validation
 * constraint.
 */
package com.eltavel.sys.api.dto.hospital;

import com.eltavel.sys.api.model.base.BasePageEntity;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok's generated equals and hashCode ignore fields inherited from BasePageEntity unless
 * callSuper is set. Two instances that differ only in those fields therefore compare equal.
 */
@Data
public class SysHospitalDTO extends BasePageEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    private Integer organId;
    /**
     * 医院名称
     */
    private String hospitalName;
    /**
     * 医院的简称
     */
    private String hospitalAbbreviation;
    /**
     * 医院类型
     **/
    private String hospitalType;
    /**
     * 电话
     */
    private String hospitalPhone;
    /**
     * 邮箱
     */
    private String hospitalEmail;
    /**
     * 地址
     */
    private String hospitalAddress;
    /**
     * 地区
     */
    private String hospitalArea;
    /**
     * 医院简介
     */
    private String hospitalRemarks;
    /**
     * 图片
     */
    private String hospitalPicture;
    /**
     * 营业执照登记
     */
    private String businessLicenseRegistr;
    /**
     * 营业执照号码
     */
    private String businessLicense;

    /**
     * 执业许可证登记
     */
    private String practicingLicenseRegistr;
    /**
     * 执业许可证号码
     */
    private String practicingLicense;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 删除状态
     */
    private String delFlag;

    /**
     * 启用的状态
     */
    private String status;

    /**
     * 查询使用的包含字段
     */
    private String search;

}
