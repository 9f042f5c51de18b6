/*
 * Maps a sys_drug_classification row, one node in a tree of drug categories. id is an Integer but
 * parentId is a String, so a child of the node with id 12 stores parentId "12". relation keeps the
 * path as text, and nothing in this class rebuilds it when an ancestor changes. With no
 * @TableField, column names come from field names under MyBatis-Plus naming rules.
 */
package com.eltavel.sys.api.model.drug;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * sys_drug_classification
 * 药品分类（品类），按 parentId 组成树，顶级节点 parentId 为 "0"
 */
@Data
@TableName("sys_drug_classification")
public class SysDrugClassificationEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键id（自增）
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * 分类名称
     */
    private String name;

    /**
     * 父级id（顶级为 "0"）
     */
    private String parentId;

    /**
     * 分类路径（如 A->B->C）
     */
    private String relation;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 删除标识（0未删除 1已删除）
     */
    private String delFlag;

    /**
     * 创建人id
     */
    private Integer createId;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    /**
     * 修改人id
     */
    private Integer updateId;

    /**
     * 修改时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateTime;
}
