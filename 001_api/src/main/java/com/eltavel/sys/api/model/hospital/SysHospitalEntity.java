/*
 * Maps one row of the sys_hospital table for MyBatis-Plus: each field with a named @TableField is
 * read from and written to that column, while hospitalId is marked as absent from the table and
 * stays out of the SQL MyBatis-Plus generates. Plain getters and setters hold the state with no
 * checks. equals, canEqual and hashCode all read the same 19 fields declared here through the
 * getters, so two instances match when those fields match one by one, whatever the inherited
 * BaseEntity fields hold. toString prints those same 19 fields.
 */
package com.eltavel.sys.api.model.hospital;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.BaseEntity;

import java.io.Serializable;

@TableName("sys_hospital")
public class SysHospitalEntity extends BaseEntity implements Serializable {

    /**
     * Java serialization compares this constant when reading an object back; keeping it fixed
     * stops the computed default from changing as fields are added, and changing it makes earlier
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * exist = false keeps hospitalId out of the inserts, updates and selects MyBatis-Plus
     * generates, so its value comes only from code that calls setHospitalId. It still counts in
     * equals, hashCode and toString, so two objects with identical column values differ if only
     * one has hospitalId set.
     */
    @TableField(exist = false)
    private String hospitalId;

    /**
     * 机构名称
     */
    @TableField("hospital_name")
    private String hospitalName;

    /**
     * 诊所简称
     */
    @TableField("hospital_abbreviation")
    private String hospitalAbbreviation;

    /**
     * 机构类型（1.诊所2.医院）
     */
    @TableField("hospital_type")
    private String hospitalType;

    /**
     * 联系电话
     */
    @TableField("hospital_phone")
    private String hospitalPhone;

    /**
     * 邮箱
     */
    @TableField("hospital_email")
    private String hospitalEmail;

    /**
     * 所在区域
     */
    @TableField("hospital_area")
    private String hospitalArea;

    /**
     * 详细地址
     */
    @TableField("hospital_address")
    private String hospitalAddress;

    /**
     * 备注说明
     */
    @TableField("hospital_remarks")
    private String hospitalRemarks;

    /**
     * 机构图片
     */
    @TableField("hospital_picture")
    private String hospitalPicture;

    /**
     * 营业执照注册号
     */
    @TableField("business_license_registr")
    private String businessLicenseRegistr;

    /**
     * 营业期限
     */
    @TableField("business_license")
    private String businessLicense;

    /**
     * 执业许可证注册号
     */
    @TableField("practicing_license_registr")
    private String practicingLicenseRegistr;

    /**
     * 有效期限
     */
    @TableField("practicing_license")
    private String practicingLicense;

    /**
     * 租户ID
     */
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 状态（1启用，2禁用）
     */
    @TableField("status")
    private String status;

    /**
     * 机构编码
     */
    @TableField("organ_id")
    private Integer organId;

    /**
     * 诊所代码
     */
    @TableField("hospital_code")
    private String hospitalCode;

    /**
     * 诊所级别
     */
    @TableField("hospital_level")
    private String hospitalLevel;

    /**
     * Each getter returns the field exactly as stored, null included. equals, hashCode and
     * toString read fields through these getters rather than directly, so a subclass overriding a
     * getter changes how comparison and printing see that field.
     */
    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalAbbreviation() {
        return hospitalAbbreviation;
    }

    public String getHospitalType() {
        return hospitalType;
    }

    public String getHospitalPhone() {
        return hospitalPhone;
    }

    public String getHospitalEmail() {
        return hospitalEmail;
    }

    public String getHospitalArea() {
        return hospitalArea;
    }

    public String getHospitalAddress() {
        return hospitalAddress;
    }

    public String getHospitalRemarks() {
        return hospitalRemarks;
    }

    public String getHospitalPicture() {
        return hospitalPicture;
    }

