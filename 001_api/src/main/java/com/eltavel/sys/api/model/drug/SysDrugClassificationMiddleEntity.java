/*
 * Maps one row of sys_drug_classification_middle, which links a drug classification to a drug for
 * a tenant; extending Model gives each instance MyBatis-Plus active-record inserts, updates and
 * lookups.
 */
package com.eltavel.sys.api.model.drug;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_drug_classification_middle")
public class SysDrugClassificationMiddleEntity extends Model<SysDrugClassificationMiddleEntity> {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns id on insert through auto-increment.
     */
    @Schema(description = "主键ID")
    @TableId(value = "id", type = IdType.AUTO)
	private Integer id;
    @Schema(description = "药品分类表主键id")
	private Integer classificationId;
	@Schema(description = "药品表主键id")
	private String drugId;
	@Schema(description = "租户id")
	private Integer tenantId;
	/**
	 * Marked as not a column, so generated SQL skips it and it only carries the name in memory.
	 */
	@Schema(description = "药品分类表名称")
	@TableField(exist = false)
	private String classificationName;
	
}
