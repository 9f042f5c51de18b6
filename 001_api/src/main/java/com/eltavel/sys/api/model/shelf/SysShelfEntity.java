/*
 * Maps one row of the sys_shelf table for MyBatis-Plus, with Lombok @Data generating the getters,
 * setters, equals, hashCode and toString. Each row records a shelf's number, storeroom, type and
 * owning tenant, plus its current quantity and upper limit. The id is left for the database to
 * assign on insert. This class does not check currentQuantity against upperLimit.
 */
package com.eltavel.sys.api.model.shelf;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 货架
 */
@TableName("sys_shelf")
@Data
public class SysShelfEntity implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes previously serialized shelf
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 当前数量
     */
    @TableField(value = "current_quantity")
    private Integer currentQuantity;

    /**
     * id
     */
    @TableField(value = "id")
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * 货架编号
     */
    @TableField(value = "shelf_number")
    private String shelfNumber;

    /**
     * 库房
     */
    @TableField(value = "store")
    private String store;

    /**
     * 租户id
     */
    @TableField(value = "tenant_id")
    private Integer tenantId;

    /**
     * 类型
     */
    @TableField(value = "type")
    private String type;

    /**
     * 上限
     */
    @TableField(value = "upper_limit")
    private Integer upperLimit;
}
