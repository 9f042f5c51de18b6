/*
 * Describes one row of an EasyExcel stock-data export. Each field becomes a column, and its
 * two-part ExcelProperty header puts the shared title 库存数据 above the column's own name, giving a
 * two-row heading. The class annotations give solid-filled headers in 12-point font, centred
 * 11-point body cells and a width of 26 for every column. Lombok adds accessors, a builder and
 * both constructors for filling rows.
 */
package com.eltavel.sys.api.vo.drug;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentFontStyle;
import com.alibaba.excel.annotation.write.style.ContentStyle;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;
import com.alibaba.excel.enums.poi.HorizontalAlignmentEnum;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>库存数据导出 Vo</p>
 */
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ContentStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER)
@ColumnWidth(26)
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SimpleExportByDrugVo
{

    @ExcelProperty({"库存数据","药品id"})
    public String drugsId;

    @ExcelProperty({"库存数据","三方id"})
    public String thirdCode;

    @ExcelProperty({"库存数据","药品名称"})
    public String drugsName;

    @ExcelProperty({"库存数据","厂商"})
    public String manufacturer;

    @ExcelProperty({"库存数据","货位号"})
    public String internalShelfNumber;

    @ExcelProperty({"库存数据","规格"})
    public String specifications;

    /**
     * Held as a String, so the price is written as text exactly as supplied.
     */
    @ExcelProperty({"库存数据","零售价"})
    public String retailPrice;

    @ExcelProperty({"库存数据","系统库存"})
    public Integer actualInventory;

    @ExcelProperty({"库存数据","实际库存"})
    public Integer realInventory;

    @ExcelProperty({"库存数据","盈亏数量"})
    public Integer plNumber;

}
