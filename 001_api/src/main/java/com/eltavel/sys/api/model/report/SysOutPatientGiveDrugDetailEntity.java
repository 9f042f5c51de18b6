/*
 * Holds one outpatient drug-dispensing detail row for reports, mapped by MyBatis-Plus onto table
 * sys_out_patient_give_drug_detail, with each field bound to a named column through @TableField.
 * Values enter only through the public setters and leave through the getters. No method checks,
 * converts or derives a value, so prices, amounts, quantities and times stay exactly as the caller
 * or mapper supplied them. equals, hashCode and toString each read every field through its getter,
 * and canEqual keeps equals symmetric when subclasses are involved. The class is Serializable with
 * a fixed serialVersionUID.
 */
package com.eltavel.sys.api.model.report;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 门诊发药明细表
 */
@TableName("sys_out_patient_give_drug_detail")
public class SysOutPatientGiveDrugDetailEntity implements Serializable {
	/**
	 * Pinning the serial version to 1 lets Java serialization keep reading older streams after
	 * fields are added or removed: missing fields come back null rather than failing with
	 * InvalidClassException. A change that alters a field's type still breaks those streams.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 药品id
	 */
	@TableField(value = "drugsId")
	private String drugsId;

	/**
	 * 药品名称
	 */
	@TableField(value = "drugsName")
	private String drugsName;
	/**
	 * 商品名称
	 */
	@TableField(value = "tradeName")
	private String tradeName;

	/**
	 * 规格
	 */
	@TableField(value = "specification")
	private String specification;

	/**
	 * 生产厂家
	 */
	@TableField(value = "manufacturer")
	private String manufacturer;

	/**
	 * 用药人姓名
	 */
	@TableField(value = "patientName")
	private String patientName;

	/**
	 * 开方医生姓名
	 */
	@TableField(value = "prescribingDoctorName")
	private String prescribingDoctorName;

	/**
	 * 开方科室名称
	 */
	@TableField(value = "prescribingDepartmentName")
	private String prescribingDepartmentName;

	/**
	 * 内部编码
	 */
	@TableField(value = "internalCode")
	private String internalCode;

	/**
	 * 第三方编码
	 */
	@TableField(value = "thirdCode")
	private String thirdCode;

	/**
	 * 诊断
	 */
	@TableField(value = "diagnosis")
	private String diagnosis;

	/**
	 * 发药数量
	 */
	@TableField(value = "quantity")
	private String quantity;

	/**
	 * 数量单位
	 */
	@TableField(value = "quantityUnit")
	private String quantityUnit;

	/**
	 * 零售单价
	 */
	@TableField(value = "retailPrice")
	private BigDecimal retailPrice;

	/**
	 * 零售金额
	 */
	@TableField(value = "retailPriceAmount")
	private BigDecimal retailPriceAmount;

	/**
	 * 采购单价
	 */
	@TableField(value = "purchasePrice")
	private BigDecimal purchasePrice;

	/**
	 * 采购金额
	 */
	@TableField(value = "purchasePriceAmount")
	private BigDecimal purchasePriceAmount;

	/**
	 * 批号
	 */
	@TableField(value = "batchNumber")
	private String batchNumber;

	/**
	 * 有效期
	 */
	@TableField(value = "effectiveTime")
	private Date effectiveTime;

	/**
	 * 操作时间
	 */
	@TableField(value = "operationTime")
	private String operationTime;

	/**
	 * 支付时间
	 */
	@TableField(value = "paymentTime")
	private Date paymentTime;

	/**
	 * 退款时间
	 */
	@TableField(value = "refundTime")
	private Date refundTime;

	/**
	 * 执行药房名称
	 */
	@TableField(value = "pharmacyName")
	private String pharmacyName;

	/**
	 * 操作员编码
	 */
	@TableField(value = "operationCode")
	private String operationCode;

	/**
	 * 租户id
	 */
	@TableField(value = "tenant_id")
	private Integer tenantId;

