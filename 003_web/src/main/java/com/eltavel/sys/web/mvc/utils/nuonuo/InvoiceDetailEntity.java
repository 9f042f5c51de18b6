/*
 * Holds one invoice line as twenty-two mutable String fields, each read and written through a
 * plain getter and setter that accepts any value, null or empty included. Equality, hashing and
 * the text form are written out field by field in declaration order, and all three read through
 * the getters. equals compares every field, hashCode folds the same fields with multiplier 59, and
 * toString prints them all, so the three must be kept in step. Because values such as price or
 * taxRate are kept as text, two lines holding the same number written differently are not equal.
 */
package com.eltavel.sys.web.mvc.utils.nuonuo;

import lombok.Data;

@Data
public class InvoiceDetailEntity {
    /**
     * Every field starts as null and no setter checks or converts its argument, so values such as
     * price, num, tax or taxRate are stored exactly as the caller wrote them, and any parsing
     * happens wherever they are read.
     */
    private String goodsName;
    private String goodsCode;
    private String selfCode;
    private String withTaxFlag;
    private String price;
    private String num;
    private String unit;
    private String specType;
    private String tax;
    private String taxRate;
    private String taxExcludedAmount;
    private String taxIncludedAmount;
    private String invoiceLineProperty;
    private String favouredPolicyFlag;
    private String favouredPolicyName;
    private String deduction;
    private String zeroRateFlag;
    /**
     * dField1 to dField5 are plain strings handled exactly like the other fields, each taking part
     * in equals, hashCode and toString in numeric order after zeroRateFlag.
     */
    private String dField1;
    private String dField2;
    private String dField3;
    private String dField4;
    private String dField5;

    /**
     * Each getter returns the stored reference, possibly null; equals, hashCode and toString call
     * these getters rather than reading the fields, so a subclass that overrides a getter changes
     * all three.
     */
    public String getGoodsName() {
        return this.goodsName;
    }

    public String getGoodsCode() {
        return this.goodsCode;
    }

    public String getSelfCode() {
        return this.selfCode;
    }

    public String getWithTaxFlag() {
        return this.withTaxFlag;
    }

    public String getPrice() {
        return this.price;
    }

