/*
 * Describes one drug line of a logistics order: text for identity, packaging, batch and dates,
 * plus two int fields for pack count and trace mode. Every field is mutable and the setters store
 * whatever they receive, including null. equals, hashCode and toString each read all fourteen
 * fields through the getters in declaration order. Any field added later has to be added to all
 * three, or equal objects may stop hashing alike.
 */
package com.eltavel.sys.api.dto.syt;

/**
 * 物流数据下达，订单药品明细
 */
public class LogisticsDrugsDto {

    /**
     * 商品编码
     */
    private String goodscode;

    /**
     * 商品名称
     */
    private String physic_name;

    /**
     * 包装规格
     */
    private String pkg_spec;

    /**
     * 制剂规格
     */
    private String prepn_spec;

    /**
     * 批准文号
     */
    private String approve_no;

    /**
     * 生产商
     */
    private String productname;

    /**
     * 最小包装单位
     */
    private String maxpackunit;

    /**
     * 商品条码
     */
    private String goodsbarcode;

    /**
     * 包装数量
     */
    private int pack_unit;

    /**
     * 订单商品批号
     * 失效期'或'tracemode为0时，必为空
     */
    private String batch_no;

    /**
     * 订单商品失效期
     * 存储时传空，保持原值
     */
    private String expire_date;

    /**
     * 订单商品生产日期
     * 存储时传空，保持原值
     */
    private String produce_date;

    /**
     * 提前效期天数
     */
    private String nearexpirydays;

    /**
     * 追溯模式：0零售组织、1B2B、2医疗机构、3三级医疗机构、4三方物流公司、5生产企业6 零售机构含三方 7 B2B非数通院8 B2B非数通药房
     */
    private int tracemode;

    public String getGoodscode() {
        return goodscode;
    }

    public String getPhysic_name() {
        return physic_name;
    }

    public String getPkg_spec() {
        return pkg_spec;
    }

    public String getPrepn_spec() {
        return prepn_spec;
    }

    public String getApprove_no() {
        return approve_no;
    }

    public String getProductname() {
        return productname;
    }

    public String getMaxpackunit() {
        return maxpackunit;
    }

    public String getGoodsbarcode() {
        return goodsbarcode;
    }

    /**
     * pack_unit is a primitive int, so a value that was never set reads as 0 and cannot be told
     * apart from an explicit zero.
     */
    public int getPack_unit() {
        return pack_unit;
    }

    /**
     * Any string or null comes back as stored; nothing in this class enforces the rule tying this
     * field to expire_date and tracemode.
     */
    public String getBatch_no() {
        return batch_no;
    }

    /**
     * Dates are held as text, so two items for the same day written in different formats are
     * unequal and hash differently.
     */
    public String getExpire_date() {
        return expire_date;
    }

    public String getProduce_date() {
        return produce_date;
    }

    /**
     * The value is text even though it counts days, so "30" and "030" differ for equals and
     * hashCode.
     */
    public String getNearexpirydays() {
        return nearexpirydays;
    }

    /**
     * tracemode defaults to 0 when never assigned, so an item whose mode was never set behaves
     * exactly like one in mode 0, including for the empty-batch rule described on batch_no.
     */
    public int getTracemode() {
        return tracemode;
    }

    public void setGoodscode(String goodscode) {
        this.goodscode = goodscode;
    }

    public void setPhysic_name(String physic_name) {
        this.physic_name = physic_name;
    }

    public void setPkg_spec(String pkg_spec) {
        this.pkg_spec = pkg_spec;
    }

    public void setPrepn_spec(String prepn_spec) {
        this.prepn_spec = prepn_spec;
    }

