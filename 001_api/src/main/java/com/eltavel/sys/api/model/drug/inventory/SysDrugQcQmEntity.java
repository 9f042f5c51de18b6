/*
 * Holds one row of the sys_drug_qc_qm table as a MyBatis-Plus active-record entity. For each drug
 * it keeps integer quantities for the opening, inbound, outbound and closing figures, BigDecimal
 * procurement and retail totals, a weighted mean, tenant and audit columns, and the inbound and
 * outbound confirmation times. All state lives in plain private fields reached only through the
 * getters and setters, and none of the setters checks or derives anything. Two fields,
 * internalCode and thirdCode, are left out of the table mapping and exist only in memory.
 * toString, equals and hashCode each read every field through its getter, in the same order, so a
 * new field must be added to equals and hashCode together to keep equal objects hashing alike.
 */
package com.eltavel.sys.api.model.drug.inventory;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.activerecord.Model;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 期初期末统计表
 */
@TableName("sys_drug_qc_qm")
public class SysDrugQcQmEntity extends Model<SysDrugQcQmEntity> {

    /**
     * Fixes the serialization version at 1, so serialized instances stay readable after compatible
     * field changes instead of relying on a version Java would compute from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key mapped to column id. With IdType.INPUT, MyBatis-Plus generates no value, so the
     * caller must set one through setId before an insert.
     */
    @Schema(description = "主键ID")
    @TableId(value = "id", type = IdType.INPUT)
    private String id;

    @Schema(description = "药品编码")
    private String drugId;

    @Schema(description = "药品名")
    private String drugName;

    /**
     * The quantities opening, terminal, inNum and outNum are boxed Integer, so an unset value is
     * null rather than 0. equals treats null and 0 as different, and arithmetic on them needs a
     * null check before unboxing.
     */
    @Schema(description = "期初")
    private Integer opening;

    @Schema(description = "期末")
    private Integer terminal;

    @Schema(description = "入库数量")
    private Integer inNum;

    @Schema(description = "出库数量")
    private Integer outNum;

    /**
     * The tenant and audit ids are Integer while the key is String. Nothing in this class fills
     * them, so they stay null until set.
     */
    @Schema(description = "所属租户ID")
    private Integer tenantId;

    @Schema(description = "创建人")
    private Integer createId;

    @Schema(description = "创建时间")
    private Date createTime;

    @Schema(description = "修改人")
    private Integer updateId;

    @Schema(description = "修改时间")
    private Date updateTime;

    @Schema(description = "药品性质")
    private String drugProperties;

    @Schema(description = "规格")
    private String specifications;

    @Schema(description = "生产厂商")
    private String manufacturer;

    @Schema(description = "单位")
    private String unit;

    /**
     * The money totals are BigDecimal, and BigDecimal.equals compares scale as well as value. A
     * total of 10.0 on one entity and 10.00 on another makes them unequal in equals and gives them
     * different hash codes.
     */
    @Schema(description = "期初采购总额")
    private BigDecimal openingProcureAmount;

    @Schema(description = "期初零售总额")
    private BigDecimal openingRetailAmount;

    @Schema(description = "入库采购总额")
    private BigDecimal inProcureAmount;

    @Schema(description = "入库零售总额")
    private BigDecimal inRetailAmount;

    /**
     * Kept exactly as given. No method here computes it from the amounts or quantities, so it is
     * only as consistent with them as the caller makes it.
     */
    @Schema(description = "加权平均成本")
    private BigDecimal weightedMean;

    @Schema(description = "出库采购总额")
    private BigDecimal outProcureAmount;

    @Schema(description = "出库零售总额")
    private BigDecimal outRetailAmount;

    @Schema(description = "期末采购总额")
    private BigDecimal terminalProcureAmount;

    @Schema(description = "期末零售总额")
    private BigDecimal terminalRetailAmount;

    @Schema(description = "库房类型")
    private String storeroomType;

