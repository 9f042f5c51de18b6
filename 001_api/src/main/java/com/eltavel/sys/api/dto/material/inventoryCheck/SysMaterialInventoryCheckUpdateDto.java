/*
 * Input for updating an inventory check, holding the header fields plus update-form detail rows.
 * Only id is constrained: when the object is validated, @NotBlank rejects a null, empty or
 * whitespace-only id with the given message.
 */
package com.eltavel.sys.api.dto.material.inventoryCheck;

import com.eltavel.sys.api.dto.material.inventoryCheckPrescrip.SysMaterialInventoryCheckPrescriptionUpdateDto;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * 盘点表
 */
@Data
public class SysMaterialInventoryCheckUpdateDto implements Serializable {
	/**
	 * The fixed version keeps serialized instances readable only while the fields stay compatible.
	 */
	private static final long serialVersionUID=1L;

	/**id*/
	@NotBlank(message = "主键id不能为空")
	private String id;

	/**盘点时间*/
	private Date checkTime;

	/**盘点单名称*/
	private String inventoryName;

	/**盘点类型*/
	private String checkType;

	/**盘点数量*/
	private Integer checkNumber;

	/**采购总价*/
	private BigDecimal purchasePricePl;

	/**零售总价*/
	private BigDecimal retailPricePl;

	/**审核人员*/
	private String auditUse;

	/**盘点人员*/
	private String checkUse;

	/**审核状态*/
	private String auditStatus;

	/**租户ID*/
	private Integer tenantId;

	/**处方详情*/
	private List<SysMaterialInventoryCheckPrescriptionUpdateDto> prescripList;


}
