/*
 * Describes one exported row of a pharmacy stock-check sheet for EasyExcel. The class-level
 * annotations set the header fill, the header and content font sizes and a column width of 20.
 * Each field's two-part header puts every column under one shared top title. No column index is
 * given, so the columns follow the order in which the fields are declared.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyCheck;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.format.DateTimeFormat;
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
import java.util.Date;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ColumnWidth(20)
public class SysDrugPharmacyCheckExcel implements Serializable {

    private static final long serialVersionUID = 1L;


    @ExcelProperty(value = {"药房盘点明细","药房id"})
    private String warehouse;

    @ExcelProperty(value = {"药房盘点明细","盘点时间"})
    @DateTimeFormat("yyyy-MM-dd")
    private Date checkTime;

    @ExcelProperty(value = {"药房盘点明细","盘点类型"})
    private String checkType;

    @ExcelProperty(value = {"药房盘点明细","盘点人"})
    private String checkUse;

    @ExcelProperty(value = {"药房盘点明细","盘点单号"})
    @ExcelMerge(isPrimaryKey = true)
    private String id;


    @ExcelProperty(value = {"药房盘点明细","审核状态"})
    private String auditStatus;

    @ExcelProperty(value = {"药房盘点明细","进价盈亏"})
    private BigDecimal purchasePricePlAmount;

    @ExcelProperty(value = {"药房盘点明细","零售盈亏"})
    private BigDecimal retailPricePlAmount;

    @ExcelProperty(value = {"药房盘点明细","实际零售总额"})
    private BigDecimal retailPriceAmount;

}
