/*
 * Carries update input for a prescription record; without BaseEntity it declares its own id and
 * delete flag, and Lombok generates accessors, equals, hashCode and toString.
 */
package com.eltavel.sys.api.dto.CnMedicine;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;

@ToString
@Data
public class SysChineseMedicinePrescriptionUpdateDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The id is a nullable Integer; with no superclass, equals and hashCode cover it along with
     * every other field.
     */
    private Integer id;

    private String parentId;

    /**
     * 规格
     */
    private String packSpecification;

    /**
     * 包装单位,剂
     */
    private String packSmallUnits;

    /**
     * 单位，袋？
     */
    private String packLargeUnits;

    /**
     * 金额
     */
    private BigDecimal retailPrice;

    /**
     * 默认一次用量
     */
    private String defaultUsage;

    /**
     * 默认一次单位
     */
    private String defaultUsageUnit;

    /**
     * 租户
     */
    private Integer tenantId;

    /**
     * 状态
     */
    private String status;

    /**
     * 删除标识
     */
    private String delFlag;

}
