/*
 * Create payload for a hospital campus, plus the name and phone of its administrator. The three
 * picture fields are lists of arbitrary objects, so Jackson accepts any JSON array shape for them,
 * while the registration numbers stay plain strings. No field is validated, so empty names or
 * phones are not rejected at this level. organId links the campus to an institution, and tenantId
 * links it to a tenant.
 */
package com.eltavel.sys.api.dto.hospital;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 新增院区信息（同时生成院区管理员）；同名字段复制到医院实体，图片类字段转成 JSON 字符串保存
 */
@Data
public class SysHospitalSaveDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 执业机构
     */
    private Integer organId;

    /**
     * 医院名称
     */
    private String hospitalName;

    /**
     * 医院简称
     */
    private String hospitalAbbreviation;

    /**
     * 医院类型
     */
    private String hospitalType;

    /**
     * 医院电话
     */
    private String hospitalPhone;

    /**
     * 医院邮箱
     */
    private String hospitalEmail;

    /**
     * 医院地址
     */
    private String hospitalAddress;

    /**
     * 医院地区
     */
    private String hospitalArea;

    /**
     * 医院备注
     */
    private String hospitalRemarks;

    /**
     * 医院图片
     */
    private List<Object> hospitalPicture;

    /**
     * 营业执照注册号
     */
    private String businessLicenseRegistr;

    /**
     * 营业执照图片
     */
    private List<Object> businessLicense;

    /**
     * 营业许可证注册号
     */
    private String practicingLicenseRegistr;

    /**
     * 营业许可证图片
     */
    private List<Object> practicingLicense;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 院区状态
     */
    private String status;

    /**
     * 院区等级
     */
    private String hospitalLevel;

    /**
     * 院区代码
     */
    private String hospitalCode;

    /**
     * 管理员姓名
     */
    private String userName;

    /**
     * 管理员手机号
     */
    private String userPhone;
}
