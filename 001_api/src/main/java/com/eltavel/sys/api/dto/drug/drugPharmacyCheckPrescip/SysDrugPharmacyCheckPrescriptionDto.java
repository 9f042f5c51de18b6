/*
 * Carries one drug line of a pharmacy stock-check prescription out of the API, holding the book
 * and the actual inventory side by side along with whole-unit and split-unit purchase and retail
 * prices. Lombok's @Data generates the accessors, equals, hashCode and toString, and the paging
 * fields come from OnlyPageEntity.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacyCheckPrescip;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 药房盘点处方 传出参数
 */
@Data
public class SysDrugPharmacyCheckPrescriptionDto extends OnlyPageEntity implements Serializable {

    /**
     * Fixed at 1 so serialized instances stay compatible until this value is changed on purpose.
     */
    private static final long serialVersionUID = 1L;

    // 批号
    private String batchNumber;

    // 账面库存
    private Integer bookInventory;

    // 药房盘点id
    private String drugPharmacyCheckId;

    // 药品类型
    private String drugType;

    // 药品id
    private String drugsId;

    // 药品名字
    private String drugsName;

    // 效期截止时间
    private Date effectiveTime;

    //主键id
    private String id;

    //生产厂家
    private String manufacturer;

    //拆零数
    private Integer plNumber;

    //进货单价
    private BigDecimal purchasePrice;

    //进货拆零单价
    private BigDecimal purchasePricePl;

    //实际库存
    private Integer realityInventory;

    //零售单价
    private BigDecimal retailPrice;

    //零售拆零单价
    private BigDecimal retailPricePl;

    //规格
    private String specifications;

    //租户ID
    private Integer tenantId;


    /**
     * Lets callers create an empty instance and then fill it through the Lombok-generated setters.
     */
    public SysDrugPharmacyCheckPrescriptionDto() {
    }
}
