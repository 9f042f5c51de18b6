/*
 * Institution create payload holding just the name, which is not validated and may be null.
 */
package com.eltavel.sys.api.dto.organ;

import java.io.Serializable;

import lombok.Data;

/**
 * 机构-新增
 */
@Data
public class SysOrganSaveDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 机构名称
     */
    private String name;
}
