/*
 * Describes one row of the drug return log table sys_drug_pharmacy_back_log for MyBatis-Plus,
 * which reads and writes each field through the column named in its @TableField or @TableId
 * annotation. Lombok's @Data supplies the getters, setters, equals, hashCode and toString. Because
 * callSuper = false, fields inherited from NoIdBaseEntity are left out of equals and hashCode, so
 * two records that differ only in those fields compare equal. The id uses IdType.INPUT, so the
 * caller must assign it before an insert. The totals purchaseAmount and retailAmount are plain
 * stored values; nothing here computes them from the unit prices and the quantity held in
 * actualInventory.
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
 * 药品退货记录表(SysDrugPharmacyBackLog)实体类
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sys_drug_pharmacy_back_log")
public class SysDrugPharmacyBackLogEntity extends NoIdBaseEntity implements Serializable {

    /**
     * Java serialization compares this value when reading an object back, and a mismatch with the
     * class on the reading side throws InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 进价
     */
    @TableField("purchase_price")
    private BigDecimal purchasePrice;
    /**
     * 零售价格
     */
    @TableField("retail_price")
    private BigDecimal retailPrice;
    /**
     * 主键id
     */
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    /**
     * Has no Javadoc of its own and maps to column inventory_id; like the other string ids in this
     * entity, this class neither checks nor generates it.
     */
    @TableField("inventory_id")
    private String inventoryId;
    /**
     * 仓库id
     */
    @TableField("warehouse")
    private String warehouse;
    /**
     * 医保管理码
     */
    @TableField("medical_insurance_code")
    private String medicalInsuranceCode;
    /**
     * 医保管理名称
     */
    @TableField("medical_insurance_name")
    private String medicalInsuranceName;
    /**
     * 限制级别（1-麻、2-精、3-毒）
     */
    @TableField("level")
    private String level;
    /**
     * 药品id
     */
    @TableField("drugs_id")
    private String drugsId;
    /**
     * 药品名称
     */
    @TableField("drugs_name")
    private String drugsName;
    /**
     * 规格
     */
    @TableField("specifications")
    private String specifications;
    /**
     * 生产企业
     */
    @TableField("manufacturer")
    private String manufacturer;
    /**
     * 退货数量
     */
    @TableField("actual_inventory")
    private Integer actualInventory;
    /**
     * 进价总价
     */
    @TableField("purchase_amount")
    private BigDecimal purchaseAmount;
    /**
     * 零售总价
     */
    @TableField("retail_amount")
    private BigDecimal retailAmount;

    /**
     * Holds effective_time as a java.util.Date, while validityPeriod below is a free-form String,
     * and nothing in this class keeps the two consistent with each other.
     */
    @TableField("effective_time")
    private Date effectiveTime;
    /**
     * 存放ID
     */
    @TableField("drug_storage_id")
    private String drugStorageId;
    /**
     * 存放名称
     */
    @TableField("drug_storage_name")
    private String drugStorageName;
    /**
     * 有效期
     */
    @TableField("validity_period")
    private String validityPeriod;
    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;
    /**
     * 创建人id
     */
    @TableField("create_id")
    private Integer createId;
    /**
     * 更新人id
     */
    @TableField("update_id")
    private Integer updateId;

    /**
     * 操作类型 操作类型（1入库、2出库、3盘点、4采购、5退货、6领用、7报溢、8报损、9出售、 10处方、11退方）
     */
    @TableField("in_out_type")
    private String inOutType;
    /**
     * 入库、出库方式（1采购入库、2调拨入库、3其他入库）（3科室退库、4调拨出库、5取消处方、 6发药、7报失、8报损、9报溢、10发药退回）
     */
    @TableField("in_out_method")
    private String inOutMethod;

    /**
     * 生产批号
     */
    @TableField("batch_number")
    private String batchNumber;

    /**
     * 货架号
     */
    @TableField("shelf_number")
    private String shelfNumber;

    /**
     * 出入库时间
     */
    @TableField("in_out_time")
    private Date inOutTime;

    /**
     * 院内码
     */
    @TableField("internal_code")
    private Integer internalCode;

    /**
     * 第三方编码
     */
    @TableField("third_code")
    private Integer thirdCode;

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
     * 处方id
     */
    @TableField("prescription_id")
    private String prescriptionId;

    /**
     * 仓库名称
     */
    @TableField("warehouse_name")
    private String warehouseName;

    /**
     * 分类id
     */
    @TableField("classification_id")
    private String classificationId;

    /**
     * 分类名称
     */
    @TableField("classification_name")
    private String classificationName;

    /**
     * 单位
     */
    @TableField("unit")
    private String unit;

    /**
     * 就诊类型
     */
    @TableField("visit_type")
    private String visitType;
}
