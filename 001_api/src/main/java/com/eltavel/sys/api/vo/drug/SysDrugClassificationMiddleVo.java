/*
 * A plain mutable record of seven values: an Integer id, four String fields, an Integer
 * classificationId and a String name. It has no logic beyond field access and value-based equals,
 * hashCode and toString. Setters store whatever they receive, including null, and nothing checks
 * that the fields agree with each other. equals and hashCode both read every field through its
 * getter. So two instances holding equal values in all seven fields compare equal and hash alike,
 * and a subclass that overrides a getter changes both.
 */
package com.eltavel.sys.api.vo.drug;

/**
 * (SysDrugClassificationMiddle)实体类
 *
 */
public class SysDrugClassificationMiddleVo {
    /**
     *  Id
     */
    private Integer id;
    /**
     *  通用名ID
     */
    private String drugId;
    /**
     *  商品名
     */
    private String drugsName;
    /**
     *  剂型
     */
    private String drugsType;
    /**
     *  规格
     */
    private String specifications;
    /**
     *  分类ID
     */
    private Integer classificationId;
    /**
     *  分类名称
     */
    private String name;

	public Integer getId() {
		return id;
	}

	public String getDrugId() {
		return drugId;
	}

	public String getDrugsName() {
		return drugsName;
	}

	public String getDrugsType() {
		return drugsType;
	}

	public String getSpecifications() {
		return specifications;
	}

	public Integer getClassificationId() {
		return classificationId;
	}

	public String getName() {
		return name;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setDrugId(String drugId) {
		this.drugId = drugId;
	}

	public void setDrugsName(String drugsName) {
		this.drugsName = drugsName;
	}

	public void setDrugsType(String drugsType) {
		this.drugsType = drugsType;
	}

	public void setSpecifications(String specifications) {
		this.specifications = specifications;
	}

	public void setClassificationId(Integer classificationId) {
		this.classificationId = classificationId;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Compares fields in declaration order and returns false at the first mismatch without reading
	 * later fields. A null field matches only another null.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof SysDrugClassificationMiddleVo)) return false;
		final SysDrugClassificationMiddleVo other = (SysDrugClassificationMiddleVo) o;
		// Asking the other object whether it accepts this one keeps equality symmetric when a
		// subclass narrows canEqual. For two instances of this exact class the check always
		// passes.
		if (!other.canEqual((Object) this)) return false;
		final Object this$id = this.getId();
		final Object other$id = other.getId();
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		final Object this$drugId = this.getDrugId();
		final Object other$drugId = other.getDrugId();
		if (this$drugId == null ? other$drugId != null : !this$drugId.equals(other$drugId)) return false;
		final Object this$drugsName = this.getDrugsName();
		final Object other$drugsName = other.getDrugsName();
		if (this$drugsName == null ? other$drugsName != null : !this$drugsName.equals(other$drugsName)) return false;
		final Object this$drugsType = this.getDrugsType();
		final Object other$drugsType = other.getDrugsType();
		if (this$drugsType == null ? other$drugsType != null : !this$drugsType.equals(other$drugsType)) return false;
		final Object this$specifications = this.getSpecifications();
		final Object other$specifications = other.getSpecifications();
		if (this$specifications == null ? other$specifications != null : !this$specifications.equals(other$specifications))
			return false;
		final Object this$classificationId = this.getClassificationId();
		final Object other$classificationId = other.getClassificationId();
		if (this$classificationId == null ? other$classificationId != null : !this$classificationId.equals(other$classificationId))
			return false;
		final Object this$name = this.getName();
		final Object other$name = other.getName();
		if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
		return true;
	}

	/**
	 * Accepts any instance of this type or a subclass. A subclass that adds fields to its own
	 * equals overrides this to accept only its own type, so mixed comparisons stay two-sided.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof SysDrugClassificationMiddleVo;
	}

	/**
	 * Starts at 1 and, for each field, computes result*59 plus that field's hash, adding 43 when
	 * the field is null; int overflow wraps silently. With every field null, the first step gives
	 * 1*59+43=102 and the second 102*59+43=6061, continuing through all seven fields.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $id = this.getId();
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		final Object $drugId = this.getDrugId();
		result = result * PRIME + ($drugId == null ? 43 : $drugId.hashCode());
		final Object $drugsName = this.getDrugsName();
		result = result * PRIME + ($drugsName == null ? 43 : $drugsName.hashCode());
		final Object $drugsType = this.getDrugsType();
		result = result * PRIME + ($drugsType == null ? 43 : $drugsType.hashCode());
		final Object $specifications = this.getSpecifications();
		result = result * PRIME + ($specifications == null ? 43 : $specifications.hashCode());
		final Object $classificationId = this.getClassificationId();
		result = result * PRIME + ($classificationId == null ? 43 : $classificationId.hashCode());
		final Object $name = this.getName();
		result = result * PRIME + ($name == null ? 43 : $name.hashCode());
		return result;
	}

	/**
	 * String concatenation prints a null field as the text null, so this never throws on unset
	 * values.
	 */
	@Override
	public String toString() {
		return "SysDrugClassificationMiddleVo(id=" + this.getId() + ", drugId=" + this.getDrugId() + ", drugsName=" + this.getDrugsName() + ", drugsType=" + this.getDrugsType() + ", specifications=" + this.getSpecifications() + ", classificationId=" + this.getClassificationId() + ", name=" + this.getName() + ")";
	}
}
