/*
 * Maps a sys_charge_category row without using the shared base classes, so it declares its own
 * auto-increment id and audit ids and names, but has no timestamps and no delete flag. parentId
 * holds another category's id, which lets categories nest; this class does not fix what a
 * top-level row stores there.
 */
package com.eltavel.sys.api.model.chargeCategory;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * (SysChargeCategory)收费类别实体类
 */
@Data
@TableName("sys_charge_category")
public class SysChargeCategoryEntity implements Serializable {
    /**
     * Serialization version kept at 1, so adding or removing fields does not fail the version
     * check on older serialized forms.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * 收费类别编码
     */
    @TableField("charge_category_code")
    private String chargeCategoryCode;

    /**
     * 收费类别名称
     */
    @TableField("charge_category_name")
    private String chargeCategoryName;

    /**
     * 上级收费类别id
     */
    @TableField("parent_id")
    private Integer parentId;

    /**
     * 拼音码
     */
    @TableField("py_code")
    private String pyCode;

    /**
     * 租户ID
     */
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 创建人ID
     */
    @TableField("create_id")
    private Integer createId;

    /**
     * 创建人名称
     */
    @TableField("create_name")
    private String createName;

    /**
     * 修改人ID
     */
    @TableField("update_id")
    private Integer updateId;

    /**
     * 修改人名称
     */
    @TableField("update_name")
    private String updateName;
}
