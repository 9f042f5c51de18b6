/*
 * Defines one row of an Excel export that pairs a drug with its local and national medical
 * insurance codes. Easypoi reads the @Excel annotations to build the headers, and Lombok supplies
 * the accessors.
 */
package com.eltavel.sys.api.vo.drug;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

import java.io.Serializable;

@Data
public class SysHsContrastExportVo implements Serializable {


    private static final long serialVersionUID = 1L;
    /**
     * The orderNum values fix the column order from 0 to 5, so any new column needs its own order
     * value.
     */
    @Excel(name = "药品编码", width = 40,orderNum = "0")
    private String drugId;

    @Excel(name = "药品名字", width = 40,orderNum = "1")
    private String drugName;

    @Excel(name = "规格", width = 40,orderNum = "2")
    private String specifications;

    @Excel(name = "生产厂家", width = 40,orderNum = "3")
    private String manufacturer;

    @Excel(name = "当地医保编码", width = 40,orderNum = "4")
    private String locDrugCode;

    @Excel(name = "医保编码", width = 40,orderNum = "5")
    private String hsDrugCode;


}
