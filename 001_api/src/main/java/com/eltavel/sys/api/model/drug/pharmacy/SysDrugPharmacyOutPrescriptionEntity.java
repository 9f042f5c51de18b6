/*
 * Maps one row of the sys_drug_pharmacy_out_prescription table as a MyBatis-Plus entity, with each
 * field bound to the column named in its @TableField annotation, so renaming a column means
 * changing that string and not just the field. Its id uses IdType.INPUT, so MyBatis-Plus generates
 * no key and callers must set id before inserting. Lombok @Data generates accessors, equals,
 * hashCode and toString; by default the generated equals and hashCode compare only fields declared
 * here, not those inherited from NoIdBaseEntity. Rows link to their outbound record through
 * drugPharmacyOutId, and the wrapper-typed quantities and prices can be null when a column is
 * unset.
 */
package com.eltavel.sys.api.model.drug.pharmacy;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 药房处方出库明细表
 */
@Data
@TableName("sys_drug_pharmacy_out_prescription")
public class SysDrugPharmacyOutPrescriptionEntity  extends NoIdBaseEntity implements Serializable {
    /**
     * Pinned to 1L so Java serialization keeps reading streams written before fields were added or
     * removed, filling missing fields with defaults; changing this value makes previously
     * serialized instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 批准文号 */
    @TableField("approval_number")
    private String approvalNumber;
    /** 批 次 号 */
    @TableField("batch_number")
    private String batchNumber;
    /** 药房出库记录表id */
    @TableField("drug_pharmacy_out_id")
    private String drugPharmacyOutId ;
    /** 药品id */
    @TableField("drugs_id")
    private String drugsId;
    /** 名/通用名 */
    @TableField("drugs_name")
    private String drugsName;
    /** 有效期 */
    @TableField("effective_time")
    private Date effectiveTime;
    /** 主键ID */
    @TableField("id")
    @TableId(value = "id", type = IdType.INPUT)
    private String id;
    /** 实际库存数量 */
    @TableField("inventory_quantity")
    private Integer inventoryQuantity;
    /** 剂型 */
    @TableField("level")
    private String level;
    /** 生 产 厂 家 */
    @TableField("manufacturer")
    private String manufacturer ;
    /** 医保编码 */
    @TableField("medical_insurance_code")
    private String medicalInsuranceCode;
    //医保名称
    @TableField("medical_insurance_name")
    private String medicalInsuranceName;
    /** 进 价 */
    @TableField("purchase_price")
    private java.math.BigDecimal purchasePrice;
    /** 发药数量 */
    @TableField("quantity")
    private Integer quantity;
    /** 售 价 */
    @TableField("retail_price")
    private java.math.BigDecimal retailPrice;
    /** 规 格 */
    @TableField("specifications")
    private String specifications;
    /** 租户id(第三方编码) */
    @TableField("tenant_id")
    private Integer tenantId;
    /** 单位(转换后单位) */
    @TableField("unit")
    private String unit;
    /**
     * 出库类型 0正常出库  1退药
     */
    @TableField("drugs_type")
    private String drugsType;
    //批次明细
    @TableField("batch_detail")
    private String batchDetail;

    /**
     * 供应商id
     */
    @TableField("supplier_id")
    private String supplierId;
    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    private String supplierName;
    /**
     * 内部编码
     */
    @TableField("internal_code")
    private String internalCode;
    /**
     * 第三方编码
     */
    @TableField("third_code")
    private String thirdCode;
    /**
     * 货架号
     */
    @TableField("shelf_number")
    private String shelfNumber;

    //1 门诊 2 住院
    @TableField("visit_type")
    private String visitType;

    /**
     * 退未处理数量
     */
    @TableField(value = "back_num")
    private Integer backNum;
}
