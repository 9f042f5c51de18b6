/*
 * Carries one pharmacy drug stock record: inventory and book inventory, drug identity and
 * insurance codes, purchase and retail prices with their amounts, batch and expiry data,
 * warehouse, in/out movement and audit fields. Lombok generates the accessors, and Jackson writes
 * the three Date fields with fixed patterns in GMT+8. The hand-written getBookInventory takes the
 * place of the generated getter, so book inventory is always read from actualInventory.
 */
package com.eltavel.sys.api.vo.drug;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok skips generating getBookInventory because one is declared below, but it still generates
 * setBookInventory, so a value set there is stored in the field yet never returned by the getter.
 */
@Data
public class SysDrugPharmacyVo implements Serializable {
    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String unit;
    private String id;
    /**
     * 库存id
     */
    private String inventoryId;

    /**
     * 医保码
     */
    private String medicalInsuranceCode;
    /**
     * 医保名称
     */
    private String medicalInsuranceName;
    /**
     * 等级
     */
    private String level;
    /**
     * 批准文号/备案凭证编号
     */
    private String approvalNumber;
    /**
     * 药品id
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
     * 实际库存
     */
    private Integer actualInventory;
    /**
     * 大包装数量
     */
    private Integer bigQuantity;
    /**
     * 数量/金额
     */
    private Integer quantityAmount;

    /**
     * 账面库存
     */
    private Integer bookInventory;

    /**
     * 账面库存始终取实际库存
     */
    public Integer getBookInventory(){
        // Returns null when actualInventory is unset. Jackson reads this getter, so the JSON
        // always mirrors actualInventory: actualInventory 40 with the field set to 35 serializes
        // bookInventory as 40.
        return this.getActualInventory();
    }

    /**
     * 单价/元（进货价）
     */
    private BigDecimal purchasePrice;
    /**
     * 金额（进货价）
     */
    private BigDecimal purchaseAmount;
    /**
     * 单价/元（零售价）
     */
    private BigDecimal retailPrice;
    /**
     * 金额/元（零售价）
     */
    private BigDecimal retailPriceAmount;
    /**
     * 有效期至
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date effectiveTime;
    /**
     * 有效期预警天数
     */
    private Integer effectiveTimeWarning;
    /**
     * 仓库ID
     */
    private String drugStorageId;
    /**
     *仓库名称
     */
    private String drugStorageName;

    /**
     * 有效期
     */
    private String validityPeriod;
    /**
     * 租户id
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
     * 出入库类型
     */
    private String inOutType;

    /**
     * 出入库方式
     */
    private String inOutMethod;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    /**
     * 批号
     */
    private String batchNumber;

    /**
     * 出入库时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date inOutTime;

    /**
     * 仓库
     */
    private String warehouse;
    /**
     * 仓库名称
     */
    private String warehouseName;
    /**
     * 商品名
     */
    private String tradeName;
    /**
     * 内部编码
     */
    private String internalCode;
    /**
     * 第三方编码
     */
    private String thirdCode;
    /**
     * 货架号
     */
    private String shelfNumber;

    /**
     *   是否原始数据
     */
    private String type;
}
