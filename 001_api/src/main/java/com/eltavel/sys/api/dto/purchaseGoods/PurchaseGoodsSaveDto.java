/*
 * Holds a purchased goods item sent in for saving, with Lombok @Data generating accessors, equals,
 * hashCode and toString; counts such as stock and package size are kept as strings, not numbers.
 */
package com.eltavel.sys.api.dto.purchaseGoods;

import lombok.Data;

import java.io.Serializable;

/**
 * 购进商品
 */
@Data
public class PurchaseGoodsSaveDto implements Serializable {

    /**
     * Fixed serial version, so serialized instances keep matching while the fields stay unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, so the id can be left null when none is given.
     */
    private Integer id;

    /**
     * 编号
     */
    private String goodsid;

    /**
     * 名称
     */
    private String drugsName;

    /**
     * 商品名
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
     * 厂家
     */
    private String manufacturer;

    /**
     * 采购人员
     */
    private String purchaseUser;

    /**
     * 当前库存数量
     */
    private String inventoryNumber;

    /**
     * 整件包装数
     */
    private String packageSize;

    /**
     * 是否有效
     */
    private String status;

    /**
     * 租户号
     */
    private Integer tenantId;

}
