/*
 * Holds one administrative area. Areas form a tree through parentCode matching another row's code,
 * not its id, so looking up children goes by code.
 */
package com.eltavel.sys.api.model.netHospital;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 行政区划字典表
 */
@Data
@TableName("sys_district")
public class SysDistrictEntity implements Serializable {
    /**
     * Fixed id keeps serialized areas compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键（数据库自增）
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * 地区编码
     */
    private String code;

    /**
     * 地区名称
     */
    private String name;

    /**
     * 上级地区编码（省级为空）
     */
    private String parentCode;
}