    public String getNum() {
        return this.num;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getSpecType() {
        return this.specType;
    }

    public String getTax() {
        return this.tax;
    }

    public String getTaxRate() {
        return this.taxRate;
    }

    public String getTaxExcludedAmount() {
        return this.taxExcludedAmount;
    }

    public String getTaxIncludedAmount() {
        return this.taxIncludedAmount;
    }

    public String getInvoiceLineProperty() {
        return this.invoiceLineProperty;
    }

    public String getFavouredPolicyFlag() {
        return this.favouredPolicyFlag;
    }

    public String getFavouredPolicyName() {
        return this.favouredPolicyName;
    }

    public String getDeduction() {
        return this.deduction;
    }

    public String getZeroRateFlag() {
        return this.zeroRateFlag;
    }

    public String getDField1() {
        return this.dField1;
    }

    public String getDField2() {
        return this.dField2;
    }

    public String getDField3() {
        return this.dField3;
    }

    public String getDField4() {
        return this.dField4;
    }

    public String getDField5() {
        return this.dField5;
    }

    /**
     * Setters overwrite the field without any check; changing a field after the object has been
     * put in a HashSet or used as a HashMap key changes its hashCode, and the collection will then
     * no longer find it.
     */
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setSelfCode(String selfCode) {
        this.selfCode = selfCode;
    }

    public void setWithTaxFlag(String withTaxFlag) {
        this.withTaxFlag = withTaxFlag;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setSpecType(String specType) {
        this.specType = specType;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setTaxExcludedAmount(String taxExcludedAmount) {
        this.taxExcludedAmount = taxExcludedAmount;
    }

    public void setTaxIncludedAmount(String taxIncludedAmount) {
        this.taxIncludedAmount = taxIncludedAmount;
    }

    public void setInvoiceLineProperty(String invoiceLineProperty) {
        this.invoiceLineProperty = invoiceLineProperty;
    }

    public void setFavouredPolicyFlag(String favouredPolicyFlag) {
        this.favouredPolicyFlag = favouredPolicyFlag;
    }

    public void setFavouredPolicyName(String favouredPolicyName) {
        this.favouredPolicyName = favouredPolicyName;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }

    public void setZeroRateFlag(String zeroRateFlag) {
        this.zeroRateFlag = zeroRateFlag;
    }

    public void setDField1(String dField1) {
        this.dField1 = dField1;
    }

    public void setDField2(String dField2) {
        this.dField2 = dField2;
    }

    public void setDField3(String dField3) {
        this.dField3 = dField3;
    }

    public void setDField4(String dField4) {
        this.dField4 = dField4;
    }

    public void setDField5(String dField5) {
        this.dField5 = dField5;
    }

    /**
     * Returns true only when the other object is an InvoiceDetailEntity that accepts this one
     * through canEqual and all twenty-two fields match; two nulls count as equal, a null never
     * equals a non-null, and checking stops at the first field that differs.
     */
    public boolean equals(Object o) {
        // The same reference is equal to itself, so all field comparisons are skipped.
        if (o == this) return true;
        // instanceof is false for null as well as for unrelated types, so equals(null) returns
        // false instead of throwing.
        if (!(o instanceof InvoiceDetailEntity)) return false;
        InvoiceDetailEntity other = (InvoiceDetailEntity) o;
        // The question is put to the other object, so a subclass that overrides canEqual to refuse
        // a plain InvoiceDetailEntity makes the comparison fail in both directions and equality
        // stays symmetric.
        if (!other.canEqual(this)) return false;
        Object this$goodsName = getGoodsName(), other$goodsName = other.getGoodsName();
        // Every field uses this test: if this side is null the other must also be null, otherwise
        // String.equals decides, so goodsName "A" against null fails and null against "A" fails
        // too.
        if (this$goodsName == null ? other$goodsName != null : !this$goodsName.equals(other$goodsName)) return false;
        Object this$goodsCode = getGoodsCode(), other$goodsCode = other.getGoodsCode();
        if (this$goodsCode == null ? other$goodsCode != null : !this$goodsCode.equals(other$goodsCode)) return false;
        Object this$selfCode = getSelfCode(), other$selfCode = other.getSelfCode();
        if (this$selfCode == null ? other$selfCode != null : !this$selfCode.equals(other$selfCode)) return false;
        Object this$withTaxFlag = getWithTaxFlag(), other$withTaxFlag = other.getWithTaxFlag();
        if (this$withTaxFlag == null ? other$withTaxFlag != null : !this$withTaxFlag.equals(other$withTaxFlag))
            return false;
        Object this$price = getPrice(), other$price = other.getPrice();
        // The comparison is textual, so a price of "10" and a price of "10.00" make the two lines
        // unequal.
        if (this$price == null ? other$price != null : !this$price.equals(other$price)) return false;
        Object this$num = getNum(), other$num = other.getNum();
        if (this$num == null ? other$num != null : !this$num.equals(other$num)) return false;
        Object this$unit = getUnit(), other$unit = other.getUnit();
        if (this$unit == null ? other$unit != null : !this$unit.equals(other$unit)) return false;
        Object this$specType = getSpecType(), other$specType = other.getSpecType();
        if (this$specType == null ? other$specType != null : !this$specType.equals(other$specType)) return false;
        Object this$tax = getTax(), other$tax = other.getTax();
        if (this$tax == null ? other$tax != null : !this$tax.equals(other$tax)) return false;
        Object this$taxRate = getTaxRate(), other$taxRate = other.getTaxRate();
        if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate)) return false;
        Object this$taxExcludedAmount = getTaxExcludedAmount(), other$taxExcludedAmount = other.getTaxExcludedAmount();
        if (this$taxExcludedAmount == null ? other$taxExcludedAmount != null : !this$taxExcludedAmount.equals(other$taxExcludedAmount))
            return false;
        Object this$taxIncludedAmount = getTaxIncludedAmount(), other$taxIncludedAmount = other.getTaxIncludedAmount();
        if (this$taxIncludedAmount == null ? other$taxIncludedAmount != null : !this$taxIncludedAmount.equals(other$taxIncludedAmount))
            return false;
        Object this$invoiceLineProperty = getInvoiceLineProperty(), other$invoiceLineProperty = other.getInvoiceLineProperty();
        if (this$invoiceLineProperty == null ? other$invoiceLineProperty != null : !this$invoiceLineProperty.equals(other$invoiceLineProperty))
            return false;
        Object this$favouredPolicyFlag = getFavouredPolicyFlag(), other$favouredPolicyFlag = other.getFavouredPolicyFlag();
        if (this$favouredPolicyFlag == null ? other$favouredPolicyFlag != null : !this$favouredPolicyFlag.equals(other$favouredPolicyFlag))
            return false;
        Object this$favouredPolicyName = getFavouredPolicyName(), other$favouredPolicyName = other.getFavouredPolicyName();
        if (this$favouredPolicyName == null ? other$favouredPolicyName != null : !this$favouredPolicyName.equals(other$favouredPolicyName))
            return false;
        Object this$deduction = getDeduction(), other$deduction = other.getDeduction();
        if (this$deduction == null ? other$deduction != null : !this$deduction.equals(other$deduction)) return false;
        Object this$zeroRateFlag = getZeroRateFlag(), other$zeroRateFlag = other.getZeroRateFlag();
        if (this$zeroRateFlag == null ? other$zeroRateFlag != null : !this$zeroRateFlag.equals(other$zeroRateFlag))
            return false;
        Object this$dField1 = getDField1(), other$dField1 = other.getDField1();
        if (this$dField1 == null ? other$dField1 != null : !this$dField1.equals(other$dField1)) return false;
        Object this$dField2 = getDField2(), other$dField2 = other.getDField2();
        if (this$dField2 == null ? other$dField2 != null : !this$dField2.equals(other$dField2)) return false;
        Object this$dField3 = getDField3(), other$dField3 = other.getDField3();
        if (this$dField3 == null ? other$dField3 != null : !this$dField3.equals(other$dField3)) return false;
        Object this$dField4 = getDField4(), other$dField4 = other.getDField4();
        if (this$dField4 == null ? other$dField4 != null : !this$dField4.equals(other$dField4)) return false;
        Object this$dField5 = getDField5(), other$dField5 = other.getDField5();
        // The last field's test is negated and returned, giving true only when dField5 matches as
        // well.
        return !(this$dField5 == null ? other$dField5 != null : !this$dField5.equals(other$dField5));
    }

    /**
     * Subclasses may override this to reject comparison with instances of the base class; equals
     * calls it on the argument, not on this object.
     */
    protected boolean canEqual(Object other) {
        return other instanceof InvoiceDetailEntity;
    }

    /**
     * Starts at 1 and, for each field in declaration order, multiplies by 59 and adds the field's
     * String hash or 43 for null; with goodsName and goodsCode both null the first two steps give
     * 1*59+43 = 102, then 102*59+43 = 6061.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $goodsName = getGoodsName();
        // Null contributes a fixed 43, so a null field and an empty string hash differently, and
        // they are also unequal in equals.
        result = result * 59 + (($goodsName == null) ? 43 : $goodsName.hashCode());
        Object $goodsCode = getGoodsCode();
        result = result * 59 + (($goodsCode == null) ? 43 : $goodsCode.hashCode());
        Object $selfCode = getSelfCode();
        result = result * 59 + (($selfCode == null) ? 43 : $selfCode.hashCode());
        Object $withTaxFlag = getWithTaxFlag();
        result = result * 59 + (($withTaxFlag == null) ? 43 : $withTaxFlag.hashCode());
        Object $price = getPrice();
        result = result * 59 + (($price == null) ? 43 : $price.hashCode());
        Object $num = getNum();
        result = result * 59 + (($num == null) ? 43 : $num.hashCode());
        Object $unit = getUnit();
        result = result * 59 + (($unit == null) ? 43 : $unit.hashCode());
        Object $specType = getSpecType();
        result = result * 59 + (($specType == null) ? 43 : $specType.hashCode());
        Object $tax = getTax();
        result = result * 59 + (($tax == null) ? 43 : $tax.hashCode());
        Object $taxRate = getTaxRate();
        result = result * 59 + (($taxRate == null) ? 43 : $taxRate.hashCode());
        Object $taxExcludedAmount = getTaxExcludedAmount();
        result = result * 59 + (($taxExcludedAmount == null) ? 43 : $taxExcludedAmount.hashCode());
        Object $taxIncludedAmount = getTaxIncludedAmount();
        result = result * 59 + (($taxIncludedAmount == null) ? 43 : $taxIncludedAmount.hashCode());
        Object $invoiceLineProperty = getInvoiceLineProperty();
        result = result * 59 + (($invoiceLineProperty == null) ? 43 : $invoiceLineProperty.hashCode());
        Object $favouredPolicyFlag = getFavouredPolicyFlag();
        result = result * 59 + (($favouredPolicyFlag == null) ? 43 : $favouredPolicyFlag.hashCode());
        Object $favouredPolicyName = getFavouredPolicyName();
        result = result * 59 + (($favouredPolicyName == null) ? 43 : $favouredPolicyName.hashCode());
        Object $deduction = getDeduction();
        result = result * 59 + (($deduction == null) ? 43 : $deduction.hashCode());
        Object $zeroRateFlag = getZeroRateFlag();
        result = result * 59 + (($zeroRateFlag == null) ? 43 : $zeroRateFlag.hashCode());
        Object $dField1 = getDField1();
        result = result * 59 + (($dField1 == null) ? 43 : $dField1.hashCode());
        Object $dField2 = getDField2();
        result = result * 59 + (($dField2 == null) ? 43 : $dField2.hashCode());
        Object $dField3 = getDField3();
        result = result * 59 + (($dField3 == null) ? 43 : $dField3.hashCode());
        Object $dField4 = getDField4();
        result = result * 59 + (($dField4 == null) ? 43 : $dField4.hashCode());
        Object $dField5 = getDField5();
        result = result * 59 + (($dField5 == null) ? 43 : $dField5.hashCode());
        // Over twenty-two steps the int arithmetic overflows and wraps without error, so the
        // result can be any int, negative ones included.
        return result;
    }

    /**
     * Lists every field in declaration order; a null field prints as "goodsName=null" while an
     * empty string prints as "goodsName=", which keeps the two cases apart in logs.
     */
    public String toString() {
        return "InvoiceDetailEntity(goodsName=" + getGoodsName() + ", goodsCode=" + getGoodsCode() + ", selfCode=" + getSelfCode() + ", withTaxFlag=" + getWithTaxFlag() + ", price=" + getPrice() + ", num=" + getNum() + ", unit=" + getUnit() + ", specType=" + getSpecType() + ", tax=" + getTax() + ", taxRate=" + getTaxRate() + ", taxExcludedAmount=" + getTaxExcludedAmount() + ", taxIncludedAmount=" + getTaxIncludedAmount() + ", invoiceLineProperty=" + getInvoiceLineProperty() + ", favouredPolicyFlag=" + getFavouredPolicyFlag() + ", favouredPolicyName=" + getFavouredPolicyName() + ", deduction=" + getDeduction() + ", zeroRateFlag=" + getZeroRateFlag() + ", dField1=" + getDField1() + ", dField2=" + getDField2() + ", dField3=" + getDField3() + ", dField4=" + getDField4() + ", dField5=" + getDField5() + ")";
    }
}