	/**
	 * This column name is snake_case, like tenant_id, while the other mapped columns use camelCase
	 * names identical to their fields. A rename of this field must keep the annotation value equal
	 * to the real column name, or the mapper reads and writes the wrong column.
	 */
	@TableField("classification_name")
	private String classificationName;  // 药占比分类名称

	/**
	 * Kept as free text with no fixed set of values; equals compares it character for character,
	 * so a difference in case or spacing makes two rows unequal.
	 */
	@TableField("drugsType")
    private String drugsType;  // 药品类型

	/**
	 * Stored as text like the other category fields; nothing here checks it against drugsType or
	 * classificationName, so all three can disagree on one row.
	 */
	@TableField("drugProperties")
    private String drugProperties; // 大中类别

	/**
	 * Plain text, compared exactly in equals and printed as-is by toString; no mapping to a
	 * numeric or enum code happens in this class.
	 */
	@TableField("settlementMethod")
    private String settlementMethod; // 医保报销

	/**
	 * The pharmacy id sits beside pharmacyName, and equals and hashCode read both independently.
	 * Two rows with the same id but differently spelled names are therefore unequal and usually
	 * hash apart.
	 */
	@TableField("pharmacyId")
    private String pharmacyId; // 执行药房id

	/**
	 * toString prints this value in full next to patientName and diagnosis, so any log line that
	 * prints the entity also writes these patient details.
	 */
	@TableField("patientCardNo")
	private String patientCardNo; // 患者证件号

	/**
	 * Each getter returns the field directly and each setter stores its argument directly, with no
	 * null checks, trimming or copying; null is a legal value for every field.
	 */
	public String getDrugsId() {
		return drugsId;
	}

	public void setDrugsId(String drugsId) {
		this.drugsId = drugsId;
	}

	public String getDrugsName() {
		return drugsName;
	}

	public void setDrugsName(String drugsName) {
		this.drugsName = drugsName;
	}

	public String getSpecification() {
		return specification;
	}

	public void setSpecification(String specification) {
		this.specification = specification;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getPrescribingDoctorName() {
		return prescribingDoctorName;
	}

	public void setPrescribingDoctorName(String prescribingDoctorName) {
		this.prescribingDoctorName = prescribingDoctorName;
	}

	public String getPrescribingDepartmentName() {
		return prescribingDepartmentName;
	}

	public void setPrescribingDepartmentName(String prescribingDepartmentName) {
		this.prescribingDepartmentName = prescribingDepartmentName;
	}

	public String getInternalCode() {
		return internalCode;
	}

	public void setInternalCode(String internalCode) {
		this.internalCode = internalCode;
	}

	public String getThirdCode() {
		return thirdCode;
	}

	public void setThirdCode(String thirdCode) {
		this.thirdCode = thirdCode;
	}

	public String getDiagnosis() {
		return diagnosis;
	}

	public void setDiagnosis(String diagnosis) {
		this.diagnosis = diagnosis;
	}

	public String getQuantity() {
		return quantity;
	}

	/**
	 * Quantity is text, not a number, so any arithmetic needs parsing first. equals compares the
	 * text itself: "2" and "2.0" count as different quantities.
	 */
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getQuantityUnit() {
		return quantityUnit;
	}

	public void setQuantityUnit(String quantityUnit) {
		this.quantityUnit = quantityUnit;
	}

	public BigDecimal getRetailPrice() {
		return retailPrice;
	}

	/**
	 * Setting the unit price does not recompute retailPriceAmount. The class never multiplies
	 * price by quantity, so the caller must keep the two consistent.
	 */
	public void setRetailPrice(BigDecimal retailPrice) {
		this.retailPrice = retailPrice;
	}

	public BigDecimal getRetailPriceAmount() {
		return retailPriceAmount;
	}

	public void setRetailPriceAmount(BigDecimal retailPriceAmount) {
		this.retailPriceAmount = retailPriceAmount;
	}

	public BigDecimal getPurchasePrice() {
		return purchasePrice;
	}

	/**
	 * As with the retail pair, purchasePrice and purchasePriceAmount are set independently;
	 * updating one leaves the other as it was.
	 */
	public void setPurchasePrice(BigDecimal purchasePrice) {
		this.purchasePrice = purchasePrice;
	}

	public BigDecimal getPurchasePriceAmount() {
		return purchasePriceAmount;
	}

	public void setPurchasePriceAmount(BigDecimal purchasePriceAmount) {
		this.purchasePriceAmount = purchasePriceAmount;
	}

	public String getBatchNumber() {
		return batchNumber;
	}

	public void setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
	}

