/*
 * Describes one row of a pharmacy outbound Excel export, read by EasyExcel through its
 * annotations. Every column shares the top header cell "药房出库明细", so the sheet gets a two-level
 * header with that group over the eight named columns. Headers use a solid fill with colour index
 * 40 and 12-point text, body cells use 11-point text, and each column is 20 characters wide.
 * Lombok generates the accessors, a builder and both constructors.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyOut;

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
 * 药房出库Excel导出
 */

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND,fillForegroundColor = 40)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ColumnWidth(20)
public class SysDrugPharmacyOutExcel implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized rows readable after recompiling, as long as the
     * class shape stays compatible and this value is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @ExcelProperty(value={"药房出库明细","主键id"})
    @ExcelMerge(isPrimaryKey = true)
    private String id;
    /**
     * 确定时间
     */
    @ExcelProperty(value={"药房出库明细","确定时间"})
    @DateTimeFormat("yyyy-MM-dd HH:mm:ss")
    private Date confirmTime;

    /**
     * 出库方式
     */
    @ExcelProperty(value={"药房出库明细","出库方式"})
    private String outboundMethod;

    /**
     * 出库零售价总金额
     */
    @ExcelProperty(value={"药房出库明细","出库零售价总金额"})
    private BigDecimal outboundRetailAmount;
    /**
     * 领用科室
     */
    @ExcelProperty(value={"药房出库明细","领用科室"})
    private String departmentName;
    /**
     * 出库人
     */
    @ExcelProperty(value={"药房出库明细","出库人"})
    private String outboundUse;
    /**
     * 复合人
     */
    @ExcelProperty(value={"药房出库明细","复合人"})
    private String compositeUse;

    /**
     * 审核状态
     */
    @ExcelProperty(value={"药房出库明细","审核状态"})
    private String auditStatus;
}
