/*
 * Carries one row of eight values between layers: four String descriptors, three Integer stock
 * figures and a String warning. It has accessors and value-based equals, hashCode and toString.
 * Nothing in this class compares the actual figure with the minimum or maximum, or fills in
 * warning; each field holds whatever its setter last received, null included. equals and hashCode
 * read the same eight fields through getters, so instances equal in all of them also hash alike.
 * That agreement is what lets them sit in hash sets or serve as map keys.
 */
package com.eltavel.sys.api.vo.drug;

/**
 * 药品类的智能采购
 */
public class SysDrugComputerPurchasePlainVo {
	/**
	 * 药品ID
	 */
	private String drugsId;
	/**
	 * 药品名
	 */
	private String drugsName;
	/**
	 * 规格
	 */
	private String specifications;
	/**
	 * 生产厂商
	 */
	private String manufacturer;
	/**
	 * 实际库存
	 */
	private Integer actualInventory;
	/**
	 * 预警最低库存
	 */
	private Integer minActualInventory;
	/**
	 * 预警最高库存
	 */
	private Integer maxActualInventory;
	/**
	 * 预警信息
	 */
	private String warning;

	public String getDrugsId() {
		return drugsId;
	}

	public String getDrugsName() {
		return drugsName;
	}

	public String getSpecifications() {
		return specifications;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	/**
	 * Boxed Integer, so an unset count stays null rather than defaulting to zero. Arithmetic on
	 * the returned value unboxes it and throws NullPointerException when it is null.
	 */
	public Integer getActualInventory() {
		return actualInventory;
	}

	/**
	 * Held independently of maxActualInventory; a minimum above the maximum is stored exactly as
	 * given.
	 */
	public Integer getMinActualInventory() {
		return minActualInventory;
	}

	public Integer getMaxActualInventory() {
		return maxActualInventory;
	}

	public String getWarning() {
		return warning;
	}

	public void setDrugsId(String drugsId) {
		this.drugsId = drugsId;
	}

	public void setDrugsName(String drugsName) {
		this.drugsName = drugsName;
	}

	public void setSpecifications(String specifications) {
		this.specifications = specifications;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setActualInventory(Integer actualInventory) {
		this.actualInventory = actualInventory;
	}

	/**
	 * Stores the value with no range check, so negative numbers and null pass through unchanged.
	 */
	public void setMinActualInventory(Integer minActualInventory) {
		this.minActualInventory = minActualInventory;
	}

	public void setMaxActualInventory(Integer maxActualInventory) {
		this.maxActualInventory = maxActualInventory;
	}

	public void setWarning(String warning) {
		this.warning = warning;
	}

	/**
	 * Walks all eight fields in declaration order and returns false at the first field whose
	 * values differ. Two nulls count as equal, and null against a value does not.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof SysDrugComputerPurchasePlainVo)) return false;
		final SysDrugComputerPurchasePlainVo other = (SysDrugComputerPurchasePlainVo) o;
		// The reverse check lets a subclass that narrows canEqual refuse the comparison, keeping
		// a.equals(b) and b.equals(a) in step.
		if (!other.canEqual((Object) this)) return false;
		final Object this$drugsId = this.getDrugsId();
		final Object other$drugsId = other.getDrugsId();
		if (this$drugsId == null ? other$drugsId != null : !this$drugsId.equals(other$drugsId)) return false;
		final Object this$drugsName = this.getDrugsName();
		final Object other$drugsName = other.getDrugsName();
		if (this$drugsName == null ? other$drugsName != null : !this$drugsName.equals(other$drugsName)) return false;
		final Object this$specifications = this.getSpecifications();
		final Object other$specifications = other.getSpecifications();
		if (this$specifications == null ? other$specifications != null : !this$specifications.equals(other$specifications))
			return false;
		final Object this$manufacturer = this.getManufacturer();
		final Object other$manufacturer = other.getManufacturer();
		if (this$manufacturer == null ? other$manufacturer != null : !this$manufacturer.equals(other$manufacturer))
			return false;
		final Object this$actualInventory = this.getActualInventory();
		final Object other$actualInventory = other.getActualInventory();
		// Integer.equals compares numeric value. Two separately boxed counts of 500 are equal
		// here, even though == on the same two objects could be false.
		if (this$actualInventory == null ? other$actualInventory != null : !this$actualInventory.equals(other$actualInventory))
			return false;
		final Object this$minActualInventory = this.getMinActualInventory();
		final Object other$minActualInventory = other.getMinActualInventory();
		if (this$minActualInventory == null ? other$minActualInventory != null : !this$minActualInventory.equals(other$minActualInventory))
			return false;
		final Object this$maxActualInventory = this.getMaxActualInventory();
		final Object other$maxActualInventory = other.getMaxActualInventory();
		if (this$maxActualInventory == null ? other$maxActualInventory != null : !this$maxActualInventory.equals(other$maxActualInventory))
			return false;
		final Object this$warning = this.getWarning();
		final Object other$warning = other.getWarning();
		if (this$warning == null ? other$warning != null : !this$warning.equals(other$warning)) return false;
		return true;
	}

	/**
	 * Accepts this type and any subclass; overriding it in a subclass with extra fields is what
	 * restricts equality to that subclass.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof SysDrugComputerPurchasePlainVo;
	}

	/**
	 * Starts at 1 and, for each field, computes result*59 plus the field's hash, adding 43 for
	 * null; overflow wraps. Integer hashes to its own value, so an actualInventory of 10 adds 10
	 * at its step. With drugsId null, the first step already gives 1*59+43=102.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $drugsId = this.getDrugsId();
		result = result * PRIME + ($drugsId == null ? 43 : $drugsId.hashCode());
		final Object $drugsName = this.getDrugsName();
		result = result * PRIME + ($drugsName == null ? 43 : $drugsName.hashCode());
		final Object $specifications = this.getSpecifications();
		result = result * PRIME + ($specifications == null ? 43 : $specifications.hashCode());
		final Object $manufacturer = this.getManufacturer();
		result = result * PRIME + ($manufacturer == null ? 43 : $manufacturer.hashCode());
		final Object $actualInventory = this.getActualInventory();
		result = result * PRIME + ($actualInventory == null ? 43 : $actualInventory.hashCode());
		final Object $minActualInventory = this.getMinActualInventory();
		result = result * PRIME + ($minActualInventory == null ? 43 : $minActualInventory.hashCode());
		final Object $maxActualInventory = this.getMaxActualInventory();
		result = result * PRIME + ($maxActualInventory == null ? 43 : $maxActualInventory.hashCode());
		final Object $warning = this.getWarning();
		result = result * PRIME + ($warning == null ? 43 : $warning.hashCode());
		return result;
	}

	/**
	 * Prints every field, warning included, in declaration order; null fields appear as the text
	 * null.
	 */
	@Override
	public String toString() {
		return "SysDrugComputerPurchasePlainVo(drugsId=" + this.getDrugsId() + ", drugsName=" + this.getDrugsName() + ", specifications=" + this.getSpecifications() + ", manufacturer=" + this.getManufacturer() + ", actualInventory=" + this.getActualInventory() + ", minActualInventory=" + this.getMinActualInventory() + ", maxActualInventory=" + this.getMaxActualInventory() + ", warning=" + this.getWarning() + ")";
	}
}