	/**
	 * Returns the stored Date object itself. A caller that mutates it changes this row's state,
	 * its equals result and its hashCode while the row may sit in a HashSet or HashMap.
	 */
	public Date getEffectiveTime() {
		return effectiveTime;
	}

	public void setEffectiveTime(Date effectiveTime) {
		this.effectiveTime = effectiveTime;
	}

	/**
	 * Unlike paymentTime and refundTime, which are Date, the operation time is plain text. It is
	 * compared as a string, so the same moment written in two formats compares unequal.
	 */
	public String getOperationTime() {
		return operationTime;
	}

	public void setOperationTime(String operationTime) {
		this.operationTime = operationTime;
	}

	public Date getPaymentTime() {
		return paymentTime;
	}

	/**
	 * Stores the caller's Date reference without copying, so later changes to that Date through
	 * another reference show up here.
	 */
	public void setPaymentTime(Date paymentTime) {
		this.paymentTime = paymentTime;
	}

	public Date getRefundTime() {
		return refundTime;
	}

	public void setRefundTime(Date refundTime) {
		this.refundTime = refundTime;
	}

	public String getPharmacyName() {
		return pharmacyName;
	}

	public void setPharmacyName(String pharmacyName) {
		this.pharmacyName = pharmacyName;
	}

	public String getOperationCode() {
		return operationCode;
	}

	public void setOperationCode(String operationCode) {
		this.operationCode = operationCode;
	}

	public Integer getTenantId() {
		return tenantId;
	}

	/**
	 * tenantId is an Integer mapped to column tenant_id; null is allowed and in equals matches
	 * only another null, never 0.
	 */
	public void setTenantId(Integer tenantId) {
		this.tenantId = tenantId;
	}

	public String getClassificationName() {
		return classificationName;
	}

	public void setClassificationName(String classificationName) {
		this.classificationName = classificationName;
	}

	public String getTradeName() {
		return tradeName;
	}

	public void setTradeName(String tradeName) {
		this.tradeName = tradeName;
	}

    public String getDrugsType() {
        return drugsType;
    }

    public void setDrugsType(String drugsType) {
        this.drugsType = drugsType;
    }

    public String getDrugProperties() {
        return drugProperties;
    }

    public void setDrugProperties(String drugProperties) {
        this.drugProperties = drugProperties;
    }

    public String getSettlementMethod() {
        return settlementMethod;
    }

    public void setSettlementMethod(String settlementMethod) {
        this.settlementMethod = settlementMethod;
    }

	public String getPharmacyId() {
		return pharmacyId;
	}

	public void setPharmacyId(String pharmacyId) {
		this.pharmacyId = pharmacyId;
	}

	public String getPatientCardNo() {
		return patientCardNo;
	}

	public void setPatientCardNo(String patientCardNo) {
		this.patientCardNo = patientCardNo;
	}

