/*
 * Links one organization to one hospital by their integer ids; every field is a wrapper type, so
 * an unset value stays null.
 */
package com.eltavel.sys.api.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 机构所属医院-查询结果
 */
@Data
public class SysOranHospitalVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Integer id;

    /**
     * 机构id
     */
    private Integer organId;

    /**
     * 医院id
     */
    private Integer hospitalId;
}
