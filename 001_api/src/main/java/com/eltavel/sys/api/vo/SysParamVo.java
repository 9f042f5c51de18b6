/*
 * One system parameter as a name, a type and a value, all held as text; this class does no
 * conversion based on the type.
 */
package com.eltavel.sys.api.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 系统参数配置-查询结果
 */
@Data
public class SysParamVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private String id;

    /**
     * 参数名称
     */
    private String name;

    /**
     * 参数类型
     */
    private String type;

    /**
     * 参数值
     */
    private String value;
}
