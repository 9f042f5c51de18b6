/*
 * Links a drug in the local library (drugId) to its entry in the counterpart library (hisId),
 * together with the drug name, as one row of sys_his_drug_counter. Extending MyBatis-Plus Model
 * gives each instance active-record methods such as insert and updateById. Lombok equality also
 * consults the superclass.
 */
package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serial;

/**
 * his对接的东西
 *
 * @TableName sys_his_drug_counter
 */
@TableName(value = "sys_his_drug_counter")
@Data
@EqualsAndHashCode(callSuper = true)
public class SysHisDrugCounterEntity extends Model<SysHisDrugCounterEntity> {
    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @Schema(description = "主键ID")
    @TableId(type = IdType.AUTO)
    @TableField("id")
    private Integer id;
    /**
     * 本地库的药品id
     */
    @Schema(description = "本地库的药品id")
    @TableField("drug_id")
    private String drugId;
    /**
     * 对接方药品库的id
     */
    @Schema(description = "青禾药品库的id")
    @TableField("his_id")
    private String hisId;
    /**
     * 药品名称
     */
    @Schema(description = "药品名称")
    @TableField("drug_name")
    private String drugName;

}
