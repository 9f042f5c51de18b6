/*
 * Holds one row of the bj_sale_data table as a MyBatis-Plus entity. Each field maps to a column by
 * its TableField annotation, and each field has a plain getter and setter with no checks. equals,
 * canEqual and hashCode compare and hash all 28 fields in the same fixed order, so two instances
 * are equal only when every field matches, with nulls matching nulls. toString prints every field
 * in that same order. Because the fields can be changed through the setters, an instance's
 * equality and hash change whenever any field is set.
 */
package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The TableName annotation ties the class to the bj_sale_data table. The column names in the
 * TableField annotations below must match that table exactly, whatever the Java field names are,
 * because the annotation value and not the field name is used as the column.
 */
@TableName(value = "bj_sale_data")
public class BjSaleDataEntity implements Serializable {
    /**
     * A fixed serialVersionUID stops the JVM from computing one from the class structure. Adding
     * or reordering fields therefore does not by itself break deserialization of instances written
     * earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 批准文号
     */
    @TableField(value = "approval_number")
    private String approvalNumber;

    /**
     * 创建时间
     */
    @TableField(value = "create_time")
    private Date createTime;

    /**
     * 科室
     */
    @TableField(value = "department")
    private String department;

    /**
     * 剂量
     */
    @TableField(value = "dose")
    private String dose;

    /**
     * 性状
     */
    @TableField(value = "esc")
    private String esc;

    /**
     * 主键id
     */
    @TableField(value = "id")
    private Integer id;

    /**
     * 适应症
     */
    @TableField(value = "indication")
    private String indication;

    /**
     * 有效期
     */
    @TableField(value = "lifespan")
    private Date lifespan;

    /**
     * 厂家
     */
    @TableField(value = "mfrs_name")
    private String mfrsName;

    /**
     * 患者信息
     */
    @TableField(value = "patient_id")
    private String patientId;

    /**
     * 处方日期
     */
    @TableField(value = "prescription_date")
    private Date prescriptionDate;

    /**
     * 医保价
     */
    @TableField(value = "product_ca")
    private BigDecimal productCa;

    /**
     * 产品编码
     */
    @TableField(value = "product_code")
    private String productCode;

    /**
     * 批号
     */
    @TableField(value = "product_lot")
    private String productLot;

    /**
     * 通用名
     */
    @TableField(value = "product_name")
    private String productName;

    /**
     * 生产日期
     */
    @TableField(value = "product_out_date")
    private Date productOutDate;

    /**
     * 结算成本
     */
    @TableField(value = "product_pp")
    private BigDecimal productPp;

    /**
     * 数量
     */
    @TableField(value = "product_qty")
    private BigDecimal productQty;

    /**
     * 规格
     */
    @TableField(value = "product_specs")
    private String productSpecs;

    /**
     * 单位
     */
    @TableField(value = "product_unit")
    private String productUnit;

    /**
     * 购进单位编码
     */
    @TableField(value = "purchase_code")
    private String purchaseCode;

    /**
     * 购进单位
     */
    @TableField(value = "purchase_name")
    private String purchaseName;

    /**
     * 配送地址
     */
    @TableField(value = "receiving_address")
    private String receivingAddress;

    /**
     * 交易类型
     */
    @TableField(value = "sales_type")
    private String salesType;

    /**
     * 出库单位编码
     */
    @TableField(value = "seller_code")
    private String sellerCode;

    /**
     * 出库单位名称/企业名称
     */
    @TableField(value = "seller_name")
    private String sellerName;

    /**
     * 出库单号
     */
    @TableField(value = "utbound_code")
    private String utboundCode;

    /**
     * 出库单据明细行号
     */
    @TableField(value = "utbound_row_code")
    private String utboundRowCode;

