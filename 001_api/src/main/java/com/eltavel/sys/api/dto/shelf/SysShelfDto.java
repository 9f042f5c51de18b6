/*
 * Carries one shelf's data as a serializable Lombok bean whose fields all get generated accessors,
 * equals and hashCode, with surplus left null until set.
 */
package com.eltavel.sys.api.dto.shelf;

import java.io.Serializable;

import lombok.Data;

/**
 * 货架数据传输对象
 */
@Data
public class SysShelfDto implements Serializable {
    /**
     * A fixed serial version keeps serialized instances readable across builds while the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 当前数量
     */
    private Integer currentQuantity;

    /**
     * 主键Id
     */
    private Integer id;

    /**
     * 货架号
     */
    private String shelfNumber;

    /**
     * 是哪个仓库下的货架
     */
    private String store;

    /**
     * 租户ID
     */
    private Integer tenantId;

    /**
     * 货架类型 是虚拟货架还是实体货架
     */
    private String type;

    /**
     * 最大容量
     */
    private Integer upperLimit;

    /**
     * 剩余容量(计算而得)
     */
    private String surplus = null;
}
