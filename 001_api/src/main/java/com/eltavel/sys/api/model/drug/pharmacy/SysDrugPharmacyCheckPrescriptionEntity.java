/*
 * Maps one row of sys_drug_pharmacy_check_prescription, a single drug line within a pharmacy stock
 * check, through MyBatis-Plus, with Lombok @Data generating the accessors. drugPharmacyCheckId
 * holds the id of the owning sys_drug_pharmacy_check header, which is how a line is tied to its
 * check. Each line records the book inventory next to the counted reality inventory, together with
 * batch, shelf, expiry date and unit prices. As on the header, id uses IdType.INPUT, so the caller
 * must set it before insert. effectiveTime has no @JsonFormat, so Jackson writes it using the
 * mapper's default Date handling rather than the header's pattern.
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
 * 药房盘点处方实体类
 *
 */
@Data
@TableName(value = "sys_drug_pharmacy_check_prescription")
public class SysDrugPharmacyCheckPrescriptionEntity extends NoIdBaseEntity implements Serializable {
    /**
     * A fixed version id for Java serialization; keeping it at 1L lets lines that were serialized
     * before a compatible field change still deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 批号
     */
    @TableField(value = "batch_number")
    private String batchNumber;
    /**
     * 货架号
     */
    @TableField(value = "shelf_number")
    private String shelfNumber;
    /**
     * 账面库存
     */
    @TableField(value = "book_inventory")
    private Integer bookInventory;
    /**
     * sys_drug_pharmacy_check 主键id
     */
    @TableField(value = "drug_pharmacy_check_id")
    private String drugPharmacyCheckId;
    /**
     * 药品分类    待定
     */
    @TableField(value = "drug_type")
    private String drugType;
    /**
     * 药品id
     */
    @TableField(value = "drugs_id")
    private String drugsId;
    /**
     * 药品名称
     */
    @TableField(value = "drugs_name")
    private String drugsName;
    /**
     * 有效期
     */
    @TableField(value = "effective_time")
    private Date effectiveTime;
    /**
     * 主键id
     */
    @TableField(value = "id")
    @TableId(value = "id",type = IdType.INPUT)
    private String id;
    /**
     * 生产商
     */
    @TableField(value = "manufacturer")
    private String manufacturer;
    /**
     * 整库盘点 y n 1 0
     */
    @TableField(value = "pl_number")
    private Integer plNumber;
    /**
     * 批发价
     */
    @TableField(value = "purchase_price")
    private BigDecimal purchasePrice;
    /**
     * 批发价整库盘点合计
     */
    @TableField(value = "purchase_price_pl")
    private BigDecimal purchasePricePl;
    /**
     * 实际库存
     */
    @TableField(value = "reality_inventory")
    private Integer realityInventory;
    /**
     * 零售价  以单位来计算
     */
    @TableField(value = "retail_price")
    private BigDecimal retailPrice;
    /**
     * 零售价整库盘点记录
     */
    @TableField(value = "retail_price_pl")
    private BigDecimal retailPricePl;
    /**
     * 剂型规格
     */
    @TableField(value = "specifications")
    private String specifications;
    /**
     * 租户ID
     */
    @TableField(value = "tenant_id")
    private Integer tenantId;

}