    /**
     * Each getter returns the field exactly as stored, with no copy. For the Date fields this
     * means a caller holding the returned object can change the entity's value, and so its hash,
     * without calling a setter.
     */
    public String getApprovalNumber() {
        return approvalNumber;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getDepartment() {
        return department;
    }

    public String getDose() {
        return dose;
    }

    public String getEsc() {
        return esc;
    }

    public Integer getId() {
        return id;
    }

    public String getIndication() {
        return indication;
    }

    public Date getLifespan() {
        return lifespan;
    }

    public String getMfrsName() {
        return mfrsName;
    }

    public String getPatientId() {
        return patientId;
    }

    public Date getPrescriptionDate() {
        return prescriptionDate;
    }

    /**
     * BigDecimal keeps both the numeric value and its scale. That scale matters later, because
     * equals and hashCode compare it as well as the value.
     */
    public BigDecimal getProductCa() {
        return productCa;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductLot() {
        return productLot;
    }

    public String getProductName() {
        return productName;
    }

    public Date getProductOutDate() {
        return productOutDate;
    }

    public BigDecimal getProductPp() {
        return productPp;
    }

    public BigDecimal getProductQty() {
        return productQty;
    }

    public String getProductSpecs() {
        return productSpecs;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public String getPurchaseCode() {
        return purchaseCode;
    }

    public String getPurchaseName() {
        return purchaseName;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public String getSalesType() {
        return salesType;
    }

    public String getSellerCode() {
        return sellerCode;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getUtboundCode() {
        return utboundCode;
    }

    public String getUtboundRowCode() {
        return utboundRowCode;
    }

    /**
     * The setters only assign and never validate, so null and any value are accepted. Changing a
     * field while the entity sits in a hash-based collection leaves it in the wrong bucket,
     * because hashCode reads every field.
     */
    public void setApprovalNumber(String approvalNumber) {
        this.approvalNumber = approvalNumber;
    }

    /**
     * Stores the caller's Date object itself. If the caller later changes that Date, this entity
     * sees the change too.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public void setEsc(String esc) {
        this.esc = esc;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIndication(String indication) {
        this.indication = indication;
    }

    public void setLifespan(Date lifespan) {
        this.lifespan = lifespan;
    }

    public void setMfrsName(String mfrsName) {
        this.mfrsName = mfrsName;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPrescriptionDate(Date prescriptionDate) {
        this.prescriptionDate = prescriptionDate;
    }

    /**
     * The scale is kept as given. Setting 1.0 on one entity and 1.00 on another makes the two
     * unequal, even though the amounts are numerically the same.
     */
    public void setProductCa(BigDecimal productCa) {
        this.productCa = productCa;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductLot(String productLot) {
        this.productLot = productLot;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductOutDate(Date productOutDate) {
        this.productOutDate = productOutDate;
    }

    public void setProductPp(BigDecimal productPp) {
        this.productPp = productPp;
    }

    public void setProductQty(BigDecimal productQty) {
        this.productQty = productQty;
    }

    public void setProductSpecs(String productSpecs) {
        this.productSpecs = productSpecs;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public void setPurchaseCode(String purchaseCode) {
        this.purchaseCode = purchaseCode;
    }

    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public void setSalesType(String salesType) {
        this.salesType = salesType;
    }

    public void setSellerCode(String sellerCode) {
        this.sellerCode = sellerCode;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setUtboundCode(String utboundCode) {
        this.utboundCode = utboundCode;
    }

    public void setUtboundRowCode(String utboundRowCode) {
        this.utboundRowCode = utboundRowCode;
    }

    /**
     * Equality is decided field by field in declaration order, and the method returns false at the
     * first mismatch. No field acts as a key. Two rows with the same id but any other field
     * different are unequal, and two rows with different ids are never equal.
     */
    @Override
    public boolean equals(Object o) {
        // Handles comparison with itself at once, before any field is read.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here. It also rejects
        // objects of any type that is not this class or a subclass.
        if (!(o instanceof BjSaleDataEntity)) {
            return false;
        }
        BjSaleDataEntity other = (BjSaleDataEntity) o;
        // Asking the other object whether it accepts this one keeps equals symmetric. A subclass
        // that overrides canEqual to demand its own type will then refuse a plain BjSaleDataEntity
        // from either side.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        // The same null-safe test repeats for every field: two nulls match, null against non-null
        // fails, and otherwise the field's own equals decides.
        Object this$approvalNumber = this.getApprovalNumber();
        Object other$approvalNumber = other.getApprovalNumber();
        if (this$approvalNumber == null ? other$approvalNumber != null : !this$approvalNumber.equals(other$approvalNumber)) {
            return false;
        }
        // Date.equals compares the millisecond timestamps, so two Date objects holding the same
        // instant are equal.
        Object this$createTime = this.getCreateTime();
        Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) {
            return false;
        }
        Object this$department = this.getDepartment();
        Object other$department = other.getDepartment();
        if (this$department == null ? other$department != null : !this$department.equals(other$department)) {
            return false;
        }
        Object this$dose = this.getDose();
        Object other$dose = other.getDose();
        if (this$dose == null ? other$dose != null : !this$dose.equals(other$dose)) {
            return false;
        }
        Object this$esc = this.getEsc();
        Object other$esc = other.getEsc();
        if (this$esc == null ? other$esc != null : !this$esc.equals(other$esc)) {
            return false;
        }
        // Integer values compare by value here, not by reference, so ids outside the small cached
        // range still match correctly.
        Object this$id = this.getId();
        Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
            return false;
        }
        Object this$indication = this.getIndication();
        Object other$indication = other.getIndication();
        if (this$indication == null ? other$indication != null : !this$indication.equals(other$indication)) {
            return false;
        }
        Object this$lifespan = this.getLifespan();
        Object other$lifespan = other.getLifespan();
        if (this$lifespan == null ? other$lifespan != null : !this$lifespan.equals(other$lifespan)) {
            return false;
        }
        Object this$mfrsName = this.getMfrsName();
        Object other$mfrsName = other.getMfrsName();
        if (this$mfrsName == null ? other$mfrsName != null : !this$mfrsName.equals(other$mfrsName)) {
            return false;
        }
        Object this$patientId = this.getPatientId();
        Object other$patientId = other.getPatientId();
        if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId)) {
            return false;
        }
        Object this$prescriptionDate = this.getPrescriptionDate();
        Object other$prescriptionDate = other.getPrescriptionDate();
        if (this$prescriptionDate == null ? other$prescriptionDate != null : !this$prescriptionDate.equals(other$prescriptionDate)) {
            return false;
        }
        // BigDecimal.equals requires the same value and the same scale. For example, 2.5 and 2.50
        // fail this check.
        Object this$productCa = this.getProductCa();
        Object other$productCa = other.getProductCa();
        if (this$productCa == null ? other$productCa != null : !this$productCa.equals(other$productCa)) {
            return false;
        }
        Object this$productCode = this.getProductCode();
        Object other$productCode = other.getProductCode();
        if (this$productCode == null ? other$productCode != null : !this$productCode.equals(other$productCode)) {
            return false;
        }
        Object this$productLot = this.getProductLot();
        Object other$productLot = other.getProductLot();
        if (this$productLot == null ? other$productLot != null : !this$productLot.equals(other$productLot)) {
            return false;
        }
        Object this$productName = this.getProductName();
        Object other$productName = other.getProductName();
        if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName)) {
            return false;
        }
        Object this$productOutDate = this.getProductOutDate();
        Object other$productOutDate = other.getProductOutDate();
        if (this$productOutDate == null ? other$productOutDate != null : !this$productOutDate.equals(other$productOutDate)) {
            return false;
        }
        Object this$productPp = this.getProductPp();
        Object other$productPp = other.getProductPp();
        if (this$productPp == null ? other$productPp != null : !this$productPp.equals(other$productPp)) {
            return false;
        }
        // The quantity is also a BigDecimal and follows the same scale-sensitive rule as the
        // prices above.
        Object this$productQty = this.getProductQty();
        Object other$productQty = other.getProductQty();
        if (this$productQty == null ? other$productQty != null : !this$productQty.equals(other$productQty)) {
            return false;
        }
        Object this$productSpecs = this.getProductSpecs();
        Object other$productSpecs = other.getProductSpecs();
        if (this$productSpecs == null ? other$productSpecs != null : !this$productSpecs.equals(other$productSpecs)) {
            return false;
        }
        Object this$productUnit = this.getProductUnit();
        Object other$productUnit = other.getProductUnit();
        if (this$productUnit == null ? other$productUnit != null : !this$productUnit.equals(other$productUnit)) {
            return false;
        }
        Object this$purchaseCode = this.getPurchaseCode();
        Object other$purchaseCode = other.getPurchaseCode();
        if (this$purchaseCode == null ? other$purchaseCode != null : !this$purchaseCode.equals(other$purchaseCode)) {
            return false;
        }
        Object this$purchaseName = this.getPurchaseName();
        Object other$purchaseName = other.getPurchaseName();
        if (this$purchaseName == null ? other$purchaseName != null : !this$purchaseName.equals(other$purchaseName)) {
            return false;
        }
        Object this$receivingAddress = this.getReceivingAddress();
        Object other$receivingAddress = other.getReceivingAddress();
        if (this$receivingAddress == null ? other$receivingAddress != null : !this$receivingAddress.equals(other$receivingAddress)) {
            return false;
        }
        Object this$salesType = this.getSalesType();
        Object other$salesType = other.getSalesType();
        if (this$salesType == null ? other$salesType != null : !this$salesType.equals(other$salesType)) {
            return false;
        }
        Object this$sellerCode = this.getSellerCode();
        Object other$sellerCode = other.getSellerCode();
        if (this$sellerCode == null ? other$sellerCode != null : !this$sellerCode.equals(other$sellerCode)) {
            return false;
        }
        Object this$sellerName = this.getSellerName();
        Object other$sellerName = other.getSellerName();
        if (this$sellerName == null ? other$sellerName != null : !this$sellerName.equals(other$sellerName)) {
            return false;
        }
        Object this$utboundCode = this.getUtboundCode();
        Object other$utboundCode = other.getUtboundCode();
        if (this$utboundCode == null ? other$utboundCode != null : !this$utboundCode.equals(other$utboundCode)) {
            return false;
        }
        // This is the last field. Reaching the return below means all 28 field checks passed.
        Object this$utboundRowCode = this.getUtboundRowCode();
        Object other$utboundRowCode = other.getUtboundRowCode();
        if (this$utboundRowCode == null ? other$utboundRowCode != null : !this$utboundRowCode.equals(other$utboundRowCode)) {
            return false;
        }
        // Only reached when every field matched or was null on both sides.
        return true;
    }

    /**
     * Returns true for this class and any subclass. A subclass that adds its own fields should
     * override this so that the check in equals stays symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof BjSaleDataEntity;
    }

    /**
     * Combines every field that equals compares, in the same order, so equal entities always
     * produce equal hashes. Each step multiplies the running result by 59 and adds the field's
     * hash, or 43 when the field is null.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        // Starting from 1 rather than 0 means that leading null fields still move the result.
        int result = 1;
        Object $approvalNumber = this.getApprovalNumber();
        // Worked example: if approvalNumber is null, the result becomes 1*59+43 = 102.
        result = result * 59 + ($approvalNumber == null ? 43 : $approvalNumber.hashCode());
        Object $createTime = this.getCreateTime();
        // Continuing the example: if createTime is also null, the result becomes 102*59+43 = 6061.
        // An entity with all 28 fields null always hashes to the same fixed value.
        result = result * 59 + ($createTime == null ? 43 : $createTime.hashCode());
        Object $department = this.getDepartment();
        result = result * 59 + ($department == null ? 43 : $department.hashCode());
        Object $dose = this.getDose();
        result = result * 59 + ($dose == null ? 43 : $dose.hashCode());
        Object $esc = this.getEsc();
        result = result * 59 + ($esc == null ? 43 : $esc.hashCode());
        Object $id = this.getId();
        // Integer.hashCode is the int value itself, so an id of 7 adds exactly 7 at this step.
        result = result * 59 + ($id == null ? 43 : $id.hashCode());
        Object $indication = this.getIndication();
        result = result * 59 + ($indication == null ? 43 : $indication.hashCode());
        Object $lifespan = this.getLifespan();
        result = result * 59 + ($lifespan == null ? 43 : $lifespan.hashCode());
        Object $mfrsName = this.getMfrsName();
        result = result * 59 + ($mfrsName == null ? 43 : $mfrsName.hashCode());
        Object $patientId = this.getPatientId();
        result = result * 59 + ($patientId == null ? 43 : $patientId.hashCode());
        Object $prescriptionDate = this.getPrescriptionDate();
        result = result * 59 + ($prescriptionDate == null ? 43 : $prescriptionDate.hashCode());
        Object $productCa = this.getProductCa();
        // BigDecimal's hash depends on scale as well as value, which matches its scale-sensitive
        // equals used above.
        result = result * 59 + ($productCa == null ? 43 : $productCa.hashCode());
        Object $productCode = this.getProductCode();
        result = result * 59 + ($productCode == null ? 43 : $productCode.hashCode());
        Object $productLot = this.getProductLot();
        result = result * 59 + ($productLot == null ? 43 : $productLot.hashCode());
        Object $productName = this.getProductName();
        result = result * 59 + ($productName == null ? 43 : $productName.hashCode());
        Object $productOutDate = this.getProductOutDate();
        result = result * 59 + ($productOutDate == null ? 43 : $productOutDate.hashCode());
        Object $productPp = this.getProductPp();
        result = result * 59 + ($productPp == null ? 43 : $productPp.hashCode());
        Object $productQty = this.getProductQty();
        result = result * 59 + ($productQty == null ? 43 : $productQty.hashCode());
        Object $productSpecs = this.getProductSpecs();
        result = result * 59 + ($productSpecs == null ? 43 : $productSpecs.hashCode());
        Object $productUnit = this.getProductUnit();
        result = result * 59 + ($productUnit == null ? 43 : $productUnit.hashCode());
        Object $purchaseCode = this.getPurchaseCode();
        result = result * 59 + ($purchaseCode == null ? 43 : $purchaseCode.hashCode());
        Object $purchaseName = this.getPurchaseName();
        result = result * 59 + ($purchaseName == null ? 43 : $purchaseName.hashCode());
        Object $receivingAddress = this.getReceivingAddress();
        result = result * 59 + ($receivingAddress == null ? 43 : $receivingAddress.hashCode());
        Object $salesType = this.getSalesType();
        result = result * 59 + ($salesType == null ? 43 : $salesType.hashCode());
        Object $sellerCode = this.getSellerCode();
        result = result * 59 + ($sellerCode == null ? 43 : $sellerCode.hashCode());
        Object $sellerName = this.getSellerName();
        result = result * 59 + ($sellerName == null ? 43 : $sellerName.hashCode());
        Object $utboundCode = this.getUtboundCode();
        result = result * 59 + ($utboundCode == null ? 43 : $utboundCode.hashCode());
        Object $utboundRowCode = this.getUtboundRowCode();
        // After many multiplications by 59 the int overflows and wraps silently. This is harmless
        // for hashing, because only consistency between equal objects matters.
        result = result * 59 + ($utboundRowCode == null ? 43 : $utboundRowCode.hashCode());
        // The result may be negative because of the wrap-around above.
        return result;
    }

    @Override
    public String toString() {
        // Builds the text with string concatenation, so null fields print as "null" rather than
        // failing. The Date fields use Date.toString, which formats them in the JVM's default time
        // zone. The fields appear in the same order that equals and hashCode use.
        return "BjSaleDataEntity(approvalNumber=" + this.getApprovalNumber() + ", createTime=" + this.getCreateTime() + ", department=" + this.getDepartment() + ", dose=" + this.getDose() + ", esc=" + this.getEsc() + ", id=" + this.getId() + ", indication=" + this.getIndication() + ", lifespan=" + this.getLifespan() + ", mfrsName=" + this.getMfrsName() + ", patientId=" + this.getPatientId() + ", prescriptionDate=" + this.getPrescriptionDate() + ", productCa=" + this.getProductCa() + ", productCode=" + this.getProductCode() + ", productLot=" + this.getProductLot() + ", productName=" + this.getProductName() + ", productOutDate=" + this.getProductOutDate() + ", productPp=" + this.getProductPp() + ", productQty=" + this.getProductQty() + ", productSpecs=" + this.getProductSpecs() + ", productUnit=" + this.getProductUnit() + ", purchaseCode=" + this.getPurchaseCode() + ", purchaseName=" + this.getPurchaseName() + ", receivingAddress=" + this.getReceivingAddress() + ", salesType=" + this.getSalesType() + ", sellerCode=" + this.getSellerCode() + ", sellerName=" + this.getSellerName() + ", utboundCode=" + this.getUtboundCode() + ", utboundRowCode=" + this.getUtboundRowCode() + ")";
    }
}
