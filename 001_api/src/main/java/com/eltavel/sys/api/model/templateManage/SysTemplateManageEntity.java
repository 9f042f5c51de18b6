/*
 * Maps one sys_template_manage row, a tenant's template header, through MyBatis-Plus, with Lombok
 * @Data generating accessors, equals, hashCode and toString. Each coded attribute (template type,
 * prescription type, scope, gender, status, drug source) is stored as a code column beside a name
 * column, so updating a code without its name leaves the two disagreeing. Audit columns keep both
 * the user id and the user name for creation and change. The detail list is not a column:
 * MyBatis-Plus neither selects nor saves it, so any loading or saving of detail lines happens
 * outside this mapping.
 */
package com.eltavel.sys.api.model.templateManage;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * (SysTemplateManage)模板信息实体类
 */
@Data
@TableName(value = "sys_template_manage")
public class SysTemplateManageEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键id（新增时由代码生成9位随机数）
     */
    @TableId(value = "id", type = IdType.INPUT)
    private Integer id;

    /**
     * 租户ID
     */
    @TableField(value = "tenant_id")
    private Integer tenantId;

    /**
     * 模板编码（为空时使用模板ID）
     */
    @TableField(value = "template_code")
    private String templateCode;

    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    private String templateName;

    /**
     * 拼音码
     */
    @TableField(value = "py_code")
    private String pyCode;

    /**
     * 五笔码
     */
    @TableField(value = "wb_code")
    private String wbCode;

    /**
     * 模板类型编码
     */
    @TableField(value = "template_type_code")
    private String templateTypeCode;

    /**
     * 模板类型名称
     */
    @TableField(value = "template_type_name")
    private String templateTypeName;

    /**
     * 处方类型编码
     */
    @TableField(value = "presc_template_type_code")
    private String prescTemplateTypeCode;

    /**
     * 处方类型名称
     */
    @TableField(value = "presc_template_type_name")
    private String prescTemplateTypeName;

    /**
     * 使用范围编码
     */
    @TableField(value = "use_scope_code")
    private String useScopeCode;

    /**
     * 使用范围名称
     */
    @TableField(value = "use_scope_name")
    private String useScopeName;

    /**
     * 所属用户ID（适用范围为个人时为创建人ID，否则为空）
     */
    @TableField(value = "user_id")
    private Integer userId;

    /**
     * 适用性别编码
     */
    @TableField(value = "apply_gender_code")
    private String applyGenderCode;

    /**
     * 适用性别名称
     */
    @TableField(value = "apply_gender_name")
    private String applyGenderName;

    /**
     * 状态编码 1:启用 0:停用
     */
    @TableField(value = "status_code")
    private String statusCode;

    /**
     * 状态名称
     */
    @TableField(value = "status_name")
    private String statusName;

    /**
     * 药品来源编码
     */
    @TableField(value = "drug_source_code")
    private String drugSourceCode;

    /**
     * 药品来源名称
     */
    @TableField(value = "drug_source_name")
    private String drugSourceName;

    /**
     * 备注
     */
    @TableField(value = "remark")
    private String remark;

    /**
     * 创建人ID
     */
    @TableField(value = "create_id")
    private Integer createId;

    /**
     * 创建人名称
     */
    @TableField(value = "create_name")
    private String createName;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @TableField(value = "create_time")
    private Date createTime;

    /**
     * 修改人ID
     */
    @TableField(value = "update_id")
    private Integer updateId;

    /**
     * 修改人名称
     */
    @TableField(value = "update_name")
    private String updateName;

    /**
     * 修改时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @TableField(value = "update_time")
    private Date updateTime;

    /**
     * 模板明细列表
     */
    @TableField(exist = false)
    private List<SysTemplateManageDetailEntity> templateManageDetailList;
}
