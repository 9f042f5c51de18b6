/*
 * Inbound-stock query holder that extends SysDrugInventoryInEntity with search text, a time range,
 * a pharmacy-out id and a list of attached rows; equals and hashCode from @Data cover only the
 * fields declared here.
 */
package com.eltavel.sys.api.dto.drug;

import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInPrescriptionEntity;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

import java.util.List;

/**
 * 药库入库(SysDrugInventoryIn)类
 */
@Data
public class SysDrugInventoryInDto extends SysDrugInventoryInEntity {

	@Schema(description = "模糊搜索")
	private String search;

	/**
	 * Both times are plain strings rather than date types, so nothing in this class parses or
	 * checks their format.
	 */
	@Schema(description = "开始时间")
	private String startTime;

	@Schema(description = "结束时间")
	private String endTime;

	private String drugPharmacyOutId;

	@Schema(description = "药库入库-附表")
	private List<SysDrugInventoryInPrescriptionEntity> drugInPreList;
}
