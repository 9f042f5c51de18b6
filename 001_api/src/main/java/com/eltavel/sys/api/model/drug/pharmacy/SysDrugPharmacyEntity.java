/*
 * Maps one row of the sys_drug_pharmacy table to a Java object for MyBatis-Plus, holding a drug's
 * stock, pricing, storage location, batch and in/out movement details. MyBatis-Plus matches each
 * field to its column through @TableField or @TableId and reads and writes them through the
 * accessors Lombok generates. The primary key is never generated here, so whoever builds an
 * instance must assign it before inserting. Two fields, bookStockNum and realStockNum, are marked
 * as not existing in the table. They are left out of generated SQL and stay null after a query
 * unless code sets them, so they can carry book and counted stock figures alongside the stored
 * ones.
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

@TableName("sys_drug_pharmacy")
@Data
public class SysDrugPharmacyEntity extends NoIdBaseEntity implements Serializable {
    /**
     * Fixed at 1L so an instance serialized through the Serializable interface can still be read
     * back after the class is recompiled. Changing this value makes previously serialized forms
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 进价
     */
    @TableField(value = "purchase_price")
    private BigDecimal purchasePrice;
    /**
     * 单价
     */
    @TableField(value = "retail_price")
    private BigDecimal retailPrice;
    /**
     * 主键
     */
    @TableId(value = "id", type = IdType.INPUT)
    private String id;
    /**
     * 盘点id
     */
    @TableField(value = "inventory_id")
    private String inventoryId;
    /**
     * 库房id
     */
    @TableField(value = "warehouse")
    private String warehouse;
    /**
     * 医保编码
     */
    @TableField(value = "medical_insurance_code")
    private String medicalInsuranceCode;
    /**
     * 医保名称
     */
    @TableField(value = "medical_insurance_name")
    private String medicalInsuranceName;
    /**
     * 耗材等级
     */
    @TableField(value = "level")
    private String level;
    /**
     * 药品id
     */
    @TableField(value = "drugs_id")
    private String drugsId;
    /**
     * 药品名字
     */
    @TableField(value = "drugs_name")
    private String drugsName;
    /**
     * 规格
     */
    @TableField(value = "specifications")
    private String specifications;
    /**
     * 厂家
     */
    @TableField(value = "manufacturer")
    private String manufacturer;
    /**
     * 实际库存
     */
    @TableField(value = "actual_inventory")
    private Integer actualInventory;
    /**
     * 入库金额
     */
    @TableField(value = "purchase_amount")
    private BigDecimal purchaseAmount;
    /**
     * 零售金额
     */
    @TableField(value = "retail_amount")
    private BigDecimal retailAmount;
    /**
     * 生效时间
     */
    @TableField(value = "effective_time")
    private Date effectiveTime;
    /**
     * 存放柜子的id
     */
    @TableField(value = "drug_storage_id")
    private String drugStorageId;
    /**
     * 存放柜子的名字
     */
    @TableField(value = "drug_storage_name")
    private String drugStorageName;
    /**
     * 有效期
     */
    @TableField(value = "validity_period")
    private String validityPeriod;
    /**
     * 租户id
     */
    @TableField(value = "tenant_id")
    private Integer tenantId;
    /**
     * 创建者
     */
    @TableField(value = "create_id")
    private Integer createId;
    /**
     * 修改者
     */
    @TableField(value = "update_id")
    private Integer updateId;
    /**
     * 出入库类型
     */
    @TableField(value = "in_out_type")
    private String inOutType;
    /**
     * 出入库方式
     */
    @TableField(value = "in_out_method")
    private String inOutMethod;
    /**
     * 批次号
     */
    @TableField(value = "batch_number")
    private String batchNumber;
    /**
     * 货架号
     */
    @TableField(value = "shelf_number")
    private String shelfNumber;
    /**
     * 出入库时间
     */
    @TableField(value = "in_out_time")
    private Date inOutTime;
    /**
     * 处方编号
     */
    @TableField(value = "prescription_id")
    private String prescriptionId;
    /**
     * 库房名字
     */
    @TableField(value = "warehouse_name")
    private String warehouseName;
    /**
     * 分类id
     */
    @TableField(value = "classification_id")
    private String classificationId;
    /**
     * 分类名字
     */
    @TableField(value = "classification_name")
    private String classificationName;
    /**
     * 单位
     */
    @TableField(value = "unit")
    private String unit;
    /**
     * 院内编码
     */
    @TableField(value = "internal_code")
    private String internalCode;
    /**
     * 第三方编码
     */
    @TableField(value = "third_code")
    private String thirdCode;
    /**
     * 就诊类型
     */
    @TableField(value = "visit_type")
    private String visitType;

    /**
     * 账面库存，不进入数据库
     */
    @TableField(exist = false)
    private Integer bookStockNum;

    /**
     * 实际库存，不进入数据库
     */
    @TableField(exist = false)
    private Integer realStockNum;
}
