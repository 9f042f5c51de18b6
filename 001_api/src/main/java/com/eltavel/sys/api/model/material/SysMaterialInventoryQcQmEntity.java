/*
 * MyBatis-Plus entity for sys_material_inventory_qc_qm, holding one drug's opening, inbound,
 * outbound and closing counts for a date. The date is stored as three separate year, month and day
 * strings. Unlike the prescription entity, it extends no base class, so the creator and updater
 * ids are declared here.
 */
package com.eltavel.sys.api.model.material;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * The id uses IdType.INPUT, so callers must assign it before insert, and all counts are boxed
 * Integers that may be null.
 */
@Data
@TableName("sys_material_inventory_qc_qm")
public class SysMaterialInventoryQcQmEntity implements Serializable {
    /**
     * Kept constant so serialized forms stay compatible; changing it breaks deserialization of
     * older data.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @TableField("id")
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    /**
     * 药品id
     */
    @TableField("drug_id")
    private String drugId;

    /**
     * 药品名称
     */
    @TableField("drug_name")
    private String drugName;

    /**
     * 年
     */
    @TableField("drug_year")
    private String drugYear;

    /**
     * 月
     */
    @TableField("drug_month")
    private String drugMonth;

    /**
     * 日
     */
    @TableField("drug_day")
    private String drugDay;

    /**
     * 期初数量
     */
    @TableField("drug_opening")
    private Integer drugOpening;

    /**
     * 期末数量
     */
    @TableField("drug_terminal")
    private Integer drugTerminal;

    /**
     * 入库数量
     */
    @TableField("in_num")
    private Integer inNum;

    /**
     * 出库数量
     */
    @TableField("out_num")
    private Integer outNum;

    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 创建人id
     */
    @TableField("create_id")
    private Integer createId;

    /**
     * 更新人id
     */
    @TableField("update_id")
    private Integer updateId;

}
