/*
 * Carries one drug line's identifiers, names, codes, batch data, prices, quantities, a tenant
 * number and a date between callers as a mutable, serializable bean with no logic or validation.
 * Callers fill it through setters and read it back through getters. Every accessor is written out
 * by hand, so Lombok adds only equals, hashCode and toString, and these cover every instance
 * field, including the two declared at the end.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyOutPrescip;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * Lombok skips any getter or setter whose name already exists, so the hand-written accessors below
 * are the ones used. Two instances whose fields all match, with nulls matching nulls, compare
 * equal and hash alike.
 */
@Data
public class SysDrugPharmacyOutPrescriptionUpdateDto implements Serializable {

    /**
     * Fixed at 1 so that adding fields does not by itself stop older serialized forms from being
     * read; fields absent from the stream come back as null.
     */
    private static final long serialVersionUID = 1L;

    private String approvalNumber;
    private String batchNumber;
    private String drugPharmacyOutId;
    private String drugsId;
    private String drugsName;
    /**
     * Date is mutable and the getter returns this same instance, so a caller that changes the
     * returned Date also changes this object and its hash code.
     */
    private Date effectiveTime;
    private String id;
    /**
     * Boxed, so null means "not given"; unboxing a null into an int throws NullPointerException.
     */
    private Integer inventoryQuantity;
    private String level;
    private String manufacturer;
    private String medicalInsuranceCode;
    private String medicalInsuranceName;
    /**
     * The generated equals compares BigDecimal values with their scale, so 1.0 and 1.00 make two
     * otherwise identical objects unequal; compareTo is needed to compare amounts by value alone.
     */
    private BigDecimal purchasePrice;
    /**
     * Boxed like the stock count, so null is possible and must be checked before arithmetic such
     * as comparing it against inventoryQuantity.
     */
    private Integer quantity;
    /**
     * Same scale-sensitive equality as purchasePrice applies here.
     */
    private BigDecimal retailPrice;
    private String specifications;
    /**
     * Integer rather than int, so an unset tenant stays null instead of defaulting to 0.
     */
    private Integer tenantId;
    private String unit;
    private String drugsType;
    private String batchDetail;
    private String supplierId;
    private String supplierName;
    private String internalCode;

    public String getApprovalNumber() {
        return approvalNumber;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getDrugPharmacyOutId() {
        return drugPharmacyOutId;
    }

    public String getDrugsId() {
        return drugsId;
    }

    public String getDrugsName() {
        return drugsName;
    }

    public Date getEffectiveTime() {
        return effectiveTime;
    }

    public String getId() {
        return id;
    }

    public Integer getInventoryQuantity() {
        return inventoryQuantity;
    }

    public String getLevel() {
        return level;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getMedicalInsuranceCode() {
        return medicalInsuranceCode;
    }

    public String getMedicalInsuranceName() {
        return medicalInsuranceName;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public BigDecimal getRetailPrice() {
        return retailPrice;
    }

    public String getSpecifications() {
        return specifications;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public String getUnit() {
        return unit;
    }

    public String getDrugsType() {
        return drugsType;
    }

    public String getBatchDetail() {
        return batchDetail;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getInternalCode() {
        return internalCode;
    }

    public void setApprovalNumber(String approvalNumber) {
        this.approvalNumber = approvalNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setDrugPharmacyOutId(String drugPharmacyOutId) {
        this.drugPharmacyOutId = drugPharmacyOutId;
    }

    public void setDrugsId(String drugsId) {
        this.drugsId = drugsId;
    }

    public void setDrugsName(String drugsName) {
        this.drugsName = drugsName;
    }

    public void setEffectiveTime(Date effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInventoryQuantity(Integer inventoryQuantity) {
        this.inventoryQuantity = inventoryQuantity;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMedicalInsuranceCode(String medicalInsuranceCode) {
        this.medicalInsuranceCode = medicalInsuranceCode;
    }

    public void setMedicalInsuranceName(String medicalInsuranceName) {
        this.medicalInsuranceName = medicalInsuranceName;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setRetailPrice(BigDecimal retailPrice) {
        this.retailPrice = retailPrice;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setDrugsType(String drugsType) {
        this.drugsType = drugsType;
    }

    public void setBatchDetail(String batchDetail) {
        this.batchDetail = batchDetail;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setInternalCode(String internalCode) {
        this.internalCode = internalCode;
    }
    /**
     * Declared after the other accessors but still an ordinary field: it takes part in
     * serialization, equals, hashCode and toString, where it appears after internalCode because
     * toString follows declaration order.
     */
    private String thirdCode;
    /**
     * Kept as a String, so values are stored exactly as given, with no numeric parsing or
     * trimming.
     */
    private String shelfNumber;

    public String getThirdCode() {
        return thirdCode;
    }

    public String getShelfNumber() {
        return shelfNumber;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public void setShelfNumber(String shelfNumber) {
        this.shelfNumber = shelfNumber;
    }
}
