/*
 * A serializable data holder for one inventory-in detail row, carrying batch, expiry, pricing,
 * quantity and remaining stock for a material. Lombok generates its accessors, equals, hashCode
 * and toString. Jackson writes the expiry date as a yyyy-MM-dd string in GMT+8.
 */
package com.eltavel.sys.api.vo.material;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The no-arg constructor lets Jackson create the object and fill it through the generated setters.
 * The remaining stock is a primitive int, so it reads 0 when never set, while the boxed quantity
 * reads null.
 */
@NoArgsConstructor
@Data
public class SysMaterialInventoryInPrescriptionVo implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable after recompiling, as long as the
     * field set stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 批准文号
     */
    private String approvalNumber;

    /**
     * 批次号
     */
    private String batchNumber;

    /**
     * 物料ID
     */
    private String drugsId;

    /**
     * 物料名称
     */
    private String drugsName;


    /**
     * 有效期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date effectiveTime;

    /**
     * 有效期预警天数
     */
    private Integer effectiveTimeWarning;

    /**
     * 物料入库明细ID
     */
    private String id;

    /**
     * （药品）等级
     */
    private String level;

    /**
     * 生产厂家
     */
    private String manufacturer;

    /**
     * 物料入库ID
     */
    private String materialInventoryInId;

    /**
     * 医保编码
     */
    private String medicalInsuranceCode;

    /**
     * 医保名称
     */
    private String medicalInsuranceName;

    /**
     * 采购单价
     */
    private BigDecimal purchasePrice;

    /**
     * 采购价格
     */
    private BigDecimal purchasePriceCount;

    /**
     * 进销差率
     */
    private String purchaseSalesDifference;

    /**
     * 数量
     */
    private Integer quantity;

    /**
     * 零售单价
     */
    private BigDecimal retailPrice;

    /**
     * 零售价格
     */
    private BigDecimal retailPriceCount;

    /**
     * 规格
     */
    private String specifications;

    /**
     * 单位
     */
    private String unit;

    /**
     * 剩余库存
     */
    private int residueInventory;

}
