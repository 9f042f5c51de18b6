/*
 * Carries one detail row of a price float setting: a whole-number floor and upper bound, a decimal
 * scale for amounts above the upper bound, and the ids of the parent setting and tenant.
 */
package com.eltavel.sys.api.vo.priceFloatSetting;

import com.eltavel.sys.api.model.base.BasePageEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class SysPriceFloatSettingDetailVo  extends BasePageEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer id;
    /**
     * 价格浮动设置表主表Id
     */
    private Integer priceFloatSettingId;
    /**
     * 浮动下限（元）
     */
    private Integer priceFloor;
    /**
     * 浮动上限（元）
     */
    private Integer priceUpper;
    /**
     * 租户Id
     */
    private Integer tenantId;
    /**
     * 超出上限增加的比例
     */
    private BigDecimal upperScale;
}
