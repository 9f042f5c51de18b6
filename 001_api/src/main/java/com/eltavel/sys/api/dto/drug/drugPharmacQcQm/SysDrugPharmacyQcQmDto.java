/*
 * Carries the filter and paging input for a query over per-drug stock records: drug, warehouse, a
 * date split into year, month and day strings, and opening, closing, inbound and outbound
 * quantities. Only start and end carry @NotNull, and that check runs only when bean validation is
 * applied to the object.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacQcQm;

import com.eltavel.sys.api.model.base.OnlyPageEntity;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString; each quantity is a boxed Integer, so
 * an unset value stays null rather than zero.
 */
@Data
public class SysDrugPharmacyQcQmDto  extends OnlyPageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * 药品编号
     */
    private String drugId;

    /**
     * 药品名称
     */
    private String drugName;

    /**
     * 年
     */
    private String drugYear;

    /**
     * 月
     */
    private String drugMonth;

    /**
     * 日
     */
    private String drugDay;

    /**
     * 期初数量
     */
    private Integer drugOpening;

    /**
     * 期末数量
     */
    private Integer drugTerminal;

    /**
     * 入库数量
     */
    private Integer inNum;

    /**
     * 出库数量
     */
    private Integer outNum;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 创建人
     */
    private Integer createId;

    /**
     * 修改人
     */
    private Integer updateId;

    /**
     * 开始
     */
    @NotNull(message = "start不能为空")
    private Integer start;
    /**
     * 结束
     */
    @NotNull(message = "end不能为空")
    private Integer end;

    /**仓库*/
    private String warehouse;

    /**开始时间*/
    private String startTime;


}
