/*
 * Request object for the template module, extending BasePageEntity for paging and used for search,
 * save and update alike. Most coded attributes come as a code and name pair, for example
 * statusCode with statusName or drugSourceCode with drugSourceName. The codes are strings, the
 * form that the getEnumLabel lookups in PrescTemplateTypeEnum and DrugSourceEnum take. roleId and
 * superRoleFlag describe the calling user, and templateManageDetailList carries the template's
 * detail entities. callSuper = false keeps the paging fields out of equals and hashCode.
 */
package com.eltavel.sys.api.dto.templateManage;

import com.eltavel.sys.api.model.base.BasePageEntity;
import com.eltavel.sys.api.model.templateManage.SysTemplateManageDetailEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * (SysTemplateManage)模板信息入参对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SysTemplateManageDto extends BasePageEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 租户ID
     */
    private Integer tenantId;

    /**
     * 模板编码（为空时使用模板ID）
     */
    private String templateCode;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 拼音码
     */
    private String pyCode;

    /**
     * 五笔码
     */
    private String wbCode;

    /**
     * 模板类型编码
     */
    private String templateTypeCode;

    /**
     * 模板类型名称
     */
    private String templateTypeName;

    /**
     * 处方类型编码
     */
    private String prescTemplateTypeCode;

    /**
     * 处方类型名称
     */
    private String prescTemplateTypeName;

    /**
     * 使用范围编码
     */
    private String useScopeCode;

    /**
     * 使用范围名称
     */
    private String useScopeName;

    /**
     * 所属用户ID（适用范围为个人时为创建人ID，否则为空）
     */
    private Integer userId;

    /**
     * 适用性别编码
     */
    private String applyGenderCode;

    /**
     * 适用性别名称
     */
    private String applyGenderName;

    /**
     * 状态编码 1:启用 0:停用
     */
    private String statusCode;

    /**
     * 状态名称
     */
    private String statusName;

    /**
     * 药品来源编码
     */
    private String drugSourceCode;

    /**
     * 药品来源名称
     */
    private String drugSourceName;

    /**
     * 备注
     */
    private String remark;

    /**
     * 当前用户角色ID
     */
    private Integer roleId;

    /**
     * 是否超级管理员角色
     */
    private Boolean superRoleFlag;

    /**
     * 仓库（传入时校验药品库存）
     */
    private String warehouse;

    /**
     * 模板明细列表
     */
    private List<SysTemplateManageDetailEntity> templateManageDetailList;
}
