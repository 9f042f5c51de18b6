/*
 * Holds the passenger-transport details of an invoice as eight mutable String fields, each with a
 * plain getter and setter that accepts any value, null included. equals, hashCode and toString
 * each walk the same eight fields in declaration order through the getters, so the three stay
 * consistent only if every field change is made in all of them. Since even travelDate is text,
 * matching is by exact characters, and nothing here orders or interprets the values.
 */
package com.eltavel.sys.web.mvc.utils.nuonuo;

import lombok.Data;

/**
 * 旅客运输服务
 *
 */
@Data
public class InvoiceTravellerTransportEntity {
    /**
     * All fields are Strings that start as null; travelDate is not a date type, so the same day
     * written in two formats compares unequal, and nothing checks the card type or number.
     */
    private String traveller;
    private String travelDate;
    private String travellerCardType;
    private String travellerCardNo;
    private String travelPlace;
    private String arrivePlace;
    private String vehicleType;
    private String vehicleLevel;

    /**
     * Getters return the stored reference unchanged, possibly null, and are what equals, hashCode
     * and toString read, so overriding one in a subclass affects all three.
     */
    public String getTraveller() {
        return this.traveller;
    }

    public String getTravelDate() {
        return this.travelDate;
    }

    public String getTravellerCardType() {
        return this.travellerCardType;
    }

    public String getTravellerCardNo() {
        return this.travellerCardNo;
    }

    public String getTravelPlace() {
        return this.travelPlace;
    }

    public String getArrivePlace() {
        return this.arrivePlace;
    }

    public String getVehicleType() {
        return this.vehicleType;
    }

    public String getVehicleLevel() {
        return this.vehicleLevel;
    }

    /**
     * Setters store the argument as given; changing a field after the object is used as a HashMap
     * key or put in a HashSet changes its hash and the collection will no longer find it.
     */
    public void setTraveller(String traveller) {
        this.traveller = traveller;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public void setTravellerCardType(String travellerCardType) {
        this.travellerCardType = travellerCardType;
    }

    public void setTravellerCardNo(String travellerCardNo) {
        this.travellerCardNo = travellerCardNo;
    }

    public void setTravelPlace(String travelPlace) {
        this.travelPlace = travelPlace;
    }

    public void setArrivePlace(String arrivePlace) {
        this.arrivePlace = arrivePlace;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehicleLevel(String vehicleLevel) {
        this.vehicleLevel = vehicleLevel;
    }

    /**
     * True only when the other object is an InvoiceTravellerTransportEntity that accepts this one
     * through canEqual and all eight fields match by String.equals, with two nulls counting as
     * equal; a null argument fails the instanceof test and returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof InvoiceTravellerTransportEntity)) return false;
        InvoiceTravellerTransportEntity other = (InvoiceTravellerTransportEntity) o;
        // The argument's canEqual is consulted so that a subclass refusing the base class makes
        // the comparison fail in both directions.
        if (!other.canEqual(this)) return false;
        Object this$traveller = getTraveller(), other$traveller = other.getTraveller();
        // Pattern used for each field: a null on this side requires a null on the other side,
        // otherwise String.equals decides, so "A" against null and null against "A" both fail.
        if (this$traveller == null ? other$traveller != null : !this$traveller.equals(other$traveller)) return false;
        Object this$travelDate = getTravelDate(), other$travelDate = other.getTravelDate();
        if (this$travelDate == null ? other$travelDate != null : !this$travelDate.equals(other$travelDate))
            return false;
        Object this$travellerCardType = getTravellerCardType(), other$travellerCardType = other.getTravellerCardType();
        if (this$travellerCardType == null ? other$travellerCardType != null : !this$travellerCardType.equals(other$travellerCardType))
            return false;
        Object this$travellerCardNo = getTravellerCardNo(), other$travellerCardNo = other.getTravellerCardNo();
        if (this$travellerCardNo == null ? other$travellerCardNo != null : !this$travellerCardNo.equals(other$travellerCardNo))
            return false;
        Object this$travelPlace = getTravelPlace(), other$travelPlace = other.getTravelPlace();
        if (this$travelPlace == null ? other$travelPlace != null : !this$travelPlace.equals(other$travelPlace))
            return false;
        Object this$arrivePlace = getArrivePlace(), other$arrivePlace = other.getArrivePlace();
        if (this$arrivePlace == null ? other$arrivePlace != null : !this$arrivePlace.equals(other$arrivePlace))
            return false;
        Object this$vehicleType = getVehicleType(), other$vehicleType = other.getVehicleType();
        if (this$vehicleType == null ? other$vehicleType != null : !this$vehicleType.equals(other$vehicleType))
            return false;
        Object this$vehicleLevel = getVehicleLevel(), other$vehicleLevel = other.getVehicleLevel();
        // The last test is negated and returned, so the result is true only when vehicleLevel also
        // matches.
        return !(this$vehicleLevel == null ? other$vehicleLevel != null : !this$vehicleLevel.equals(other$vehicleLevel));
    }

    /**
     * Called on the argument by equals; subclasses may override it to reject comparison with plain
     * instances.
     */
    protected boolean canEqual(Object other) {
        return other instanceof InvoiceTravellerTransportEntity;
    }

    /**
     * Starts at 1 and, for each of the eight fields, multiplies by 59 and adds the field's hash or
     * 43 for null; with every field null the first five steps reach 1244954382, and the sixth
     * multiplication overflows int and wraps silently, so hashes can be negative.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $traveller = getTraveller();
        result = result * 59 + (($traveller == null) ? 43 : $traveller.hashCode());
        Object $travelDate = getTravelDate();
        result = result * 59 + (($travelDate == null) ? 43 : $travelDate.hashCode());
        Object $travellerCardType = getTravellerCardType();
        result = result * 59 + (($travellerCardType == null) ? 43 : $travellerCardType.hashCode());
        Object $travellerCardNo = getTravellerCardNo();
        result = result * 59 + (($travellerCardNo == null) ? 43 : $travellerCardNo.hashCode());
        Object $travelPlace = getTravelPlace();
        result = result * 59 + (($travelPlace == null) ? 43 : $travelPlace.hashCode());
        Object $arrivePlace = getArrivePlace();
        result = result * 59 + (($arrivePlace == null) ? 43 : $arrivePlace.hashCode());
        Object $vehicleType = getVehicleType();
        result = result * 59 + (($vehicleType == null) ? 43 : $vehicleType.hashCode());
        Object $vehicleLevel = getVehicleLevel();
        result = result * 59 + (($vehicleLevel == null) ? 43 : $vehicleLevel.hashCode());
        return result;
    }

    /**
     * Prints all eight fields in declaration order; null shows as "null" and an empty string as
     * nothing after the equals sign.
     */
    @Override
    public String toString() {
        return "InvoiceTravellerTransportEntity(traveller=" + getTraveller() + ", travelDate=" + getTravelDate() + ", travellerCardType=" + getTravellerCardType() + ", travellerCardNo=" + getTravellerCardNo() + ", travelPlace=" + getTravelPlace() + ", arrivePlace=" + getArrivePlace() + ", vehicleType=" + getVehicleType() + ", vehicleLevel=" + getVehicleLevel() + ")";
    }
}
