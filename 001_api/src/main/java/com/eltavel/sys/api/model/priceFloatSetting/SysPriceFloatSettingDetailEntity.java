/*
 * Maps one row of the sys_price_float_setting_detail table through MyBatis-Plus: a row carries a
 * priceFloatSettingId that groups it under a setting id, integer floor and upper price limits, a
 * BigDecimal upper scale, and a tenant id.
 */
package com.eltavel.sys.api.model.priceFloatSetting;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@TableName(value = "sys_price_float_setting_detail")
@Data
public class SysPriceFloatSettingDetailEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 编号
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * 浮价设置id
     */
    @TableField("price_float_setting_id")
    private Integer priceFloatSettingId;

    /**
     * 最低限价
     */
    @TableField("price_floor")
    private Integer priceFloor;

    /**
     * 最高限价
     */
    @TableField("price_upper")
    private Integer priceUpper;

    /**
     * 租户ID
     */
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 最高比例
     */
    @TableField("upper_scale")
    private BigDecimal upperScale;

}
