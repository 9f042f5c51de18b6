/*
 * Defines one row of a spreadsheet export that reports pharmacy stock movement per drug and batch.
 * Each field becomes one column under a shared top-level header, with its own label as the second
 * header row. After the identifying columns, the movement groups follow in this order: opening
 * stock, stock in, stock out, closing stock, stocktake difference, returns and write-offs. Each
 * group holds a quantity, a purchase price and total, and a retail price and total. The class only
 * holds values set by callers; it computes nothing. EasyExcel lays columns out in field
 * declaration order, so moving a field moves its column, including the pharmacy name, which is
 * written last.
 */
package com.eltavel.sys.api.vo.report;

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

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Head cells get a solid fill using the indexed colour 40, a 12-point head font and an 11-point
 * body font, and every column is 20 characters wide. The annotations on the class apply to all
 * columns, and a field-level annotation would override them for that column only. Lombok's Builder
 * needs an all-args constructor, and a hand-declared no-args constructor stops Lombok from
 * generating one itself. So both constructors are declared: the no-args one lets EasyExcel or a
 * deserializer create an empty instance, and the all-args one backs the builder. Data supplies the
 * getters and setters that EasyExcel uses to read each cell value. Because the header labels are
 * the literal strings in each ExcelProperty, renaming a Java field leaves the spreadsheet
 * unchanged, while editing a label changes only that column's text.
 */
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ColumnWidth(20)
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PSInventoryVo implements Serializable {

    /**
     * The version is fixed at 1 so Java serialization does not derive a version from the class
     * shape. Adding or removing fields therefore does not by itself make older serialized
     * instances unreadable.
     */
    private static final long serialVersionUID=1L;

    /**
     * 药品ID
     */
    @ExcelProperty(value = {"药房进销存明细", "药品编码"})
    private String drugsId;


    /**
     * 三方编码
     */
    @ExcelProperty(value = {"药房进销存明细", "三方编码"})
    private String thirdCode;

    /**
     * 院内编码
     */
    @ExcelProperty(value = {"药房进销存明细", "院内编码"})
    private String internalCode;

    /**
     * 药品名称
     */
    @ExcelProperty(value = {"药房进销存明细", "药品名称"})
    private String drugsName;

    /**
     * 批号
     */
    @ExcelProperty(value = {"药房进销存明细", "批号"})
    private String batchNumber;

    /**
     * 规格
     */
    @ExcelProperty(value = {"药房进销存明细", "规格"})
    private String specifications;

    /**
     * 厂家名称
     */
    @ExcelProperty(value = {"药房进销存明细", "生产厂家"})
    private String manufacturer;

    /**
     * 数量
     */
    @ExcelProperty(value = {"药房进销存明细", "期初库存"})
    private Integer openCount;


    /**
     * 采购价
     */
    @ExcelProperty(value = {"药房进销存明细", "期初采购价格"})
    private BigDecimal openPurchasePrice;

    /**
     * 采购总额
     */
    @ExcelProperty(value = {"药房进销存明细", "期初采购总额"})
    private BigDecimal openPurchaseAmount;

    /**
     * 零售价
     */
    @ExcelProperty(value = {"药房进销存明细", "期初零售价"})
    private BigDecimal openRetailPrice;

    /**
     * 零售总额
     */
    @ExcelProperty(value = {"药房进销存明细", "期初零售总额"})
    private BigDecimal openRetailPriceAmount;

    /**
     * 数量
     */
    @ExcelProperty(value = {"药房进销存明细", "入库数量"})
    private Integer inCount;

    /**
     * 采购价
     */
    @ExcelProperty(value = {"药房进销存明细", "入库采购价"})
    private BigDecimal inPurchasePrice;

    /**
     * 采购总额
     */
    @ExcelProperty(value = {"药房进销存明细", "入库采购总额"})
    private BigDecimal inPurchasePriceAmount;

    /**
     * 零售价
     */
    @ExcelProperty(value = {"药房进销存明细", "入库零售价"})
    private BigDecimal inRetailPrice;

    /**
     * 零售总额
     */
    @ExcelProperty(value = {"药房进销存明细", "入库零售总额"})
    private BigDecimal inRetailPriceAmount;


    /**
     * 数量
     */
    @ExcelProperty(value = {"药房进销存明细", "出库数量"})
    private Integer outCount;

    /**
     * 采购价
     */
    @ExcelProperty(value = {"药房进销存明细", "出库采购价"})
    private BigDecimal outPurchasePrice;

    /**
     * 总额
     */
    @ExcelProperty(value = {"药房进销存明细", "出库采购总额"})
    private BigDecimal outPurchasePriceAmount;

    /**
     * 零售价
     */
    @ExcelProperty(value = {"药房进销存明细", "出库零售价"})
    private BigDecimal outRetailPrice;

    /**
     * 零售总额
     */
    @ExcelProperty(value = {"药房进销存明细", "出库零售总额"})
    private BigDecimal outRetailPriceAmount;


    /**
     * 期末数量
     */
    @ExcelProperty(value = {"药房进销存明细", "期末数量"})
    private BigDecimal closeCount;

    /**
     * 采购价
     */
    @ExcelProperty(value = {"药房进销存明细", "期末采购价"})
    private BigDecimal closePurchasePrice;
    /**
     * 总额
     */
    @ExcelProperty(value = {"药房进销存明细", "期末采购总额"})
    private BigDecimal closePurchaseAmount;

    /**
     * 零售价
     */
    @ExcelProperty(value = {"药房进销存明细", "期末零售价"})
    private BigDecimal closeRetailPrice;

    /**
     * 零售总额
     */
    @ExcelProperty(value = {"药房进销存明细", "期末零售总额"})
    private BigDecimal closeRetailPriceAmount;

    /**
     * 盘点数量
     */
    @ExcelProperty(value = {"药房进销存明细", "盘点盈亏"})
    private Integer checkCount;

    /**
     * 采购价
     */
    @ExcelProperty(value = {"药房进销存明细", "盘点采购价"})
    private BigDecimal checkPurchasePrice;

    /**
     * 采购总价
     */
    @ExcelProperty(value = {"药房进销存明细", "盘点采购总价"})
    private BigDecimal checkPurchasePriceAmount;

    /**
     * 零售价
     */
    @ExcelProperty(value = {"药房进销存明细", "盘点零售价"})
    private BigDecimal checkRetailPrice;

    /**
     * 零售总价
     */
    @ExcelProperty(value = {"药房进销存明细", "盘点零售总价"})
    private BigDecimal checkRetailPriceAmount;


    /**
     * 退库数量
     */
    @ExcelProperty(value = {"药房进销存明细", "药房退库数量"})
    private Integer backCount;

    /**
     * 采购价
     */
    @ExcelProperty(value = {"药房进销存明细", "退库采购价"})
    private BigDecimal backPurchasePrice;

    /**
     * 采购总价
     */
    @ExcelProperty(value = {"药房进销存明细", "退库采购总价"})
    private BigDecimal backPurchasePriceAmount;

    /**
     * 零售价
     */
    @ExcelProperty(value = {"药房进销存明细", "退库零售价"})
    private BigDecimal backRetailPrice;

    /**
     * 零售总价
     */
    @ExcelProperty(value = {"药房进销存明细", "退库零售总价"})
    private BigDecimal backRetailPriceAmount;

    /**
     * 报损数量
     */
    @ExcelProperty(value = {"药房进销存明细", "报损数量"})
    private Integer lossCount;

    /**
     * 采购价
     */
    @ExcelProperty(value = {"药房进销存明细", "报损采购价"})
    private BigDecimal lossPurchasePrice;

    /**
     * 采购总价
     */
    @ExcelProperty(value = {"药房进销存明细", "报损采购总价"})
    private BigDecimal lossPurchasePriceAmount;

    /**
     * 零售价
     */
    @ExcelProperty(value = {"药房进销存明细", "报损零售价"})
    private BigDecimal lossRetailPrice;

    /**
     * 零售总价
     */
    @ExcelProperty(value = {"药房进销存明细", "报损零售总价"})
    private BigDecimal lossRetailPriceAmount;



    /**
     * 药房名称
     */
    @ExcelProperty(value = {"药房进销存明细", "药房名称"})
    private String warehouse;


}
