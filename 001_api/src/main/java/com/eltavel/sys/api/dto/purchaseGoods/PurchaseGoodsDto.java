/*
 * Describes a purchased drug record with its goods id, names, specification, unit, manufacturer,
 * purchaser, stock count and package size. Stock count, package size and the 0/1 enable status are
 * all kept as strings. The record also holds a tenant id and extends OnlyPageEntity.
 */
package com.eltavel.sys.api.dto.purchaseGoods;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import lombok.Data;

import java.io.Serializable;

/**
 * <p>
 * 采购药品信息表
 * </p>
 */
@Data
public class PurchaseGoodsDto  extends OnlyPageEntity implements Serializable {

    /**
     * A fixed serial version keeps serialized copies compatible as long as the field layout stays
     * the same.
     */
    private static final long serialVersionUID = 1L;


    private Integer id;
    /**
     * 商品字段
     */
    private String goodsid;
    /**
     * 药品名称
     */
    private String drugsName;
    /**
     * 商品名称
     */
    private String tradeName;
    /**
     * 规格
     */
    private String specifications;
    /**
     * 单位
     */
    private String unit;

    /**
     * 生产厂家
     */
    private String manufacturer;

    /**
     * 购货人，使用人员
     */
    private String purchaseUser;

    /**
     * 库存数量
     */
    private String inventoryNumber;

    /**
     * 包装容量
     */
    private String packageSize;

    /**
     * 状态 0禁用 1启用
     */
    private String status;
    /**
     *租户id
     */
    private Integer tenantId;

    /**
     * A search string carried next to the record fields; nothing in this class ties it to any one
     * of them.
     */
    private String search;
}
