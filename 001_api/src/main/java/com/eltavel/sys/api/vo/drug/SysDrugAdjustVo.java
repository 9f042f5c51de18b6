/*
 * Carries one drug price-adjustment record, with prices as BigDecimal for exact decimals. Per its
 * field comments, it records the name, unit, stock and specifications captured at adjustment time,
 * plus tenant and parent ids. Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.eltavel.sys.api.vo.drug;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 药品价格调整表
 */
@Data
public class SysDrugAdjustVo implements Serializable
{
    /**
     * Fixed at 1, so serialized compatibility rests on this value rather than a computed hash.
     */
    private static final long serialVersionUID = 1L;

    private String internalCode;

    /**
     * 调价时进货价
     */
    private BigDecimal buyPrice;

    /**
     * 创建人
     */
    private Integer createUser;

    /**
     * 创建人
     */

    private String userName;

    /**
     * 调价时名称
     */
    private String drugName;

    /**
     * 调价时名称
     */
    private String drugsName;


    /**
     * ID
     */
    private String id;

    /**
     * 生产厂家
     */
    private String manufacturer;

    /**
     * 调价时新价
     */
    private BigDecimal newPrice;

    /**
     * 调价时库存
     */
    private Integer nowInventory;

    /**
     * 调价时旧价
     */
    private BigDecimal oldPrice;

    /**
     * 父id
     */
    private String parentId;

    /**
     * 批次价格
     */
    private BigDecimal plPrice;
    /**
     * 药品规格
     */
    private String specifications;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 调价时单位
     */
    private String unit;

    /**
     * Jackson writes and reads this as text in the given pattern, at GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private Date createTime;

}
