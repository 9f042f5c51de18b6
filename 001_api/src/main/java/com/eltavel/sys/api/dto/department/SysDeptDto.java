/*
 * Wrapper carrying one department id.
 */
package com.eltavel.sys.api.dto.department;

import java.io.Serializable;

import lombok.Data;

/**
 * 科室id入参
 */
@Data
public class SysDeptDto implements Serializable {

    /**
     * Fixed version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 科室id
     */
    private Integer id;
}
