/*
 * Maps one row of sys_material_inventory_check_prescription through MyBatis-Plus annotations. The
 * row is one item line of a stock count: the item id and name, the id that its comment calls the
 * parent check id, unit, type, book and actual quantity, a difference count, batch, unit prices,
 * price differences, manufacturer, effective time and tenant. All seventeen fields are columns.
 * Each value is stored exactly as set, and nothing here derives one value from another. equals and
 * hashCode compare all seventeen own fields, and toString prints them. The header entity holds its
 * details as SaveDto objects rather than as this type, so these rows are not reachable from a
 * header instance.
 */
package com.eltavel.sys.api.model.material;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 耗材库存盘点详情表
 * @TableName sys_material_inventory_check_prescription
 */
@TableName(value ="sys_material_inventory_check_prescription")
public class SysMaterialInventoryCheckPrescriptionEntity extends NoIdBaseEntity implements Serializable {
    /**
     * Fixed serialization version; changing it breaks deserialization of instances written under
     * the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(type = IdType.INPUT, value = "id")
    @TableField(value = "id")
    private String id;

    /**
     * 耗材id
     */
    @TableField(value = "drugs_id")
    private String drugsId;

    /**
     * 耗材的名称
     */
    @TableField(value = "drugs_name")
    private String drugsName;

    /**
     * 盘点表的主表id
     */
    @TableField(value = "material_inventory_check_id")
    private String materialInventoryCheckId;

    /**
     * 单位
     */
    @TableField(value = "specifications")
    private String specifications;

    /**
     * 耗材类型
     */
    @TableField(value = "drug_type")
    private String drugType;

    /**
     * 账面库存
     */
    @TableField(value = "book_inventory")
    private Integer bookInventory;

    /**
     * 实际库存
     */
    @TableField(value = "reality_inventory")
    private Integer realityInventory;

    /**
     * 差异-pl
     */
    @TableField(value = "pl_number")
    private Integer plNumber;

    /**
     * 批次号
     */
    @TableField(value = "batch_number")
    private String batchNumber;

    /**
     * 平均进货价
     */
    @TableField(value = "purchase_price")
    private BigDecimal purchasePrice;

    /**
     * 进货差异（千）
     */
    @TableField(value = "purchase_price_pl")
    private BigDecimal purchasePricePl;

    /**
     * 零售价格
     */
    @TableField(value = "retail_price")
    private BigDecimal retailPrice;

    /**
     * 零售价格差异（千）
     */
    @TableField(value = "retail_price_pl")
    private BigDecimal retailPricePl;

    /**
     * 生产厂家
     */
    @TableField(value = "manufacturer")
    private String manufacturer;

    /**
     * 有效时间
     */
    @TableField(value = "effective_time")
    private Date effectiveTime;

    /**
     * 租户id
     */
    @TableField(value = "tenant_id")
    private Integer tenantId;

    /**
     * 主键
     */
    public String getId() {
        // With IdType.INPUT the key is never generated by MyBatis-Plus, so this is null until
        // setId is called.
        return id;
    }

    /**
     * 耗材id
     */
    public String getDrugsId() {
        return drugsId;
    }

    /**
     * 耗材的名称
     */
    public String getDrugsName() {
        return drugsName;
    }

    /**
     * 盘点表的主表id
     */
    public String getMaterialInventoryCheckId() {
        // A String, matching the type of the header entity's id; its comment names it the id of
        // the parent check row. Nothing here checks that such a row exists.
        return materialInventoryCheckId;
    }

    /**
     * 单位
     */
    public String getSpecifications() {
        return specifications;
    }

    /**
     * 耗材类型
     */
    public String getDrugType() {
        return drugType;
    }

    /**
     * 账面库存
     */
    public Integer getBookInventory() {
        // Boxed, so an unset count reads as null, and unboxing it in arithmetic throws
        // NullPointerException.
        return bookInventory;
    }

    /**
     * 实际库存
     */
    public Integer getRealityInventory() {
        return realityInventory;
    }

    /**
     * 差异-pl
     */
    public Integer getPlNumber() {
        // Returned as stored. No method here computes it from bookInventory and realityInventory,
        // so code that changes either count must also set this for the three to agree.
        return plNumber;
    }

