/*
 * Carries one price band of a float setting: integer floor and upper price bounds, a BigDecimal
 * rise ratio, and the ids of its parent setting and tenant.
 */
package com.eltavel.sys.api.dto.priceFloatSetting;

import com.eltavel.sys.api.model.base.BasePageEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class SysPriceFloatSettingDetailDto  extends BasePageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;
    /**
     * 上下浮动表头id
     */
    private Integer priceFloatSettingId;
    /**
     * 价格下限
     */
    private Integer priceFloor;
    /**
     * 价格上限
     */
    private Integer priceUpper;
    /**
     * 租户id
     */
    private Integer tenantId;
    /**
     * 上浮比例
     */
    private BigDecimal upperScale;
}
