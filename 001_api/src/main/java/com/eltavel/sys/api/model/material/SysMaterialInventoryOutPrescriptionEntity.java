/*
 * MyBatis-Plus entity for one row of sys_material_inventory_out_prescription, the drug lines of a
 * stock-out record, tied to the parent row in sys_material_inventory_out by
 * materialInventoryOutId. Each field is mapped to its column by @TableField, and Lombok @Data
 * generates the accessors. Because the id uses IdType.INPUT, the caller must set it before insert,
 * since MyBatis-Plus will not generate it. Prices are BigDecimal so money values keep exact
 * decimals, and quantities and tenant are boxed Integers, so they may be null when unset.
 */
package com.eltavel.sys.api.model.material;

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
 * <p>
 * 物资表-出库-处方表
 * </p>
 */
@Data
@TableName("sys_material_inventory_out_prescription")
public class SysMaterialInventoryOutPrescriptionEntity extends NoIdBaseEntity implements Serializable {
    /**
     * Fixed at 1 so serialized instances stay readable across builds; changing it makes previously
     * serialized objects fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 批准文号
     */
    @TableField("approval_number")
    private String approvalNumber;

    /**
     * 批号
     */
    @TableField("batch_number")
    private String batchNumber;

    /**
     * 药品编码
     */
    @TableField("drugs_id")
    private String drugsId;

    /**
     * 药品名称
     */
    @TableField("drugs_name")
    private String drugsName;

    /**
     * 有效期
     */
    @TableField("effective_time")
    private Date effectiveTime;

    /**
     * id
     */
    @TableField("id")
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    /**
     * 库存数量
     */
    @TableField("inventory_quantity")
    private Integer inventoryQuantity;

    /**
     * 等级
     */
    @TableField("level")
    private String level;

    /**
     * 制造商
     */
    @TableField("manufacturer")
    private String manufacturer;

    /**
     * 表sys_material_inventory_out中id
     */
    @TableField("material_inventory_out_id")
    private String materialInventoryOutId;

    /**
     * 医保编码
     */
    @TableField("medical_insurance_code")
    private String medicalInsuranceCode;

    /**
     * 医保名称
     */
    @TableField("medical_insurance_name")
    private String medicalInsuranceName;

    /**
     * 进货价
     */
    @TableField("purchase_price")
    private BigDecimal purchasePrice;

    /**
     * 数量
     */
    @TableField("quantity")
    private Integer quantity;

    /**
     * 零售价
     */
    @TableField("retail_price")
    private BigDecimal retailPrice;

    /**
     * 规格
     */
    @TableField("specifications")
    private String specifications;

    /**
     * 单位
     */
    @TableField("unit")
    private String unit;

    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;

}
