/*
 * Maps one row of the drug_take_stock table, a stock-take record that sets a drug's recorded stock
 * and amount beside the counted real stock and amount, with the difference kept in discrepancy.
 * Lombok's @Data generates the accessors, equals, hashCode and toString. Because id uses
 * IdType.AUTO, the database assigns it on insert. checkDateStr is marked exist = false, so
 * MyBatis-Plus neither reads nor writes it.
 */
package com.eltavel.sys.api.model.drug;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * @table drug_take_stock
 */
@TableName("drug_take_stock")
@Data
public class DrugTakeStockEntity implements Serializable {

    /**
     * Fixed at 1L so serialized instances stay compatible when fields change; changing it makes
     * earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

	/**
	 * 盘库日期
	 */
	@TableField("check_date")
	private Date checkDate;

	/**
	 * 盘库日期（字符串，非表字段）
	 */
	@TableField(exist = false)
	private String checkDateStr;

	/**
	 * 药品名称
	 */
	@TableField("drug_name")
	private String drugName;

	/**
	 * 货号
	 */
	@TableField("freight_no")
	private String freightNo;

	/**
	 * id
	 */
	@TableField("id")
	@TableId(type = IdType.AUTO)
	private Integer id;

	/**
	 * 生产厂家
	 */
	@TableField("manufacturer")
	private String manufacturer;

	/**
	 * 进价
	 */
	@TableField("purchase_price")
	private BigDecimal purchasePrice;

	/**
	 * 备注
	 */
	@TableField("remark")
	private String remark;

	/**
	 * 售价
	 */
	@TableField("retail_price")
	private BigDecimal retailPrice;

	/**
	 * 库存数量
	 */
	@TableField("stock_num")
	private Integer stockNum;

	/**
	 * 总金额
	 */
	@TableField("total_amount")
	private BigDecimal totalAmount;

	/**
	 * 实际库存数量
	 */
	@TableField("real_stock_num")
	private Integer realStockNum;

	/**
	 * 实际总金额
	 */
	@TableField("real_total_amount")
	private BigDecimal realTotalAmount;

	/**
	 * 第三方编号
	 */
	@TableField("third_code")
	private String thirdCode;

	/**
	 * 单位
	 */
	@TableField("unit")
	private String unit;

	/**
	 * 实际库存与库存量差异
	 */
	@TableField("discrepancy")
	private Integer discrepancy;
}
