/*
 * Maps one row of the drug_flow_direction table to a MyBatis-Plus entity: each of the fifteen
 * fields is bound to a column by @TableField, and the id is left to the database's auto-increment.
 * Instances are plain mutable beans filled through the no-argument constructor and the setters.
 * equals, canEqual and hashCode together give value equality over every field, including id, so
 * two rows compare equal only when all fifteen values match. toString prints the same fields in
 * the same order, which makes logged instances easy to line up with what equals compares.
 */
package com.eltavel.sys.api.model.drug;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 药品进销存文件上传信息实体类
 *
 */
@TableName("drug_flow_direction")
public class DrugFlowDirectionEntity implements Serializable {
    /**
     * Fixing the serialization version at 1L keeps serialized instances readable after fields are
     * added or removed, instead of relying on a computed UID that would change with the class
     * shape.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Held as BigDecimal, so equality here is scale-sensitive: 12.5 and 12.50 are different values
     * for equals and hashCode.
     */
    @TableField("amount")
    private BigDecimal amount;
    @TableField("batch_no")
    private String batchNo;
    /**
     * The only java.util.Date field. productDate and validityDateEnd below are plain strings, so
     * those two are compared as exact text rather than as dates.
     */
    @TableField("business_date")
    private Date businessDate;
    @TableField("customer_name")
    private String customerName;
    @TableField("drug_name")
    private String drugName;
    @TableField("drug_spec")
    private String drugSpec;

    /**
     * The column annotation and the primary-key annotation both sit on this field, and IdType.AUTO
     * leaves the value to the database's auto-increment. Until the row is written, id is normally
     * null.
     */
    @TableField("id")
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * A boxed Integer, so "not set" (null) and zero stay distinct. equals treats null and 0 as
     * different, and hashCode uses 43 for null rather than the hash of 0.
     */
    @TableField("in_out_num")
    private Integer inOutNum;
    @TableField("independent_unit")
    private String independentUnit;
    @TableField("manufacturer")
    private String manufacturer;
    @TableField("price")
    private BigDecimal price;
    /**
     * Kept as text, so no date parsing or validation happens in this class. Two values that mean
     * the same day but are written differently are unequal.
     */
    @TableField("product_date")
    private String productDate;
    @TableField("third_code")
    private String thirdCode;
    @TableField("unit")
    private String unit;
    @TableField("validity_date_end")
    private String validityDateEnd;

    /**
     * A public no-argument constructor lets reflection-based frameworks create an empty instance
     * and then populate it through the setters. All fields start as null.
     */
    public DrugFlowDirectionEntity() {
    }

    public BigDecimal getAmount() {
        return this.amount;
    }

    public String getBatchNo() {
        return this.batchNo;
    }

