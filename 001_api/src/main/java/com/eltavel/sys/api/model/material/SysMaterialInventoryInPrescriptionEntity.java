/*
 * Maps one row of the sys_material_inventory_in_prescription table to a MyBatis-Plus entity, with
 * each field bound to its column by name. The entity describes one consumable line of a material
 * inbound record, linked through materialInventoryInId, with its batch, expiry, pricing and
 * insurance codes. Because the key uses IdType.INPUT, MyBatis-Plus generates no id, so callers
 * must set id before an insert. Lombok builds the accessors, and equals and hashCode compare only
 * this class's fields, not those inherited from NoIdBaseEntity. Jackson writes and reads
 * effectiveTime as a yyyy-MM-dd date in GMT+8, so any time of day is lost in JSON.
 */
package com.eltavel.sys.api.model.material;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 材料入库处方明细
 */
@Data
@TableName("sys_material_inventory_in_prescription")
@EqualsAndHashCode(callSuper = false)
public class SysMaterialInventoryInPrescriptionEntity extends NoIdBaseEntity implements Serializable {
    /**
     * With the version fixed at 1, Java serialization does not compute one from the class shape,
     * so adding a field does not by itself make earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
        /**
    * 租户id
    */
       @TableField(value = "tenant_id")
private  Integer tenantId;
        /**
    * 生产批准文号
    */
       @TableField(value = "approval_number")
private  String approvalNumber;
        /**
    * 批次号
    */
       @TableField(value = "batch_number")
private  String batchNumber;
        /**
    * 耗材id
    */
       @TableField(value = "drugs_id")
private  String drugsId;
        /**
    * 耗材名称
    */
       @TableField(value = "drugs_name")
private  String drugsName;
        /**
    * 过期时间
    */
       @TableField(value = "effective_time")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
private  Date effectiveTime;
        /**
    * 主键id
    */
    @TableId(value = "id", type = IdType.INPUT)
    @TableField(value = "id")
private  String id;
        /**
    * 级别
    */
       @TableField(value = "level")
private  String level;
        /**
    * 生产厂家
    */
       @TableField(value = "manufacturer")
private  String manufacturer;
        /**
    * 材料出入库id
    */
       @TableField(value = "material_inventory_in_id")
private  String materialInventoryInId;
        /**
    * 医保编码
    */
       @TableField(value = "medical_insurance_code")
private  String medicalInsuranceCode;
        /**
    * 医保名称
    */
       @TableField(value = "medical_insurance_name")
private  String medicalInsuranceName;
        /**
    * 进货价
    */
       @TableField(value = "purchase_price")
private  BigDecimal purchasePrice;
        /**
    * 进销差价
    */
       @TableField(value = "purchase_sales_difference")
private  BigDecimal purchaseSalesDifference;
        /**
    * 数量
    */
       @TableField(value = "quantity")
private  Integer quantity;
        /**
    * 零售价
    */
       @TableField(value = "retail_price")
private  BigDecimal retailPrice;
        /**
    * 规格
    */
       @TableField(value = "specifications")
private  String specifications;
        /**
    * 单位
    */
       @TableField(value = "unit")
private  String unit;
}