    public String getBusinessLicenseRegistr() {
        return businessLicenseRegistr;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getPracticingLicenseRegistr() {
        return practicingLicenseRegistr;
    }

    public String getPracticingLicense() {
        return practicingLicense;
    }

    /**
     * Returns a boxed Integer; unboxing it into an int throws NullPointerException when the value
     * was never set or the column was null.
     */
    public Integer getTenantId() {
        return tenantId;
    }

    public String getStatus() {
        return status;
    }

    public Integer getOrganId() {
        return organId;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public String getHospitalLevel() {
        return hospitalLevel;
    }

    /**
     * Setters store the argument with no validation, trimming or null check. Because hashCode
     * depends on every field, changing one on an instance already held in a HashSet or used as a
     * HashMap key leaves it filed under its old hash, where lookups no longer find it.
     */
    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setHospitalAbbreviation(String hospitalAbbreviation) {
        this.hospitalAbbreviation = hospitalAbbreviation;
    }

    public void setHospitalType(String hospitalType) {
        this.hospitalType = hospitalType;
    }

    public void setHospitalPhone(String hospitalPhone) {
        this.hospitalPhone = hospitalPhone;
    }

    public void setHospitalEmail(String hospitalEmail) {
        this.hospitalEmail = hospitalEmail;
    }

    public void setHospitalArea(String hospitalArea) {
        this.hospitalArea = hospitalArea;
    }

    public void setHospitalAddress(String hospitalAddress) {
        this.hospitalAddress = hospitalAddress;
    }

    public void setHospitalRemarks(String hospitalRemarks) {
        this.hospitalRemarks = hospitalRemarks;
    }

    public void setHospitalPicture(String hospitalPicture) {
        this.hospitalPicture = hospitalPicture;
    }

    public void setBusinessLicenseRegistr(String businessLicenseRegistr) {
        this.businessLicenseRegistr = businessLicenseRegistr;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public void setPracticingLicenseRegistr(String practicingLicenseRegistr) {
        this.practicingLicenseRegistr = practicingLicenseRegistr;
    }

    public void setPracticingLicense(String practicingLicense) {
        this.practicingLicense = practicingLicense;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOrganId(Integer organId) {
        this.organId = organId;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public void setHospitalLevel(String hospitalLevel) {
        this.hospitalLevel = hospitalLevel;
    }

    /**
     * Checks run in order: same reference, then type, then other.canEqual(this), then each of the
     * 19 fields in declaration order. It returns false at the first mismatch, so later fields are
     * not read once one differs.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // check.
        if (!(o instanceof SysHospitalEntity)) return false;
        final SysHospitalEntity other = (SysHospitalEntity) o;
        // The other object is asked, not this one, so equals stays symmetric when the other is a
        // subclass instance whose canEqual rejects plain SysHospitalEntity objects.
        if (!other.canEqual((Object) this)) return false;
        final Object this$hospitalId = this.getHospitalId();
        final Object other$hospitalId = other.getHospitalId();
        // This null-safe test repeats for every field. Both null counts as equal and exactly one
        // null as unequal; otherwise String.equals decides case-sensitively, so a type or status
        // of "1" does not match "01".
        if (this$hospitalId == null ? other$hospitalId != null : !this$hospitalId.equals(other$hospitalId))
            return false;
        final Object this$hospitalName = this.getHospitalName();
        final Object other$hospitalName = other.getHospitalName();
        if (this$hospitalName == null ? other$hospitalName != null : !this$hospitalName.equals(other$hospitalName))
            return false;
        final Object this$hospitalAbbreviation = this.getHospitalAbbreviation();
        final Object other$hospitalAbbreviation = other.getHospitalAbbreviation();
        if (this$hospitalAbbreviation == null ? other$hospitalAbbreviation != null : !this$hospitalAbbreviation.equals(
                other$hospitalAbbreviation))
            return false;
        final Object this$hospitalType = this.getHospitalType();
        final Object other$hospitalType = other.getHospitalType();
        if (this$hospitalType == null ? other$hospitalType != null : !this$hospitalType.equals(other$hospitalType))
            return false;
        final Object this$hospitalPhone = this.getHospitalPhone();
        final Object other$hospitalPhone = other.getHospitalPhone();
        if (this$hospitalPhone == null ? other$hospitalPhone != null : !this$hospitalPhone.equals(other$hospitalPhone))
            return false;
        final Object this$hospitalEmail = this.getHospitalEmail();
        final Object other$hospitalEmail = other.getHospitalEmail();
        if (this$hospitalEmail == null ? other$hospitalEmail != null : !this$hospitalEmail.equals(other$hospitalEmail))
            return false;
        final Object this$hospitalArea = this.getHospitalArea();
        final Object other$hospitalArea = other.getHospitalArea();
        if (this$hospitalArea == null ? other$hospitalArea != null : !this$hospitalArea.equals(other$hospitalArea))
            return false;
        final Object this$hospitalAddress = this.getHospitalAddress();
        final Object other$hospitalAddress = other.getHospitalAddress();
        if (this$hospitalAddress == null ? other$hospitalAddress != null : !this$hospitalAddress.equals(other$hospitalAddress))
            return false;
        final Object this$hospitalRemarks = this.getHospitalRemarks();
        final Object other$hospitalRemarks = other.getHospitalRemarks();
        if (this$hospitalRemarks == null ? other$hospitalRemarks != null : !this$hospitalRemarks.equals(other$hospitalRemarks))
            return false;
        final Object this$hospitalPicture = this.getHospitalPicture();
        final Object other$hospitalPicture = other.getHospitalPicture();
        if (this$hospitalPicture == null ? other$hospitalPicture != null : !this$hospitalPicture.equals(other$hospitalPicture))
            return false;
        final Object this$businessLicenseRegistr = this.getBusinessLicenseRegistr();
        final Object other$businessLicenseRegistr = other.getBusinessLicenseRegistr();
        if (this$businessLicenseRegistr == null ? other$businessLicenseRegistr != null : !this$businessLicenseRegistr.equals(
                other$businessLicenseRegistr))
            return false;
        final Object this$businessLicense = this.getBusinessLicense();
        final Object other$businessLicense = other.getBusinessLicense();
        if (this$businessLicense == null ? other$businessLicense != null : !this$businessLicense.equals(other$businessLicense))
            return false;
        final Object this$practicingLicenseRegistr = this.getPracticingLicenseRegistr();
        final Object other$practicingLicenseRegistr = other.getPracticingLicenseRegistr();
        if (this$practicingLicenseRegistr == null ? other$practicingLicenseRegistr != null : !this$practicingLicenseRegistr.equals(
                other$practicingLicenseRegistr))
            return false;
        final Object this$practicingLicense = this.getPracticingLicense();
        final Object other$practicingLicense = other.getPracticingLicense();
        if (this$practicingLicense == null ? other$practicingLicense != null : !this$practicingLicense.equals(other$practicingLicense))
            return false;
        final Object this$tenantId = this.getTenantId();
        final Object other$tenantId = other.getTenantId();
        // Integer.equals compares numeric values, so two separately boxed 1000 values match, which
        // == on the boxes would not guarantee.
        if (this$tenantId == null ? other$tenantId != null : !this$tenantId.equals(other$tenantId)) return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$organId = this.getOrganId();
        final Object other$organId = other.getOrganId();
        if (this$organId == null ? other$organId != null : !this$organId.equals(other$organId)) return false;
        final Object this$hospitalCode = this.getHospitalCode();
        final Object other$hospitalCode = other.getHospitalCode();
        if (this$hospitalCode == null ? other$hospitalCode != null : !this$hospitalCode.equals(other$hospitalCode))
            return false;
        final Object this$hospitalLevel = this.getHospitalLevel();
        final Object other$hospitalLevel = other.getHospitalLevel();
        if (this$hospitalLevel == null ? other$hospitalLevel != null : !this$hospitalLevel.equals(other$hospitalLevel))
            return false;
        // Reached only when all 19 fields matched.
        return true;
    }

    /**
     * Overrides the hook declared in the superclass and accepts this class and any subclass.
     * equals calls it on the other object to keep the comparison symmetric.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof SysHospitalEntity;
    }

    /**
     * Folds the same 19 fields in the same order as equals, so equal objects always get equal
     * hashes. Each step multiplies the running value by 59 and adds the field's own hash, or 43
     * when the field is null.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Worked example starting from 1: with hospitalId null the first step gives 1*59+43 = 102,
        // and with hospitalName also null the second gives 102*59+43 = 6061. Later steps overflow
        // int and wrap around, which Java arithmetic does without error.
        int result = 1;
        final Object $hospitalId = this.getHospitalId();
        result = result * PRIME + ($hospitalId == null ? 43 : $hospitalId.hashCode());
        final Object $hospitalName = this.getHospitalName();
        result = result * PRIME + ($hospitalName == null ? 43 : $hospitalName.hashCode());
        final Object $hospitalAbbreviation = this.getHospitalAbbreviation();
        result = result * PRIME + ($hospitalAbbreviation == null ? 43 : $hospitalAbbreviation.hashCode());
        final Object $hospitalType = this.getHospitalType();
        result = result * PRIME + ($hospitalType == null ? 43 : $hospitalType.hashCode());
        final Object $hospitalPhone = this.getHospitalPhone();
        result = result * PRIME + ($hospitalPhone == null ? 43 : $hospitalPhone.hashCode());
        final Object $hospitalEmail = this.getHospitalEmail();
        result = result * PRIME + ($hospitalEmail == null ? 43 : $hospitalEmail.hashCode());
        final Object $hospitalArea = this.getHospitalArea();
        result = result * PRIME + ($hospitalArea == null ? 43 : $hospitalArea.hashCode());
        final Object $hospitalAddress = this.getHospitalAddress();
        result = result * PRIME + ($hospitalAddress == null ? 43 : $hospitalAddress.hashCode());
        final Object $hospitalRemarks = this.getHospitalRemarks();
        result = result * PRIME + ($hospitalRemarks == null ? 43 : $hospitalRemarks.hashCode());
        final Object $hospitalPicture = this.getHospitalPicture();
        result = result * PRIME + ($hospitalPicture == null ? 43 : $hospitalPicture.hashCode());
        final Object $businessLicenseRegistr = this.getBusinessLicenseRegistr();
        result = result * PRIME + ($businessLicenseRegistr == null ? 43 : $businessLicenseRegistr.hashCode());
        final Object $businessLicense = this.getBusinessLicense();
        result = result * PRIME + ($businessLicense == null ? 43 : $businessLicense.hashCode());
        final Object $practicingLicenseRegistr = this.getPracticingLicenseRegistr();
        result = result * PRIME + ($practicingLicenseRegistr == null ? 43 : $practicingLicenseRegistr.hashCode());
        final Object $practicingLicense = this.getPracticingLicense();
        result = result * PRIME + ($practicingLicense == null ? 43 : $practicingLicense.hashCode());
        final Object $tenantId = this.getTenantId();
        result = result * PRIME + ($tenantId == null ? 43 : $tenantId.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $organId = this.getOrganId();
        result = result * PRIME + ($organId == null ? 43 : $organId.hashCode());
        final Object $hospitalCode = this.getHospitalCode();
        result = result * PRIME + ($hospitalCode == null ? 43 : $hospitalCode.hashCode());
        final Object $hospitalLevel = this.getHospitalLevel();
        // Order matters: swapping the values of two fields, such as code and level, usually
        // changes the result, because each earlier term is multiplied by 59 once more for every
        // later field.
        result = result * PRIME + ($hospitalLevel == null ? 43 : $hospitalLevel.hashCode());
        return result;
    }

    /**
     * Builds a string of all 19 fields in declaration order. Null fields print as the text null,
     * and fields inherited from BaseEntity are left out since super.toString is not called.
     */
    @Override
    public String toString() {
        return "SysHospitalEntity(hospitalId=" + this.getHospitalId() + ", hospitalName=" + this.getHospitalName() + ", hospitalAbbreviation=" + this.getHospitalAbbreviation() + ", hospitalType=" + this.getHospitalType() + ", hospitalPhone=" + this.getHospitalPhone() + ", hospitalEmail=" + this.getHospitalEmail() + ", hospitalArea=" + this.getHospitalArea() + ", hospitalAddress=" + this.getHospitalAddress() + ", hospitalRemarks=" + this.getHospitalRemarks() + ", hospitalPicture=" + this.getHospitalPicture() + ", businessLicenseRegistr=" + this.getBusinessLicenseRegistr() + ", businessLicense=" + this.getBusinessLicense() + ", practicingLicenseRegistr=" + this.getPracticingLicenseRegistr() + ", practicingLicense=" + this.getPracticingLicense() + ", tenantId=" + this.getTenantId() + ", status=" + this.getStatus() + ", organId=" + this.getOrganId() + ", hospitalCode=" + this.getHospitalCode() + ", hospitalLevel=" + this.getHospitalLevel() + ")";
    }
}
