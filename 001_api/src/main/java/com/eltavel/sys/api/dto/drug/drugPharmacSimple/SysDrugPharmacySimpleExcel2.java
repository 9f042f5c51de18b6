/*
 * Describes one row of a pharmacy inventory detail spreadsheet for EasyExcel. Each annotated field
 * becomes a column, and since every header array starts with the same first entry, EasyExcel
 * merges that entry into one top header row spanning all columns above the per-column titles.
 * Lombok supplies accessors, both constructors and a builder, so rows can be built in code or
 * filled by the library when reading.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacSimple;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentFontStyle;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * These class-level styles apply to every column: solid-filled header cells, 12-point header font,
 * 11-point body font, and width 20, since no field sets its own.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@HeadStyle(
		fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND,
		fillForegroundColor = 40
)
@HeadFontStyle(
		fontHeightInPoints = 12
)
@ContentFontStyle(
		fontHeightInPoints = 11
)
@ColumnWidth(20)
@Builder
@ToString
public class SysDrugPharmacySimpleExcel2 implements Serializable {
	private static final long serialVersionUID = 1L;



	/**
	 * No annotation sets an index or order, so the columns follow the order the fields are
	 * declared in.
	 */
	@ExcelProperty(value = {"药房库存明细", "国家医保编码"})
	private String medicalInsuranceCode;


	@ExcelProperty(value = {"药房库存明细", "国家医保名称"})
	private String medicalInsuranceName;



	@ExcelProperty(value = {"药房库存明细", "等级"})
	private String level;


	@ExcelProperty(value = {"药房库存明细", "药编码"})
	private String drugsId;



	@ExcelProperty(value = {"药房库存明细", "第三方编码"})
	private String thirdCode;



	@ExcelProperty(value = {"药房库存明细", "院内编码"})
	private Integer internalCode;


	@ExcelProperty(value = {"药房库存明细", "批准文号"})
	private String approvalNumber;


	@ExcelProperty(value = {"药房库存明细", "库存状态"})
	private String inventoryStatus;


	@ExcelProperty(value = {"药房库存明细", "最小库存预警"})
	private  Integer minActualInventory;


	@ExcelProperty(value = {"药房库存明细", "最大库存预警"})
	private  Integer maxActualInventory;


	/**
	 * Held as text, so it is written as a string cell, unlike the Integer warning thresholds above
	 * it.
	 */
	@ExcelProperty(value = {"药房库存明细", "剩余库存"})
	private String surplusQuantity;


	@ExcelProperty(value = {"药房库存明细", "药品名"})
	private String drugsName;

	@ExcelProperty(value = {"药房库存明细", "药品分类"})
	private String className;



	@ExcelProperty(value = {"药房库存明细", "单位"})
	private String packLargeUnits;


	@ExcelProperty(value = {"药房库存明细", "规格"})
	private String specifications;


	@ExcelProperty(value = {"药房库存明细", "生产厂家"})
	private String manufacturer;


	/**
	 * The totals are stored as given and are not derived from the unit prices in this class.
	 */
	@ExcelProperty(value = {"药房库存明细", "采购总价"})
	private BigDecimal purchasePriseAmount;


	@ExcelProperty(value = {"药房库存明细", "采购单价"})
	private BigDecimal purchasePrice;


	@ExcelProperty(value = {"药房库存明细", "零售价"})
	private BigDecimal retailPrice;


	@ExcelProperty(value = {"药房库存明细", "零售总价"})
	private  BigDecimal retailPriceAmount;


	@ExcelProperty(value = {"药房库存明细", "滞销预警"})
	private String recentlyOutDays;



	@ExcelProperty(value = {"药房库存明细", "药房id"})
	private String warehouse;

	@ExcelProperty(value = {"药房库存明细", "库存上限"})
	private Integer launch;

	@ExcelProperty(value = {"药房库存明细", "库存下限"})
	private Integer offline;
}
