/*
 * Maps one sys_treatment_item row, a tenant's treatment or examination item, through MyBatis-Plus,
 * with Lombok @Data generating accessors, equals, hashCode and toString. Gender, service object,
 * status and treatment type are kept as code-and-name column pairs, and flags such as status and
 * service fee are Strings, so comparisons must use string equality rather than numbers. Pinyin and
 * wubi codes are stored next to the name. Unlike the template entity, it records who created and
 * changed a row but no timestamps.
 */
package com.eltavel.sys.api.model.treatmentItem;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * (SysTreatmentItem)诊疗项目实体类
 */
@Data
@TableName("sys_treatment_item")
public class SysTreatmentItemEntity implements Serializable {
    /**
     * IdType.AUTO leaves the id to the database's auto-increment: it stays null on a new entity,
     * and MyBatis-Plus writes the generated value back after insert, so new rows should not set it
     * by hand.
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
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 项目编码
     */
    @TableField("item_code")
    private String itemCode;

    /**
     * 英文名称
     */
    @TableField("item_english_name")
    private String itemEnglishName;

    /**
     * 项目名称
     */
    @TableField("item_name")
    private String itemName;

    /**
     * 拼音码
     */
    @TableField("py_code")
    private String pyCode;

    /**
     * 五笔码
     */
    @TableField("wb_code")
    private String wbCode;

    /**
     * 适用性别编码
     */
    @TableField("apply_gender_code")
    private String applyGenderCode;

    /**
     * 适用性别名称
     */
    @TableField("apply_gender_name")
    private String applyGenderName;

    /**
     * 类目id
     */
    @TableField("category_id")
    private Integer categoryId;

    /**
     * 是否包含服务费 1:包含 0:不包含
     */
    @TableField("is_contain_service_fee")
    private String isContainServiceFee;

    /**
     * 项目类型
     */
    @TableField("item_type")
    private String itemType;

    /**
     * 适用对象编码
     */
    @TableField("service_object_code")
    private String serviceObjectCode;

    /**
     * 适用对象名称
     */
    @TableField("service_object_name")
    private String serviceObjectName;

    /**
     * 状态编码 1:启用 0:停用
     */
    @TableField("status_code")
    private String statusCode;

    /**
     * 状态名称
     */
    @TableField("status_name")
    private String statusName;

    /**
     * 诊疗类型编码
     */
    @TableField("treatment_type_code")
    private String treatmentTypeCode;

    /**
     * 诊疗类型名称
     */
    @TableField("treatment_type_name")
    private String treatmentTypeName;

    /**
     * 单位
     */
    @TableField("unit")
    private String unit;

    /**
     * 执行科室类型（2时不保存执行科室）
     */
    @TableField("execute_dept_flag")
    private String executeDeptFlag;

    /**
     * 执行科室id
     */
    @TableField("execute_dept_id")
    private Integer executeDeptId;

    /**
     * 检验/检查类型、治疗性质
     */
    @TableField("inspect_type")
    private String inspectType;

    /**
     * 标本/检查部位
     */
    @TableField("specimen")
    private String specimen;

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
