/*
 * Maps one drug store stock row: what a drug is, how many units are on hand, and its purchase and
 * retail price and amount. Unlike most entities here, it extends no base class and declares its
 * own creator and timestamps. The last six fields carry exist = false, so MyBatis-Plus leaves them
 * out of generated inserts and updates. They hold values only when a custom query or code fills
 * them, as with days and daySum for expiry display. launch and offline are Integer flags, and
 * dates go out through Jackson in UTC+8.
 */
package com.eltavel.sys.api.model.drug.inventory;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * sys_drug_inventory
 * 药库库存
 */
@Data
@TableName("sys_drug_inventory")
public class SysDrugInventoryEntity implements Serializable {

    /**
     * Set explicitly so Java deserialization matches on this value rather than on an id derived
     * from the class shape, which would change whenever a field is added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id（程序生成）
     */
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    /**
     * 药品id
     */
    private String drugId;

    /**
     * 药品名称
     */
    private String drugName;

    /**
     * 医保编码
     */
    private String medicalInsuranceCode;

    /**
     * 医保名称
     */
    private String medicalInsuranceName;

    /**
     * 医保等级
     */
    private String level;

    /**
     * 规格
     */
    private String specifications;

    /**
     * 生产厂家
     */
    private String manufacturer;

    /**
     * 药品类型
     */
    private String drugsType;

    /**
     * 药品属性
     */
    private String drugProperties;

    /**
     * 实际库存
     */
    private Integer actualInventory;

    /**
     * 采购单价
     */
    private BigDecimal purchasePrice;

    /**
     * 采购总金额
     */
    private BigDecimal purchaseAmount;

    /**
     * 零售单价
     */
    private BigDecimal retailPrice;

    /**
     * 零售总金额
     */
    private BigDecimal retailAmount;

    /**
     * 入库仓库
     */
    private String warehousingWarehouse;

    /**
     * 是否上架（发布）
     */
    private Integer launch;

    /**
     * 是否下架
     */
    private Integer offline;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 创建人id
     */
    private Integer createId;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    /**
     * 修改时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateTime;

    /**
     * 院内编码（查询关联）
     */
    @TableField(exist = false)
    private String internalCode;

    /**
     * 第三方编码（查询关联）
     */
    @TableField(exist = false)
    private String thirdCode;

    /**
     * 有效期至（查询关联）
     */
    @TableField(exist = false)
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date effectiveTime;

    /**
     * 入库仓库名称（查询关联）
     */
    @TableField(exist = false)
    private String warehousingWarehouseName;

    /**
     * 距有效期天数（查询计算）
     */
    @TableField(exist = false)
    private Integer days;

    /**
     * 效期说明（如：有效期3天、已过期）
     */
    @TableField(exist = false)
    private String daySum;
}
