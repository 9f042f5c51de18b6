/*
 * Maps sys_oran_hospital, the link rows between an organization and the hospitals it owns. Each
 * row is one Integer organId and hospitalId pair with a database-generated id, so an organization
 * with three hospitals has three rows.
 */
package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 机构所属医院关系表
 */
@Data
@TableName("sys_oran_hospital")
public class SysOranHospitalEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键（数据库自增）
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * 机构id
     */
    @TableField("organ_id")
    private Integer organId;

    /**
     * 医院id
     */
    @TableField("hospital_id")
    private Integer hospitalId;
}
