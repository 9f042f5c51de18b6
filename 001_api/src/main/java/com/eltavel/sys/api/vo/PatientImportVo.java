package com.eltavel.sys.api.vo;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 患者档案导入行；列按表头文字绑定。PatientListener 会把“男/女”转成“1/2”，并把“key-value”格式的
 * 性别下拉值截取为“-”前的 key，因此 Excel 读入的字段都须为 String。字段按同名复制到 PatientEntity。
 */
@Data
public class PatientImportVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 姓名
     */
    @ExcelProperty("姓名")
    private String name;

    /**
     * 性别 1:男 2:女
     */
    @ExcelProperty("性别")
    private String sex;

    /**
     * 出生日期（如 1990.01.01，导入时替换为 1990-01-01）
     */
    @ExcelProperty("出生日期")
    private String birthday;

    /**
     * 年龄（Excel 原始文本）
     */
    @ExcelProperty("年龄")
    private String ageStr;

    /**
     * 年龄（由 ageStr 转换）
     */
    @ExcelIgnore
    private Integer age;

    /**
     * 手机号
     */
    @ExcelProperty("手机号")
    private String phone;

    /**
     * 证件类型（导入时固定为 01:居民身份证）
     */
    @ExcelIgnore
    private String cardType;

    /**
     * 证件号
     */
    @ExcelProperty("证件号")
    private String cardNo;
}
