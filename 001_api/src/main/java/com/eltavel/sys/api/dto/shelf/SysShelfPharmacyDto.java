/*
 * Paged query and print request for shelf in/out records, filtered by record id, order id, shelf
 * number, goods name and tenant. createId and createName identify the person printing. callSuper =
 * false leaves the paging fields out of equals and hashCode.
 */
package com.eltavel.sys.api.dto.shelf;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 货架出入库记录 查询/打印入参
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SysShelfPharmacyDto extends OnlyPageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 货架出入库记录id
     */
    private String id;

    /**
     * 出入库单id
     */
    private String inventoryId;

    /**
     * 货架号
     */
    private String shelfNumber;

    /**
     * 货品名称
     */
    private String drugsName;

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
