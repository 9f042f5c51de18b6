/*
 * Holds one drug stock movement, mapped by MyBatis-Plus to the sys_drug_access table; extending
 * Model lets an instance insert, update or query itself, while the last three fields only carry
 * request filters and are never persisted.
 */
package com.eltavel.sys.api.model.drug.inventory;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.activerecord.Model;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_drug_access")
public class SysDrugAccessEntity extends Model<SysDrugAccessEntity> {
    private static final long serialVersionUID = 1L;

    /**
     * IdType.INPUT means MyBatis-Plus generates no key, so the id must be set before insert.
     */
    @Schema(description = "主键ID")
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    @Schema(description = "出入库方式")
    private String wayType;

    @Schema(description = "出入库方式名称")
    private String wayName;

    @Schema(description = "出入库时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date wayTime;

    @Schema(description = "出入库单号")
    private String wayNom;

    @Schema(description = "数量")
    private Integer number;

    @Schema(description = "单位")
    private String unit;

    @Schema(description = "批号")
    private String batchNumber;

    @Schema(description = "有效期")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date effectiveTime;

    @Schema(description = "租户ID")
    private Integer tenantId;

    @Schema(description = "药品表id")
    private String drugId;

    @Schema(description = "药品表名称")
    private String drugName;

    @Schema(description = "采购价")
    private BigDecimal purchasePrice;

    @Schema(description = "开始时间")
    @TableField(exist = false)
    private String startTime;

    @Schema(description = "结束时间")
    @TableField(exist = false)
    private String endTime;

    @Schema(description = "模糊搜索")
    @TableField(exist = false)
    private String search;
}
