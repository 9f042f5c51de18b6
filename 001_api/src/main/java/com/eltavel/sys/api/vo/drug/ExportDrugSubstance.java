package com.eltavel.sys.api.vo.drug;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentFontStyle;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 出入库
 *
 */
@AllArgsConstructor
@Data
@NoArgsConstructor
@HeadStyle(fillPatternType= FillPatternTypeEnum.SOLID_FOREGROUND,fillForegroundColor=40)
@HeadFontStyle(fontHeightInPoints=12)    //表头字体大小
@ContentFontStyle(fontHeightInPoints=11) //内容字体大小
@ColumnWidth(value=26)
@Builder
public class ExportDrugSubstance  {

    //出入库单号
    @ExcelProperty(value ={"出入库明细","单号"})
    private String oddNumbers;
    //出入库日期
    @ExcelProperty(value ={"出入库明细","出入库日期"})
    private String warehousingTime;
    //院内编码
    @ExcelProperty(value ={"出入库明细","院内编码"})
    private String internalCode;
    //三方药品编码
    @ExcelProperty(value ={"出入库明细","三方药品编码"})
    private String thirdCode;
    //药品编码
    @ExcelProperty(value ={"出入库明细","药品编码"})
    private String drugId;
    //药品名称
    @ExcelProperty(value ={"出入库明细","药品名称"})
    private String drugName;
    //规格
    @ExcelProperty(value ={"出入库明细","规格"})
    private String specifications;
    //生产厂家
    @ExcelProperty(value ={"出入库明细","生产厂家"})
    private String manufacturer;
    //药品类型
    @ExcelProperty(value ={"出入库明细","药品类型"})
    private String drugType;
    //出入库方式
    @ExcelProperty(value ={"出入库明细","出入库方式"})
    private String warehousingMethod;
    //供应商/来源科室名称
    @ExcelProperty(value ={"出入库明细","供应商/来源科室名称"})
    private String supplierDepartmentName;
    //出入库数量
    @ExcelProperty(value ={"出入库明细","出入库数量"})
    private Integer drugNum;
    //单位
    @ExcelProperty(value ={"出入库明细","单位"})
    private String unit;
    //采购价
    @ExcelProperty(value ={"出入库明细","采购价"})
    private BigDecimal purchasePrice;
    //零售价
    @ExcelProperty(value ={"出入库明细","零售价"})
    private BigDecimal retailPrice;
    //采购金额
    @ExcelProperty(value ={"出入库明细","采购金额"})
    private BigDecimal purchaseAmount;
    //零售价金额
    @ExcelProperty(value ={"出入库明细","零售价金额"})
    private BigDecimal retailAmount;
    //批号
    @ExcelProperty(value ={"出入库明细","批号"})
    private String batchNumber;
    //有效期
    @ExcelProperty(value ={"出入库明细","有效期"})
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date effectiveTime;
    //操作时间
    @ExcelProperty(value ={"出入库明细","操作时间"})
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date operateTime;
    //出入库库房
    @ExcelProperty(value ={"出入库明细","出入库库房"})
    private String warehousingWarehouse;

}
