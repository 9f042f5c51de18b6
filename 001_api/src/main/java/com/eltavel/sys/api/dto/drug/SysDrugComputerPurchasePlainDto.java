/*
 * Purchase-plan query holder that adds ids, search text, inventory bounds, warehouse and tenant to
 * the paging fields it inherits from OnlyPageEntity.
 */
package com.eltavel.sys.api.dto.drug;

import com.eltavel.sys.api.model.base.OnlyPageEntity;

import lombok.Data;

/**
 * 计算机采购计划dto
 **/
@Data
public class SysDrugComputerPurchasePlainDto extends OnlyPageEntity {


	private String[] ids;

	private String search;

	private Integer minInventory;

	private Integer maxInventory;

	private String warehouse;

	private Integer tenantId;


}
