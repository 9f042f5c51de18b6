/*
 * Describes one row of a pharmacy stock-count detail spreadsheet for EasyExcel: each field becomes
 * a column whose two-level header puts the shared group title above the column's own title. Lombok
 * generates accessors, a builder and both constructors, so rows can be filled field by field or
 * built in one call. The id column is flagged as primary key through ExcelMerge, and the expiry
 * date is written in year-month-day form.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyCheckPrescip;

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

/**
 * Class-level styles apply to every column: header cells get a solid fill with colour index 40 and
 * 12-point font, body cells 11-point, and each column is 20 characters wide unless a field
 * overrides it.
 */
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ColumnWidth(20)
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SysDrugPharmacyCheckPrescriptionExcel implements Serializable {

    /**
     * Fixed so serialized rows stay compatible while the field set is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    @ExcelProperty({"药房盘点明细","主键id"})
    @ExcelMerge(isPrimaryKey=true)
    private String id;

    /** 药品id */
    @ExcelProperty(value = {"药房盘点明细","药品编码"})
    private String drugsId;

    /**
     * Drug name, exported as text beside the drug code column.
     */
    @ExcelProperty(value = {"药房盘点明细","药品名"})
    private String drugsName;

    /**
     * Specification, kept as free text exactly as stored.
     */
    @ExcelProperty(value = {"药房盘点明细","规格"})
    private String specifications;

    /** 账面库存 */
    @ExcelProperty(value = {"药房盘点明细","账面库存"})
    private Integer bookInventory;

    /** 实际库存 */
    @ExcelProperty(value = {"药房盘点明细","实际库存"})
    private Integer realityInventory;

    /** 盈亏数 */
    @ExcelProperty(value = {"药房盘点明细","盈亏数"})
    private Integer plNumber;

    /** 药品类型 */
    @ExcelProperty(value = {"药房盘点明细","药品类型"})
    private String drugType;

    /** 有效期 */
    @DateTimeFormat("yyyy-MM-dd")
    @ExcelProperty(value = {"药房盘点明细","有效期"})
    private Date effectiveTime;

    /** 生产厂商 */
    @ExcelProperty(value = {"药房盘点明细","生产厂商"})
    private String manufacturer;

    /** 采购价 */
    @ExcelProperty(value = {"药房盘点明细","采购价"})
    private BigDecimal purchasePrice;

    /** 进价盈亏 */
    @ExcelProperty(value = {"药房盘点明细","进价盈亏"})
    private BigDecimal purchasePricePl;

    /** 零售价 */
    @ExcelProperty(value = {"药房盘点明细","零售价"})
    private BigDecimal retailPrice;

    /** 零售盈亏 */
    @ExcelProperty(value = {"药房盘点明细","零售盈亏"})
    private BigDecimal retailPricePl;

    /** 批号 */
    @ExcelProperty(value = {"药房盘点明细","批号"})
    private String batchNumber;

}
