/*
 * Inventory query holder that extends SysDrugInventoryEntity with filter, day-count and sort
 * options; @EqualsAndHashCode(callSuper = false) makes equals and hashCode compare only the fields
 * declared here, so two objects that differ only in inherited entity fields count as equal.
 */
package com.eltavel.sys.api.dto.drug;

import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryEntity;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 药品库存(SysDrugInventory)类
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SysDrugInventoryDto extends SysDrugInventoryEntity {

	@Schema(description = "模糊搜索")
	private String search;

	@Schema(description = "显示零库存")
	private String displayZero;

	@Schema(description = "药品滞销预警")
	private String unsalableType;

	@Schema(description = "药品滞销预警")
	private String effectiveType;

	@Schema(description = "天数")
	private Integer days;

	@Schema(description = "综合排序")
	private String mixedSort;
}
