/*
 * Holds one counted batch line of a stocktake, linked to its header by drugInventoryCheckId and
 * told apart by drug and batch number. Book and physical stock are boxed Integer whole units and
 * can be null, so any difference between them must guard against null. The line carries no tenant
 * id, so tenant scoping goes through the header row. effectiveTime is emitted as a date only.
 */
package com.eltavel.sys.api.model.drug.inventory;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * sys_drug_inventory_check_prescription
 * 药库库存盘点明细（附表）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_drug_inventory_check_prescription")
public class SysDrugInventoryCheckPrescriptionEntity extends NoIdBaseEntity implements Serializable {

    /**
     * Fixed id keeps serialized instances compatible across compatible changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id（程序生成）
     */
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    /**
     * 盘点主表id
     */
    private String drugInventoryCheckId;

    /**
     * 药品id
     */
    private String drugId;

    /**
     * 药品名称
     */
    private String drugName;

    /**
     * 批次号
     */
    private String batchNumber;

    /**
     * 有效期至
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date effectiveTime;

    /**
     * 单位
     */
    private String unit;

    /**
     * 进价
     */
    private BigDecimal purchasePrice;

    /**
     * 账面库存
     */
    private Integer bookInventory;

    /**
     * 实盘库存
     */
    private Integer physicalInventory;
}
