/*
 * Mirrors the prescription DTO field for field as the input shape for saving a record; Lombok
 * generates accessors, equals, hashCode and toString, with further fields inherited from
 * BaseEntity.
 */
package com.eltavel.sys.api.dto.CnMedicine;

import com.eltavel.sys.api.model.base.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;

@ToString
@Data
@EqualsAndHashCode(callSuper = false)
public class SysChineseMedicinePrescriptionSaveDto extends BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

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

}
