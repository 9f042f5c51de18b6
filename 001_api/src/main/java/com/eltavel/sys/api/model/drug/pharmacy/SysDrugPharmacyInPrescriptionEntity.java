/*
 * Maps one row of the sys_drug_pharmacy_in_prescription table for MyBatis-Plus, holding a drug's
 * identity, batch, prices, quantity, supplier, shelf and tenant. Lombok @Data generates the
 * accessors, and each field binds to the column named in its @TableField.
 */
package com.eltavel.sys.api.model.drug.pharmacy;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * With callSuper = false, equals and hashCode use only the fields declared here, so rows that
 * differ only in fields inherited from NoIdBaseEntity compare equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sys_drug_pharmacy_in_prescription")
public class SysDrugPharmacyInPrescriptionEntity extends NoIdBaseEntity implements Serializable {

    private static final long serialVersionUID=1L;

    @TableField("approval_number")
    private String approvalNumber;

    @TableField("batch_number")
    private String batchNumber;

    @TableField("drug_pharmacy_in_id")
    private String drugPharmacyInId;

    @TableField("drugs_id")
    private String drugsId;

    @TableField("drugs_name")
    private String drugsName;

    @TableField("effective_time")
    private Date effectiveTime;

    /**
     * IdType.INPUT means MyBatis-Plus does not generate this key, so the caller must set id before
     * inserting.
     */
    @TableField("id")
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    @TableField("level")
    private String level;

    @TableField("manufacturer")
    private String manufacturer;

    @TableField("medical_insurance_code")
    private String medicalInsuranceCode;

    @TableField("medical_insurance_name")
    private String medicalInsuranceName;

    /**
     * Compare prices with compareTo rather than equals, because BigDecimal.equals also compares
     * scale: 1.0 and 1.00 are unequal.
     */
    @TableField("purchase_price")
    private BigDecimal purchasePrice;

    /**
     * Stored as a String rather than a number, so it must be parsed before any arithmetic.
     */
    @TableField("purchase_sales_difference")
    private String purchaseSalesDifference;

    /**
     * Boxed Integer, so it can be null when the column is empty; unboxing it then throws.
     */
    @TableField("quantity")
    private Integer quantity;

    @TableField("retail_price")
    private BigDecimal retailPrice;

    @TableField("specifications")
    private String specifications;

    @TableField("tenant_id")
    private Integer tenantId;

    @TableField("unit")
    private String unit;

    @TableField("drugs_type")
    private String drugsType;

    @TableField("drug_properties")
    private String drugProperties;

    /**
     * 供应商id
     */
    @TableField("supplier_id")
    private String supplierId;

    /**
     * 供应商名字
     */
    @TableField("supplier_name")
    private String supplierName;

    /**
     * 货架号
     */
    @TableField("shelf_number")
    private String shelfNumber;

    /**
     * 第三方code
     */
    @TableField("third_code")
    private String thirdCode;

    /**
     * 内部code
     */
    @TableField("internal_code")
    private String internalCode;


}
