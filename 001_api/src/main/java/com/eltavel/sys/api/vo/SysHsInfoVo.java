/*
 * Holds one drug's hospital-side and insurance-side catalogue data as fifteen plain String fields,
 * each with a getter and a setter. Nothing here validates or converts a value. The equals,
 * hashCode and toString methods read every field through its getter in declaration order, so two
 * instances with the same text in all fifteen fields are interchangeable as map keys or set
 * members. The @ApiModelProperty texts label the fields in Swagger output, and the @TableField
 * names tie the later fields to fixed MyBatis-Plus column names.
 */
package com.eltavel.sys.api.vo;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;

/**
 * @description: 医疗保险信息
 */
public class SysHsInfoVo {

    @ApiModelProperty(value = "院内药品编码")
    private String hospDrugCode;

    @ApiModelProperty(value = "院内药品名字")
    private String hospDrugName;

    /**
     * The price is kept as text and never parsed, so equals compares it character by character.
     * "12.5" and "12.50" count as different prices.
     */
    @ApiModelProperty(value = "价格")
    private String hospPrice;

    @ApiModelProperty(value = "单位")
    private String uint;

    @ApiModelProperty(value = "上传状态")
    private String uploadStatus;

    /**
     * An explicit column name keeps the database mapping fixed even if this Java field is renamed.
     */
    @ApiModelProperty(value = "医保编码")
    @TableField("hs_drug_code")
    private String hsDrugCode;

    @ApiModelProperty(value = "医保药品名字")
    @TableField(value = "hs_drug_name")
    private String hsDrugName;

    @ApiModelProperty(value = "当地医保编码")
    @TableField(value = "loc_drug_code")
    private String locDrugCode;

    @ApiModelProperty(value = "当地医保名字")
    @TableField(value = "loc_drug_name")
    private String locDrugName;

    @ApiModelProperty(value = "收费等级")
    @TableField(value = "fee_level")
    private String feeLevel;

    @ApiModelProperty(value = "药品规格")
    @TableField(value = "drug_spec")
    private String drugSpec;

    /**
     * The rate is a String like every other field here, so a caller doing arithmetic with it must
     * parse it and handle a null or malformed value itself.
     */
    @ApiModelProperty(value = "医院转换比")
    @TableField(value = "conversion_rate")
    private String conversionRate;

    @ApiModelProperty(value = "厂商")
    @TableField(value = "manufacturer")
    private String manufacturer;

    @ApiModelProperty(value = "起付标准")
    @TableField(value = "pay_standard")
    private String payStandard;

    @ApiModelProperty(value = "批准文号")
    @TableField(value = "approval_num")
    private String approvalNum;

    /**
     * The getters return fields unchanged, nulls included. Because equals, hashCode and toString
     * read through these getters rather than the fields, a subclass that overrides a getter also
     * changes how instances compare, hash and print.
     */
    public String getHospDrugCode() {
        return this.hospDrugCode;
    }

    public String getHospDrugName() {
        return this.hospDrugName;
    }

    public String getHospPrice() {
        return this.hospPrice;
    }

    public String getUint() {
        return this.uint;
    }

    public String getUploadStatus() {
        return this.uploadStatus;
    }

    public String getHsDrugCode() {
        return this.hsDrugCode;
    }

    public String getHsDrugName() {
        return this.hsDrugName;
    }

    public String getLocDrugCode() {
        return this.locDrugCode;
    }

    public String getLocDrugName() {
        return this.locDrugName;
    }

    public String getFeeLevel() {
        return this.feeLevel;
    }

    public String getDrugSpec() {
        return this.drugSpec;
    }

