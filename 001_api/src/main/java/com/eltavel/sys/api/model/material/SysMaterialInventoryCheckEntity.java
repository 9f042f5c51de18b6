/*
 * Maps one row of the sys_material_inventory_check table through MyBatis-Plus annotations. The row
 * is the header of one stock count: when it ran, which store, the count type, how many items were
 * counted, two price totals, the auditor, the account, the audit status and the tenant. The detail
 * entries travel alongside in prescripList as DTOs. That list is marked as not being a column, so
 * it is neither saved nor loaded with this row. equals and hashCode compare all twelve of the
 * class's own fields, the list included, and toString prints them.
 */
package com.eltavel.sys.api.model.material;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.dto.material.inventoryCheckPrescrip.SysMaterialInventoryCheckPrescriptionSaveDto;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 耗材库存盘点表保存记录
 * @TableName sys_material_inventory_check
 */
@TableName(value ="sys_material_inventory_check")
public class SysMaterialInventoryCheckEntity extends NoIdBaseEntity implements Serializable {
    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(type = IdType.INPUT, value = "id")
    @TableField(value = "id")
    private String id;

    /**
     * 盘点时间
     */
    @TableField(value = "check_time")
    private Date checkTime;

    /**
     * 库存名称（"西药房"）
     */
    @TableField(value = "inventory_name")
    private String inventoryName;

    /**
     * 盘点类型
     */
    @TableField(value = "check_type")
    private String checkType;

    /**
     * 盘点数量 （盘点了多少种）
     */
    @TableField(value = "check_number")
    private Integer checkNumber;

    /**
     * 平均进货价（千元）
     */
    @TableField(value = "purchase_price_pl")
    private BigDecimal purchasePricePl;

    /**
     * 零售金额（千元）
     */
    @TableField(value = "retail_price_pl")
    private BigDecimal retailPricePl;

    /**
     * 审核人
     */
    @TableField(value = "audit_use")
    private String auditUse;

    /**
     * 账号
     */
    @TableField(value = "check_use")
    private String checkUse;

    /**
     * 审核状态
     */
    @TableField(value = "audit_status")
    private String auditStatus;

    /**
     * 租户id
     */
    @TableField(value = "tenant_id")
    private Integer tenantId;

    /**
     * 盘点录入-子表信息
     */
    @TableField(exist = false)
    private List<SysMaterialInventoryCheckPrescriptionSaveDto> prescripList;

    /**
     * 主键
     */
    public String getId() {
        // IdType.INPUT means MyBatis-Plus generates no key, so this stays null on a new instance
        // until setId runs.
        return id;
    }

    /**
     * 盘点时间
     */
    public Date getCheckTime() {
        // Returns the same mutable Date object held in the field, so changing it afterwards also
        // changes what equals, hashCode and toString see.
        return checkTime;
    }

    /**
     * 库存名称（"西药房"）
     */
    public String getInventoryName() {
        return inventoryName;
    }

    /**
     * 盘点类型
     */
    public String getCheckType() {
        return checkType;
    }

    /**
     * 盘点数量 （盘点了多少种）
     */
    public Integer getCheckNumber() {
        // Boxed Integer, so null means unset, and a caller unboxing it to int gets a
        // NullPointerException.
        return checkNumber;
    }

    /**
     * 平均进货价（千元）
     */
    public BigDecimal getPurchasePricePl() {
        // Per its comment the value is in thousands, but nothing here scales it, so callers must
        // store the already converted amount.
        return purchasePricePl;
    }

    /**
     * 零售金额（千元）
     */
    public BigDecimal getRetailPricePl() {
        return retailPricePl;
    }

    /**
     * 审核人
     */
    public String getAuditUse() {
        return auditUse;
    }

    /**
     * 账号
     */
    public String getCheckUse() {
        return checkUse;
    }

    /**
     * 审核状态
     */
    public String getAuditStatus() {
        return auditStatus;
    }

    /**
     * 租户id
     */
    public Integer getTenantId() {
        return tenantId;
    }

