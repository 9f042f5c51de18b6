package com.eltavel.sys.api.vo.drug;

import com.eltavel.sys.api.model.drug.SysDrugClassificationEntity;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

/**
 * A tree node for drug classifications. It adds child nodes and a child flag to the fields
 * inherited from the entity, and each child can hold its own children to any depth.
 */
public class SysDrugClassificationVo extends SysDrugClassificationEntity {
	/**
	 * Jackson leaves this property out of the JSON when it is null or an empty list, so leaf nodes
	 * are sent without a children key.
	 */
	@JsonInclude(JsonInclude.Include.NON_EMPTY)
	private List<SysDrugClassificationVo> children;
	/**
	 * Starts as false rather than null. Jackson omits it from the JSON only when it has been set
	 * to null.
	 */
	@JsonInclude(JsonInclude.Include.NON_EMPTY)
	private Boolean hasChildren = false;

	public List<SysDrugClassificationVo> getChildren() {
		return children;
	}

	public Boolean getHasChildren() {
		return hasChildren;
	}

	/**
	 * The list is stored by reference, so later changes to it show up in this node.
	 */
	public void setChildren(List<SysDrugClassificationVo> children) {
		this.children = children;
	}

	public void setHasChildren(Boolean hasChildren) {
		this.hasChildren = hasChildren;
	}

	/**
	 * Compares the inherited fields through super.equals and then the two fields declared here, with
	 * null matching only null. The check from the other side through canEqual keeps the comparison
	 * symmetric with subclasses.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof SysDrugClassificationVo)) return false;
		final SysDrugClassificationVo other = (SysDrugClassificationVo) o;
		if (!other.canEqual((Object) this)) return false;
		if (!super.equals(o)) return false;
		final Object this$children = this.getChildren();
		final Object other$children = other.getChildren();
		if (this$children == null ? other$children != null : !this$children.equals(other$children)) return false;
		final Object this$hasChildren = this.getHasChildren();
		final Object other$hasChildren = other.getHasChildren();
		if (this$hasChildren == null ? other$hasChildren != null : !this$hasChildren.equals(other$hasChildren))
			return false;
		return true;
	}

	@Override
	protected boolean canEqual(final Object other) {
		return other instanceof SysDrugClassificationVo;
	}

	/**
	 * Starts from the inherited hash and combines the same two fields that equals uses, so equal
	 * nodes hash alike. A null field adds 43. For a node with no children and hasChildren false, the
	 * result is (super.hashCode()*59+43)*59 + Boolean.FALSE.hashCode().
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = super.hashCode();
		final Object $children = this.getChildren();
		// The hash of a list depends on every child, so deep trees are hashed recursively. A
		// change to a child alters this hash.
		result = result * PRIME + ($children == null ? 43 : $children.hashCode());
		final Object $hasChildren = this.getHasChildren();
		result = result * PRIME + ($hasChildren == null ? 43 : $hasChildren.hashCode());
		return result;
	}

	/**
	 * Prints the children recursively through the list's own toString.
	 */
	@Override
	public String toString() {
		return "SysDrugClassificationVo(children=" + this.getChildren() + ", hasChildren=" + this.getHasChildren() + ")";
	}
}