	/**
	 * Two rows are equal only when all 31 mapped fields match, with null equal only to null; there
	 * is no id shortcut, so two dispensing lines for the same drug differ if any price, time or
	 * name differs.
	 */
	@Override
    public boolean equals(Object o) {
        // A row compared with itself returns true at once, skipping all 31 field checks.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without throwing.
        // Subclass instances pass this check.
        if (!(o instanceof SysOutPatientGiveDrugDetailEntity)) return false;
        final SysOutPatientGiveDrugDetailEntity other = (SysOutPatientGiveDrugDetailEntity) o;
        // Asking the other object whether it accepts this one keeps equality symmetric. If a
        // subclass overrides canEqual to demand its own type, comparing a base row with a subclass
        // row gives false in both directions.
        if (!other.canEqual(this)) return false;
        final Object this$drugsId = this.getDrugsId();
        final Object other$drugsId = other.getDrugsId();
        // Each field uses the same null-safe test: when this side is null the rows match only if
        // the other side is null too; otherwise the field's own equals decides. The method returns
        // false at the first mismatch in this fixed order.
        if (this$drugsId == null ? other$drugsId != null : !this$drugsId.equals(other$drugsId)) return false;
        final Object this$drugsName = this.getDrugsName();
        final Object other$drugsName = other.getDrugsName();
        if (this$drugsName == null ? other$drugsName != null : !this$drugsName.equals(other$drugsName)) return false;
        final Object this$tradeName = this.getTradeName();
        final Object other$tradeName = other.getTradeName();
        if (this$tradeName == null ? other$tradeName != null : !this$tradeName.equals(other$tradeName)) return false;
        final Object this$specification = this.getSpecification();
        final Object other$specification = other.getSpecification();
        if (this$specification == null ? other$specification != null : !this$specification.equals(other$specification))
            return false;
        final Object this$manufacturer = this.getManufacturer();
        final Object other$manufacturer = other.getManufacturer();
        if (this$manufacturer == null ? other$manufacturer != null : !this$manufacturer.equals(other$manufacturer))
            return false;
        final Object this$patientName = this.getPatientName();
        final Object other$patientName = other.getPatientName();
        if (this$patientName == null ? other$patientName != null : !this$patientName.equals(other$patientName))
            return false;
        final Object this$prescribingDoctorName = this.getPrescribingDoctorName();
        final Object other$prescribingDoctorName = other.getPrescribingDoctorName();
        if (this$prescribingDoctorName == null ? other$prescribingDoctorName != null : !this$prescribingDoctorName.equals(other$prescribingDoctorName))
            return false;
        final Object this$prescribingDepartmentName = this.getPrescribingDepartmentName();
        final Object other$prescribingDepartmentName = other.getPrescribingDepartmentName();
        if (this$prescribingDepartmentName == null ? other$prescribingDepartmentName != null : !this$prescribingDepartmentName.equals(other$prescribingDepartmentName))
            return false;
        final Object this$internalCode = this.getInternalCode();
        final Object other$internalCode = other.getInternalCode();
        if (this$internalCode == null ? other$internalCode != null : !this$internalCode.equals(other$internalCode))
            return false;
        final Object this$thirdCode = this.getThirdCode();
        final Object other$thirdCode = other.getThirdCode();
        if (this$thirdCode == null ? other$thirdCode != null : !this$thirdCode.equals(other$thirdCode)) return false;
        final Object this$diagnosis = this.getDiagnosis();
        final Object other$diagnosis = other.getDiagnosis();
        if (this$diagnosis == null ? other$diagnosis != null : !this$diagnosis.equals(other$diagnosis)) return false;
        final Object this$quantity = this.getQuantity();
        final Object other$quantity = other.getQuantity();
        if (this$quantity == null ? other$quantity != null : !this$quantity.equals(other$quantity)) return false;
        final Object this$quantityUnit = this.getQuantityUnit();
        final Object other$quantityUnit = other.getQuantityUnit();
        if (this$quantityUnit == null ? other$quantityUnit != null : !this$quantityUnit.equals(other$quantityUnit))
            return false;
        final Object this$retailPrice = this.getRetailPrice();
        final Object other$retailPrice = other.getRetailPrice();
        // BigDecimal.equals also compares scale, so a retail price of 1.0 and one of 1.00 make the
        // rows unequal even though the numbers are the same. compareTo would treat them as equal,
        // but it is not used here.
        if (this$retailPrice == null ? other$retailPrice != null : !this$retailPrice.equals(other$retailPrice))
            return false;
        final Object this$retailPriceAmount = this.getRetailPriceAmount();
        final Object other$retailPriceAmount = other.getRetailPriceAmount();
        if (this$retailPriceAmount == null ? other$retailPriceAmount != null : !this$retailPriceAmount.equals(other$retailPriceAmount))
            return false;
        final Object this$purchasePrice = this.getPurchasePrice();
        final Object other$purchasePrice = other.getPurchasePrice();
        if (this$purchasePrice == null ? other$purchasePrice != null : !this$purchasePrice.equals(other$purchasePrice))
            return false;
        final Object this$purchasePriceAmount = this.getPurchasePriceAmount();
        final Object other$purchasePriceAmount = other.getPurchasePriceAmount();
        if (this$purchasePriceAmount == null ? other$purchasePriceAmount != null : !this$purchasePriceAmount.equals(other$purchasePriceAmount))
            return false;
        final Object this$batchNumber = this.getBatchNumber();
        final Object other$batchNumber = other.getBatchNumber();
        if (this$batchNumber == null ? other$batchNumber != null : !this$batchNumber.equals(other$batchNumber))
            return false;
        final Object this$effectiveTime = this.getEffectiveTime();
        final Object other$effectiveTime = other.getEffectiveTime();
        // Date.equals compares millisecond timestamps, so two expiry dates on the same calendar
        // day but with different times of day are unequal.
        if (this$effectiveTime == null ? other$effectiveTime != null : !this$effectiveTime.equals(other$effectiveTime))
            return false;
        final Object this$operationTime = this.getOperationTime();
        final Object other$operationTime = other.getOperationTime();
        if (this$operationTime == null ? other$operationTime != null : !this$operationTime.equals(other$operationTime))
            return false;
        final Object this$paymentTime = this.getPaymentTime();
        final Object other$paymentTime = other.getPaymentTime();
        if (this$paymentTime == null ? other$paymentTime != null : !this$paymentTime.equals(other$paymentTime))
            return false;
        final Object this$refundTime = this.getRefundTime();
        final Object other$refundTime = other.getRefundTime();
        if (this$refundTime == null ? other$refundTime != null : !this$refundTime.equals(other$refundTime))
            return false;
        final Object this$pharmacyName = this.getPharmacyName();
        final Object other$pharmacyName = other.getPharmacyName();
        if (this$pharmacyName == null ? other$pharmacyName != null : !this$pharmacyName.equals(other$pharmacyName))
            return false;
        final Object this$operationCode = this.getOperationCode();
        final Object other$operationCode = other.getOperationCode();
        if (this$operationCode == null ? other$operationCode != null : !this$operationCode.equals(other$operationCode))
            return false;
        final Object this$tenantId = this.getTenantId();
        final Object other$tenantId = other.getTenantId();
        // Integer.equals compares boxed values, so two rows with tenant 5 match even when the
        // Integer objects are distinct instances.
        if (this$tenantId == null ? other$tenantId != null : !this$tenantId.equals(other$tenantId)) return false;
        final Object this$classificationName = this.getClassificationName();
        final Object other$classificationName = other.getClassificationName();
        if (this$classificationName == null ? other$classificationName != null : !this$classificationName.equals(other$classificationName))
            return false;
        final Object this$drugsType = this.getDrugsType();
        final Object other$drugsType = other.getDrugsType();
        if (this$drugsType == null ? other$drugsType != null : !this$drugsType.equals(other$drugsType)) return false;
        final Object this$drugProperties = this.getDrugProperties();
        final Object other$drugProperties = other.getDrugProperties();
        if (this$drugProperties == null ? other$drugProperties != null : !this$drugProperties.equals(other$drugProperties))
            return false;
        final Object this$settlementMethod = this.getSettlementMethod();
        final Object other$settlementMethod = other.getSettlementMethod();
        if (this$settlementMethod == null ? other$settlementMethod != null : !this$settlementMethod.equals(other$settlementMethod))
            return false;
		final Object this$pharmacyId = this.getPharmacyId();
		final Object other$pharmacyId = other.getPharmacyId();
		if (this$pharmacyId == null ? other$pharmacyId != null : !this$pharmacyId.equals(other$pharmacyId))
			return false;
		final Object this$patientCardNo = this.getPatientCardNo();
		final Object other$patientCardNo = other.getPatientCardNo();
		if (this$patientCardNo == null ? other$patientCardNo != null : !this$patientCardNo.equals(other$patientCardNo))
			return false;
        // Reaching this line means all 31 fields passed the null-safe check, including when both
        // sides hold null for every field.
        return true;
    }

