/*
 * Carries one row of a stock-in/stock-out detail report, used both as a JSON body through Jackson
 * and as an export row through EasyExcel. Lombok supplies accessors, equality, toString, a
 * no-argument constructor, an all-arguments constructor and a builder, so rows can be filled field
 * by field or built in one chain. Fields carrying ExcelProperty get an explicit header given as a
 * two-level array whose first level is the same for all of them, so the export shows one shared
 * title row above the per-column names. Date output in JSON is fixed per field by JsonFormat.
 */
package com.eltavel.sys.api.vo.report;

import com.alibaba.excel.annotation.ExcelIgnore;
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
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Header fill, header and content font sizes and a width of 20 are set at class level, so they
 * apply to every exported column unless a field overrides them. Builder needs an all-arguments
 * constructor, which has to be declared explicitly once NoArgsConstructor is present; the
 * no-argument one serves reflective readers such as Jackson. The id field is kept out of the sheet
 * by ExcelIgnore while still tagged for ExcelMerge as primary key with merge turned off.
 */
@Data
@NoArgsConstructor
@ToString
@AllArgsConstructor
@Builder
// 头背景色
@HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND,fillForegroundColor = 40)
// 头字号
@HeadFontStyle(fontHeightInPoints = 12)
// 内容字号
@ContentFontStyle(fontHeightInPoints = 11)
// 设置列宽为20
@ColumnWidth(20)
public class SysReportCountDetailVo implements Serializable {
    /**
     * Kept at 1 so serialized instances stay readable across rebuilds; changing it makes
     * previously serialized rows fail to deserialize. Among the Date fields, effectiveTime
     * serializes as date only and confirmTime with seconds, both in GMT+8, while warehousingTime,
     * createTime and updateTime follow whatever format the mapper is configured with.
     */
    private static final long serialVersionUID = 1L;
    /**
     * ID
     */
    @ExcelIgnore
    @ExcelMerge(isPrimaryKey = true,merge = false)
    private String id;

    /**
     * 出入库方式
     */
    @ExcelProperty(value = {"入库明细导出","出入库方式"})
    private String method;
    /**
     * 入库方式
     */
    private String warehousingMethod;
    /**
     * 入库方式
     */
    private String warehousingMethodName;

    /**
     * 出库方式
     */
    private String outboundMethod;
    /**
     * 入库时间
     */
    private Date warehousingTime;
    /**
     * 出库方式
     */
    private String outboundMethodName;

    /**
     * 药品id
     */
    @ExcelProperty(value = {"入库明细导出","药品id"})
    private String drugsId;

    /**
     * 入库单id
     */
    @ExcelProperty(value = {"入库明细导出","出库/入库单号"})
    private String inventoryId;

    /**
     * 药品名称
     */
    @ExcelProperty(value = {"入库明细导出","药品名称"})
    private String drugsName;

    /**
     * 院内药品编码
     */
    @ExcelProperty(value = {"入库明细导出","院内药品编码"})
    private String internalCode;

    /**
     * 三方药品编码
     */
    @ExcelProperty(value = {"入库明细导出","三方药品编码"})
    private String thirdCode;

    /**
     * 规格
     */
    @ExcelProperty(value = {"入库明细导出","规格"})
    private String specifications;

    /**
     * 生产厂商
     */
    @ExcelProperty(value = {"入库明细导出","生产厂商"})
    private String manufacturer;

    /**
     * 部门名称
     */
    @ExcelProperty(value = {"入库明细导出","部门"})
    private String departmentName;

    /**
     * 部门ID
     */
    private String departmentId;

    /**
     * 数量
     */
    @ExcelProperty(value = {"入库明细导出","数量"})
    private Integer quantity;

    /**
     * 单位
     */
    private String unit;

    /**
     * 单位中文
     */
    @ExcelProperty(value = {"入库明细导出","单位"})
    private String unitName;

    /**
     * 采购价
     */
    @ExcelProperty(value = {"入库明细导出","采购价"})
    private BigDecimal purchasePrice;

    /**
     * 有效期
     */
    @JsonFormat(pattern="yyyy-MM-dd", timezone = "GMT+8")
    @ExcelProperty(value = {"入库明细导出","有效期"})
    private Date effectiveTime;

    /**
     * 采购总价
     */
    @ExcelProperty(value = {"入库明细导出","采购总价"})
    private BigDecimal purchasePriceAmount;

    /**
     * 零售价格
     */
    @ExcelProperty(value = {"入库明细导出","零售价"})
    private BigDecimal retailPrice;

    /**
     * 零售总价
     */
    @ExcelProperty(value = {"入库明细导出","零售总价"})
    private BigDecimal retailPriceAmount;

    /**
     * 批号
     */
    @ExcelProperty(value = {"入库明细导出","批号"})
    private String batchNumber;

    /**
     * 入库仓库ID
     */
    private String warehousingWarehouse;

    /**
     * 出库仓库ID
     */
    private String outboundWarehouse;

    /**
     * 仓库名称
     */
    private String warehouseName;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改时间
     */
    private Date updateTime;

    /**
     * 出入库审核时间
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date confirmTime;

    /**
     * 加成价
     */
    private BigDecimal pl;
    /**
     * 药品类型
     */
    private String drugsType;
    /**
     * 药品类型名称
     */
    private String drugsTypeName;

    /**
     * 供应商id
     */
    private String supplierId;

    /**
     * 供应商名称
     */
    @ExcelProperty(value = {"入库明细导出","供应商"})
    private String supplierName;

    /**
     * 医保编码
     */
    @ExcelProperty(value = {"入库明细导出","医保编码"})
    private String medicalInsuranceCode;
}
