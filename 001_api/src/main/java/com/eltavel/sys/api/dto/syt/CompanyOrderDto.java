/*
 * Carries four nullable strings that together make up one order query. The fields are plain
 * mutable state with no checks in the setters. Equality, hashing and text output are each built
 * from all four fields, read through the getters.
 */
package com.eltavel.sys.api.dto.syt;

/**
 * @description：订单查询参数实体
 */
public class CompanyOrderDto {



    /**
     * 单据类型,0301配送单，0303退货单，
     */
    private String bill_type;
    /**
     * 单据唯一id
     */
    private String bill_out_id;
    /**
     * 单据号，唯一
     */
    private String bill_code;
    /**
     * 机构编码
     */
    private String drugcode;

    /**
     * Leaves every field null; equals and hashCode accept null as an ordinary value rather than
     * failing on it.
     */
    public CompanyOrderDto() {
    }

    /**
     * Only the document code is set, so the other three fields stay null; two instances built from
     * the same code are equal until either one gets another field assigned.
     */
    public CompanyOrderDto(String bill_code) {
        this.bill_code = bill_code;
    }

    public String getBill_type() {
        return this.bill_type;
    }

    public String getBill_out_id() {
        return this.bill_out_id;
    }

    public String getBill_code() {
        return this.bill_code;
    }

    public String getDrugcode() {
        return this.drugcode;
    }

    public void setBill_type(String bill_type) {
        this.bill_type = bill_type;
    }

    public void setBill_out_id(String bill_out_id) {
        this.bill_out_id = bill_out_id;
    }

    public void setBill_code(String bill_code) {
        this.bill_code = bill_code;
    }

    public void setDrugcode(String drugcode) {
        this.drugcode = drugcode;
    }

    /**
     * Returns true only when all four fields match, with null matching only null; the canEqual
     * call on the other object lets a subclass that overrides it refuse equality with a plain
     * instance, which keeps the result the same in both directions.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CompanyOrderDto)) return false;
        final CompanyOrderDto other = (CompanyOrderDto) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$bill_type = this.getBill_type();
        final Object other$bill_type = other.getBill_type();
        if (this$bill_type == null ? other$bill_type != null : !this$bill_type.equals(other$bill_type)) return false;
        final Object this$bill_out_id = this.getBill_out_id();
        final Object other$bill_out_id = other.getBill_out_id();
        if (this$bill_out_id == null ? other$bill_out_id != null : !this$bill_out_id.equals(other$bill_out_id))
            return false;
        final Object this$bill_code = this.getBill_code();
        final Object other$bill_code = other.getBill_code();
        if (this$bill_code == null ? other$bill_code != null : !this$bill_code.equals(other$bill_code)) return false;
        final Object this$drugcode = this.getDrugcode();
        final Object other$drugcode = other.getDrugcode();
        if (this$drugcode == null ? other$drugcode != null : !this$drugcode.equals(other$drugcode)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CompanyOrderDto;
    }

    /**
     * Each field is folded in as result*59 plus its hash, or 43 when null; with all fields null
     * the value runs 1, 102, 6061, 357642, 21100921. Changing a field after the object is placed
     * in a hash-based collection changes this value.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $bill_type = this.getBill_type();
        result = result * PRIME + ($bill_type == null ? 43 : $bill_type.hashCode());
        final Object $bill_out_id = this.getBill_out_id();
        result = result * PRIME + ($bill_out_id == null ? 43 : $bill_out_id.hashCode());
        final Object $bill_code = this.getBill_code();
        result = result * PRIME + ($bill_code == null ? 43 : $bill_code.hashCode());
        final Object $drugcode = this.getDrugcode();
        result = result * PRIME + ($drugcode == null ? 43 : $drugcode.hashCode());
        return result;
    }

    public String toString() {
        return "CompanyOrderDto(bill_type=" + this.getBill_type() + ", bill_out_id=" + this.getBill_out_id() + ", bill_code=" + this.getBill_code() + ", drugcode=" + this.getDrugcode() + ")";
    }
}
