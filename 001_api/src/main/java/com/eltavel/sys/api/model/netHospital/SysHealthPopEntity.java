/*
 * Stores a health popup's title and content under an auto-increment id, which MyBatis-Plus fills
 * back into the entity after insert.
 */
package com.eltavel.sys.api.model.netHospital;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 健康科普弹窗信息表
 */
@Data
@TableName("sys_health_pop")
public class SysHealthPopEntity implements Serializable {
    /**
     * Pinned so serialization stays stable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键（数据库自增）
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * 标题
     */
    private String title;

    /**
     * 内容
     */
    private String content;
}
