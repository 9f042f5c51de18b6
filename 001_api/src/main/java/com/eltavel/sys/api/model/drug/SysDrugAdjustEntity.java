/*
 * Maps one row of sys_drug_adjust, a drug price change that keeps the old, new and adjusted
 * wholesale prices with the stock on hand. Rows from one batch run share parentId. The String id
 * uses IdType.INPUT, so the caller must set it before insert because MyBatis-Plus will not
 * generate it. @EqualsAndHashCode(callSuper = false) leaves the fields inherited from
 * NoIdBaseEntity out of equality and hashing.
 */
package com.eltavel.sys.api.model.drug;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>
 * 药品变价
 * </p>
 *
 * @table sys_drug_adjust
 */
@TableName("sys_drug_adjust")
@EqualsAndHashCode(callSuper = false)
@Data
public class SysDrugAdjustEntity extends NoIdBaseEntity implements Serializable {

    /**
     * Fixed at 1L so serialized instances stay compatible across field changes; altering it breaks
     * deserialization of earlier forms.
     */
    private static final long serialVersionUID = 1L;

	/**
	 * 当前进价
	 */
	@TableField("buy_price")
	private BigDecimal buyPrice;

	/**
	 * 操作人
	 */
	@TableField("create_user")
	private Integer createUser;

	/**
	 * 变价药品id
	 */
	@TableField("drugs_id")
	private String drugsId;

	/**
	 * 药品名
	 */
	@TableField("drug_name")
	private String drugName;

	/**
	 * id
	 */
	@TableId(value = "id", type = IdType.INPUT)
	@TableField("id")
	private String id;

	/**
	 * 生产厂家
	 */
	@TableField("manufacturer")
	private String manufacturer;

	/**
	 * 新批发价（进货价）
	 */
	@TableField("new_price")
	private BigDecimal newPrice;

	/**
	 * 当前库存数量
	 */
	@TableField("now_inventory")
	private Integer nowInventory;

	/**
	 * 原批发价（进货价）
	 */
	@TableField("old_price")
	private BigDecimal oldPrice;

	/**
	 * 批量执行数据id（用来关联批量执行的数据）
	 */
	@TableField("parent_id")
	private String parentId;

	/**
	 * 调整批发价
	 */
	@TableField("pl_price")
	private BigDecimal plPrice;

	/**
	 * 药品规格
	 */
	@TableField("specifications")
	private String specifications;

	/**
	 * 租户id
	 */
	@TableField("tenant_id")
	private Integer tenantId;

	/**
	 * 药品单位
	 */
	@TableField("unit")
	private String unit;
}
