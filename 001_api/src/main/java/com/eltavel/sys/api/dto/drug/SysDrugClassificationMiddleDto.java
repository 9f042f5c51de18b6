/*
 * Request and response holder for drug classification; Lombok @Data generates getters, setters,
 * equals, hashCode and toString for its fields.
 */
package com.eltavel.sys.api.dto.drug;

import com.eltavel.sys.api.model.drug.SysDrugClassificationMiddleEntity;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

import java.util.List;

/**
 * 药品分类表(SysDrugClassificationMiddle)类
 */
@Data
public class SysDrugClassificationMiddleDto  {

	@Schema(description = "药品分类表主键id")
	private Integer id;

	@Schema(description = "药品名")
	private String drugsName;

	@Schema(description = "药品类型")
	private String drugsType;

	@Schema(description = "租户id")
	private Integer tenantId;

	@Schema(description = "模糊搜索")
	private String search;

	/**
	 * Holds whole middle-table entities rather than ids, so several rows travel in one object.
	 */
	@Schema(description = "药品分类中间表")
	private List<SysDrugClassificationMiddleEntity> middleList;

}
