/*
 * Holds one row of eight values: a date kept as a String, an Integer effectiveTimeWarning, a batch
 * number, an Integer stock count and three descriptive strings. It has accessors and value-based
 * equals, hashCode and toString. The date is plain text set by the caller; nothing in this class
 * parses or validates it. equals and hashCode cover the same eight fields through their getters,
 * so instances equal in every field hash alike. Setters accept null for any field, and both
 * methods handle null without throwing.
 */
package com.eltavel.sys.api.vo.drug;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * 药品效期警告列表
 */
public class SysDrugEffectiveWarningVo {
	/**
	 * 药品ID
	 */
	private String drugsId;
	/**
	 * 失效日期
	 */
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private String effectiveTime;
	/**
	 * 效期警告
	 */
	private Integer effectiveTimeWarning;
	/**
	 * 批次号
	 */
	private String batchNumber;
	/**
	 * 实际库存
	 */
	private Integer actualInventory;

	/**
	 * 药品名
	 */
	private String drugsName;
	/**
	 * 生产厂商
	 */
	private String manufacturer;
	/**
	 * 规格
	 */
	private String specifications;

	public String getDrugsId() {
		return drugsId;
	}

	/**
	 * Returns the stored text as is. Nothing here checks it against the yyyy-MM-dd pattern
	 * declared on the field.
	 */
	public String getEffectiveTime() {
		return effectiveTime;
	}

	/**
	 * Integer, so an unset value is null rather than 0, and callers that unbox it must handle that
	 * case.
	 */
	public Integer getEffectiveTimeWarning() {
		return effectiveTimeWarning;
	}

	public String getBatchNumber() {
		return batchNumber;
	}

	public Integer getActualInventory() {
		return actualInventory;
	}

	public String getDrugsName() {
		return drugsName;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getSpecifications() {
		return specifications;
	}

	public void setDrugsId(String drugsId) {
		this.drugsId = drugsId;
	}

	/**
	 * Accepts any text, including an empty string or a date written in another format.
	 */
	public void setEffectiveTime(String effectiveTime) {
		this.effectiveTime = effectiveTime;
	}

	public void setEffectiveTimeWarning(Integer effectiveTimeWarning) {
		this.effectiveTimeWarning = effectiveTimeWarning;
	}

	public void setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
	}

	public void setActualInventory(Integer actualInventory) {
		this.actualInventory = actualInventory;
	}

	public void setDrugsName(String drugsName) {
		this.drugsName = drugsName;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setSpecifications(String specifications) {
		this.specifications = specifications;
	}

	/**
	 * Compares all eight fields in declaration order and stops at the first difference. A null
	 * matches only null.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof SysDrugEffectiveWarningVo)) return false;
		final SysDrugEffectiveWarningVo other = (SysDrugEffectiveWarningVo) o;
		// Lets the other object veto the match through its own canEqual, which keeps equality
		// symmetric with subclasses.
		if (!other.canEqual((Object) this)) return false;
		final Object this$drugsId = this.getDrugsId();
		final Object other$drugsId = other.getDrugsId();
		if (this$drugsId == null ? other$drugsId != null : !this$drugsId.equals(other$drugsId)) return false;
		final Object this$effectiveTime = this.getEffectiveTime();
		final Object other$effectiveTime = other.getEffectiveTime();
		// String.equals is exact and case-sensitive, so the same day written as 2024-01-05 in one
		// object and 2024-1-5 in another makes the two unequal.
		if (this$effectiveTime == null ? other$effectiveTime != null : !this$effectiveTime.equals(other$effectiveTime))
			return false;
		final Object this$effectiveTimeWarning = this.getEffectiveTimeWarning();
		final Object other$effectiveTimeWarning = other.getEffectiveTimeWarning();
		if (this$effectiveTimeWarning == null ? other$effectiveTimeWarning != null : !this$effectiveTimeWarning.equals(other$effectiveTimeWarning))
			return false;
		final Object this$batchNumber = this.getBatchNumber();
		final Object other$batchNumber = other.getBatchNumber();
		if (this$batchNumber == null ? other$batchNumber != null : !this$batchNumber.equals(other$batchNumber))
			return false;
		final Object this$actualInventory = this.getActualInventory();
		final Object other$actualInventory = other.getActualInventory();
		if (this$actualInventory == null ? other$actualInventory != null : !this$actualInventory.equals(other$actualInventory))
			return false;
		final Object this$drugsName = this.getDrugsName();
		final Object other$drugsName = other.getDrugsName();
		if (this$drugsName == null ? other$drugsName != null : !this$drugsName.equals(other$drugsName)) return false;
		final Object this$manufacturer = this.getManufacturer();
		final Object other$manufacturer = other.getManufacturer();
		if (this$manufacturer == null ? other$manufacturer != null : !this$manufacturer.equals(other$manufacturer))
			return false;
		final Object this$specifications = this.getSpecifications();
		final Object other$specifications = other.getSpecifications();
		if (this$specifications == null ? other$specifications != null : !this$specifications.equals(other$specifications))
			return false;
		return true;
	}

	/**
	 * True for this type and subclasses; a subclass adding fields narrows it to its own type.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof SysDrugEffectiveWarningVo;
	}

	/**
	 * Begins at 1 and, for each field in equals order, computes result*59 plus that field's hash,
	 * or 43 for null; overflow wraps. For an object with only actualInventory set to 7, the first
	 * two steps give 102 and then 6061, and 7 is added at the fifth step.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $drugsId = this.getDrugsId();
		result = result * PRIME + ($drugsId == null ? 43 : $drugsId.hashCode());
		final Object $effectiveTime = this.getEffectiveTime();
		result = result * PRIME + ($effectiveTime == null ? 43 : $effectiveTime.hashCode());
		final Object $effectiveTimeWarning = this.getEffectiveTimeWarning();
		result = result * PRIME + ($effectiveTimeWarning == null ? 43 : $effectiveTimeWarning.hashCode());
		final Object $batchNumber = this.getBatchNumber();
		result = result * PRIME + ($batchNumber == null ? 43 : $batchNumber.hashCode());
		final Object $actualInventory = this.getActualInventory();
		result = result * PRIME + ($actualInventory == null ? 43 : $actualInventory.hashCode());
		final Object $drugsName = this.getDrugsName();
		result = result * PRIME + ($drugsName == null ? 43 : $drugsName.hashCode());
		final Object $manufacturer = this.getManufacturer();
		result = result * PRIME + ($manufacturer == null ? 43 : $manufacturer.hashCode());
		final Object $specifications = this.getSpecifications();
		result = result * PRIME + ($specifications == null ? 43 : $specifications.hashCode());
		return result;
	}

	/**
	 * Lists the fields in declaration order; a null field prints as the text null rather than
	 * throwing.
	 */
	@Override
	public String toString() {
		return "SysDrugEffectiveWarningVo(drugsId=" + this.getDrugsId() + ", effectiveTime=" + this.getEffectiveTime() + ", effectiveTimeWarning=" + this.getEffectiveTimeWarning() + ", batchNumber=" + this.getBatchNumber() + ", actualInventory=" + this.getActualInventory() + ", drugsName=" + this.getDrugsName() + ", manufacturer=" + this.getManufacturer() + ", specifications=" + this.getSpecifications() + ")";
	}
}
