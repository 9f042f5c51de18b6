/*
 * Maps one row of the sys_medical_record_template table onto a MyBatis-Plus entity, which carries
 * the template's own data (name, pinyin code, scope, explanation), audit and tenant columns, and a
 * full set of record fields such as patient, vital signs, histories and diagnoses. Each persisted
 * field names its column explicitly through @TableField, so renaming a Java field does not change
 * the SQL. The id is marked IdType.AUTO, so the database assigns it on insert and MyBatis-Plus
 * writes it back into the entity. Two trailing fields are in-memory only and never reach the
 * table.
 */
package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, including the
 * two non-column ones at the end. Equality therefore compares all fields, so two instances of the
 * same row differ if roleId or superRoleFlag differ. Primitive fields (weight, superRoleFlag)
 * default to 0.0 and false rather than null, so with MyBatis-Plus's default not-null update
 * strategy weight is included in every update built from this entity.
 */
@Data
@TableName("sys_medical_record_template")
public class SysMedicalRecordTemplateEntity implements Serializable {
    /**
     * A fixed version id keeps Java serialization of this class stable when it is recompiled.
     * Changing it makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * id
     */
    @TableField(value = "id")
    @TableId(type = IdType.AUTO)
    private Integer id;
    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    private String templateName;
    /**
     * 拼音码
     */
    @TableField(value = "pin_yin_code")
    private String pinYinCode;
    /**
     * 创建时间
     */
    @TableField(value = "create_time")
    private Date createTime;
    /**
     * 创建人Id
     */
    @TableField(value = "create_id")
    private Integer createId;
    /**
     * 创建人
     */
    @TableField(value = "create_name")
    private String createName;
    /**
     * 修改时间
     */
    @TableField(value = "update_time")
    private Date updateTime;
    /**
     * 修改人Id
     */
    @TableField(value = "update_id")
    private Integer updateId;
    /**
     * 修改人
     */
    @TableField(value = "update_name")
    private String updateName;
    /**
     * 租户id
     */
    @TableField(value = "tenant_id")
    private Integer tenantId;
    /**
     * 患者id
     */
    @TableField(value = "patient_id")
    private Integer patientId;
    /**
     * 患者姓名
     */
    @TableField(value = "patient_name")
    private String patientName;
    /**
     * 病历号
     */
    @TableField(value = "medical_record_no")
    private String medicalRecordNo;
    /**
     * 就诊卡号
     */
    @TableField(value = "patient_card_no")
    private String patientCardNo;
    /**
     * 科室id
     */
    @TableField(value = "dept_id")
    private Integer deptId;
    /**
     * 科室名称
     */
    @TableField(value = "dept_name")
    private String deptName;
    /**
     * 医生Id
     */
    @TableField(value = "doctor_id")
    private Integer doctorId;
    /**
     * 医生
     */
    @TableField(value = "doctor_name")
    private String doctorName;
    /**
     * 门诊号
     */
    @TableField(value = "outpatient_no")
    private String outpatientNo;
    /**
     * 状态
     */
    @TableField(value = "status")
    private String status;
    /**
     * 病历类型
     */
    @TableField(value = "record_type")
    private String recordType;
    /**
     * 病历内容
     */
    @TableField(value = "record_content")
    private String recordContent;
    /**
     * 体温
     */
    @TableField(value = "temperature")
    private BigDecimal temperature;
    /**
     * 脉率
     */
    @TableField(value = "pulse_rate")
    private String pulseRate;
    /**
     * 呼吸
     */
    @TableField(value = "breathing")
    private String breathing;
    /**
     * 血压-测量(类型)
     */
    @TableField(value = "blood_pressure_type")
    private String bloodPressureType;
    /**
     * 血压-收缩期
     */
    @TableField(value = "systolic_pressure")
    private String systolicPressure;
    /**
     * 血压-舒张期
     */
    @TableField(value = "diastolic_pressure")
    private String diastolicPressure;
    /**
     * 身高
     */
    @TableField(value = "height")
    private String height;
    /**
     * 体重
     */
    @TableField(value = "weight")
    private double weight;
    /**
     * BMI
     */
    @TableField(value = "bmi")
    private String bmi;
    /**
     * 血氧饱和度
     */
    @TableField(value = "saturation")
    private String saturation;
    /**
     * 血常规-日期
     */
    @TableField(value = "blood_data")
    private Date bloodData;
    /**
     * 血常规-血型
     */
    @TableField(value = "blood_type")
    private String bloodType;
    /**
     * 血常规-血常规
     */
    @TableField(value = "blood")
    private String blood;
    /**
     * 附件地址
     */
    @TableField(value = "attachment_address")
    private String attachmentAddress;
    /**
     * 既往病史
     */
    @TableField(value = "disease_history")
    private String diseaseHistory;
    /**
     * 手术史
     */
    @TableField(value = "surgical_history")
    private String surgicalHistory;
    /**
     * 过敏史
     */
    @TableField(value = "allergy_history")
    private String allergyHistory;
    /**
     * 家族史
     */
    @TableField(value = "family_history")
    private String familyHistory;
    /**
     * 吸烟史
     */
    @TableField(value = "smoking_history")
    private String smokingHistory;
    /**
     * 饮酒史
     */
    @TableField(value = "drinking_histroy")
    private String drinkingHistroy;
    /**
     * 现病史
     */
    @TableField(value = "present_medical_history")
    private String presentMedicalHistory;
    /**
     * 处理意见
     */
    @TableField(value = "handle_opinion")
    private String handleOpinion;
    /**
     * 诊断类型
     */
    @TableField(value = "cd_type")
    private String cdType;
    /**
     * 体格检查
     */
    @TableField(value = "physical_exam")
    private String physicalExam;
    /**
     * 辅助检查
     */
    @TableField(value = "auxiliary_inspection")
    private String auxiliaryInspection;
    /**
     * 主诉
     */
    @TableField(value = "chief_complaint")
    private String chiefComplaint;
    /**
     * 就诊类型
     */
    @TableField(value = "type")
    private Integer type;
    /**
     * 备注
     */
    @TableField(value = "remark")
    private String remark;
    /**
     * 初步诊断-主要诊断
     */
    @TableField(value = "diagnosis")
    private String diagnosis;
    /**
     * 初步诊断-次要诊断
     */
    @TableField(value = "hs_diagnosis")
    private String hsDiagnosis;
    /**
     * 最终诊断
     */
    @TableField(value = "cd_diagnosis")
    private String cdDiagnosis;
    /**
     * 陈述者
     */
    @TableField(value = "narrator")
    private Integer narrator;
    /**
     * 代述人身份
     */
    @TableField(value = "narrator_relationship")
    private Integer narratorRelationship;
    /**
     * 代述人身份-名称
     */
    @TableField(value = "narrator_relationship_name")
    private String narratorRelationshipName;
    /**
     * 代述人姓名
     */
    @TableField(value = "narrator_name")
    private String narratorName;
    /**
     * 陈述人身份证
     */
    @TableField(value = "narrator_card_no")
    private String narratorCardNo;
    /**
     * 陈述人电话
     */
    @TableField(value = "narrator_phone")
    private String narratorPhone;
    /**
     * 使用范围
     */
    @TableField(value = "use_scope_code")
    private String useScopeCode;
    /**
     * 说明
     */
    @TableField(value = "explains")
    private String explains;

    /**
     * 用户id
     */
    @TableField(value = "user_id",updateStrategy = FieldStrategy.IGNORED)
    private Integer userId;

    /**
     * exist = false removes this field from every generated insert, update and select, so it is
     * only carried in memory alongside the row. It is never read back from the table and stays
     * null after a query unless something sets it. By contrast, userId above uses
     * FieldStrategy.IGNORED for updates, so an update by id writes user_id even when it is null.
     * Setting userId to null and updating therefore clears the column, while other null fields are
     * skipped.
     */
    @TableField(exist = false)
    private Integer roleId;

    /**
     * Also excluded from SQL by exist = false, so it is not stored or loaded. Being a primitive
     * boolean, it reads as false unless set. For this boolean Lombok names the accessors
     * isSuperRoleFlag and setSuperRoleFlag.
     */
    @TableField(exist = false)
    private boolean superRoleFlag;

}
