/*
 * Holds one detail row of a managed template as a pageable transfer object. It inherits paging
 * fields from BasePageEntity and adds the tenant, the parent template id, the treatment item's
 * identity, type and gender fit, and dosing fields such as unit, quantity, method, dose, frequency
 * and days. Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.eltavel.sys.api.dto.templateManage;

import com.eltavel.sys.api.model.base.BasePageEntity;
import lombok.Data;

import java.io.Serializable;

@Data
public class SysTemplateManageDetailDto extends BasePageEntity implements Serializable {
    /**
     * Declared explicitly so that Java serialization does not derive a version from the class's
     * shape.
     */
    private static final long serialVersionUID = 1L;

    private Integer tenantId;
    /**
     * 主表ID
     */
    private Integer templateId;

    /**
     * 项目ID
     */
    private String treatmentId;

    /**
     * 项目代码
     */
    private String itemCode;

    /**
     * 项目名称
     */
    private String itemName;

    /**
     * 项目类型代码
     */
    private String treatmentTypeCode;

    /**
     * 项目类型名称
     */
    private String treatmentTypeName;

    /**
     * 适用性别代码
     */
    private String applyGenderCode;

    /**
     * 适用性别名称
     */
    private String applyGenderName;

    /**
     * 包装单位
     */
    private String unit;

    /**
     * 数量
     */
    private Integer quantity;

    /**
     * 用药方法
     */
    private String useMethod;

    /**
     * 特殊用药方法
     */
    private String specialUseMethod;

    /**
     * 每次剂量
     */
    private String onceDose;

    /**
     * 用药频率
     */
    private String useFrequency;

    /**
     * 天数
     */
    private String days;

    /**
     * 备注
     */
    private String remark;

    /**
     * 规格
     */
    private String specification;


}