    /**
     * 盘点录入-子表信息
     */
    public List<SysMaterialInventoryCheckPrescriptionSaveDto> getPrescripList() {
        // The field has exist = false, so MyBatis-Plus leaves it out of inserts, updates and
        // selects on this table. It is null unless setPrescripList was called.
        return prescripList;
    }

    /**
     * 主键
     */
    public void setId(String id) {
        // Must be called before an insert, since the INPUT id type leaves key assignment to the
        // caller.
        this.id = id;
    }

    /**
     * 盘点时间
     */
    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    /**
     * 库存名称（"西药房"）
     */
    public void setInventoryName(String inventoryName) {
        this.inventoryName = inventoryName;
    }

    /**
     * 盘点类型
     */
    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    /**
     * 盘点数量 （盘点了多少种）
     */
    public void setCheckNumber(Integer checkNumber) {
        this.checkNumber = checkNumber;
    }

    /**
     * 平均进货价（千元）
     */
    public void setPurchasePricePl(BigDecimal purchasePricePl) {
        this.purchasePricePl = purchasePricePl;
    }

    /**
     * 零售金额（千元）
     */
    public void setRetailPricePl(BigDecimal retailPricePl) {
        this.retailPricePl = retailPricePl;
    }

    /**
     * 审核人
     */
    public void setAuditUse(String auditUse) {
        this.auditUse = auditUse;
    }

    /**
     * 账号
     */
    public void setCheckUse(String checkUse) {
        this.checkUse = checkUse;
    }

    /**
     * 审核状态
     */
    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * 租户id
     */
    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * 盘点录入-子表信息
     */
    public void setPrescripList(List<SysMaterialInventoryCheckPrescriptionSaveDto> prescripList) {
        // Keeps the caller's list reference as given, so later changes to that list show through
        // here and in equals and hashCode.
        this.prescripList = prescripList;
    }

