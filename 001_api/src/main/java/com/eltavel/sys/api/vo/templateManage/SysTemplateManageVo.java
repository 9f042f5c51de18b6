/*
 * Holds one template record as plain data: its code, name and lookup codes, each stored next to
 * its display name, plus remark, creator and updater ids and names, a user id and a nested list of
 * detail entries. Lombok's @Data generates the getters, setters, equals, hashCode and toString
 * over these fields, and the class also carries the members it inherits from BasePageEntity.
 */
package com.eltavel.sys.api.vo.templateManage;

import com.eltavel.sys.api.model.base.BasePageEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 模板信息
 */
@Data
public class SysTemplateManageVo extends BasePageEntity implements Serializable {

    /**
     * Fixed serialization version. Changing it stops previously serialized instances from
     * deserializing into this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Integer id;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 模板编号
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
     * 适用性别编码
     */
    private String applyGenderCode;

    /**
     * 适用性别名称
     */
    private String applyGenderName;

    /**
     * 模板状态编码
     */
    private String statusCode;

    /**
     * 模板状态名称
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
     * 创建人id
     */
    private Integer createId;

    /**
     * 创建人名称
     */
    private String createName;

    /**
     * 修改人id
     */
    private Integer updateId;

    /**
     * 修改人名称
     */
    private String updateName;

    /**
     * Starts as an empty mutable list, so a new instance has no detail entries rather than null.
     * The generated setter can still replace it with null.
     */
    private List<SysTemplateManageDetailVo> templateManageDetailList= new ArrayList<>();

    /**
     * 用户id
     */
    private Integer userId;

}
