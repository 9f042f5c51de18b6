/*
 * Maps one row of sys_template_manage_detail, a line item tied to a template through templateId
 * and scoped by tenantId, with Lombok @Data generating accessors, equals, hashCode and toString.
 * The field comments mark treatmentTypeCode 0 as a drug and 1 as a treatment item. Dosage,
 * frequency, days, usage and specification fields are stored as text, while quantity is the only
 * numeric column. The id is assigned by database auto-increment. price and drugsName are marked
 * exist = false, so MyBatis-Plus leaves them out of generated SQL. They are never persisted and
 * stay null unless code sets them after a query.
 */
package com.eltavel.sys.api.model.templateManage;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * (SysTemplateManageDetail)实体类
 */
@Data
@TableName(value = "sys_template_manage_detail")
public class SysTemplateManageDetailEntity implements Serializable {
    /**
     * Fixed version id for Java serialization; keep it unchanged so that detail rows serialized
     * earlier can still be read back after fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * 租户ID
     */
    @TableField(value = "tenant_id")
    private Integer tenantId;
    /**
     * 模板ID
     */
    @TableField(value = "template_id")
    private Integer templateId;
    /**
     * 项目编码
     */
    @TableField(value = "treatment_id")
    private String treatmentId;
    /**
     * 药品编码/处置项ID
     */
    @TableField(value = "item_code")
    private String itemCode;
    /**
     * 药品名称/处置项名称
     */
    @TableField(value = "item_name")
    private String itemName;
    /**
     * 项目类型编码 0,药品；1,处置项
     */
    @TableField(value = "treatment_type_code")
    private String treatmentTypeCode;
    /**
     * 项目类型名称 0,药品；1,处置项
     */
    @TableField(value = "treatment_type_name")
    private String treatmentTypeName;
    /**
     * 适用性别编码 0:男；1:女；9:不限
     */
    @TableField(value = "apply_gender_code")
    private String applyGenderCode;
    /**
     * 适用性别名称
     */
    @TableField(value = "apply_gender_name")
    private String applyGenderName;
    /**
     * 单位
     */
    @TableField(value = "unit")
    private String unit;
    /**
     * 数量
     */
    @TableField(value = "quantity")
    private Integer quantity;
    /**
     * 用法
     */
    @TableField(value = "use_method")
    private String useMethod;
    /**
     * 特殊用法
     */
    @TableField(value = "special_use_method")
    private String specialUseMethod;
    /**
     * 单次用量
     */
    @TableField(value = "once_dose")
    private String onceDose;
    /**
     * 使用频率
     */
    @TableField(value = "use_frequency")
    private String useFrequency;
    /**
     * 天数
     */
    @TableField(value = "days")
    private String days;
    /**
     * 备注
     */
    @TableField(value = "remark")
    private String remark;
    /**
     * 药品/处置项规格
     */
    @TableField(value = "specification")
    private String specification;

    /**
     * 药品包装信息
     */
    @TableField(value = "pack_specification")
    private String packSpecification;

    /**
     * 开立项目价格
     */
    @TableField(exist = false)
    private BigDecimal price;
    /**
     * 开立项目名称
     */
    @TableField(exist = false)
    private String drugsName;
}
