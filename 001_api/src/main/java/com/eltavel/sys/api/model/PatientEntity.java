package com.eltavel.sys.api.model;

import lombok.Data;

import java.io.Serializable;

/**
 * 患者档案，导入后经 OutServiceFeign.importPatient 提交给门诊服务保存
 */
@Data
public class PatientEntity implements Serializable {
    /**
     * No table mapping is declared. The formats in the field comments (sex 1/2, birthday
     * yyyy-MM-dd, cardType 01) are not checked here, since the fields are plain strings.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 租户ID
     */
    private Integer tenantId;

    /**
     * 姓名
     */
    private String name;

    /**
     * 性别 1:男 2:女
     */
    private String sex;

    /**
     * 出生日期 yyyy-MM-dd
     */
    private String birthday;

    /**
     * 年龄
     */
    private Integer age;

    /**
     * 手机号
     */
    private String phone;

    /**
     * 证件类型 01:居民身份证
     */
    private String cardType;

    /**
     * 证件号
     */
    private String cardNo;
}
