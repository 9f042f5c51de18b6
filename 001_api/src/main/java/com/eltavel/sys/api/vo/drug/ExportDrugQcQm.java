/*
 * Defines one row of an inventory summary spreadsheet exported with EasyExcel, holding a drug's
 * identifiers with its opening, inbound, outbound and closing quantities and amounts. The class
 * only carries values that callers fill in; it computes none of them.
 */
package com.eltavel.sys.api.vo.drug;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentFontStyle;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.math.BigDecimal;

@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ColumnWidth(26)
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class ExportDrugQcQm {

    /**
     * Each two-element header puts the same top-row label above every column, so EasyExcel merges
     * that label into one banner. The column name sits in the second row.
     */
    @Schema(description = "药品编码")
    @ExcelProperty({"进销存汇总","药品编码"})
    private String drugId;

    @Schema(description = "院内编码")
    @ExcelProperty({"进销存汇总","院内编码"})
    private String internalCode;

    @Schema(description = "三方药品编码")
    @ExcelProperty({"进销存汇总","三方药品编码"})
    private String thirdCode;

    @Schema(description = "药品名")
    @ExcelProperty({"进销存汇总","药品名"})
    private String drugName;

    @Schema(description = "规格")
    @ExcelProperty({"进销存汇总","规格"})
    private String specifications;

    @Schema(description = "生产厂商")
    @ExcelProperty({"进销存汇总","生产厂商"})
    private String manufacturer;

    /**
     * Quantities are Integer and money totals are BigDecimal, so amounts keep exact decimal
     * values.
     */
    @Schema(description = "期初库存")
    @ExcelProperty({"进销存汇总","期初库存"})
    private Integer opening;

    @Schema(description = "期初采购总额")
    @ExcelProperty({"进销存汇总","期初成本总额"})
    private BigDecimal openingProcureAmount;

    @Schema(description = "期初零售总额")
    @ExcelProperty({"进销存汇总","期初零售总额"})
    private BigDecimal openingRetailAmount;

    @Schema(description = "入库数量")
    @ExcelProperty({"进销存汇总","入库数量"})
    private Integer inNum;

    @Schema(description = "入库采购总额")
    @ExcelProperty({"进销存汇总","入库成本总额"})
    private BigDecimal inProcureAmount;

    @Schema(description = "入库零售总额")
    @ExcelProperty({"进销存汇总","入库零售总额"})
    private BigDecimal inRetailAmount;

    /**
     * This field is filled in by the caller. For example, an opening cost of 100 plus an inbound
     * cost of 50, over 10 + 5 units, gives 10.
     */
    @Schema(description = "加权平均成本=（期初成本总额+入库成本总额）/（期初库存数量+入库数量）")
    @ExcelProperty({"进销存汇总","加权平均成本"})
    private BigDecimal weightedMean;

    @Schema(description = "出库数量")
    @ExcelProperty({"进销存汇总","出库数量"})
    private Integer outNum;

    @Schema(description = "出库采购总额")
    @ExcelProperty({"进销存汇总","出库成本总额"})
    private BigDecimal outProcureAmount;

    @Schema(description = "出库零售总额")
    @ExcelProperty({"进销存汇总","出库零售总额"})
    private BigDecimal outRetailAmount;

    @Schema(description = "期末数量")
    @ExcelProperty({"进销存汇总","期末数量"})
    private Integer terminal;

    @Schema(description = "期末采购总额")
    @ExcelProperty({"进销存汇总","期末成本总额"})
    private BigDecimal terminalProcureAmount;

    /**
     * Without explicit indexes, columns follow field declaration order, so this field is the last
     * column.
     */
    @Schema(description = "期末零售总额")
    @ExcelProperty({"进销存汇总","期末零售总额"})
    private BigDecimal terminalRetailAmount;
}
