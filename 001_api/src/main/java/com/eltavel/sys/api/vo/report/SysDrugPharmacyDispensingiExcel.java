/*
 * Describes one spreadsheet row of a dispensing summary export: Lombok generates the accessors and
 * builder, and the EasyExcel annotations map each field to a column with a two-level header, fixed
 * fonts, header fill and width.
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
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND,fillForegroundColor = 40)
// 表头字体大小
@HeadFontStyle(fontHeightInPoints = 12)
// 内容字体大小
@ContentFontStyle(fontHeightInPoints = 11)
// 对应列宽度设置为20
@ColumnWidth(20)
public class SysDrugPharmacyDispensingiExcel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Each header array starts with the same top-level title, so EasyExcel merges that cell across
     * all columns and places the second element beneath it.
     */
    @ExcelProperty({"发药汇总", "药品id"})
    private String drugsId;

    @ExcelProperty({"发药汇总", "院内药品编码"})
    private String internalCode;

    @ExcelProperty({"发药汇总", "三方药品编码"})
    private String thirdCode;

    @ExcelProperty({"发药汇总", "药品类型"})
    private String drugsTypeName;

    @ExcelProperty({"发药汇总", "药品名称"})
    private String drugsName;

    @ExcelProperty({"发药汇总", "规格"})
    private String specifications;

    @ExcelProperty({"发药汇总", "生产厂商"})
    private String manufacturer;

    @ExcelProperty({"发药汇总", "数量"})
    private Integer quantity;

    @ExcelProperty({"发药汇总", "单位"})
    private String unitName;

    /**
     * Price totals are BigDecimal, so the amounts reach the sheet without floating-point rounding.
     */
    @ExcelProperty({"发药汇总", "采购总价"})
    private BigDecimal purchasePriceAmount;

    @ExcelProperty({"发药汇总", "零售总价"})
    private BigDecimal retailPriceAmount;

    @ExcelProperty({"发药汇总", "医保编码"})
    private String medicalInsuranceCode;

}