    public String getConversionRate() {
        return this.conversionRate;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public String getPayStandard() {
        return this.payStandard;
    }

    public String getApprovalNum() {
        return this.approvalNum;
    }

    /**
     * The setters accept any value, including null and the empty string, with no checks. Changing
     * a field on an instance already stored in a HashSet or used as a HashMap key changes its hash
     * and can make it unreachable there.
     */
    public void setHospDrugCode(String hospDrugCode) {
        this.hospDrugCode = hospDrugCode;
    }

    public void setHospDrugName(String hospDrugName) {
        this.hospDrugName = hospDrugName;
    }

    public void setHospPrice(String hospPrice) {
        this.hospPrice = hospPrice;
    }

    public void setUint(String uint) {
        this.uint = uint;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setHsDrugCode(String hsDrugCode) {
        this.hsDrugCode = hsDrugCode;
    }

    public void setHsDrugName(String hsDrugName) {
        this.hsDrugName = hsDrugName;
    }

    public void setLocDrugCode(String locDrugCode) {
        this.locDrugCode = locDrugCode;
    }

    public void setLocDrugName(String locDrugName) {
        this.locDrugName = locDrugName;
    }

    public void setFeeLevel(String feeLevel) {
        this.feeLevel = feeLevel;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public void setConversionRate(String conversionRate) {
        this.conversionRate = conversionRate;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setPayStandard(String payStandard) {
        this.payStandard = payStandard;
    }

    public void setApprovalNum(String approvalNum) {
        this.approvalNum = approvalNum;
    }

    /**
     * Walks all fifteen fields in declaration order and returns false at the first mismatch. It
     * returns true only when every pair matches.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SysHsInfoVo)) return false;
        final SysHsInfoVo other = (SysHsInfoVo) o;
        // Asking the other object's canEqual lets a subclass that overrides canEqual refuse
        // equality with a plain instance. This keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual((Object) this)) return false;
        final Object this$hospDrugCode = this.getHospDrugCode();
        final Object other$hospDrugCode = other.getHospDrugCode();
        // This pattern repeats for every field. Two nulls match, a null against a non-null does
        // not, and otherwise String.equals decides, which is case-sensitive.
        if (this$hospDrugCode == null ? other$hospDrugCode != null : !this$hospDrugCode.equals(other$hospDrugCode))
            return false;
        final Object this$hospDrugName = this.getHospDrugName();
        final Object other$hospDrugName = other.getHospDrugName();
        if (this$hospDrugName == null ? other$hospDrugName != null : !this$hospDrugName.equals(other$hospDrugName))
            return false;
        final Object this$hospPrice = this.getHospPrice();
        final Object other$hospPrice = other.getHospPrice();
        if (this$hospPrice == null ? other$hospPrice != null : !this$hospPrice.equals(other$hospPrice)) return false;
        final Object this$uint = this.getUint();
        final Object other$uint = other.getUint();
        if (this$uint == null ? other$uint != null : !this$uint.equals(other$uint)) return false;
        final Object this$uploadStatus = this.getUploadStatus();
        final Object other$uploadStatus = other.getUploadStatus();
        if (this$uploadStatus == null ? other$uploadStatus != null : !this$uploadStatus.equals(other$uploadStatus))
            return false;
        final Object this$hsDrugCode = this.getHsDrugCode();
        final Object other$hsDrugCode = other.getHsDrugCode();
        if (this$hsDrugCode == null ? other$hsDrugCode != null : !this$hsDrugCode.equals(other$hsDrugCode))
            return false;
        final Object this$hsDrugName = this.getHsDrugName();
        final Object other$hsDrugName = other.getHsDrugName();
        if (this$hsDrugName == null ? other$hsDrugName != null : !this$hsDrugName.equals(other$hsDrugName))
            return false;
        final Object this$locDrugCode = this.getLocDrugCode();
        final Object other$locDrugCode = other.getLocDrugCode();
        if (this$locDrugCode == null ? other$locDrugCode != null : !this$locDrugCode.equals(other$locDrugCode))
            return false;
        final Object this$locDrugName = this.getLocDrugName();
        final Object other$locDrugName = other.getLocDrugName();
        if (this$locDrugName == null ? other$locDrugName != null : !this$locDrugName.equals(other$locDrugName))
            return false;
        final Object this$feeLevel = this.getFeeLevel();
        final Object other$feeLevel = other.getFeeLevel();
        if (this$feeLevel == null ? other$feeLevel != null : !this$feeLevel.equals(other$feeLevel)) return false;
        final Object this$drugSpec = this.getDrugSpec();
        final Object other$drugSpec = other.getDrugSpec();
        if (this$drugSpec == null ? other$drugSpec != null : !this$drugSpec.equals(other$drugSpec)) return false;
        final Object this$conversionRate = this.getConversionRate();
        final Object other$conversionRate = other.getConversionRate();
        if (this$conversionRate == null ? other$conversionRate != null : !this$conversionRate.equals(other$conversionRate))
            return false;
        final Object this$manufacturer = this.getManufacturer();
        final Object other$manufacturer = other.getManufacturer();
        if (this$manufacturer == null ? other$manufacturer != null : !this$manufacturer.equals(other$manufacturer))
            return false;
        final Object this$payStandard = this.getPayStandard();
        final Object other$payStandard = other.getPayStandard();
        if (this$payStandard == null ? other$payStandard != null : !this$payStandard.equals(other$payStandard))
            return false;
        final Object this$approvalNum = this.getApprovalNum();
        final Object other$approvalNum = other.getApprovalNum();
        if (this$approvalNum == null ? other$approvalNum != null : !this$approvalNum.equals(other$approvalNum))
            return false;
        // Reached only when all fifteen fields matched.
        return true;
    }

    /**
     * A subclass that adds its own fields should override this together with equals and hashCode,
     * so that instances of the two classes never compare equal.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SysHsInfoVo;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result = result * 59 + (its hash, or 43 when null). For an
        // instance with every field null: 1*59+43 = 102, then 102*59+43 = 6061, and so on for all
        // fifteen. Int overflow simply wraps. The fields are the same ones equals checks, so equal
        // instances always get equal hashes.
        final int PRIME = 59;
        int result = 1;
        final Object $hospDrugCode = this.getHospDrugCode();
        result = result * PRIME + ($hospDrugCode == null ? 43 : $hospDrugCode.hashCode());
        final Object $hospDrugName = this.getHospDrugName();
        result = result * PRIME + ($hospDrugName == null ? 43 : $hospDrugName.hashCode());
        final Object $hospPrice = this.getHospPrice();
        result = result * PRIME + ($hospPrice == null ? 43 : $hospPrice.hashCode());
        final Object $uint = this.getUint();
        result = result * PRIME + ($uint == null ? 43 : $uint.hashCode());
        final Object $uploadStatus = this.getUploadStatus();
        result = result * PRIME + ($uploadStatus == null ? 43 : $uploadStatus.hashCode());
        final Object $hsDrugCode = this.getHsDrugCode();
        result = result * PRIME + ($hsDrugCode == null ? 43 : $hsDrugCode.hashCode());
        final Object $hsDrugName = this.getHsDrugName();
        result = result * PRIME + ($hsDrugName == null ? 43 : $hsDrugName.hashCode());
        final Object $locDrugCode = this.getLocDrugCode();
        result = result * PRIME + ($locDrugCode == null ? 43 : $locDrugCode.hashCode());
        final Object $locDrugName = this.getLocDrugName();
        result = result * PRIME + ($locDrugName == null ? 43 : $locDrugName.hashCode());
        final Object $feeLevel = this.getFeeLevel();
        result = result * PRIME + ($feeLevel == null ? 43 : $feeLevel.hashCode());
        final Object $drugSpec = this.getDrugSpec();
        result = result * PRIME + ($drugSpec == null ? 43 : $drugSpec.hashCode());
        final Object $conversionRate = this.getConversionRate();
        result = result * PRIME + ($conversionRate == null ? 43 : $conversionRate.hashCode());
        final Object $manufacturer = this.getManufacturer();
        result = result * PRIME + ($manufacturer == null ? 43 : $manufacturer.hashCode());
        final Object $payStandard = this.getPayStandard();
        result = result * PRIME + ($payStandard == null ? 43 : $payStandard.hashCode());
        final Object $approvalNum = this.getApprovalNum();
        result = result * PRIME + ($approvalNum == null ? 43 : $approvalNum.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order, and a null value prints as "null". The output
        // shows every value, including price, codes and approval number.
        return "SysHsInfoVo(hospDrugCode=" + this.getHospDrugCode() + ", hospDrugName=" + this.getHospDrugName() + ", hospPrice=" + this.getHospPrice() + ", uint=" + this.getUint() + ", uploadStatus=" + this.getUploadStatus() + ", hsDrugCode=" + this.getHsDrugCode() + ", hsDrugName=" + this.getHsDrugName() + ", locDrugCode=" + this.getLocDrugCode() + ", locDrugName=" + this.getLocDrugName() + ", feeLevel=" + this.getFeeLevel() + ", drugSpec=" + this.getDrugSpec() + ", conversionRate=" + this.getConversionRate() + ", manufacturer=" + this.getManufacturer() + ", payStandard=" + this.getPayStandard() + ", approvalNum=" + this.getApprovalNum() + ")";
    }
}
