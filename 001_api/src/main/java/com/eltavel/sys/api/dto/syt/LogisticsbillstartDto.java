/*
 * Carries one logistics order header: ten single values (nine strings and one int flag) plus a
 * list of LogisticsDrugsDto lines. Callers fill it through the setters, and the drugs list is kept
 * by reference rather than copied. equals, hashCode and toString read all twelve fields through
 * the getters. For drugs, equals and hashCode defer to the List contract, which compares and
 * hashes the elements in order using each LogisticsDrugsDto's own equals and hashCode.
 */
package com.eltavel.sys.api.dto.syt;

import java.util.List;

public class LogisticsbillstartDto {

    /**
     * 01	开单类型:1收货 2拒收 3发货
     */
    private String ordertype;
    /**
     * 02	物流数据下达订单编号
     */
    private String orderno;
    /**
     * 03	发货企业名称
     */
    private String corpname;
    /**
     * 04	发货企业唯一识别码(target_company字段值)
     */
    private String corpshortcode;
    /**
     * 05	发货企业机构代码（target_isv字段值 )
     */
    private String corp_org_code;
    /**
     * 06	是否有特殊药品：0，无,1，有
     */
    private int isspecialdrugs;
    /**
     * 07	接收方类型，使用0301-配送单（收货、发货）  0303-退货单（拒收）
     */
    private String to_person;
    /**
     * 08	发货人
     */
    private String from_address;
    /**
     * 09	收货人
     */
    private String to_address;
    /**
     * 10	送货人姓名
     */
    private String usercode;
    /**
     * 11	退货原因
     */
    private String returnreasondesc;
    // 以下为药品明细
    /**
     * 12	订单商品信息
     */
    private List<LogisticsDrugsDto> drugs;

    public String getOrdertype() {
        return this.ordertype;
    }

    public String getOrderno() {
        return this.orderno;
    }

    public String getCorpname() {
        return this.corpname;
    }

    public String getCorpshortcode() {
        return this.corpshortcode;
    }

    public String getCorp_org_code() {
        return this.corp_org_code;
    }

    /**
     * isspecialdrugs is an int, so a header whose flag was never set reads 0, the value the field
     * comment gives for no special drugs.
     */
    public int getIsspecialdrugs() {
        return this.isspecialdrugs;
    }

    public String getTo_person() {
        return this.to_person;
    }

    public String getFrom_address() {
        return this.from_address;
    }

    public String getTo_address() {
        return this.to_address;
    }

    public String getUsercode() {
        return this.usercode;
    }

    public String getReturnreasondesc() {
        return this.returnreasondesc;
    }

