/*
 * Carries one outpatient admission record as a serializable bean: patient, visit, schedule,
 * department, doctor, order and print details, on top of the BaseEntity fields, with accessors,
 * equals, hashCode and toString generated by Lombok's @Data.
 */
package com.eltavel.sys.api.dto;

import com.eltavel.sys.api.model.base.BaseEntity;

import io.swagger.annotations.ApiModelProperty;
import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * By Lombok's default, the generated equals and hashCode compare only the fields declared here,
 * not those inherited from BaseEntity.
 */
@Data
public class AdmissionEntity extends BaseEntity implements Serializable {
    /**
     * Java serialization checks this value when reading; changing it makes earlier serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    private Integer reservationId;
    private Integer patientId;
    private String patientName;
    private String patientSex;
    private Integer patientAge;
    private String patientCardNo;
    private String medicalRecordNo;
    private String phone;
    private Integer status;
    private Integer waitNo;
    private Date visitTime;
    private Date cancelTime;
    private Integer scheduleRecordDetailId;

    private String outpatientNo;
    private String outpatientType;
    private String outpatientTypeName;

    private String medicalType;
    private String medicalOutpatientType;
    private Integer deptId;
    private String deptName;

    private Integer doctorId;
    private String doctorName;
    /**
     * Unlike visitTime and cancelTime, which are Date values, regTime and printTime hold times as
     * plain strings.
     */
    private String regTime;

    private String orderNo;
    private String orderStatus;
    private Integer tenantId;
    private String hospitalName;
    private String source;

    private String insuplcAdmdvs;
    private String isDual;
    private String remark;
    private Integer readyVisitCount;


    private String printTime;
    @Schema(description = "是否打印")
    private String isPrintReg;


    @Schema(description = "费别")
    private String medicalFeeType;

    @ApiModelProperty("操作来源 ：1线下 2线上")
    private String operatorSource;

    private String statusName;

    private String medicalTypeName;

    private String medicalOutpatientTypeName;

    private String sourceName;

    private String visitDeptPosition;

    public static final String COL_OUPATIENT_NO="outpatient_no";

    public static final String COL_TENANT_ID="tenant_id";
}