    /**
     * Returning true for any instance of this class or a subclass is the base rule; equals calls
     * it on the other object so a subclass can narrow what it accepts.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SysOutPatientGiveDrugDetailEntity;
    }

    /**
     * The hash reads the same 31 fields in the same order as equals, so equal rows always hash
     * alike; a field added to one method must be added to the other.
     */
    @Override
    public int hashCode() {
        // 59 multiplies the running hash before each field is added, so the same values in
        // different fields give different hashes.
        final int PRIME = 59;
        int result = 1;
        final Object $drugsId = this.getDrugsId();
        // A null field adds the constant 43 instead of calling hashCode, so nulls are hashed
        // without throwing. For example, with drugsId null the result after this line is 1 × 59 +
        // 43 = 102.
        result = result * PRIME + ($drugsId == null ? 43 : $drugsId.hashCode());
        final Object $drugsName = this.getDrugsName();
        result = result * PRIME + ($drugsName == null ? 43 : $drugsName.hashCode());
        final Object $tradeName = this.getTradeName();
        result = result * PRIME + ($tradeName == null ? 43 : $tradeName.hashCode());
        final Object $specification = this.getSpecification();
        result = result * PRIME + ($specification == null ? 43 : $specification.hashCode());
        final Object $manufacturer = this.getManufacturer();
        result = result * PRIME + ($manufacturer == null ? 43 : $manufacturer.hashCode());
        final Object $patientName = this.getPatientName();
        result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
        final Object $prescribingDoctorName = this.getPrescribingDoctorName();
        result = result * PRIME + ($prescribingDoctorName == null ? 43 : $prescribingDoctorName.hashCode());
        final Object $prescribingDepartmentName = this.getPrescribingDepartmentName();
        result = result * PRIME + ($prescribingDepartmentName == null ? 43 : $prescribingDepartmentName.hashCode());
        final Object $internalCode = this.getInternalCode();
        result = result * PRIME + ($internalCode == null ? 43 : $internalCode.hashCode());
        final Object $thirdCode = this.getThirdCode();
        result = result * PRIME + ($thirdCode == null ? 43 : $thirdCode.hashCode());
        final Object $diagnosis = this.getDiagnosis();
        result = result * PRIME + ($diagnosis == null ? 43 : $diagnosis.hashCode());
        final Object $quantity = this.getQuantity();
        result = result * PRIME + ($quantity == null ? 43 : $quantity.hashCode());
        final Object $quantityUnit = this.getQuantityUnit();
        result = result * PRIME + ($quantityUnit == null ? 43 : $quantityUnit.hashCode());
        final Object $retailPrice = this.getRetailPrice();
        // BigDecimal.hashCode depends on scale as well as value: 1.0 and 1.00 hash differently,
        // which matches equals treating them as unequal.
        result = result * PRIME + ($retailPrice == null ? 43 : $retailPrice.hashCode());
        final Object $retailPriceAmount = this.getRetailPriceAmount();
        result = result * PRIME + ($retailPriceAmount == null ? 43 : $retailPriceAmount.hashCode());
        final Object $purchasePrice = this.getPurchasePrice();
        result = result * PRIME + ($purchasePrice == null ? 43 : $purchasePrice.hashCode());
        final Object $purchasePriceAmount = this.getPurchasePriceAmount();
        result = result * PRIME + ($purchasePriceAmount == null ? 43 : $purchasePriceAmount.hashCode());
        final Object $batchNumber = this.getBatchNumber();
        result = result * PRIME + ($batchNumber == null ? 43 : $batchNumber.hashCode());
        final Object $effectiveTime = this.getEffectiveTime();
        // Date.hashCode derives from the millisecond timestamp, so mutating the Date returned by
        // getEffectiveTime changes this result.
        result = result * PRIME + ($effectiveTime == null ? 43 : $effectiveTime.hashCode());
        final Object $operationTime = this.getOperationTime();
        result = result * PRIME + ($operationTime == null ? 43 : $operationTime.hashCode());
        final Object $paymentTime = this.getPaymentTime();
        result = result * PRIME + ($paymentTime == null ? 43 : $paymentTime.hashCode());
        final Object $refundTime = this.getRefundTime();
        result = result * PRIME + ($refundTime == null ? 43 : $refundTime.hashCode());
        final Object $pharmacyName = this.getPharmacyName();
        result = result * PRIME + ($pharmacyName == null ? 43 : $pharmacyName.hashCode());
        final Object $operationCode = this.getOperationCode();
        result = result * PRIME + ($operationCode == null ? 43 : $operationCode.hashCode());
        final Object $tenantId = this.getTenantId();
        result = result * PRIME + ($tenantId == null ? 43 : $tenantId.hashCode());
        final Object $classificationName = this.getClassificationName();
        result = result * PRIME + ($classificationName == null ? 43 : $classificationName.hashCode());
        final Object $drugsType = this.getDrugsType();
        result = result * PRIME + ($drugsType == null ? 43 : $drugsType.hashCode());
        final Object $drugProperties = this.getDrugProperties();
        result = result * PRIME + ($drugProperties == null ? 43 : $drugProperties.hashCode());
        final Object $settlementMethod = this.getSettlementMethod();
        result = result * PRIME + ($settlementMethod == null ? 43 : $settlementMethod.hashCode());
		final Object $pharmacyId = this.getPharmacyId();
		result = result * PRIME + ($pharmacyId == null ? 43 : $pharmacyId.hashCode());
		final Object $patientCardNo = this.getPatientCardNo();
		result = result * PRIME + ($patientCardNo == null ? 43 : $patientCardNo.hashCode());
        // The running product overflows int many times across 31 fields; Java wraps it silently,
        // so the result can be any int, including negative values, and stays deterministic.
        return result;
    }

