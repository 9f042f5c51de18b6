/*
 * Serializable pair of a name and a related-record count, with accessors, equals and toString
 * generated by Lombok.
 */
package com.eltavel.sys.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 关联数据校验结果（名称及其下关联数据条数）
 */
@Data
public class CheckRelationDto implements Serializable {

    /**
     * Fixed version keeps the serialized form stable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 名称
     */
    private String name;

    /**
     * 关联数据条数
     */
    private Integer count;
}