    /**
     * Returns the stored Date object itself, not a copy. Mutating the result changes this entity,
     * and with it its equals and hashCode outcome.
     */
    public Date getBusinessDate() {
        return this.businessDate;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    public String getDrugName() {
        return this.drugName;
    }

    public String getDrugSpec() {
        return this.drugSpec;
    }

    public Integer getId() {
        return this.id;
    }

    public Integer getInOutNum() {
        return this.inOutNum;
    }

    public String getIndependentUnit() {
        return this.independentUnit;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public BigDecimal getPrice() {
        return this.price;
    }

    public String getProductDate() {
        return this.productDate;
    }

    public String getThirdCode() {
        return this.thirdCode;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getValidityDateEnd() {
        return this.validityDateEnd;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    /**
     * Stores the caller's Date reference directly. Later changes to that object by the caller show
     * up in this entity.
     */
    public void setBusinessDate(Date businessDate) {
        this.businessDate = businessDate;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    /**
     * Because id takes part in equals and hashCode, assigning it alters both. An instance already
     * held in a HashSet or used as a HashMap key will not be found under its new hash.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setInOutNum(Integer inOutNum) {
        this.inOutNum = inOutNum;
    }

    public void setIndependentUnit(String independentUnit) {
        this.independentUnit = independentUnit;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setProductDate(String productDate) {
        this.productDate = productDate;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValidityDateEnd(String validityDateEnd) {
        this.validityDateEnd = validityDateEnd;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch. A null
     * field matches only another null, and a non-null field is compared with its own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof DrugFlowDirectionEntity)) {
            return false;
        } else {
            DrugFlowDirectionEntity other = (DrugFlowDirectionEntity)o;
            // Asking the other object whether it accepts this one keeps equality symmetric with
            // subclasses. A subclass that overrides canEqual to require its own type makes this
            // check fail, so a base instance never equals a subclass instance.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // In each labeled block, "break" means the field matched and control moves on to
                // the next field. Falling out of the if-chain reaches the return false, so a field
                // mismatches when exactly one side is null or when equals returns false.
                amountMatches: {
                    Object this$amount = this.getAmount();
                    Object other$amount = other.getAmount();
                    if (this$amount == null) {
                        if (other$amount == null) {
                            break amountMatches;
                        }
                    } else if (this$amount.equals(other$amount)) {
                        break amountMatches;
                    }

                    return false;
                }

                // Same rule as the labeled blocks, written inline: false when exactly one side is
                // null or the values differ. Otherwise control moves on to the next field.
                Object this$batchNo = this.getBatchNo();
                Object other$batchNo = other.getBatchNo();
                if (this$batchNo == null) {
                    if (other$batchNo != null) {
                        return false;
                    }
                } else if (!this$batchNo.equals(other$batchNo)) {
                    return false;
                }

                businessDateMatches: {
                    Object this$businessDate = this.getBusinessDate();
                    Object other$businessDate = other.getBusinessDate();
                    if (this$businessDate == null) {
                        if (other$businessDate == null) {
                            break businessDateMatches;
                        }
                    } else if (this$businessDate.equals(other$businessDate)) {
                        break businessDateMatches;
                    }

                    return false;
                }

                customerNameMatches: {
                    Object this$customerName = this.getCustomerName();
                    Object other$customerName = other.getCustomerName();
                    if (this$customerName == null) {
                        if (other$customerName == null) {
                            break customerNameMatches;
                        }
                    } else if (this$customerName.equals(other$customerName)) {
                        break customerNameMatches;
                    }

                    return false;
                }

                drugNameMatches: {
                    Object this$drugName = this.getDrugName();
                    Object other$drugName = other.getDrugName();
                    if (this$drugName == null) {
                        if (other$drugName == null) {
                            break drugNameMatches;
                        }
                    } else if (this$drugName.equals(other$drugName)) {
                        break drugNameMatches;
                    }

                    return false;
                }

                drugSpecMatches: {
                    Object this$drugSpec = this.getDrugSpec();
                    Object other$drugSpec = other.getDrugSpec();
                    if (this$drugSpec == null) {
                        if (other$drugSpec == null) {
                            break drugSpecMatches;
                        }
                    } else if (this$drugSpec.equals(other$drugSpec)) {
                        break drugSpecMatches;
                    }

                    return false;
                }

                // id is compared like any other column. An unsaved copy (id null) and the saved
                // row (id set) are therefore unequal even when every other field is the same.
                idMatches: {
                    Object this$id = this.getId();
                    Object other$id = other.getId();
                    if (this$id == null) {
                        if (other$id == null) {
                            break idMatches;
                        }
                    } else if (this$id.equals(other$id)) {
                        break idMatches;
                    }

                    return false;
                }

                inOutNumMatches: {
                    Object this$inOutNum = this.getInOutNum();
                    Object other$inOutNum = other.getInOutNum();
                    if (this$inOutNum == null) {
                        if (other$inOutNum == null) {
                            break inOutNumMatches;
                        }
                    } else if (this$inOutNum.equals(other$inOutNum)) {
                        break inOutNumMatches;
                    }

                    return false;
                }

                Object this$independentUnit = this.getIndependentUnit();
                Object other$independentUnit = other.getIndependentUnit();
                if (this$independentUnit == null) {
                    if (other$independentUnit != null) {
                        return false;
                    }
                } else if (!this$independentUnit.equals(other$independentUnit)) {
                    return false;
                }

                manufacturerMatches: {
                    Object this$manufacturer = this.getManufacturer();
                    Object other$manufacturer = other.getManufacturer();
                    if (this$manufacturer == null) {
                        if (other$manufacturer == null) {
                            break manufacturerMatches;
                        }
                    } else if (this$manufacturer.equals(other$manufacturer)) {
                        break manufacturerMatches;
                    }

                    return false;
                }

                // BigDecimal.equals also compares scale. A price of 3.0 loaded from one source and
                // 3.00 from another makes the two entities unequal, even though compareTo would
                // report them as equal.
                priceMatches: {
                    Object this$price = this.getPrice();
                    Object other$price = other.getPrice();
                    if (this$price == null) {
                        if (other$price == null) {
                            break priceMatches;
                        }
                    } else if (this$price.equals(other$price)) {
                        break priceMatches;
                    }

                    return false;
                }

                productDateMatches: {
                    Object this$productDate = this.getProductDate();
                    Object other$productDate = other.getProductDate();
                    if (this$productDate == null) {
                        if (other$productDate == null) {
                            break productDateMatches;
                        }
                    } else if (this$productDate.equals(other$productDate)) {
                        break productDateMatches;
                    }

                    return false;
                }

                // thirdCode, unit and validityDateEnd are all strings and use the inline form.
                // String comparison is exact and case-sensitive, so "Box" and "box" differ.
                Object this$thirdCode = this.getThirdCode();
                Object other$thirdCode = other.getThirdCode();
                if (this$thirdCode == null) {
                    if (other$thirdCode != null) {
                        return false;
                    }
                } else if (!this$thirdCode.equals(other$thirdCode)) {
                    return false;
                }

                Object this$unit = this.getUnit();
                Object other$unit = other.getUnit();
                if (this$unit == null) {
                    if (other$unit != null) {
                        return false;
                    }
                } else if (!this$unit.equals(other$unit)) {
                    return false;
                }

                Object this$validityDateEnd = this.getValidityDateEnd();
                Object other$validityDateEnd = other.getValidityDateEnd();
                if (this$validityDateEnd == null) {
                    if (other$validityDateEnd != null) {
                        return false;
                    }
                } else if (!this$validityDateEnd.equals(other$validityDateEnd)) {
                    return false;
                }

                // Reached only when all fifteen fields, from amount through validityDateEnd, have
                // matched.
                return true;
            }
        }
    }

    /**
     * Meant to be overridden by subclasses that add state. The default accepts any
     * DrugFlowDirectionEntity, including subclass instances.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DrugFlowDirectionEntity;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $amount = this.getAmount();
        // Worked start: result begins at 1, so a null amount gives 1*59+43=102. A null batchNo
        // then gives 102*59+43=6061, and each later field repeats the step.
        result = result * 59 + ($amount == null ? 43 : $amount.hashCode());
        Object $batchNo = this.getBatchNo();
        result = result * 59 + ($batchNo == null ? 43 : $batchNo.hashCode());
        Object $businessDate = this.getBusinessDate();
        result = result * 59 + ($businessDate == null ? 43 : $businessDate.hashCode());
        Object $customerName = this.getCustomerName();
        result = result * 59 + ($customerName == null ? 43 : $customerName.hashCode());
        Object $drugName = this.getDrugName();
        result = result * 59 + ($drugName == null ? 43 : $drugName.hashCode());
        Object $drugSpec = this.getDrugSpec();
        result = result * 59 + ($drugSpec == null ? 43 : $drugSpec.hashCode());
        Object $id = this.getId();
        result = result * 59 + ($id == null ? 43 : $id.hashCode());
        Object $inOutNum = this.getInOutNum();
        result = result * 59 + ($inOutNum == null ? 43 : $inOutNum.hashCode());
        Object $independentUnit = this.getIndependentUnit();
        result = result * 59 + ($independentUnit == null ? 43 : $independentUnit.hashCode());
        Object $manufacturer = this.getManufacturer();
        result = result * 59 + ($manufacturer == null ? 43 : $manufacturer.hashCode());
        Object $price = this.getPrice();
        result = result * 59 + ($price == null ? 43 : $price.hashCode());
        Object $productDate = this.getProductDate();
        result = result * 59 + ($productDate == null ? 43 : $productDate.hashCode());
        Object $thirdCode = this.getThirdCode();
        result = result * 59 + ($thirdCode == null ? 43 : $thirdCode.hashCode());
        Object $unit = this.getUnit();
        result = result * 59 + ($unit == null ? 43 : $unit.hashCode());
        Object $validityDateEnd = this.getValidityDateEnd();
        result = result * 59 + ($validityDateEnd == null ? 43 : $validityDateEnd.hashCode());
        // The repeated multiply-and-add overflows int for most real rows and wraps silently. The
        // result can be any int, including a negative one, and that is fine for hashing.
        return result;
    }

    @Override
    public String toString() {
        // Concatenation calls each getter, so null fields print as "null". businessDate prints
        // through Date.toString, while the string date fields print exactly as stored.
        return "DrugFlowDirectionEntity(amount=" + this.getAmount() + ", batchNo=" + this.getBatchNo() + ", businessDate=" + this.getBusinessDate() + ", customerName=" + this.getCustomerName() + ", drugName=" + this.getDrugName() + ", drugSpec=" + this.getDrugSpec() + ", id=" + this.getId() + ", inOutNum=" + this.getInOutNum() + ", independentUnit=" + this.getIndependentUnit() + ", manufacturer=" + this.getManufacturer() + ", price=" + this.getPrice() + ", productDate=" + this.getProductDate() + ", thirdCode=" + this.getThirdCode() + ", unit=" + this.getUnit() + ", validityDateEnd=" + this.getValidityDateEnd() + ")";
    }

}