    public void setApprove_no(String approve_no) {
        this.approve_no = approve_no;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setMaxpackunit(String maxpackunit) {
        this.maxpackunit = maxpackunit;
    }

    public void setGoodsbarcode(String goodsbarcode) {
        this.goodsbarcode = goodsbarcode;
    }

    public void setPack_unit(int pack_unit) {
        this.pack_unit = pack_unit;
    }

    /**
     * Stores the value as given without looking at tracemode, so that rule depends on what callers
     * pass.
     */
    public void setBatch_no(String batch_no) {
        this.batch_no = batch_no;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public void setProduce_date(String produce_date) {
        this.produce_date = produce_date;
    }

    public void setNearexpirydays(String nearexpirydays) {
        this.nearexpirydays = nearexpirydays;
    }

    public void setTracemode(int tracemode) {
        this.tracemode = tracemode;
    }

    /**
     * Compares the fields in declaration order and returns at the first mismatch. Strings match
     * when both are null or String.equals agrees; the two ints are compared with !=. The canEqual
     * call on the other object lets a subclass that overrides it decline equality, which keeps
     * a.equals(b) and b.equals(a) in step.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof LogisticsDrugsDto)) return false;
        final LogisticsDrugsDto other = (LogisticsDrugsDto) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$goodscode = this.getGoodscode();
        final Object other$goodscode = other.getGoodscode();
        if (this$goodscode == null ? other$goodscode != null : !this$goodscode.equals(other$goodscode)) return false;
        final Object this$physic_name = this.getPhysic_name();
        final Object other$physic_name = other.getPhysic_name();
        if (this$physic_name == null ? other$physic_name != null : !this$physic_name.equals(other$physic_name))
            return false;
        final Object this$pkg_spec = this.getPkg_spec();
        final Object other$pkg_spec = other.getPkg_spec();
        if (this$pkg_spec == null ? other$pkg_spec != null : !this$pkg_spec.equals(other$pkg_spec)) return false;
        final Object this$prepn_spec = this.getPrepn_spec();
        final Object other$prepn_spec = other.getPrepn_spec();
        if (this$prepn_spec == null ? other$prepn_spec != null : !this$prepn_spec.equals(other$prepn_spec))
            return false;
        final Object this$approve_no = this.getApprove_no();
        final Object other$approve_no = other.getApprove_no();
        if (this$approve_no == null ? other$approve_no != null : !this$approve_no.equals(other$approve_no))
            return false;
        final Object this$productname = this.getProductname();
        final Object other$productname = other.getProductname();
        if (this$productname == null ? other$productname != null : !this$productname.equals(other$productname))
            return false;
        final Object this$maxpackunit = this.getMaxpackunit();
        final Object other$maxpackunit = other.getMaxpackunit();
        if (this$maxpackunit == null ? other$maxpackunit != null : !this$maxpackunit.equals(other$maxpackunit))
            return false;
        final Object this$goodsbarcode = this.getGoodsbarcode();
        final Object other$goodsbarcode = other.getGoodsbarcode();
        if (this$goodsbarcode == null ? other$goodsbarcode != null : !this$goodsbarcode.equals(other$goodsbarcode))
            return false;
        // Primitive fields need no null guard and are compared by value.
        if (this.getPack_unit() != other.getPack_unit()) return false;
        final Object this$batch_no = this.getBatch_no();
        final Object other$batch_no = other.getBatch_no();
        if (this$batch_no == null ? other$batch_no != null : !this$batch_no.equals(other$batch_no)) return false;
        final Object this$expire_date = this.getExpire_date();
        final Object other$expire_date = other.getExpire_date();
        if (this$expire_date == null ? other$expire_date != null : !this$expire_date.equals(other$expire_date))
            return false;
        final Object this$produce_date = this.getProduce_date();
        final Object other$produce_date = other.getProduce_date();
        if (this$produce_date == null ? other$produce_date != null : !this$produce_date.equals(other$produce_date))
            return false;
        final Object this$nearexpirydays = this.getNearexpirydays();
        final Object other$nearexpirydays = other.getNearexpirydays();
        if (this$nearexpirydays == null ? other$nearexpirydays != null : !this$nearexpirydays.equals(other$nearexpirydays))
            return false;
        // An unset tracemode (0) matches an explicit mode 0 here.
        if (this.getTracemode() != other.getTracemode()) return false;
        return true;
    }

    /**
     * Checked from the other side in equals, so a subclass with extra fields can return false here
     * and avoid being equal to a base instance that lacks them.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof LogisticsDrugsDto;
    }

    /**
     * Starts at 1, then for each field multiplies by 59 and adds the string's hash, 43 for null,
     * or the raw int. For example, a goodscode of "A" (hash 65) gives 1*59+65 = 124 after the
     * first step. Over fourteen steps the int arithmetic wraps on overflow, which still gives the
     * same result for equal objects.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $goodscode = this.getGoodscode();
        result = result * PRIME + ($goodscode == null ? 43 : $goodscode.hashCode());
        final Object $physic_name = this.getPhysic_name();
        result = result * PRIME + ($physic_name == null ? 43 : $physic_name.hashCode());
        final Object $pkg_spec = this.getPkg_spec();
        result = result * PRIME + ($pkg_spec == null ? 43 : $pkg_spec.hashCode());
        final Object $prepn_spec = this.getPrepn_spec();
        result = result * PRIME + ($prepn_spec == null ? 43 : $prepn_spec.hashCode());
        final Object $approve_no = this.getApprove_no();
        result = result * PRIME + ($approve_no == null ? 43 : $approve_no.hashCode());
        final Object $productname = this.getProductname();
        result = result * PRIME + ($productname == null ? 43 : $productname.hashCode());
        final Object $maxpackunit = this.getMaxpackunit();
        result = result * PRIME + ($maxpackunit == null ? 43 : $maxpackunit.hashCode());
        final Object $goodsbarcode = this.getGoodsbarcode();
        result = result * PRIME + ($goodsbarcode == null ? 43 : $goodsbarcode.hashCode());
        // The int goes in as its own value, so pack_unit 0 adds nothing after the multiply and
        // differs from a null string field, which would add 43.
        result = result * PRIME + this.getPack_unit();
        final Object $batch_no = this.getBatch_no();
        result = result * PRIME + ($batch_no == null ? 43 : $batch_no.hashCode());
        final Object $expire_date = this.getExpire_date();
        result = result * PRIME + ($expire_date == null ? 43 : $expire_date.hashCode());
        final Object $produce_date = this.getProduce_date();
        result = result * PRIME + ($produce_date == null ? 43 : $produce_date.hashCode());
        final Object $nearexpirydays = this.getNearexpirydays();
        result = result * PRIME + ($nearexpirydays == null ? 43 : $nearexpirydays.hashCode());
        // Unlike the null marker for strings, a tracemode of 0 contributes 0, so the last step is
        // just the multiply.
        result = result * PRIME + this.getTracemode();
        return result;
    }

    /**
     * Null strings print as null and the two ints print as numbers, so an unset tracemode shows as
     * 0.
     */
    public String toString() {
        return "LogisticsDrugsDto(goodscode=" + this.getGoodscode() + ", physic_name=" + this.getPhysic_name() + ", pkg_spec=" + this.getPkg_spec() + ", prepn_spec=" + this.getPrepn_spec() + ", approve_no=" + this.getApprove_no() + ", productname=" + this.getProductname() + ", maxpackunit=" + this.getMaxpackunit() + ", goodsbarcode=" + this.getGoodsbarcode() + ", pack_unit=" + this.getPack_unit() + ", batch_no=" + this.getBatch_no() + ", expire_date=" + this.getExpire_date() + ", produce_date=" + this.getProduce_date() + ", nearexpirydays=" + this.getNearexpirydays() + ", tracemode=" + this.getTracemode() + ")";
    }
}
