/*
 * Maps one row of the sys_drug_pharmacy_qc_qm table through MyBatis-Plus, with Lombok @Data
 * generating accessors, equals, hashCode and toString; each field binds to the column named in its
 * annotation.
 */
package com.eltavel.sys.api.model.drug.pharmacy;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

@Data
@TableName("sys_drug_pharmacy_qc_qm")
public class SysDrugPharmacyQcQmEntity implements Serializable {
    /**
     * IdType.INPUT means MyBatis-Plus generates no key, so callers must set id before inserting.
     */
    @TableField("id")
    @TableId(value = "id", type = IdType.INPUT)
    private String id;
    @TableField("drug_id")
    private String drugId;
    @TableField("drug_name")
    private String drugName;
    /**
     * The date is kept as three separate text columns rather than one date value.
     */
    @TableField("drug_year")
    private String drugYear;
    @TableField("drug_month")
    private String drugMonth;
    @TableField("drug_day")
    private String drugDay;
    /**
     * The quantity fields are boxed Integers, so unset values stay null instead of zero.
     */
    @TableField("drug_opening")
    private Integer drugOpening;
    @TableField("drug_terminal")
    private Integer drugTerminal;
    @TableField("in_num")
    private Integer inNum;
    @TableField("out_num")
    private Integer outNum;
    @TableField("tenant_id")
    private Integer tenantId;
    @TableField("create_id")
    private Integer createId;
    @TableField("update_id")
    private Integer updateId;
    @TableField("warehouse")
    private String warehouse;


    /**
     * A fixed version number keeps serialized instances compatible across builds.
     */
    private static final long serialVersionUID = 1L;
}
