/*
 * Maps a hospital row with an auto-increment key. Only hospitalTag is stored: exist = false
 * excludes hospitalTagList from SQL. Code that edits tags must therefore rewrite the
 * comma-separated string, and the list stays null unless something fills it after loading.
 */
package com.eltavel.sys.api.model.hospital;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.dict.SysDictValueEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 医院基础信息表
 */
@Data
@TableName("sys_hospital_list")
public class SysHospitalListEntity implements Serializable {
    /**
     * Fixed so serialized copies, including the tag list, stay readable; SysDictValueEntity must
     * itself be serializable for that list to pass through.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键（数据库自增）
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * 医院名称
     */
    @TableField("hospital_name")
    private String hospitalName;

    /**
     * 医院等级
     */
    @TableField("hospital_grade")
    private String hospitalGrade;

    /**
     * 所在市区
     */
    @TableField("district")
    private String district;

    /**
     * 医院标签（逗号分隔的字典值，字典类型 sys_hospital_tag）
     */
    @TableField("hospital_tag")
    private String hospitalTag;

    /**
     * 医院标签字典列表（展示用）
     */
    @TableField(exist = false)
    private List<SysDictValueEntity> hospitalTagList;
}