    /**
     * Jackson writes this as year-month-day hour:minute:second text shown in GMT+8, whatever the
     * server's zone, and parses incoming text with the same pattern and zone. The Date itself
     * holds only an instant.
     */
    @Schema(description = "出库确认时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date outTime;

    @Schema(description = "入库确认时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date inTime;

    /**
     * exist = false keeps this field out of the SQL MyBatis-Plus builds for the entity, so it is
     * never read from or written to sys_drug_qc_qm. It holds only what a caller sets in memory,
     * yet it still takes part in equals, hashCode and toString.
     */
    @Schema(description = "院内编码")
    @TableField(exist = false)
    private String internalCode;

    /**
     * Same in-memory-only mapping as internalCode, so a value set here is gone once the row is
     * loaded again from the table.
     */
    @Schema(description = "三方药品编码")
    @TableField(exist = false)
    private String thirdCode;

    /**
     * Returns the stored key as is: null until setId is called or a row is loaded.
     */
    public String getId() {
        return id;
    }

    public String getDrugId() {
        return drugId;
    }

    public String getDrugName() {
        return drugName;
    }

    public Integer getOpening() {
        return opening;
    }

    public Integer getTerminal() {
        return terminal;
    }

    public Integer getInNum() {
        return inNum;
    }

    public Integer getOutNum() {
        return outNum;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public Integer getCreateId() {
        return createId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Integer getUpdateId() {
        return updateId;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getDrugProperties() {
        return drugProperties;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getUnit() {
        return unit;
    }

    public BigDecimal getOpeningProcureAmount() {
        return openingProcureAmount;
    }

    public BigDecimal getOpeningRetailAmount() {
        return openingRetailAmount;
    }

    public BigDecimal getInProcureAmount() {
        return inProcureAmount;
    }

    public BigDecimal getInRetailAmount() {
        return inRetailAmount;
    }

    /**
     * Returns the stored value untouched. No rounding or recomputation happens on read.
     */
    public BigDecimal getWeightedMean() {
        return weightedMean;
    }

    public BigDecimal getOutProcureAmount() {
        return outProcureAmount;
    }

    public BigDecimal getOutRetailAmount() {
        return outRetailAmount;
    }

    public BigDecimal getTerminalProcureAmount() {
        return terminalProcureAmount;
    }

    public BigDecimal getTerminalRetailAmount() {
        return terminalRetailAmount;
    }

    public String getStoreroomType() {
        return storeroomType;
    }

    public Date getOutTime() {
        return outTime;
    }

    public Date getInTime() {
        return inTime;
    }

    /**
     * On an entity just loaded from the table this is null, because the mapping skips it, unless a
     * caller has filled it afterwards.
     */
    public String getInternalCode() {
        return internalCode;
    }

    public String getThirdCode() {
        return thirdCode;
    }

    /**
     * Must be called before an insert because of IdType.INPUT. Nothing here rejects a null or
     * repeated id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    /**
     * Accepts null and any integer. There is no range check, so negative or mismatched quantities
     * reach the table unchanged.
     */
    public void setOpening(Integer opening) {
        this.opening = opening;
    }

    public void setTerminal(Integer terminal) {
        this.terminal = terminal;
    }

    public void setInNum(Integer inNum) {
        this.inNum = inNum;
    }

    public void setOutNum(Integer outNum) {
        this.outNum = outNum;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public void setCreateId(Integer createId) {
        this.createId = createId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateId(Integer updateId) {
        this.updateId = updateId;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setDrugProperties(String drugProperties) {
        this.drugProperties = drugProperties;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Keeps the given BigDecimal with its scale and applies no rounding. That scale later decides
     * equality against other entities.
     */
    public void setOpeningProcureAmount(BigDecimal openingProcureAmount) {
        this.openingProcureAmount = openingProcureAmount;
    }

    public void setOpeningRetailAmount(BigDecimal openingRetailAmount) {
        this.openingRetailAmount = openingRetailAmount;
    }

    public void setInProcureAmount(BigDecimal inProcureAmount) {
        this.inProcureAmount = inProcureAmount;
    }

    public void setInRetailAmount(BigDecimal inRetailAmount) {
        this.inRetailAmount = inRetailAmount;
    }

    public void setWeightedMean(BigDecimal weightedMean) {
        this.weightedMean = weightedMean;
    }

    public void setOutProcureAmount(BigDecimal outProcureAmount) {
        this.outProcureAmount = outProcureAmount;
    }

    public void setOutRetailAmount(BigDecimal outRetailAmount) {
        this.outRetailAmount = outRetailAmount;
    }

    public void setTerminalProcureAmount(BigDecimal terminalProcureAmount) {
        this.terminalProcureAmount = terminalProcureAmount;
    }

    public void setTerminalRetailAmount(BigDecimal terminalRetailAmount) {
        this.terminalRetailAmount = terminalRetailAmount;
    }

    public void setStoreroomType(String storeroomType) {
        this.storeroomType = storeroomType;
    }

    /**
     * Stores the caller's Date reference, not a copy. Mutating that Date object afterwards also
     * changes this entity's outTime.
     */
    public void setOutTime(Date outTime) {
        this.outTime = outTime;
    }

    public void setInTime(Date inTime) {
        this.inTime = inTime;
    }

    /**
     * Value lives only in memory, so setting it has no effect on what is saved.
     */
    public void setInternalCode(String internalCode) {
        this.internalCode = internalCode;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public String toString() {
        return "SysDrugQcQmEntity(id=" + getId() + ", drugId=" + getDrugId() + ", drugName=" + getDrugName() + ", opening=" + getOpening() + ", terminal=" + getTerminal() + ", inNum=" + getInNum() + ", outNum=" + getOutNum() + ", tenantId=" + getTenantId() + ", createId=" + getCreateId() + ", createTime=" + getCreateTime() + ", updateId=" + getUpdateId() + ", updateTime=" + getUpdateTime() + ", drugProperties=" + getDrugProperties() + ", specifications=" + getSpecifications() + ", manufacturer=" + getManufacturer() + ", unit=" + getUnit() + ", openingProcureAmount=" + getOpeningProcureAmount() + ", openingRetailAmount=" + getOpeningRetailAmount() + ", inProcureAmount=" + getInProcureAmount() + ", inRetailAmount=" + getInRetailAmount() + ", weightedMean=" + getWeightedMean() + ", outProcureAmount=" + getOutProcureAmount() + ", outRetailAmount=" + getOutRetailAmount() + ", terminalProcureAmount=" + getTerminalProcureAmount() + ", terminalRetailAmount=" + getTerminalRetailAmount() + ", storeroomType=" + getStoreroomType() + ", outTime=" + getOutTime() + ", inTime=" + getInTime() + ", internalCode=" + getInternalCode() + ", thirdCode=" + getThirdCode() + ")";
    }

    /**
     * True only when the other object passes canEqual, super.equals agrees, and all 30 fields
     * match pairwise. Two nulls count as a match, and comparison stops at the first difference.
     */
    public boolean equals(Object o) {
        // The same reference returns at once, before any getter is called.
        if (o == this) return true;
        if (!(o instanceof SysDrugQcQmEntity)) return false;
        SysDrugQcQmEntity other = (SysDrugQcQmEntity) o;
        // canEqual is asked of the other object, not of this one, so a subclass that overrides it
        // to reject plain instances keeps equality symmetric.
        if (!other.canEqual(this)) return false;
        // The superclass check runs before any field comparison. If it fails, no field is read.
        if (!super.equals(o)) return false;
        Object this$id = getId(), other$id = other.getId();
        // Null-safe pattern repeated for every field: both null match, exactly one null fails,
        // otherwise the value's own equals decides.
        if ((this$id == null) ? other$id != null : !this$id.equals(other$id)) return false;
        Object this$drugId = getDrugId(), other$drugId = other.getDrugId();
        if ((this$drugId == null) ? other$drugId != null : !this$drugId.equals(other$drugId)) return false;
        Object this$drugName = getDrugName(), other$drugName = other.getDrugName();
        if ((this$drugName == null) ? other$drugName != null : !this$drugName.equals(other$drugName)) return false;
        Object this$opening = getOpening(), other$opening = other.getOpening();
        // Integer.equals compares values, so two separately boxed 5s match even though they may be
        // different objects.
        if ((this$opening == null) ? other$opening != null : !this$opening.equals(other$opening)) return false;
        Object this$terminal = getTerminal(), other$terminal = other.getTerminal();
        if ((this$terminal == null) ? other$terminal != null : !this$terminal.equals(other$terminal)) return false;
        Object this$inNum = getInNum(), other$inNum = other.getInNum();
        if ((this$inNum == null) ? other$inNum != null : !this$inNum.equals(other$inNum)) return false;
        Object this$outNum = getOutNum(), other$outNum = other.getOutNum();
        if ((this$outNum == null) ? other$outNum != null : !this$outNum.equals(other$outNum)) return false;
        Object this$tenantId = getTenantId(), other$tenantId = other.getTenantId();
        if ((this$tenantId == null) ? other$tenantId != null : !this$tenantId.equals(other$tenantId)) return false;
        Object this$createId = getCreateId(), other$createId = other.getCreateId();
        if ((this$createId == null) ? other$createId != null : !this$createId.equals(other$createId)) return false;
        // Date equality compares millisecond instants, so times one millisecond apart make the
        // entities unequal.
        Object this$createTime = getCreateTime(), other$createTime = other.getCreateTime();
        if ((this$createTime == null) ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        Object this$updateId = getUpdateId(), other$updateId = other.getUpdateId();
        if ((this$updateId == null) ? other$updateId != null : !this$updateId.equals(other$updateId)) return false;
        Object this$updateTime = getUpdateTime(), other$updateTime = other.getUpdateTime();
        if ((this$updateTime == null) ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        Object this$drugProperties = getDrugProperties(), other$drugProperties = other.getDrugProperties();
        if ((this$drugProperties == null) ? other$drugProperties != null : !this$drugProperties.equals(other$drugProperties))
            return false;
        Object this$specifications = getSpecifications(), other$specifications = other.getSpecifications();
        if ((this$specifications == null) ? other$specifications != null : !this$specifications.equals(other$specifications))
            return false;
        Object this$manufacturer = getManufacturer(), other$manufacturer = other.getManufacturer();
        if ((this$manufacturer == null) ? other$manufacturer != null : !this$manufacturer.equals(other$manufacturer))
            return false;
        Object this$unit = getUnit(), other$unit = other.getUnit();
        if ((this$unit == null) ? other$unit != null : !this$unit.equals(other$unit)) return false;
        Object this$openingProcureAmount = getOpeningProcureAmount(), other$openingProcureAmount = other.getOpeningProcureAmount();
        // Scale-sensitive: an opening procurement total of 1.5 against 1.50 ends equality here
        // even though the amounts are numerically the same.
        if ((this$openingProcureAmount == null) ? other$openingProcureAmount != null : !this$openingProcureAmount.equals(other$openingProcureAmount))
            return false;
        Object this$openingRetailAmount = getOpeningRetailAmount(), other$openingRetailAmount = other.getOpeningRetailAmount();
        if ((this$openingRetailAmount == null) ? other$openingRetailAmount != null : !this$openingRetailAmount.equals(other$openingRetailAmount))
            return false;
        Object this$inProcureAmount = getInProcureAmount(), other$inProcureAmount = other.getInProcureAmount();
        if ((this$inProcureAmount == null) ? other$inProcureAmount != null : !this$inProcureAmount.equals(other$inProcureAmount))
            return false;
        Object this$inRetailAmount = getInRetailAmount(), other$inRetailAmount = other.getInRetailAmount();
        if ((this$inRetailAmount == null) ? other$inRetailAmount != null : !this$inRetailAmount.equals(other$inRetailAmount))
            return false;
        Object this$weightedMean = getWeightedMean(), other$weightedMean = other.getWeightedMean();
        if ((this$weightedMean == null) ? other$weightedMean != null : !this$weightedMean.equals(other$weightedMean))
            return false;
        Object this$outProcureAmount = getOutProcureAmount(), other$outProcureAmount = other.getOutProcureAmount();
        if ((this$outProcureAmount == null) ? other$outProcureAmount != null : !this$outProcureAmount.equals(other$outProcureAmount))
            return false;
        Object this$outRetailAmount = getOutRetailAmount(), other$outRetailAmount = other.getOutRetailAmount();
        if ((this$outRetailAmount == null) ? other$outRetailAmount != null : !this$outRetailAmount.equals(other$outRetailAmount))
            return false;
        Object this$terminalProcureAmount = getTerminalProcureAmount(), other$terminalProcureAmount = other.getTerminalProcureAmount();
        if ((this$terminalProcureAmount == null) ? other$terminalProcureAmount != null : !this$terminalProcureAmount.equals(other$terminalProcureAmount))
            return false;
        Object this$terminalRetailAmount = getTerminalRetailAmount(), other$terminalRetailAmount = other.getTerminalRetailAmount();
        if ((this$terminalRetailAmount == null) ? other$terminalRetailAmount != null : !this$terminalRetailAmount.equals(other$terminalRetailAmount))
            return false;
        Object this$storeroomType = getStoreroomType(), other$storeroomType = other.getStoreroomType();
        if ((this$storeroomType == null) ? other$storeroomType != null : !this$storeroomType.equals(other$storeroomType))
            return false;
        Object this$outTime = getOutTime(), other$outTime = other.getOutTime();
        if ((this$outTime == null) ? other$outTime != null : !this$outTime.equals(other$outTime)) return false;
        Object this$inTime = getInTime(), other$inTime = other.getInTime();
        if ((this$inTime == null) ? other$inTime != null : !this$inTime.equals(other$inTime)) return false;
        // Compared although it is not a table column, so a freshly loaded entity and the same row
        // with internalCode filled in are unequal.
        Object this$internalCode = getInternalCode(), other$internalCode = other.getInternalCode();
        if ((this$internalCode == null) ? other$internalCode != null : !this$internalCode.equals(other$internalCode))
            return false;
        Object this$thirdCode = getThirdCode(), other$thirdCode = other.getThirdCode();
        // The last comparison is returned directly, inverting the mismatch test instead of
        // branching to return false.
        return !((this$thirdCode == null) ? other$thirdCode != null : !this$thirdCode.equals(other$thirdCode));
    }

    /**
     * Accepts this class and any subclass. A subclass that adds fields can override it to return
     * false for plain instances, so equals cannot mix the two.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SysDrugQcQmEntity;
    }

    /**
     * Starts from super.hashCode and folds in the 30 fields in the same order as equals. Each step
     * multiplies the running value by 59 and adds the field's hash, or 43 for null. Overflow wraps
     * silently in int arithmetic. Example: with a super hash of 1 and id and drugId both null, the
     * result goes 1*59+43 = 102, then 102*59+43 = 6061.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = super.hashCode();
        Object $id = getId();
        result = result * 59 + (($id == null) ? 43 : $id.hashCode());
        Object $drugId = getDrugId();
        result = result * 59 + (($drugId == null) ? 43 : $drugId.hashCode());
        Object $drugName = getDrugName();
        result = result * 59 + (($drugName == null) ? 43 : $drugName.hashCode());
        Object $opening = getOpening();
        // Integer.hashCode is the value itself, so opening = 5 adds exactly 5 at this step after
        // the multiply.
        result = result * 59 + (($opening == null) ? 43 : $opening.hashCode());
        Object $terminal = getTerminal();
        result = result * 59 + (($terminal == null) ? 43 : $terminal.hashCode());
        Object $inNum = getInNum();
        result = result * 59 + (($inNum == null) ? 43 : $inNum.hashCode());
        Object $outNum = getOutNum();
        result = result * 59 + (($outNum == null) ? 43 : $outNum.hashCode());
        Object $tenantId = getTenantId();
        result = result * 59 + (($tenantId == null) ? 43 : $tenantId.hashCode());
        Object $createId = getCreateId();
        result = result * 59 + (($createId == null) ? 43 : $createId.hashCode());
        Object $createTime = getCreateTime();
        // Date.hashCode comes from its millisecond value, matching how equals compares dates.
        result = result * 59 + (($createTime == null) ? 43 : $createTime.hashCode());
        Object $updateId = getUpdateId();
        result = result * 59 + (($updateId == null) ? 43 : $updateId.hashCode());
        Object $updateTime = getUpdateTime();
        result = result * 59 + (($updateTime == null) ? 43 : $updateTime.hashCode());
        Object $drugProperties = getDrugProperties();
        result = result * 59 + (($drugProperties == null) ? 43 : $drugProperties.hashCode());
        Object $specifications = getSpecifications();
        result = result * 59 + (($specifications == null) ? 43 : $specifications.hashCode());
        Object $manufacturer = getManufacturer();
        result = result * 59 + (($manufacturer == null) ? 43 : $manufacturer.hashCode());
        Object $unit = getUnit();
        result = result * 59 + (($unit == null) ? 43 : $unit.hashCode());
        Object $openingProcureAmount = getOpeningProcureAmount();
        // BigDecimal.hashCode includes the scale, matching equals, so 1.5 and 1.50 generally hash
        // differently.
        result = result * 59 + (($openingProcureAmount == null) ? 43 : $openingProcureAmount.hashCode());
        Object $openingRetailAmount = getOpeningRetailAmount();
        result = result * 59 + (($openingRetailAmount == null) ? 43 : $openingRetailAmount.hashCode());
        Object $inProcureAmount = getInProcureAmount();
        result = result * 59 + (($inProcureAmount == null) ? 43 : $inProcureAmount.hashCode());
        Object $inRetailAmount = getInRetailAmount();
        result = result * 59 + (($inRetailAmount == null) ? 43 : $inRetailAmount.hashCode());
        Object $weightedMean = getWeightedMean();
        result = result * 59 + (($weightedMean == null) ? 43 : $weightedMean.hashCode());
        Object $outProcureAmount = getOutProcureAmount();
        result = result * 59 + (($outProcureAmount == null) ? 43 : $outProcureAmount.hashCode());
        Object $outRetailAmount = getOutRetailAmount();
        result = result * 59 + (($outRetailAmount == null) ? 43 : $outRetailAmount.hashCode());
        Object $terminalProcureAmount = getTerminalProcureAmount();
        result = result * 59 + (($terminalProcureAmount == null) ? 43 : $terminalProcureAmount.hashCode());
        Object $terminalRetailAmount = getTerminalRetailAmount();
        result = result * 59 + (($terminalRetailAmount == null) ? 43 : $terminalRetailAmount.hashCode());
        Object $storeroomType = getStoreroomType();
        result = result * 59 + (($storeroomType == null) ? 43 : $storeroomType.hashCode());
        Object $outTime = getOutTime();
        result = result * 59 + (($outTime == null) ? 43 : $outTime.hashCode());
        Object $inTime = getInTime();
        result = result * 59 + (($inTime == null) ? 43 : $inTime.hashCode());
        Object $internalCode = getInternalCode();
        // The in-memory-only fields are hashed too. Changing any field, these included, after the
        // entity is put in a HashSet or used as a HashMap key changes its hash and can leave it
        // unfindable there.
        result = result * 59 + (($internalCode == null) ? 43 : $internalCode.hashCode());
        Object $thirdCode = getThirdCode();
        // thirdCode's term is returned directly as the final step instead of being stored in
        // result first.
        return result * 59 + (($thirdCode == null) ? 43 : $thirdCode.hashCode());
    }
}
