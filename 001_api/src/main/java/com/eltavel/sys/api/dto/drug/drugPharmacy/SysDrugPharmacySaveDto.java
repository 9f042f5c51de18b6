/*
 * Holds the data for saving a pharmacy stock record: drug identity, insurance codes, quantities,
 * prices and amounts, batch and in/out details, supplier, shelf and classification. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString, so the class has no logic of its
 * own. Only the warehouse field carries a constraint: @NotBlank rejects a null, empty or
 * whitespace-only value, and only when a bean validator checks the object. No amount is worked out
 * from price and quantity here; each value is kept exactly as it is set.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacy;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * <p>
 * 药房库存主表
 * </p>
 *
 */
@Data
public class SysDrugPharmacySaveDto implements Serializable {

    /**
     * Fixed version ID for Java serialization; while it stays 1, changing the fields does not make
     * deserializing older data fail on a version mismatch.
     */
    private static final long serialVersionUID = 1L;

     /**
     *id
     */
    private String id;


    /**
     *药房库存ID
     */
    private String inventoryId;


    /**
     *医保码
     */
    private String medicalInsuranceCode;


    /**
     * 医保名称
     */
    private String medicalInsuranceName;
    /**
     *等级
     */
    private String level;



    /**
     *药品ID
     */
    private String drugsId;


    /**
     *药品名称
     */
    private String drugsName;


    /**
     *规格
     */
    private String specifications;


    /**
     *生产商
     */
    private String manufacturer;


    /**
     *实际库存
     */
    private Integer actualInventory;


    /**
     *购入金额
     */
    private   BigDecimal purchaseAmount;


    /**
     *有效期限
     */
    private Date effectiveTime;


    /**
     *租户ID
     */
    private Integer tenantId;


    /**
     *创建者
     */
    private Integer createId;


    /**
     *修改者
     */
    private Integer updateId;

    /**
     * 出入门诊
     */
    private String inOutType;

    /**
     * 出入库方式
     */
    private String inOutMethod;

    /**
     * 出入库批号
     */
    private String batchNumber;

    /**
     * 单据时间
     */
    private Date inOutTime;

    /**
     *进价
     */
    private BigDecimal purchasePrice;

    /**
     * 零售价
     */
    private  BigDecimal retailPrice;

    /**
     * 零售金额
     */
    private BigDecimal retailAmount;

    /**
     *仓库
     */
    @NotBlank(message = "药房id不能为空")
    private String warehouse;
    /**
     *供应商id
     */
    private String supplierId;

    /**
     *供应商名字
     */
    private String supplierName;

    /**
     *货架号
     */
    private String shelfNumber;

    /**
     *第三方编码
     */
    private String thirdCode;

    /**
     *内部编码
     */
    private String internalCode;

    /**
     *对应处方id
     */
    private String prescriptionId;

    /**
     * 分类id
     */
    private String classificationId;

    /**
     * 分类名字
     */
    private String classificationName;

    /**
     * 仓库名
     */
    private String warehouseName;

    /**
     *单位
     */
    private String unit;

    /**
     *账面数量
     */
    private Integer bookInventory;




}
