/*
 * Maps one row of the sys_trac_code_inventory table to a MyBatis-Plus entity: a drug's identifiers
 * and name, a trace code, an actual inventory count, a sale-clear string, and audit fields for
 * creation and update. Getters and setters only read and write fields. equals, hashCode and
 * toString read all eleven fields through the getters. Two instances are therefore equal only when
 * every field matches, including the generated id and the audit timestamps. The class is
 * Serializable with a fixed serialVersionUID.
 */
package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

@TableName("sys_trac_code_inventory")
public class SysTracCodeInventoryEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves the key to the database's auto-increment column, so a newly built
     * instance carries a null id until one is assigned.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @TableField(value = "drugs_id")
    private String drugsId;

    @TableField(value = "drugs_name")
    private String drugsName;

    @TableField(value = "third_code")
    private String thirdCode;

    @TableField(value = "trac_code")
    private String tracCode;

    /**
     * Kept as a nullable Integer. A row with no count reads back as null rather than zero, and
     * equals and hashCode treat null as a distinct value.
     */
    @TableField(value = "actual_inventory")
    private Integer actualInventory;

    /**
     * Held as a String rather than a boolean. Nothing in this class limits which values it may
     * take.
     */
    @TableField(value = "sale_clear")
    private String saleClear;

    /**
     * createTime, createId, updateTime and updateId are plain mapped columns. Nothing in this
     * class sets them.
     */
    @TableField(value = "create_time")
    private Date createTime;

    @TableField(value = "create_id")
    private Integer createId;

    @TableField(value = "update_time")
    private Date updateTime;

    @TableField(value = "update_id")
    private Integer updateId;


    public Integer getId() {
        return this.id;
    }

    public String getDrugsId() {
        return this.drugsId;
    }

    public String getDrugsName() {
        return this.drugsName;
    }

    public String getThirdCode() {
        return this.thirdCode;
    }

    public String getTracCode() {
        return this.tracCode;
    }

    public Integer getActualInventory() {
        return this.actualInventory;
    }

    public String getSaleClear() {
        return this.saleClear;
    }

    /**
     * Returns the stored Date object itself, so changing the returned Date also changes this
     * entity's state.
     */
    public Date getCreateTime() {
        return this.createTime;
    }

    public Integer getCreateId() {
        return this.createId;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public Integer getUpdateId() {
        return this.updateId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setDrugsId(String drugsId) {
        this.drugsId = drugsId;
    }

    public void setDrugsName(String drugsName) {
        this.drugsName = drugsName;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public void setTracCode(String tracCode) {
        this.tracCode = tracCode;
    }

    public void setActualInventory(Integer actualInventory) {
        this.actualInventory = actualInventory;
    }

    public void setSaleClear(String saleClear) {
        this.saleClear = saleClear;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreateId(Integer createId) {
        this.createId = createId;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateId(Integer updateId) {
        this.updateId = updateId;
    }

    /**
     * Returns early when o is the same object, then rejects anything that is not this type or a
     * subclass. Each field is then compared with a null-safe check in the same order hashCode
     * uses: two nulls count as equal, while one null against a value returns false. Dates compare
     * by their millisecond value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SysTracCodeInventoryEntity)) return false;
        SysTracCodeInventoryEntity other = (SysTracCodeInventoryEntity) o;
        // Asks the other object to accept this one as well. If a subclass overrides canEqual, a
        // base instance and a subclass instance then compare unequal in both directions, which
        // keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        Object this$id = getId();
        Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        Object this$drugsId = getDrugsId();
        Object other$drugsId = other.getDrugsId();
        if (this$drugsId == null ? other$drugsId != null : !this$drugsId.equals(other$drugsId)) return false;
        Object this$drugsName = getDrugsName();
        Object other$drugsName = other.getDrugsName();
        if (this$drugsName == null ? other$drugsName != null : !this$drugsName.equals(other$drugsName)) return false;
        Object this$thirdCode = getThirdCode();
        Object other$thirdCode = other.getThirdCode();
        if (this$thirdCode == null ? other$thirdCode != null : !this$thirdCode.equals(other$thirdCode)) return false;
        Object this$tracCode = getTracCode();
        Object other$tracCode = other.getTracCode();
        if (this$tracCode == null ? other$tracCode != null : !this$tracCode.equals(other$tracCode)) return false;
        Object this$actualInventory = getActualInventory();
        Object other$actualInventory = other.getActualInventory();
        if (this$actualInventory == null ? other$actualInventory != null : !this$actualInventory.equals(other$actualInventory))
            return false;
        Object this$saleClear = getSaleClear();
        Object other$saleClear = other.getSaleClear();
        if (this$saleClear == null ? other$saleClear != null : !this$saleClear.equals(other$saleClear)) return false;
        Object this$createTime = getCreateTime();
        Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        Object this$createId = getCreateId();
        Object other$createId = other.getCreateId();
        if (this$createId == null ? other$createId != null : !this$createId.equals(other$createId)) return false;
        Object this$updateTime = getUpdateTime();
        Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        Object this$updateId = getUpdateId();
        Object other$updateId = other.getUpdateId();
        return !(this$updateId == null ? other$updateId != null : !this$updateId.equals(other$updateId));
    }

    /**
     * Accepts any instance of this class or a subclass. A subclass that adds its own fields should
     * override this to require its own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SysTracCodeInventoryEntity;
    }

    /**
     * Starts at 1 and, for each field in the equals order, multiplies by 59 and adds that field's
     * hash, or 43 when the field is null. If every field is null, the first two steps give
     * 1*59+43=102 and 102*59+43=6061, and so on. Later steps overflow int and wrap silently, which
     * does not affect hashing. Any field added to equals must also be added here. Changing a field
     * after the entity has been put in a HashSet or HashMap key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $id = getId();
        result = result * 59 + (($id == null) ? 43 : $id.hashCode());
        Object $drugsId = getDrugsId();
        result = result * 59 + (($drugsId == null) ? 43 : $drugsId.hashCode());
        Object $drugsName = getDrugsName();
        result = result * 59 + (($drugsName == null) ? 43 : $drugsName.hashCode());
        Object $thirdCode = getThirdCode();
        result = result * 59 + (($thirdCode == null) ? 43 : $thirdCode.hashCode());
        Object $tracCode = getTracCode();
        result = result * 59 + (($tracCode == null) ? 43 : $tracCode.hashCode());
        Object $actualInventory = getActualInventory();
        result = result * 59 + (($actualInventory == null) ? 43 : $actualInventory.hashCode());
        Object $saleClear = getSaleClear();
        result = result * 59 + (($saleClear == null) ? 43 : $saleClear.hashCode());
        Object $createTime = getCreateTime();
        result = result * 59 + (($createTime == null) ? 43 : $createTime.hashCode());
        Object $createId = getCreateId();
        result = result * 59 + (($createId == null) ? 43 : $createId.hashCode());
        Object $updateTime = getUpdateTime();
        result = result * 59 + (($updateTime == null) ? 43 : $updateTime.hashCode());
        Object $updateId = getUpdateId();
        return result * 59 + (($updateId == null) ? 43 : $updateId.hashCode());
    }

    /**
     * Joins every field through its getter. Null fields print as "null", and the Date fields use
     * Date.toString.
     */
    @Override
    public String toString() {
        return "SysTracCodeInventoryEntity(id=" + getId() + ", drugsId=" + getDrugsId() + ", drugsName=" + getDrugsName() + ", thirdCode=" + getThirdCode() + ", tracCode=" + getTracCode() + ", actualInventory=" + getActualInventory() + ", saleClear=" + getSaleClear() + ", createTime=" + getCreateTime() + ", createId=" + getCreateId() + ", updateTime=" + getUpdateTime() + ", updateId=" + getUpdateId() + ")";
    }


}