    /**
     * 批次号
     */
    public String getBatchNumber() {
        return batchNumber;
    }

    /**
     * 平均进货价
     */
    public BigDecimal getPurchasePrice() {
        // Unit price as a BigDecimal, so its scale is kept exactly as the caller supplied it.
        return purchasePrice;
    }

    /**
     * 进货差异（千）
     */
    public BigDecimal getPurchasePricePl() {
        // Per its comment the value is in thousands; no conversion happens here, so the caller
        // must store the converted figure.
        return purchasePricePl;
    }

    /**
     * 零售价格
     */
    public BigDecimal getRetailPrice() {
        return retailPrice;
    }

    /**
     * 零售价格差异（千）
     */
    public BigDecimal getRetailPricePl() {
        return retailPricePl;
    }

    /**
     * 生产厂家
     */
    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * 有效时间
     */
    public Date getEffectiveTime() {
        // Returns the same mutable Date held in the field, so a caller changing it also changes
        // this entity's equality and hash.
        return effectiveTime;
    }

    /**
     * 租户id
     */
    public Integer getTenantId() {
        // Boxed Integer; null when unset rather than zero.
        return tenantId;
    }

    /**
     * 主键
     */
    public void setId(String id) {
        // Needed before an insert, because the INPUT id type leaves the key to the caller.
        this.id = id;
    }

    /**
     * 耗材id
     */
    public void setDrugsId(String drugsId) {
        this.drugsId = drugsId;
    }

    /**
     * 耗材的名称
     */
    public void setDrugsName(String drugsName) {
        this.drugsName = drugsName;
    }

    /**
     * 盘点表的主表id
     */
    public void setMaterialInventoryCheckId(String materialInventoryCheckId) {
        // Must carry the parent check's id for this row to be found under that check by the
        // materialInventoryCheckId column.
        this.materialInventoryCheckId = materialInventoryCheckId;
    }

    /**
     * 单位
     */
    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    /**
     * 耗材类型
     */
    public void setDrugType(String drugType) {
        this.drugType = drugType;
    }

    /**
     * 账面库存
     */
    public void setBookInventory(Integer bookInventory) {
        // Accepts null and any int, negatives included; no range is checked.
        this.bookInventory = bookInventory;
    }

    /**
     * 实际库存
     */
    public void setRealityInventory(Integer realityInventory) {
        this.realityInventory = realityInventory;
    }

    /**
     * 差异-pl
     */
    public void setPlNumber(Integer plNumber) {
        // Stored as given with no check against the two inventory counts.
        this.plNumber = plNumber;
    }

    /**
     * 批次号
     */
    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    /**
     * 平均进货价
     */
    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    /**
     * 进货差异（千）
     */
    public void setPurchasePricePl(BigDecimal purchasePricePl) {
        this.purchasePricePl = purchasePricePl;
    }

    /**
     * 零售价格
     */
    public void setRetailPrice(BigDecimal retailPrice) {
        this.retailPrice = retailPrice;
    }

    /**
     * 零售价格差异（千）
     */
    public void setRetailPricePl(BigDecimal retailPricePl) {
        this.retailPricePl = retailPricePl;
    }