    public String toString() {
        // Fields appear in the same order as in equals, with null printed as the text null. Date
        // fields use Date.toString, which formats in the JVM's default time zone. BigDecimal
        // fields use BigDecimal.toString, which may switch to exponent notation for some scales.
        return "SysOutPatientGiveDrugDetailEntity(drugsId=" + this.getDrugsId() + ", drugsName=" + this.getDrugsName() + ", tradeName=" + this.getTradeName() + ", specification=" + this.getSpecification() + ", manufacturer=" + this.getManufacturer() + ", patientName=" + this.getPatientName() + ", prescribingDoctorName=" + this.getPrescribingDoctorName() + ", prescribingDepartmentName=" + this.getPrescribingDepartmentName() + ", internalCode=" + this.getInternalCode() + ", thirdCode=" + this.getThirdCode() + ", diagnosis=" + this.getDiagnosis() + ", quantity=" + this.getQuantity() + ", quantityUnit=" + this.getQuantityUnit() + ", retailPrice=" + this.getRetailPrice() + ", retailPriceAmount=" + this.getRetailPriceAmount() + ", purchasePrice=" + this.getPurchasePrice() + ", purchasePriceAmount=" + this.getPurchasePriceAmount() + ", batchNumber=" + this.getBatchNumber() + ", effectiveTime=" + this.getEffectiveTime() + ", operationTime=" + this.getOperationTime() + ", paymentTime=" + this.getPaymentTime() + ", refundTime=" + this.getRefundTime() + ", pharmacyName=" + this.getPharmacyName() + ", operationCode=" + this.getOperationCode() + ", tenantId=" + this.getTenantId() + ", classificationName=" + this.getClassificationName() + ", drugsType=" + this.getDrugsType() + ", drugProperties=" + this.getDrugProperties() + ", settlementMethod=" + this.getSettlementMethod() + ", pharmacyId=" + this.getPharmacyId() + ", patientCardNo=" + this.getPatientCardNo() +")";
    }
}
