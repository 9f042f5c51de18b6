/*
 * One print record for a shelf stock movement. It ties the movement id and the stock order id to
 * the tenant and to the printing user's id and name.
 */
package com.eltavel.sys.api.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 货架出入库记录打印记录 查询结果
 */
@Data
public class SysShelfPharmacyPrintVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private Integer id;

    /**
     * 货架出入库记录id
     */
    private String shelfPharmacyId;

    /**
     * 出入库单id
     */
    private String inventoryId;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 打印人id
     */
    private String createId;

    /**
     * 打印人姓名
     */
    private String createName;
}
