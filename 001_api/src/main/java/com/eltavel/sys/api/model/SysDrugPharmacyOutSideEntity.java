/*
 * Maps one row of sys_drug_pharmacy_out_side, which ties a relation id and a warehouse to a
 * tenant. The accessors, toString, equals and hashCode are written out by hand. equals and
 * hashCode both read all four fields through the getters, so the two stay consistent with each
 * other.
 */
package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

@TableName("sys_drug_pharmacy_out_side")
public class SysDrugPharmacyOutSideEntity implements Serializable {


    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves this value to the database's auto-increment on insert, so it is null on
     * an object that has not yet been inserted.
     */
    @TableField("id")
    @TableId(type = IdType.AUTO)
    private Integer id;

    @TableField("relation_id")
    private String relationId;

    @TableField("tenant_id")
    private Integer tenantId;

    @TableField("warehouse")
    private String warehouse;

    public Integer getId() {
        return id;
    }

    public String getRelationId() {
        return relationId;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    @Override
    public String toString() {
        return "SysDrugPharmacyOutSideEntity(id=" + this.getId() + ", relationId=" + this.getRelationId() + ", tenantId=" + this.getTenantId() + ", warehouse=" + this.getWarehouse() + ")";
    }

    /**
     * Every field must match for two objects to be equal, and a null field equals only another
     * null. The canEqual call lets a subclass refuse equality, which keeps the comparison
     * symmetric.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SysDrugPharmacyOutSideEntity)) return false;
        final SysDrugPharmacyOutSideEntity other = (SysDrugPharmacyOutSideEntity) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$relationId = this.getRelationId();
        final Object other$relationId = other.getRelationId();
        if (this$relationId == null ? other$relationId != null : !this$relationId.equals(other$relationId))
            return false;
        final Object this$tenantId = this.getTenantId();
        final Object other$tenantId = other.getTenantId();
        if (this$tenantId == null ? other$tenantId != null : !this$tenantId.equals(other$tenantId)) return false;
        final Object this$warehouse = this.getWarehouse();
        final Object other$warehouse = other.getWarehouse();
        if (this$warehouse == null ? other$warehouse != null : !this$warehouse.equals(other$warehouse)) return false;
        return true;
    }

    /**
     * A subclass that adds fields can override this method to return false for plain instances, so
     * equals never treats objects of different shapes as equal.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SysDrugPharmacyOutSideEntity;
    }

    /**
     * Each field folds into the result as result*59 plus the field's hash, or plus 43 when the
     * field is null. With all four fields null this gives 1, 102, 6061, 357642 and finally
     * 21100921. Because id is part of the hash, the hash changes once the database assigns the id.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $relationId = this.getRelationId();
        result = result * PRIME + ($relationId == null ? 43 : $relationId.hashCode());
        final Object $tenantId = this.getTenantId();
        result = result * PRIME + ($tenantId == null ? 43 : $tenantId.hashCode());
        final Object $warehouse = this.getWarehouse();
        result = result * PRIME + ($warehouse == null ? 43 : $warehouse.hashCode());
        return result;
    }
}
