/*
 * Defines one spreadsheet row of pharmacy stock-in data for export or import with EasyExcel, with
 * Lombok generating accessors, a builder and both constructors. Every column header has two
 * levels, so the shared top cell "药房库存明细" spans all ten column names below it. The two date fields
 * also carry Jackson formatting, so JSON output shows them as yyyy-MM-dd in GMT+8.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyIn;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentFontStyle;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;
import com.eltavel.sys.api.excel.ExcelMerge;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Header cells get a solid fill using indexed colour 40 and a 12-point font, body cells use 11
 * points, and each column is 20 characters wide.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ColumnWidth(20)

public class SysDrugPharmacyInExcel implements Serializable {

	/**
	 * A fixed value keeps serialized instances compatible across builds of this class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 入库单号
	 */

	@ExcelProperty(value = {"药房库存明细", "入库单号"})
	@ExcelMerge(isPrimaryKey = true)
	private String id;
	/**
	 * 采购总金额
	 */
	@ExcelProperty(value = {"药房库存明细", "采购总金额"})
	private BigDecimal purchaseAmount;

	/**
	 * 零售价总金额
	 */
	@ExcelProperty(value = {"药房库存明细", "零售价总金额"})
	private BigDecimal retailAmount;
	/**
	 * 审核人
	 */

	@ExcelProperty(value = {"药房库存明细", "审核人"})
	private String reviewedBy;
	/**
	 * 入库方式
	 */

	@ExcelProperty(value = {"药房库存明细", "入库方式"})
	private String warehousingMethod;
	/**
	 * 入库时间
	 */

	@ExcelProperty(value = {"药房库存明细", "入库时间"})
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date warehousingTime;
	/**
	 * 入库人
	 */

	@ExcelProperty(value = {"药房库存明细", "入库人"})
	private String warehousingUse;
	/**
	 * 入库库房
	 */

	@ExcelProperty(value = {"药房库存明细", "入库库房"})
	private String warehousingWarehouse;
	/**
	 * 确认时间
	 */

	@ExcelProperty(value = {"药房库存明细", "确认时间"})
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date confirmTime;
	/**
	 * 审核状态
	 */
	@ExcelProperty(value = {"药房库存明细", "审核状态"})
	private String auditStatus;
}
