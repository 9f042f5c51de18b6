/*
 * Holds one stock record to be written, with the same drug, date, quantity, tenant, user and
 * warehouse fields as the query object but without paging or the start, end and startTime bounds.
 * No field is annotated for validation, so a missing value stays null.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacQcQm;

import java.io.Serializable;

import lombok.Data;

/**
 * With no parent class, the equals and hashCode that Lombok generates compare only the fields
 * declared below.
 */
@Data
public class SysDrugPharmacyQcQmSaveDto implements Serializable {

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

    /**仓库*/
    private String warehouse;


}