    /**
     * Returns the stored list itself, so changes a caller makes through it alter this header's
     * equality and hash.
     */
    public List<LogisticsDrugsDto> getDrugs() {
        return this.drugs;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setCorpname(String corpname) {
        this.corpname = corpname;
    }

    public void setCorpshortcode(String corpshortcode) {
        this.corpshortcode = corpshortcode;
    }

    public void setCorp_org_code(String corp_org_code) {
        this.corp_org_code = corp_org_code;
    }

    public void setIsspecialdrugs(int isspecialdrugs) {
        this.isspecialdrugs = isspecialdrugs;
    }

    public void setTo_person(String to_person) {
        this.to_person = to_person;
    }

    public void setFrom_address(String from_address) {
        this.from_address = from_address;
    }

    public void setTo_address(String to_address) {
        this.to_address = to_address;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public void setReturnreasondesc(String returnreasondesc) {
        this.returnreasondesc = returnreasondesc;
    }

    /**
     * Keeps the caller's list reference: changing that list later changes this object. A null
     * argument stays null and is not replaced by an empty list.
     */
    public void setDrugs(List<LogisticsDrugsDto> drugs) {
        this.drugs = drugs;
    }

    /**
     * Headers are equal only when all twelve fields match, with null matching only null. drugs is
     * compared with List.equals, which needs the same size and pairwise equal items in the same
     * order. The same drugs listed in a different order therefore make two headers unequal.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof LogisticsbillstartDto)) return false;
        final LogisticsbillstartDto other = (LogisticsbillstartDto) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$ordertype = this.getOrdertype();
        final Object other$ordertype = other.getOrdertype();
        if (this$ordertype == null ? other$ordertype != null : !this$ordertype.equals(other$ordertype)) return false;
        final Object this$orderno = this.getOrderno();
        final Object other$orderno = other.getOrderno();
        if (this$orderno == null ? other$orderno != null : !this$orderno.equals(other$orderno)) return false;
        final Object this$corpname = this.getCorpname();
        final Object other$corpname = other.getCorpname();
        if (this$corpname == null ? other$corpname != null : !this$corpname.equals(other$corpname)) return false;
        final Object this$corpshortcode = this.getCorpshortcode();
        final Object other$corpshortcode = other.getCorpshortcode();
        if (this$corpshortcode == null ? other$corpshortcode != null : !this$corpshortcode.equals(other$corpshortcode))
            return false;
        final Object this$corp_org_code = this.getCorp_org_code();
        final Object other$corp_org_code = other.getCorp_org_code();
        if (this$corp_org_code == null ? other$corp_org_code != null : !this$corp_org_code.equals(other$corp_org_code))
            return false;
        // The flag is a primitive and is compared by value, so an unset 0 equals an explicit 0.
        if (this.getIsspecialdrugs() != other.getIsspecialdrugs()) return false;
        final Object this$to_person = this.getTo_person();
        final Object other$to_person = other.getTo_person();
        if (this$to_person == null ? other$to_person != null : !this$to_person.equals(other$to_person)) return false;
        final Object this$from_address = this.getFrom_address();
        final Object other$from_address = other.getFrom_address();
        if (this$from_address == null ? other$from_address != null : !this$from_address.equals(other$from_address))
            return false;
        final Object this$to_address = this.getTo_address();
        final Object other$to_address = other.getTo_address();
        if (this$to_address == null ? other$to_address != null : !this$to_address.equals(other$to_address))
            return false;
        final Object this$usercode = this.getUsercode();
        final Object other$usercode = other.getUsercode();
        if (this$usercode == null ? other$usercode != null : !this$usercode.equals(other$usercode)) return false;
        final Object this$returnreasondesc = this.getReturnreasondesc();
        final Object other$returnreasondesc = other.getReturnreasondesc();
        if (this$returnreasondesc == null ? other$returnreasondesc != null : !this$returnreasondesc.equals(other$returnreasondesc))
            return false;
        final Object this$drugs = this.getDrugs();
        final Object other$drugs = other.getDrugs();
        // A null drugs field equals only another null; a header with an empty list is not equal to
        // one with no list.
        if (this$drugs == null ? other$drugs != null : !this$drugs.equals(other$drugs)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof LogisticsbillstartDto;
    }

    /**
     * Uses the same scheme as the other classes: result starts at 1, then for each field it is
     * multiplied by 59 and the field's hash is added, or 43 for null. This hash depends on every
     * drug line's hashCode, so large orders cost more to hash, and changing any line changes the
     * header's value.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $ordertype = this.getOrdertype();
        result = result * PRIME + ($ordertype == null ? 43 : $ordertype.hashCode());
        final Object $orderno = this.getOrderno();
        result = result * PRIME + ($orderno == null ? 43 : $orderno.hashCode());
        final Object $corpname = this.getCorpname();
        result = result * PRIME + ($corpname == null ? 43 : $corpname.hashCode());
        final Object $corpshortcode = this.getCorpshortcode();
        result = result * PRIME + ($corpshortcode == null ? 43 : $corpshortcode.hashCode());
        final Object $corp_org_code = this.getCorp_org_code();
        result = result * PRIME + ($corp_org_code == null ? 43 : $corp_org_code.hashCode());
        result = result * PRIME + this.getIsspecialdrugs();
        final Object $to_person = this.getTo_person();
        result = result * PRIME + ($to_person == null ? 43 : $to_person.hashCode());
        final Object $from_address = this.getFrom_address();
        result = result * PRIME + ($from_address == null ? 43 : $from_address.hashCode());
        final Object $to_address = this.getTo_address();
        result = result * PRIME + ($to_address == null ? 43 : $to_address.hashCode());
        final Object $usercode = this.getUsercode();
        result = result * PRIME + ($usercode == null ? 43 : $usercode.hashCode());
        final Object $returnreasondesc = this.getReturnreasondesc();
        result = result * PRIME + ($returnreasondesc == null ? 43 : $returnreasondesc.hashCode());
        final Object $drugs = this.getDrugs();
        // A null list adds 43, but an empty list adds 1 because List.hashCode of an empty list is
        // 1. The two cases therefore hash differently, matching equals treating them as unequal.
        result = result * PRIME + ($drugs == null ? 43 : $drugs.hashCode());
        return result;
    }

    /**
     * The drugs part is whatever the list's toString returns; for the standard list classes that
     * is each item's LogisticsDrugsDto text in brackets, so orders with many lines give long
     * strings.
     */
    public String toString() {
        return "LogisticsbillstartDto(ordertype=" + this.getOrdertype() + ", orderno=" + this.getOrderno() + ", corpname=" + this.getCorpname() + ", corpshortcode=" + this.getCorpshortcode() + ", corp_org_code=" + this.getCorp_org_code() + ", isspecialdrugs=" + this.getIsspecialdrugs() + ", to_person=" + this.getTo_person() + ", from_address=" + this.getFrom_address() + ", to_address=" + this.getTo_address() + ", usercode=" + this.getUsercode() + ", returnreasondesc=" + this.getReturnreasondesc() + ", drugs=" + this.getDrugs() + ")";
    }
}
