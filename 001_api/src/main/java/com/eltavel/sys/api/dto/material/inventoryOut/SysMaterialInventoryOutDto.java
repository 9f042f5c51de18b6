/*
 * Carries the fields of a material outbound stock record, such as the receiving department, the
 * supplier, the purchase and retail amounts, the times and the audit status, plus a search value.
 * Lombok's @Data generates the accessors, equals, hashCode and toString. By default these equals
 * and hashCode compare only the fields declared here, not the inherited ones.
 */
package com.eltavel.sys.api.dto.material.inventoryOut;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 材料出库(SysMaterialInventoryOut)DTO
 */
@Data
public class SysMaterialInventoryOutDto extends OnlyPageEntity implements Serializable {

	/**
	 * A fixed version lets serialized instances still deserialize after recompiling. Changing it
	 * makes older serialized copies fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 审核状态
	 */
	private String auditStatus;
	/**
	 * 复合用途
	 */
	private String compositeUse;
	/**
	 * 创建人id(userid)
	 */
	private Integer createId;
	/**
	 * 接收科室id
	 */
	private String departmentId;
	/**
	 * 接收科室
	 */
	private String departmentName;
	/**
	 * 主键
	 */
	private String id;
	/**
	 * 出库方式
	 */
	private String outboundMethod;
	/**
	 * 出库进价金额
	 */
	private String outboundPurchaseAmount;
	/**
	 * 出库零售金额
	 */
	private String outboundRetailAmount;
	/**
	 * 出库时间
	 */
	private Date outboundTime;
	/**
	 * 出库用途
	 */
	private String outboundUse;
	/**
	 * 出库仓库
	 */
	private String outboundWarehouse;
	/**
	 * 领取用途
	 */
	private String recipientUse;
	/**
	 * 备注
	 */
	private String remarks;
	/**
	 * 供应商id
	 */
	private String supplierId;
	/**
	 * 供应商名称
	 */
	private String supplierName;
	/**
	 * 租户id
	 */
	private Integer tenantId;
	/**
	 * 修改人id
	 */
	private Integer updateId;

	/**
	 * 搜索
	 */
	private String search;

	/**
	 * 确认时间
	 */
	private Date confirmTime;
}
