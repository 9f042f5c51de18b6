/*
 * Describes one row of a material inventory export for EasyExcel: each field is one column, and
 * the two-part header values make two header rows, with the shared first part merged into one cell
 * across every column. With no index set, the columns follow the order the fields are declared in,
 * so moving a field moves its column. The class-level annotations give all headers a solid fill
 * and 12-point font, body cells 11-point font, and every column width 20. Lombok generates the
 * accessors, both constructors and a builder for filling rows.
 */
package com.eltavel.sys.api.dto.material.inventorySimple;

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
 * <p>
 * 导出数据
 * </p>
 *
 */


//表头设置
@HeadStyle(fillPatternType= FillPatternTypeEnum.SOLID_FOREGROUND,fillForegroundColor = 40 )//表头样式
//字体设置
@HeadFontStyle( fontHeightInPoints = 12) // 表头字体
@ContentFontStyle(fontHeightInPoints = 11 )//内容字体
@ColumnWidth(20) //统一
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SysMaterialInventorySimpleExcel implements Serializable {

    /**
     * Fixed at 1L, so Java serialization treats instances as the same class version for as long as
     * this value is left unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 拼音码
     */
    @ExcelProperty({"材料库存明细","拼音码"})
    private  String pinyin;

    /**
     * 国家医保编码
     */
    @ExcelProperty({"材料库存明细","国家医保编码"})
    private String medicalInsuranceCode;

    /**
     * 国家医保名称
     */
    @ExcelProperty({"材料库存明细","国家医保名称"})
    private String medicalInsuranceName;

    /**
     * 等级
     */
    @ExcelProperty({"材料库存明细","等级"})
    private String level;

    /**
     * 材料编码
     */
    @ExcelProperty({"材料库存明细","材料编码"})
    private String drugsId;

    /**
     * 材料名
     */
    @ExcelProperty({"材料库存明细","材料名"})
    private String drugsName;

    /**
     * 规格
     */
    @ExcelProperty({"材料库存明细","规格"})
    private String specifications;

    /**
     * 生产厂家
     */
    @ExcelProperty({"材料库存明细","生产厂家"})
    private String manufacturer;

    /**
     * 实际库存
     */
    @ExcelProperty({"材料库存明细","实际库存"})
    private Integer actualInventory;


    /**
     * 零售价
     */
    @ExcelProperty({"材料库存明细","零售价"})
    private BigDecimal retailPrice;

    /**
     * 单位
     */
    @ExcelProperty({"材料库存明细","单位"})
    private String unit;



}
