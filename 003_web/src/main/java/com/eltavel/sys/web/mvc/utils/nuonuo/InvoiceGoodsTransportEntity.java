/*
 * Holds the goods-transport details of an invoice as five mutable String fields, each with a plain
 * getter and setter that does no checking. equals, hashCode and toString are written out over the
 * same five fields in the same order and read them through the getters, so a field added later has
 * to be added to all three by hand to keep them consistent.
 */
package com.eltavel.sys.web.mvc.utils.nuonuo;

import lombok.Data;

/**
 * 货物运输服务
 *
 */
@Data
public class InvoiceGoodsTransportEntity {
    private String transportTool;
    private String transportToolNum;
    private String origin;
    private String destination;
    private String goodsName;

    public String getTransportTool() {
        return this.transportTool;
    }

    public String getTransportToolNum() {
        return this.transportToolNum;
    }

    public String getOrigin() {
        return this.origin;
    }

    public String getDestination() {
        return this.destination;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public void setTransportTool(String transportTool) {
        this.transportTool = transportTool;
    }

    public void setTransportToolNum(String transportToolNum) {
        this.transportToolNum = transportToolNum;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * True only for another InvoiceGoodsTransportEntity that accepts this one through canEqual and
     * matches on all five fields; two nulls count as equal, and comparison stops at the first
     * mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof InvoiceGoodsTransportEntity)) return false;
        InvoiceGoodsTransportEntity other = (InvoiceGoodsTransportEntity) o;
        // Asking the argument keeps equality symmetric if a subclass overrides canEqual to reject
        // the base class.
        if (!other.canEqual(this)) return false;
        Object this$transportTool = getTransportTool(), other$transportTool = other.getTransportTool();
        if (this$transportTool == null ? other$transportTool != null : !this$transportTool.equals(other$transportTool))
            return false;
        Object this$transportToolNum = getTransportToolNum(), other$transportToolNum = other.getTransportToolNum();
        if (this$transportToolNum == null ? other$transportToolNum != null : !this$transportToolNum.equals(other$transportToolNum))
            return false;
        Object this$origin = getOrigin(), other$origin = other.getOrigin();
        if (this$origin == null ? other$origin != null : !this$origin.equals(other$origin)) return false;
        Object this$destination = getDestination(), other$destination = other.getDestination();
        if (this$destination == null ? other$destination != null : !this$destination.equals(other$destination))
            return false;
        Object this$goodsName = getGoodsName(), other$goodsName = other.getGoodsName();
        // The final field's test is negated and returned, so the result is true only if goodsName
        // also matches.
        return !(this$goodsName == null ? other$goodsName != null : !this$goodsName.equals(other$goodsName));
    }

    /**
     * Called on the argument by equals; a subclass may override it to refuse comparison with plain
     * instances.
     */
    protected boolean canEqual(Object other) {
        return other instanceof InvoiceGoodsTransportEntity;
    }

    /**
     * Each field in order multiplies the running value by 59 and adds its hash, or 43 when it is
     * null; with all five fields null the value goes 1, 102, 6061, 357642, 21100921, and ends at
     * 1244954382.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $transportTool = getTransportTool();
        result = result * 59 + (($transportTool == null) ? 43 : $transportTool.hashCode());
        Object $transportToolNum = getTransportToolNum();
        result = result * 59 + (($transportToolNum == null) ? 43 : $transportToolNum.hashCode());
        Object $origin = getOrigin();
        result = result * 59 + (($origin == null) ? 43 : $origin.hashCode());
        Object $destination = getDestination();
        result = result * 59 + (($destination == null) ? 43 : $destination.hashCode());
        Object $goodsName = getGoodsName();
        result = result * 59 + (($goodsName == null) ? 43 : $goodsName.hashCode());
        return result;
    }

    /**
     * Null fields print as the text "null", while empty strings print nothing after the equals
     * sign.
     */
    @Override
    public String toString() {
        return "InvoiceGoodsTransportEntity(transportTool=" + getTransportTool() + ", transportToolNum=" + getTransportToolNum() + ", origin=" + getOrigin() + ", destination=" + getDestination() + ", goodsName=" + getGoodsName() + ")";
    }
}
