/*
 * Holds one material or drug inventory row (stock, prices, expiry, in/out movement and shelf data)
 * for the API layer, and inherits the fields of OnlyPageEntity. Jackson writes its Date fields as
 * text in GMT+8.
 */
package com.eltavel.sys.api.vo.material;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates the accessors, equals, hashCode and toString; by default equals and hashCode
 * ignore fields inherited from OnlyPageEntity.
 */
@Data
public class SysMaterialInventoryVo extends OnlyPageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer internalCode;
    /**
     * 是否预警
     */
    private Integer effectiveTimeWarning;
    /**
     * id
     */
    private String id;
    /**
     * 等级
     */
    private String level;
    /**
     * 药品编码
     */
    private String drugsId;
    /**
     * 药品名称
     */
    private String drugsName;
    /**
     * 规格
     */
    private String specifications;
    /**
     * 生产厂家
     */
    private String manufacturer;
    /**
     * 总量
     */
    private Integer actualInventory;
    /**
     * 采购价格
     */
    private BigDecimal purchasePrice;
    /**
     * 采购金额
     */
    private BigDecimal purchaseAmount;
    /**
     * 零售价格
     */
    private BigDecimal retailPrice;
    /**
     * 零售金额
     */
    private BigDecimal retailPriceAmount;
    /**
     * 有效日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date effectiveTime;
    /**
     * 有效期
     */
    private String validityPeriod;
    /**
     * 租户ID
     */
    private Integer tenantId;

    /**
     * 创建人
     */
    private Integer createId;
    /**
     * 更新人
     */
    private Integer updateId;
    /**
     * Unlike effectiveTime and inOutTime, this keeps the time of day; 20:00 UTC is written as
     * 04:00 the next day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;


    /**
     * Both totals are Strings, so JSON carries them as text, not numbers.
     */
    private String inventoryCount;

    private String amountCount;

    /**
     * 出入库类型
     */
    private String inOutType;
    /**
     * 出入库方式
     */
    private String inOutMethod;

    private String batchNumber;

    private String unit;

    /**
     * Only the date is written; 23:30 UTC falls on the next day in GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date inOutTime;

    private String shelfNumber;
}
