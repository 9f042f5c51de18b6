/*
 * Carries one hospital's details as a serializable Lombok @Data bean, with accessors generated for
 * each field except the one written by hand. The hand-written getter derives hasDepartment from
 * deptList whenever it is read, so the flag always follows the department list. When Jackson
 * serializes the bean, it reads that getter and emits the flag as hasDepartment, and it writes
 * createTime in the given pattern in the GMT+8 zone.
 */
package com.eltavel.sys.api.vo.hospital;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.eltavel.sys.api.vo.department.SysDepartmentVo;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 医院信息表
 */
@Data
public class SysHospitalVo implements Serializable {
    /**
     * Fixed serialization id; changing it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 是否有科室，由科室集合是否为空决定
     */
    public boolean isHasDepartment() {
        // CollectionUtils.isEmpty treats a null list and an empty list alike, so either gives
        // false, while a list holding one department gives true.
        if(!CollectionUtils.isEmpty(getDeptList())){
            hasDepartment = Boolean.TRUE;
        }else{
            hasDepartment = Boolean.FALSE;
        }
        return hasDepartment;
    }
    /**
     * 0 门诊 1 线上 2 线下 3 养老
     */
    private Integer organId;

    private Integer id;

    /**
     * 医院名称
     */
    private String hospitalName;

    /**
     * 缩写
     */
    private String hospitalAbbreviation;

    /**
     * 门诊类型
     */
    private String hospitalType;

    /**
     * 门诊类型名称
     */
    private String hospitalTypeName;
    /**
     * 医院电话
     */
    private String hospitalPhone;

    /**
     * 医院邮箱
     */
    private String hospitalEmail;

    /**
     * 门诊区域
     */
    private String hospitalArea;

    /**
     * 门诊地址
     */
    private String hospitalAddress;

    /**
     * 备注
     */
    private String hospitalRemarks;

    /**
     * 门诊图片
     */
    private String hospitalPicture;

    /**
     * 门诊图片List数组需要类型
     */
    private List<Object> hospitalPictureList;

    /**
     * 营业执照注册号
     */
    private String businessLicenseRegistr;

    /**
     * 营业执照编码
     */
    private String businessLicense;

    /**
     * 营业执照编码图片List数组需要类型
     */
    private List<Object> businessLicenseList;

    /**
     * 行医执照注册号
     */
    private String practicingLicenseRegistr;

    /**
     * 行医执照编码
     */
    private String practicingLicense;

    /**
     * 行医执照图片需要数组形式
     */
    private List<Object> practicingLicenseList;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 删除标识 0 未删除 1 已删除
     */
    private String delFlag;

    /**
     * 状态 0启用 1停用 2注销
     */
    private String status;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss" ,timezone="GMT+8")
    private Date createTime;

    /**
     * 门诊科室集合
     */
    private List<SysDepartmentVo> deptList;

    /**
     * Lombok generates no getter here because isHasDepartment exists; any value passed to the
     * setter is overwritten on the next read.
     */
    private boolean hasDepartment;

    /**
     * 租户名称
     */
    private String tenantName;

    /**
     * 医疗机构等级
     */
    private String hospitalLevel;

    /**
     * 医疗机构统一编码（注册号）
     */
    private String hospitalCode;
}
