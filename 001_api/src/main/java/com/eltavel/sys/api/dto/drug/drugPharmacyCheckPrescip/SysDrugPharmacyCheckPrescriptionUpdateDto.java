/*
 * Carries one drug line of a pharmacy stock check for updating: book count against counted stock,
 * batch, expiry, prices and their strategy variants, tied to its parent check by
 * drugPharmacyCheckId. Lombok @Data generates the accessors, equals, hashCode and toString. It
 * holds the same fields as the save DTO except shelfNumber.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyCheckPrescip;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
* 描述: 药房盘点子信息DIT
*/
@Data
public class SysDrugPharmacyCheckPrescriptionUpdateDto implements Serializable {


	/**
	 * Pinned so Java serialization does not derive an ID from the class shape; adding or removing
	 * fields keeps this value unless changed by hand.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 批次（生产批号）
	 */
	private String batchNumber;
	/**
	 * 账面数
	 */
	private Integer bookInventory;
	/**
	 * 药品盘点表ID
	 */
	private String drugPharmacyCheckId;
	/**
	 * 药品目录类别(药品类型)
	 */
	private String drugType;
	/**
	 * 药品id
	 */
	private String drugsId;
	/**
	 * 药品名称
	 */
	private String drugsName;
	/**
	 * 生产日期（有效期）
	 */
	private Date effectiveTime;
	/**
	 * 主键
	 */
	private String id;
	/**
	 * 生产厂家
	 */
	private String manufacturer;
	/**
	 * 策略数量
	 */
	private Integer plNumber;
	/**
	 * 采购价
	 */
	private BigDecimal purchasePrice;
	/**
	 * 策略价格
	 */
	private BigDecimal purchasePricePl;
	/**
	 * 实盘数
	 */
	private Integer realityInventory;
	/**
	 * 零售价
	 */
	private BigDecimal retailPrice;
	/**
	 * 策略零售价
	 */
	private BigDecimal retailPricePl;
	/**
	 * 规格
	 */
	private String specifications;
	/**
	 * 租户id
	 */
	private Integer tenantId;
}