    /**
     * Equal only when all twelve own fields match by equals. No super.equals call is made, so
     * fields declared in NoIdBaseEntity play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SysMaterialInventoryCheckEntity)) {
            return false;
        }
        SysMaterialInventoryCheckEntity other = (SysMaterialInventoryCheckEntity) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass narrows
        // canEqual to its own type.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        Object this$id = this.getId();
        Object other$id = other.getId();
        // The ternary counts two nulls as equal and null against non-null as unequal, without ever
        // calling equals on null.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
            return false;
        }
        Object this$checkTime = this.getCheckTime();
        Object other$checkTime = other.getCheckTime();
        if (this$checkTime == null ? other$checkTime != null : !this$checkTime.equals(other$checkTime)) {
            return false;
        }
        Object this$inventoryName = this.getInventoryName();
        Object other$inventoryName = other.getInventoryName();
        if (this$inventoryName == null ? other$inventoryName != null : !this$inventoryName.equals(other$inventoryName)) {
            return false;
        }
        Object this$checkType = this.getCheckType();
        Object other$checkType = other.getCheckType();
        if (this$checkType == null ? other$checkType != null : !this$checkType.equals(other$checkType)) {
            return false;
        }
        Object this$checkNumber = this.getCheckNumber();
        Object other$checkNumber = other.getCheckNumber();
        if (this$checkNumber == null ? other$checkNumber != null : !this$checkNumber.equals(other$checkNumber)) {
            return false;
        }
        Object this$purchasePricePl = this.getPurchasePricePl();
        Object other$purchasePricePl = other.getPurchasePricePl();
        // BigDecimal.equals also compares scale, so 1.5 against 1.50 makes two entities unequal,
        // even though compareTo would call the amounts the same.
        if (this$purchasePricePl == null ? other$purchasePricePl != null : !this$purchasePricePl.equals(other$purchasePricePl)) {
            return false;
        }
        Object this$retailPricePl = this.getRetailPricePl();
        Object other$retailPricePl = other.getRetailPricePl();
        if (this$retailPricePl == null ? other$retailPricePl != null : !this$retailPricePl.equals(other$retailPricePl)) {
            return false;
        }
        Object this$auditUse = this.getAuditUse();
        Object other$auditUse = other.getAuditUse();
        if (this$auditUse == null ? other$auditUse != null : !this$auditUse.equals(other$auditUse)) {
            return false;
        }
        Object this$checkUse = this.getCheckUse();
        Object other$checkUse = other.getCheckUse();
        if (this$checkUse == null ? other$checkUse != null : !this$checkUse.equals(other$checkUse)) {
            return false;
        }
        Object this$auditStatus = this.getAuditStatus();
        Object other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus)) {
            return false;
        }
        Object this$tenantId = this.getTenantId();
        Object other$tenantId = other.getTenantId();
        if (this$tenantId == null ? other$tenantId != null : !this$tenantId.equals(other$tenantId)) {
            return false;
        }
        Object this$prescripList = this.getPrescripList();
        Object other$prescripList = other.getPrescripList();
        // List equality goes element by element in order, through the DTO's own equals. The same
        // detail entries in a different order make the entities unequal.
        if (this$prescripList == null ? other$prescripList != null : !this$prescripList.equals(other$prescripList)) {
            return false;
        }
        return true;
    }

    /**
     * A subclass that overrides this to accept only its own type stops equal comparisons with
     * plain instances in both directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SysMaterialInventoryCheckEntity;
    }

    /**
     * Folds the fields in declaration order as result = result * 59 + h, using 43 for a null
     * field. With every field null, the first two steps give 1*59+43 = 102 and 102*59+43 = 6061,
     * and int overflow wraps silently.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        Object $checkTime = this.getCheckTime();
        result = result * PRIME + ($checkTime == null ? 43 : $checkTime.hashCode());
        Object $inventoryName = this.getInventoryName();
        result = result * PRIME + ($inventoryName == null ? 43 : $inventoryName.hashCode());
        Object $checkType = this.getCheckType();
        result = result * PRIME + ($checkType == null ? 43 : $checkType.hashCode());
        Object $checkNumber = this.getCheckNumber();
        result = result * PRIME + ($checkNumber == null ? 43 : $checkNumber.hashCode());
        Object $purchasePricePl = this.getPurchasePricePl();
        result = result * PRIME + ($purchasePricePl == null ? 43 : $purchasePricePl.hashCode());
        Object $retailPricePl = this.getRetailPricePl();
        result = result * PRIME + ($retailPricePl == null ? 43 : $retailPricePl.hashCode());
        Object $auditUse = this.getAuditUse();
        result = result * PRIME + ($auditUse == null ? 43 : $auditUse.hashCode());
        Object $checkUse = this.getCheckUse();
        result = result * PRIME + ($checkUse == null ? 43 : $checkUse.hashCode());
        Object $auditStatus = this.getAuditStatus();
        result = result * PRIME + ($auditStatus == null ? 43 : $auditStatus.hashCode());
        Object $tenantId = this.getTenantId();
        result = result * PRIME + ($tenantId == null ? 43 : $tenantId.hashCode());
        // Because the list is hashed, adding a detail entry changes the hash. An instance held in
        // a HashSet or used as a HashMap key must not have its list altered while there.
        Object $prescripList = this.getPrescripList();
        result = result * PRIME + ($prescripList == null ? 43 : $prescripList.hashCode());
        return result;
    }

    /**
     * The list prints through each element's toString, so a long detail list yields a long string.
     */
    public String toString() {
        return "SysMaterialInventoryCheckEntity(id=" + this.getId() + ", checkTime=" + this.getCheckTime() + ", inventoryName=" + this.getInventoryName() + ", checkType=" + this.getCheckType() + ", checkNumber=" + this.getCheckNumber() + ", purchasePricePl=" + this.getPurchasePricePl() + ", retailPricePl=" + this.getRetailPricePl() + ", auditUse=" + this.getAuditUse() + ", checkUse=" + this.getCheckUse() + ", auditStatus=" + this.getAuditStatus() + ", tenantId=" + this.getTenantId() + ", prescripList=" + this.getPrescripList() + ")";
    }

}
