/*
 * Describes one row of an exported Excel sheet for a materials stock report: item identity, then
 * opening stock, inbound, outbound and closing figures, each as a quantity plus purchase-price and
 * retail-price totals. EasyExcel reads the annotations to build the header and columns. Lombok
 * supplies accessors, a builder and both constructors, so rows can be built field by field.
 */
package com.eltavel.sys.api.vo.report;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentFontStyle;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;
import com.eltavel.sys.api.excel.ExcelMerge;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Headers get a solid fill using colour index 40 and 12-point text, data cells use 11-point text,
 * and every column is 20 characters wide.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
/**风格**/
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40 )
@HeadFontStyle( fontHeightInPoints = 12 )
@ContentFontStyle( fontHeightInPoints = 11 )
@ColumnWidth( 20 )
public class MSInventoryVo implements Serializable{
	/**
	 * Keep this value fixed so instances serialized earlier can still be deserialized after the
	 * fields change.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Every column shares the top header cell "材料进销存明细", which EasyExcel merges across the whole
	 * row. Only this field carries ExcelMerge, marked as the primary key.
	 */
	@ExcelProperty({"材料进销存明细", "材料编码"})
	@ExcelMerge(isPrimaryKey = true)
	private String drugsId;

	/**
	 * No column index is set, so columns appear in field declaration order.
	 */
	@ExcelProperty({"材料进销存明细", "材料名称"})
	private String drugsName;

	/**
	 * 规格
	 */
	@ExcelProperty({"材料进销存明细", "规格"})
	private String specifications;

	/**
	 * 生产厂家
	 */
	@ExcelProperty({"材料进销存明细", "生产厂家"})
	private String manufacturer;

	/**
	 * 期初库存
	 */
	@ExcelProperty({"材料进销存明细", "期初库存"})
	private Integer openCount;

	/**
	 * 期初采购总额
	 */
	@ExcelProperty({"材料进销存明细", "期初采购总额"})
	private BigDecimal openPurchaseAmount;

	/**
	 * 期初零售总额
	 */
	@ExcelProperty({"材料进销存明细", "期初零售总额"})
	private BigDecimal openRetailPriceAmount;

	/**
	 * 入库数量
	 */
	@ExcelProperty({"材料进销存明细", "入库数量"})
	private Integer inQuantity;

	/**
	 * 入库总采购价金额
	 */
	@ExcelProperty({"材料进销存明细", "入库采购总额"})
	private BigDecimal inPurchasePriceAmount;

	/**
	 * 入库总零售价金额
	 */
	@ExcelProperty({"材料进销存明细", "入库零售总额"})
	private BigDecimal inRetailPriceAmount;

	/**
	 * 出库数量
	 */
	@ExcelProperty({"材料进销存明细", "出库数量"})
	private Integer outQuantity;

	/**
	 * 出库总采购价金额
	 */
	@ExcelProperty({"材料进销存明细", "出库采购总额"})
	private BigDecimal outPurchasePriceAmount;

	/**
	 * 出库总零售价
	 */
	@ExcelProperty({"材料进销存明细", "出库零售总额"})
	private BigDecimal outRetailPriceAmount;

	/**
	 * 期末数量
	 */
	@ExcelProperty({"材料进销存明细", "期末数量"})
	private BigDecimal closeCount;

	/**
	 * 期末采购总额
	 */
	@ExcelProperty({"材料进销存明细", "期末采购总额"})
	private BigDecimal closePurchaseAmount;

	/**
	 * 期末零售总额
	 */
	@ExcelProperty({"材料进销存明细", "期末零售总额"})
	private BigDecimal closeRetailPriceAmount;
}
