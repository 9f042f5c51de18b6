package com.eltavel.sys.api.dto.drug;

import lombok.Data;

/**
 * 药品入库条件(SysDrugIn)类
 */
@Data
public class SysDrugInDto {

	/**
	 * 租户id
	 */
	private Integer tenantId;
	/**
	 * 操作人id
	 */
	private Integer userId;
	/**
	 * 药品名
	 */
	private String drugName;
	/**
	 * 入库数量
	 */
	private Integer inNum;
	/**
	 * 药品类型
	 */
	private String drugType;
	/**
	 * 供应商id
	 */
	private String supplierId;
	/**
	 * 供应商名称
	 */
	private String supplierName;
	/**
	 * 入库用途
	 */
	private String warehousingUse;
	/**
	 * 入库方式
	 */
	private String warehousingMethod;
}
