/*
 * Organization id and name, with count as the number of linked hospitals; count stays null until
 * it is filled in.
 */
package com.eltavel.sys.api.vo.organ;

import java.io.Serializable;

import lombok.Data;

/**
 * 机构-查询结果
 */
@Data
public class SysOrganVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Integer id;

    /**
     * 机构名称
     */
    private String name;

    /**
     * 关联医院数量
     */
    private Integer count;
}
