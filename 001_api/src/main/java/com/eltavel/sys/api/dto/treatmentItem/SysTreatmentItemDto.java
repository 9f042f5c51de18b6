/*
 * Request object for treatment items, extending BasePageEntity for paging. It carries the item's
 * codes and names, pricing flags, executing department and linked charge items. Coded attributes
 * come as code and name pairs held as strings. treatmentTypeCode may hold several codes joined by
 * commas, while treatmentTypeCodes is a separate array field: split from "01,02", the array holds
 * "01" and "02". Nothing in this class derives the array from the string, since Lombok gives each
 * field its own setter. relationList holds SysTreatmentChargeEntity rows, and callSuper = false
 * leaves the paging fields out of equals and hashCode.
 */
package com.eltavel.sys.api.dto.treatmentItem;

import com.eltavel.sys.api.model.base.BasePageEntity;
import com.eltavel.sys.api.model.treatmentItem.SysTreatmentChargeEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * (SysTreatmentItem)诊疗项目入参对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SysTreatmentItemDto extends BasePageEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 租户ID
     */
    private Integer tenantId;

    /**
     * 项目编码
     */
    private String itemCode;

    /**
     * 英文名称
     */
    private String itemEnglishName;

    /**
     * 项目名称
     */
    private String itemName;

    /**
     * 拼音码
     */
    private String pyCode;

    /**
     * 五笔码
     */
    private String wbCode;

    /**
     * 适用性别编码
     */
    private String applyGenderCode;

    /**
     * 适用性别名称
     */
    private String applyGenderName;

    /**
     * 类目id
     */
    private Integer categoryId;

    /**
     * 是否包含服务费 1:包含 0:不包含
     */
    private String isContainServiceFee;

    /**
     * 项目类型
     */
    private String itemType;

    /**
     * 适用对象编码
     */
    private String serviceObjectCode;

    /**
     * 适用对象名称
     */
    private String serviceObjectName;

    /**
     * 状态编码 1:启用 0:停用（传2时按停用处理）
     */
    private String statusCode;

    /**
     * 状态名称
     */
    private String statusName;

    /**
     * 诊疗类型编码，查询时可用逗号拼接多个
     */
    private String treatmentTypeCode;

    /**
     * 诊疗类型编码数组（由treatmentTypeCode拆分）
     */
    private String[] treatmentTypeCodes;

    /**
     * 诊疗类型名称
     */
    private String treatmentTypeName;

    /**
     * 单位
     */
    private String unit;

    /**
     * 执行科室类型（2时不保存执行科室）
     */
    private String executeDeptFlag;

    /**
     * 执行科室id
     */
    private Integer executeDeptId;

    /**
     * 检验/检查类型、治疗性质
     */
    private String inspectType;

    /**
     * 标本/检查部位
     */
    private String specimen;

    /**
     * 是否过滤查询 true:过滤 false:不过滤
     */
    private Boolean isFiltration;

    /**
     * 诊疗项目关联的收费项目列表
     */
    private List<SysTreatmentChargeEntity> relationList;
}
