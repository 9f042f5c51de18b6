/*
 * Maps each row of a doctor import spreadsheet to one object through EasyExcel, reading every
 * column as text under a shared two-row header, while the last three fields are not bound to any
 * column.
 */
package com.eltavel.sys.api.vo;

import com.alibaba.excel.annotation.ExcelIgnore;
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

/**
 * Header cells get a solid fill and a 12-point font, body cells an 11-point font, and every column
 * is 20 characters wide.
 */
@HeadStyle(fillForegroundColor = 40, fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND)
@HeadFontStyle(fontHeightInPoints = 12)
@ContentFontStyle(fontHeightInPoints = 11)
@ColumnWidth(20)
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SysDoctorImportExcel {
    /**
     * Each value array is a header path: the first entry is the same for every column, so
     * EasyExcel merges it across the top row, and the second entry names this column.
     */
    @ExcelProperty(value = {"用户模版", "姓名"})
    private String userName;

    @ExcelProperty(value = {"用户模版", "性别"})
    private String doctorSex;

    @ExcelProperty(value = {"用户模版", "出生日期"})
    private String doctorBirthday;

    @ExcelProperty(value = {"用户模版", "身份证号"})
    private String idCard;

    @ExcelProperty(value = {"用户模版", "年龄"})
    private String doctorAge;

    @ExcelProperty(value = {"用户模版", "手机号"})
    private String phone;

    @ExcelProperty(value = {"用户模版", "最高学历"})
    private String doctorEducation;

    @ExcelProperty(value = {"用户模版", "科室名称"})
    private String departmentName;

    @ExcelProperty(value = {"用户模版", "工号"})
    private String jobNumber;

    @ExcelProperty(value = {"用户模版", "职务"})
    private String duties;

    @ExcelProperty(value = {"用户模版", "职称"})
    private String doctorTitle;

    @ExcelProperty(value = {"用户模版", "角色名称"})
    private String roleName;

    @ExcelProperty(value = {"用户模版", "医保统一编码"})
    private String hsCode;

    @ExcelProperty(value = {"用户模版", "所属医院名称"})
    private String hospitalName;

    /**
     * Excluded from reading and writing, so after a read these fields stay null until other code
     * sets them.
     */
    @ExcelIgnore
    private Integer departmentId;

    @ExcelIgnore
    private String password;

    @ExcelIgnore
    private String roleIds;

}
