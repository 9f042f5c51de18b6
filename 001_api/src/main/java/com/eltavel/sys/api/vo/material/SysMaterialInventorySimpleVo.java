/*
 * Carries one material inventory row as a flat, serializable value object, with Lombok generating
 * its accessors and Jackson rendering its two dates as text in the GMT+8 zone.
 */
package com.eltavel.sys.api.vo.material;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
public class SysMaterialInventorySimpleVo extends OnlyPageEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String materialType; //材料类型
    private String pinyin; //拼音
    private String inventoryId; //序号
    private String medicalInsuranceCode; //医保编号
    private String medicalInsuranceName; //器材名称
    private String level; //等级
    private String drugsId; //物品编号
    private String drugsName; //物品名称
    private String specifications; //规格
    private String manufacturer; //生产厂家
    private Integer actualInventory; //实际库存
    private BigDecimal purchaseAmount; //采购价
    /**
     * Only the day is written, computed in GMT+8, so 17:00 UTC serializes as the following day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date effectiveTime; //医保备案时间
    private Integer effectiveTimeWarning; //效期
    private String validityPeriod;
    private Integer tenantId; //租户id
    private Integer createId;
    private Integer updateId;
    /**
     * Unlike effectiveTime, this keeps the time of day to the second, also in GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date createTime;
    private BigDecimal retailPriceAmount;//零售价
    private BigDecimal retailPrice;
    private String unit;  //管理单位
    private Integer bookInventory;  //账面库存
    /**
     * This is held as text rather than a Date, so no JsonFormat pattern applies to it.
     */
    private String recentlyOutDays;  //最后一次出库时间
    private Integer offline;
    private Integer upLowWarning;//库存预警0 合适 1偏高  2 偏低
}
