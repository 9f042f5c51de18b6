/*
 * Holds the audit columns shared by entities that subclass it: who created and last changed a row,
 * when, and a string delete flag. Jackson writes and reads both timestamps as "yyyy-MM-dd
 * HH:mm:ss" in GMT+8, whatever the server's default zone is.
 */
package com.eltavel.sys.api.model.base;

import com.baomidou.mybatisplus.annotation.TableField;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 公共字段（不含主键）
 */
@Data
public class NoIdBaseEntity implements Serializable {
    /**
     * Each subclass declares its own copy, because serialization checks every class in the
     * hierarchy separately.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 创建人id
     */
    @TableField("create_id")
    private Integer createId;

    /**
     * 创建人
     */
    @TableField("create_name")
    private String createName;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @TableField("create_time")
    private Date createTime;

    /**
     * 修改人id
     */
    @TableField("update_id")
    private Integer updateId;

    /**
     * 修改人
     */
    @TableField("update_name")
    private String updateName;

    /**
     * 修改时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @TableField("update_time")
    private Date updateTime;

    /**
     * 删除标识（0未删除 1已删除）
     */
    @TableField("del_flag")
    private String delFlag;
}
