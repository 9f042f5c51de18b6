/*
 * Institution update payload: an Integer id that selects the row, and the new name. Neither field
 * is validated here.
 */
package com.eltavel.sys.api.dto.organ;

import java.io.Serializable;

import lombok.Data;

/**
 * 机构-更新
 */
@Data
public class SysOrganUpdateDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Integer id;

    /**
     * 机构名称
     */
    private String name;
}