    /**
     * 生产厂家
     */
    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * 有效时间
     */
    public void setEffectiveTime(Date effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    /**
     * 租户id
     */
    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Equal only when all seventeen own fields match by equals. No super.equals call is made, so
     * fields declared in NoIdBaseEntity are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SysMaterialInventoryCheckPrescriptionEntity)) {
            return false;
        }
        SysMaterialInventoryCheckPrescriptionEntity other = (SysMaterialInventoryCheckPrescriptionEntity) o;
        // Calling canEqual on the other object keeps equality symmetric if a subclass narrows
        // canEqual to its own type.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        Object this$id = this.getId();
        Object other$id = other.getId();
        // Two nulls count as equal, and null against non-null as unequal, without calling equals
        // on null.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
            return false;
        }
        Object this$drugsId = this.getDrugsId();
        Object other$drugsId = other.getDrugsId();
        if (this$drugsId == null ? other$drugsId != null : !this$drugsId.equals(other$drugsId)) {
            return false;
        }
        Object this$drugsName = this.getDrugsName();
        Object other$drugsName = other.getDrugsName();
        if (this$drugsName == null ? other$drugsName != null : !this$drugsName.equals(other$drugsName)) {
            return false;
        }
        Object this$materialInventoryCheckId = this.getMaterialInventoryCheckId();
        Object other$materialInventoryCheckId = other.getMaterialInventoryCheckId();
        if (this$materialInventoryCheckId == null ? other$materialInventoryCheckId != null : !this$materialInventoryCheckId.equals(other$materialInventoryCheckId)) {
            return false;
        }
        Object this$specifications = this.getSpecifications();
        Object other$specifications = other.getSpecifications();
        if (this$specifications == null ? other$specifications != null : !this$specifications.equals(other$specifications)) {
            return false;
        }
        Object this$drugType = this.getDrugType();
        Object other$drugType = other.getDrugType();
        if (this$drugType == null ? other$drugType != null : !this$drugType.equals(other$drugType)) {
            return false;
        }
        Object this$bookInventory = this.getBookInventory();
        Object other$bookInventory = other.getBookInventory();
        // Integer.equals compares values, so two boxed 128s match here even where == on the same
        // boxes could fail.
        if (this$bookInventory == null ? other$bookInventory != null : !this$bookInventory.equals(other$bookInventory)) {
            return false;
        }
        Object this$realityInventory = this.getRealityInventory();
        Object other$realityInventory = other.getRealityInventory();
        if (this$realityInventory == null ? other$realityInventory != null : !this$realityInventory.equals(other$realityInventory)) {
            return false;
        }
        Object this$plNumber = this.getPlNumber();
        Object other$plNumber = other.getPlNumber();
        if (this$plNumber == null ? other$plNumber != null : !this$plNumber.equals(other$plNumber)) {
            return false;
        }
        Object this$batchNumber = this.getBatchNumber();
        Object other$batchNumber = other.getBatchNumber();
        if (this$batchNumber == null ? other$batchNumber != null : !this$batchNumber.equals(other$batchNumber)) {
            return false;
        }
        Object this$purchasePrice = this.getPurchasePrice();
        Object other$purchasePrice = other.getPurchasePrice();
        // BigDecimal.equals also compares scale, so prices of 2.0 and 2.00 make otherwise
        // identical rows unequal.
        if (this$purchasePrice == null ? other$purchasePrice != null : !this$purchasePrice.equals(other$purchasePrice)) {
            return false;
        }
        Object this$purchasePricePl = this.getPurchasePricePl();
        Object other$purchasePricePl = other.getPurchasePricePl();
        if (this$purchasePricePl == null ? other$purchasePricePl != null : !this$purchasePricePl.equals(other$purchasePricePl)) {
            return false;
        }
        Object this$retailPrice = this.getRetailPrice();
        Object other$retailPrice = other.getRetailPrice();
        if (this$retailPrice == null ? other$retailPrice != null : !this$retailPrice.equals(other$retailPrice)) {
            return false;
        }
        Object this$retailPricePl = this.getRetailPricePl();
        Object other$retailPricePl = other.getRetailPricePl();
        if (this$retailPricePl == null ? other$retailPricePl != null : !this$retailPricePl.equals(other$retailPricePl)) {
            return false;
        }
        Object this$manufacturer = this.getManufacturer();
        Object other$manufacturer = other.getManufacturer();
        if (this$manufacturer == null ? other$manufacturer != null : !this$manufacturer.equals(other$manufacturer)) {
            return false;
        }
        Object this$effectiveTime = this.getEffectiveTime();
        Object other$effectiveTime = other.getEffectiveTime();
        // Date.equals compares millisecond instants, so two effective times on the same day but at
        // different clock times differ.
        if (this$effectiveTime == null ? other$effectiveTime != null : !this$effectiveTime.equals(other$effectiveTime)) {
            return false;
        }
        Object this$tenantId = this.getTenantId();
        Object other$tenantId = other.getTenantId();
        if (this$tenantId == null ? other$tenantId != null : !this$tenantId.equals(other$tenantId)) {
            return false;
        }
        return true;
    }

    /**
     * A subclass that overrides this to accept only its own type blocks equality with plain
     * instances in both directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SysMaterialInventoryCheckPrescriptionEntity;
    }

    /**
     * Folds the fields in declaration order as result = result * 59 + h, with 43 for a null field.
     * With every field null, the first two steps give 1*59+43 = 102 and then 6061, and int
     * overflow wraps silently.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        Object $drugsId = this.getDrugsId();
        result = result * PRIME + ($drugsId == null ? 43 : $drugsId.hashCode());
        Object $drugsName = this.getDrugsName();
        result = result * PRIME + ($drugsName == null ? 43 : $drugsName.hashCode());
        Object $materialInventoryCheckId = this.getMaterialInventoryCheckId();
        result = result * PRIME + ($materialInventoryCheckId == null ? 43 : $materialInventoryCheckId.hashCode());
        Object $specifications = this.getSpecifications();
        result = result * PRIME + ($specifications == null ? 43 : $specifications.hashCode());
        Object $drugType = this.getDrugType();
        result = result * PRIME + ($drugType == null ? 43 : $drugType.hashCode());
        Object $bookInventory = this.getBookInventory();
        result = result * PRIME + ($bookInventory == null ? 43 : $bookInventory.hashCode());
        Object $realityInventory = this.getRealityInventory();
        result = result * PRIME + ($realityInventory == null ? 43 : $realityInventory.hashCode());
        Object $plNumber = this.getPlNumber();
        result = result * PRIME + ($plNumber == null ? 43 : $plNumber.hashCode());
        Object $batchNumber = this.getBatchNumber();
        result = result * PRIME + ($batchNumber == null ? 43 : $batchNumber.hashCode());
        Object $purchasePrice = this.getPurchasePrice();
        result = result * PRIME + ($purchasePrice == null ? 43 : $purchasePrice.hashCode());
        Object $purchasePricePl = this.getPurchasePricePl();
        result = result * PRIME + ($purchasePricePl == null ? 43 : $purchasePricePl.hashCode());
        Object $retailPrice = this.getRetailPrice();
        result = result * PRIME + ($retailPrice == null ? 43 : $retailPrice.hashCode());
        Object $retailPricePl = this.getRetailPricePl();
        result = result * PRIME + ($retailPricePl == null ? 43 : $retailPricePl.hashCode());
        Object $manufacturer = this.getManufacturer();
        result = result * PRIME + ($manufacturer == null ? 43 : $manufacturer.hashCode());
        Object $effectiveTime = this.getEffectiveTime();
        result = result * PRIME + ($effectiveTime == null ? 43 : $effectiveTime.hashCode());
        Object $tenantId = this.getTenantId();
        // Every field feeds the hash, so changing any of them, for example setting plNumber after
        // insertion into a HashSet, leaves the instance unfindable in that set.
        result = result * PRIME + ($tenantId == null ? 43 : $tenantId.hashCode());
        return result;
    }

    /**
     * Null fields print as the text null, and the Date prints in its default toString form.
     */
    public String toString() {
        return "SysMaterialInventoryCheckPrescriptionEntity(id=" + this.getId() + ", drugsId=" + this.getDrugsId() + ", drugsName=" + this.getDrugsName() + ", materialInventoryCheckId=" + this.getMaterialInventoryCheckId() + ", specifications=" + this.getSpecifications() + ", drugType=" + this.getDrugType() + ", bookInventory=" + this.getBookInventory() + ", realityInventory=" + this.getRealityInventory() + ", plNumber=" + this.getPlNumber() + ", batchNumber=" + this.getBatchNumber() + ", purchasePrice=" + this.getPurchasePrice() + ", purchasePricePl=" + this.getPurchasePricePl() + ", retailPrice=" + this.getRetailPrice() + ", retailPricePl=" + this.getRetailPricePl() + ", manufacturer=" + this.getManufacturer() + ", effectiveTime=" + this.getEffectiveTime() + ", tenantId=" + this.getTenantId() + ")";
    }

}
