/*
 * Carries one treatment item's data, with the charge entries linked to it and a total price, as a
 * serializable value object that also inherits BasePageEntity's fields. Lombok's @Data generates
 * the accessors, equals, hashCode and toString. Because callSuper is left at its default, equals
 * and hashCode compare only the fields declared here and ignore inherited ones.
 */
package com.eltavel.sys.api.vo.treatmentItem;

import com.eltavel.sys.api.model.base.BasePageEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 *@desc 诊疗实体
 */
@Data
public class SysTreatmentItemVo extends BasePageEntity implements Serializable {
    /**
     * Fixed at 1 so that serialized instances still deserialize after compatible changes; a
     * different value makes older serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 性别码 */
    private String applyGenderCode;

    /** 性别 */
    private String applyGenderName;

    /** 类别id */
    private Integer categoryId;

    /** 创建人 */
    private Integer createId;

    /** 创建人 */
    private String createName;

    /** 执行科室 */
    private Integer executeDeptId;

    /** 执行科室名称 */
    private String executeDeptName;

    /** 执行科室位置 */
    private String executeDeptPosition;

    /** 是否含服务费 */
    private String isContainServiceFee;

    /** 项目编码 */
    private String itemCode;

    /** 英文名称 */
    private String itemEnglishName;

    /** 项目名称 */
    private String itemName;

    /** 项目类型 */
    private String itemType;

    /** 项目类型描述 */
    private String itemTypeLabel;

    /** 拼音码 */
    private String pyCode;

    /** 五笔码 */
    private String wbCode;
    /** 适用对象 */
    private String serviceObjectCode;

    /**
     * Set independently of serviceObjectCode; nothing in this class keeps the code and name in
     * step.
     */
    private String serviceObjectName;

    /** 状态码 */
    private String statusCode;

    /** 状态名字 */
    private String statusName;

    /** 多租户ID */
    private Integer tenantId;

    /** 诊疗类型码 */
    private String treatmentTypeCode;

    /** 诊疗名称 */
    private String treatmentTypeName;

    /** 单位 */
    private String unit;

    /**
     * Nothing here links this value to updateName, so each must be set on its own.
     */
    private Integer updateId;

    private String updateName;

    /** 总价 */
    private BigDecimal totalPrice;

    /**
     * 对应收费编码列表
     * */

    private List<SysTreatmentChargeVo> sysTreatmentChargeVoList;

	/** 检体检查类型 */
	private String executeDeptFlag;

	/** 标本分类编码 */
	private String specimen;

	/** 标本分类名字 */
	private String specimenLabel;

	/** 检查类别编码 */
	private String inspectType;

	/** 检查类别名字 */
	private String inspectTypeLabel;

}
