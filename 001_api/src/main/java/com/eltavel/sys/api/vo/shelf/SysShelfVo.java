/*
 * Carries a shelf record's fields as a serializable value object, with Lombok's @Data generating
 * its accessors, equals, hashCode and toString.
 */
package com.eltavel.sys.api.vo.shelf;

import lombok.Data;

import java.io.Serializable;

/**
 * <p>
 * 货架表
 * </p>
 */
@Data
public class SysShelfVo implements Serializable {
    /**
     * A fixed version id means Java serialization does not derive one from the class layout.
     */
    private static final long serialVersionUID = 1L;
    private Integer currentQuantity;
    private Integer id;
    /**
     * 货架编号
     */
    private String shelfNumber;
    /**
     * 店铺
     */
    private String store;
    /**
     * 租户id
     */
    private Integer tenantId;
    /**
     * 类型
     */
    private String type;
    /**
     * 货架上限
     */
    private Integer upperLimit;

    /**
     * 实际库存
     */
    private Integer actualInventory;


}
