/*
 * Carries the fields used to update one hospital campus, with Lombok @Data generating getters,
 * setters, equals, hashCode and toString. When Bean Validation runs on it, id must be non-null,
 * and hospitalPhone and hospitalArea must each contain at least one non-whitespace character, so
 * empty or blank strings fail as well as null. The picture and license lists are typed
 * List<Object>, so their element shape is not fixed here.
 */
package com.eltavel.sys.api.dto.hospital;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * @Description: 更新院区信息
 */
@Data
public class SysHospitalUpdateDTO implements Serializable {
    /**
     * Pinned so serialized instances stay compatible across recompiles; changing it makes
     * previously serialized data fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 执业机构
     */
    private Integer organId;
    /**
     * 主键id
     */
    @NotNull(message = "主键ID【hospitalId】不能为NULL")
    private Integer id;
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
    @NotBlank(message = "医院电话【hospitalPhone】不能为NULL")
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
    @NotBlank(message = "医院地区【hospitalArea】不能为NULL")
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
     * 删除标志
     */
    private String delFlag;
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
    private String  hospitalCode;

}
