/*
 * Holds one stock-receiving record as a serializable value object: supplier, invoice, amounts,
 * remaining count, warehouse, audit and acceptance state, creator, updater and tenant ids, and
 * three timestamps. Jackson's @JsonFormat writes the two audit timestamps as date-time strings and
 * the receiving date as a bare date, all in GMT+8. Getters and setters only read and write fields,
 * with no validation or conversion. equals, hashCode and toString each read all 21 fields through
 * their getters, so a new field has to be added to all three to keep them consistent.
 */
package com.eltavel.sys.api.vo.material;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SysMaterialInventoryInVo implements Serializable {
  /**
   * Fixed at 1 so Java serialization keeps accepting streams written by earlier builds of this
   * class whose changes stay compatible; regenerating it would make those streams fail to
   * deserialize.
   */
  private static final long serialVersionUID = 1L;

  
  private String acceptanceResult;// 验收结果

  
  private String auditStatus;// 审核状态

  
  /**
   * Integer rather than int, so an unset creator stays null and is not read as 0; equals and
   * hashCode treat null as its own value.
   */
  private Integer createId;// 创建人

  
  private String delFlag;// 删除标志

  
  private String id;

  
  private String invoiceNumber;// 发票号

  
  /**
   * Kept as text, unlike retailAmount, so equals compares it character by character: "10.0" and
   * "10.00" count as different purchase amounts.
   */
  private String purchaseAmount;// 进货金额 采购金额

  
  private String remarks;// 备注

  
  /**
   * Text with no numeric check here, so any string, including an empty one, is stored as given.
   */
  private String residueCount;// 剩余数量

  
  /**
   * BigDecimal.equals and hashCode both depend on scale, so 1.0 and 1.00 make two records unequal
   * even though they compare as the same number.
   */
  private BigDecimal retailAmount;// 零售金额

  
  private String reviewedBy;// 复审人

  
  private String supplierId;// 供货商id

  
  private String supplierName;// 供货商名称

  
  private Integer tenantId;// 租户id

  
  private Integer updateId;// 更新人

  
  private String warehousingMethod;// 入库方式

  
  /**
   * Only the calendar date is written, taken in GMT+8. An instant at 20:00 UTC is 04:00 the next
   * day in GMT+8, so the JSON shows the following date. Parsing a bare date string yields midnight
   * GMT+8.
   */
  @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
  private Date warehousingTime;// 入库时间

  
  private String warehousingUse;// 入库用途

  
  private String warehousingWarehouse;// 入库仓库

  
  /**
   * Written to whole seconds in GMT+8, so the milliseconds inside the Date are dropped in JSON but
   * still count in equals and hashCode.
   */
  @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
  private Date createTime;// 创建时间

  
  @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
  private Date confirmTime;// 验收时间

  
  public String getAcceptanceResult() { return acceptanceResult; }

  
  public String getAuditStatus() { return auditStatus; }

  
  public Integer getCreateId() { return createId; }

  
  public String getDelFlag() { return delFlag; }

  
  public String getId() { return id; }

  
  public String getInvoiceNumber() { return invoiceNumber; }

  
  public String getPurchaseAmount() { return purchaseAmount; }

  
  public String getRemarks() { return remarks; }

  
  public String getResidueCount() { return residueCount; }

  
  public BigDecimal getRetailAmount() { return retailAmount; }

  
  public String getReviewedBy() { return reviewedBy; }

  
  public String getSupplierId() { return supplierId; }

  
  public String getSupplierName() { return supplierName; }

  
  public Integer getTenantId() { return tenantId; }

  
  public Integer getUpdateId() { return updateId; }

  
  public String getWarehousingMethod() { return warehousingMethod; }

  
  /**
   * Returns the stored Date object itself. A caller that mutates it changes this record, and its
   * hash, without going through the setter.
   */
  public Date getWarehousingTime() { return warehousingTime; }

  
  public String getWarehousingUse() { return warehousingUse; }

  
  public String getWarehousingWarehouse() { return warehousingWarehouse; }

  
  public Date getCreateTime() { return createTime; }

  
  public Date getConfirmTime() { return confirmTime; }

  
  public void setAcceptanceResult(String acceptanceResult) { this.acceptanceResult = acceptanceResult; }

  
  public void setAuditStatus(String auditStatus) { this.auditStatus = auditStatus; }

  
  public void setCreateId(Integer createId) { this.createId = createId; }

  
  public void setDelFlag(String delFlag) { this.delFlag = delFlag; }

  
  public void setId(String id) { this.id = id; }

  
  public void setInvoiceNumber(String invoiceNumber) { this.invoiceNumber = invoiceNumber; }

  
  public void setPurchaseAmount(String purchaseAmount) { this.purchaseAmount = purchaseAmount; }

  
  public void setRemarks(String remarks) { this.remarks = remarks; }

  
  public void setResidueCount(String residueCount) { this.residueCount = residueCount; }

  
  public void setRetailAmount(BigDecimal retailAmount) { this.retailAmount = retailAmount; }

  
  public void setReviewedBy(String reviewedBy) { this.reviewedBy = reviewedBy; }

  
  public void setSupplierId(String supplierId) { this.supplierId = supplierId; }

  
  public void setSupplierName(String supplierName) { this.supplierName = supplierName; }

  
  public void setTenantId(Integer tenantId) { this.tenantId = tenantId; }

  
  public void setUpdateId(Integer updateId) { this.updateId = updateId; }

  
  public void setWarehousingMethod(String warehousingMethod) { this.warehousingMethod = warehousingMethod; }

  
  /**
   * Stores the caller's Date reference as given. Changing that Date afterwards also changes this
   * record, which breaks lookups if the record already sits in a hash-based collection.
   */
  public void setWarehousingTime(Date warehousingTime) { this.warehousingTime = warehousingTime; }

  
  public void setWarehousingUse(String warehousingUse) { this.warehousingUse = warehousingUse; }

  
  public void setWarehousingWarehouse(String warehousingWarehouse) { this.warehousingWarehouse = warehousingWarehouse; }

  
  public void setCreateTime(Date createTime) { this.createTime = createTime; }

  
  public void setConfirmTime(Date confirmTime) { this.confirmTime = confirmTime; }

  
  @Override
  public boolean equals(Object o) {
    // Identity shortcut: the same instance is equal to itself without comparing any fields.
    if (o == this) return true; 
    // instanceof is false for null, so a null argument returns false here instead of throwing.
    if (!(o instanceof SysMaterialInventoryInVo)) return false; 
    SysMaterialInventoryInVo other = (SysMaterialInventoryInVo)o;
    // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
    // demand its own type is then unequal to a base instance whichever side calls equals, which
    // keeps equality symmetric.
    if (!other.canEqual(this)) return false; 
    // From here each field is compared null-safely: two nulls match, one null against a value does
    // not, and otherwise the field type's own equals decides. The first mismatch returns false.
    Object this$acceptanceResult = getAcceptanceResult(), other$acceptanceResult = other.getAcceptanceResult();
    if (!(((this$acceptanceResult == null) ? (other$acceptanceResult == null) : this$acceptanceResult.equals(other$acceptanceResult)))) return false; 
    Object this$auditStatus = getAuditStatus(), other$auditStatus = other.getAuditStatus();
    if (!(((this$auditStatus == null) ? (other$auditStatus == null) : this$auditStatus.equals(other$auditStatus)))) return false; 
    Object this$createId = getCreateId(), other$createId = other.getCreateId();
    if (!(((this$createId == null) ? (other$createId == null) : this$createId.equals(other$createId)))) return false; 
    Object this$delFlag = getDelFlag(), other$delFlag = other.getDelFlag();
    if (!(((this$delFlag == null) ? (other$delFlag == null) : this$delFlag.equals(other$delFlag)))) return false; 
    Object this$id = getId(), other$id = other.getId();
    if (!(((this$id == null) ? (other$id == null) : this$id.equals(other$id)))) return false; 
    Object this$invoiceNumber = getInvoiceNumber(), other$invoiceNumber = other.getInvoiceNumber();
    if (!(((this$invoiceNumber == null) ? (other$invoiceNumber == null) : this$invoiceNumber.equals(other$invoiceNumber)))) return false; 
    Object this$purchaseAmount = getPurchaseAmount(), other$purchaseAmount = other.getPurchaseAmount();
    if (!(((this$purchaseAmount == null) ? (other$purchaseAmount == null) : this$purchaseAmount.equals(other$purchaseAmount)))) return false; 
    Object this$remarks = getRemarks(), other$remarks = other.getRemarks();
    if (!(((this$remarks == null) ? (other$remarks == null) : this$remarks.equals(other$remarks)))) return false; 
    Object this$residueCount = getResidueCount(), other$residueCount = other.getResidueCount();
    if (!(((this$residueCount == null) ? (other$residueCount == null) : this$residueCount.equals(other$residueCount)))) return false; 
    Object this$retailAmount = getRetailAmount(), other$retailAmount = other.getRetailAmount();
    if (!(((this$retailAmount == null) ? (other$retailAmount == null) : this$retailAmount.equals(other$retailAmount)))) return false; 
    Object this$reviewedBy = getReviewedBy(), other$reviewedBy = other.getReviewedBy();
    if (!(((this$reviewedBy == null) ? (other$reviewedBy == null) : this$reviewedBy.equals(other$reviewedBy)))) return false; 
    Object this$supplierId = getSupplierId(), other$supplierId = other.getSupplierId();
    if (!(((this$supplierId == null) ? (other$supplierId == null) : this$supplierId.equals(other$supplierId)))) return false; 
    Object this$supplierName = getSupplierName(), other$supplierName = other.getSupplierName();
    if (!(((this$supplierName == null) ? (other$supplierName == null) : this$supplierName.equals(other$supplierName)))) return false; 
    Object this$tenantId = getTenantId(), other$tenantId = other.getTenantId();
    if (!(((this$tenantId == null) ? (other$tenantId == null) : this$tenantId.equals(other$tenantId)))) return false; 
    Object this$updateId = getUpdateId(), other$updateId = other.getUpdateId();
    if (!(((this$updateId == null) ? (other$updateId == null) : this$updateId.equals(other$updateId)))) return false; 
    Object this$warehousingMethod = getWarehousingMethod(), other$warehousingMethod = other.getWarehousingMethod();
    if (!(((this$warehousingMethod == null) ? (other$warehousingMethod == null) : this$warehousingMethod.equals(other$warehousingMethod)))) return false; 
    Object this$warehousingTime = getWarehousingTime(), other$warehousingTime = other.getWarehousingTime();
    if (!(((this$warehousingTime == null) ? (other$warehousingTime == null) : this$warehousingTime.equals(other$warehousingTime)))) return false; 
    Object this$warehousingUse = getWarehousingUse(), other$warehousingUse = other.getWarehousingUse();
    if (!(((this$warehousingUse == null) ? (other$warehousingUse == null) : this$warehousingUse.equals(other$warehousingUse)))) return false; 
    Object this$warehousingWarehouse = getWarehousingWarehouse(), other$warehousingWarehouse = other.getWarehousingWarehouse();
    if (!(((this$warehousingWarehouse == null) ? (other$warehousingWarehouse == null) : this$warehousingWarehouse.equals(other$warehousingWarehouse)))) return false; 
    Object this$createTime = getCreateTime(), other$createTime = other.getCreateTime();
    if (!(((this$createTime == null) ? (other$createTime == null) : this$createTime.equals(other$createTime)))) return false; 
    // The last field's comparison is returned directly, so reaching this line means all earlier
    // fields already matched.
    Object this$confirmTime = getConfirmTime(), other$confirmTime = other.getConfirmTime(); return !((this$confirmTime == null) ? (other$confirmTime != null) : !this$confirmTime.equals(other$confirmTime));
  }
  
  /**
   * Base rule: any instance of this class or a subclass may be compared. Subclasses override it to
   * narrow that.
   */
  protected boolean canEqual(Object other) { return other instanceof SysMaterialInventoryInVo; }
  
  @Override
  public int hashCode() {
    int PRIME = 59;
    // Starts at 1. Each field then multiplies the running value by 59 and adds the field's hash,
    // or 43 when it is null. With the first two fields null, that gives 1*59+43 = 102, then
    // 102*59+43 = 6061. int overflow wraps silently, which is harmless for a hash.
    int result = 1;
    // Fields are folded in the same order equals checks them. Because both methods use the same
    // fields, two equal records always get the same hash.
    Object $acceptanceResult = getAcceptanceResult();
    result = result * 59 + (($acceptanceResult == null) ? 43 : $acceptanceResult.hashCode());
    Object $auditStatus = getAuditStatus();
    result = result * 59 + (($auditStatus == null) ? 43 : $auditStatus.hashCode());
    Object $createId = getCreateId();
    result = result * 59 + (($createId == null) ? 43 : $createId.hashCode());
    Object $delFlag = getDelFlag();
    result = result * 59 + (($delFlag == null) ? 43 : $delFlag.hashCode());
    Object $id = getId();
    result = result * 59 + (($id == null) ? 43 : $id.hashCode());
    Object $invoiceNumber = getInvoiceNumber();
    result = result * 59 + (($invoiceNumber == null) ? 43 : $invoiceNumber.hashCode());
    Object $purchaseAmount = getPurchaseAmount();
    result = result * 59 + (($purchaseAmount == null) ? 43 : $purchaseAmount.hashCode());
    Object $remarks = getRemarks();
    result = result * 59 + (($remarks == null) ? 43 : $remarks.hashCode());
    Object $residueCount = getResidueCount();
    result = result * 59 + (($residueCount == null) ? 43 : $residueCount.hashCode());
    Object $retailAmount = getRetailAmount();
    result = result * 59 + (($retailAmount == null) ? 43 : $retailAmount.hashCode());
    Object $reviewedBy = getReviewedBy();
    result = result * 59 + (($reviewedBy == null) ? 43 : $reviewedBy.hashCode());
    Object $supplierId = getSupplierId();
    result = result * 59 + (($supplierId == null) ? 43 : $supplierId.hashCode());
    Object $supplierName = getSupplierName();
    result = result * 59 + (($supplierName == null) ? 43 : $supplierName.hashCode());
    Object $tenantId = getTenantId();
    result = result * 59 + (($tenantId == null) ? 43 : $tenantId.hashCode());
    Object $updateId = getUpdateId();
    result = result * 59 + (($updateId == null) ? 43 : $updateId.hashCode());
    Object $warehousingMethod = getWarehousingMethod();
    result = result * 59 + (($warehousingMethod == null) ? 43 : $warehousingMethod.hashCode());
    Object $warehousingTime = getWarehousingTime();
    result = result * 59 + (($warehousingTime == null) ? 43 : $warehousingTime.hashCode());
    Object $warehousingUse = getWarehousingUse();
    result = result * 59 + (($warehousingUse == null) ? 43 : $warehousingUse.hashCode());
    Object $warehousingWarehouse = getWarehousingWarehouse();
    result = result * 59 + (($warehousingWarehouse == null) ? 43 : $warehousingWarehouse.hashCode());
    Object $createTime = getCreateTime();
    result = result * 59 + (($createTime == null) ? 43 : $createTime.hashCode());
    Object $confirmTime = getConfirmTime();
    // The last field is folded into the value that is returned, so confirmTime affects the hash
    // like every other field.
    return result * 59 + (($confirmTime == null) ? 43 : $confirmTime.hashCode());
  }
  
  /**
   * Lists all fields in declaration order. Null prints as "null", and Dates use Date.toString in
   * the JVM's default zone, not the GMT+8 JSON pattern, so logged times can differ from the
   * serialized ones.
   */
  @Override
  public String toString() { return "SysMaterialInventoryInVo(acceptanceResult=" + getAcceptanceResult() + ", auditStatus=" + getAuditStatus() + ", createId=" + getCreateId() + ", delFlag=" + getDelFlag() + ", id=" + getId() + ", invoiceNumber=" + getInvoiceNumber() + ", purchaseAmount=" + getPurchaseAmount() + ", remarks=" + getRemarks() + ", residueCount=" + getResidueCount() + ", retailAmount=" + getRetailAmount() + ", reviewedBy=" + getReviewedBy() + ", supplierId=" + getSupplierId() + ", supplierName=" + getSupplierName() + ", tenantId=" + getTenantId() + ", updateId=" + getUpdateId() + ", warehousingMethod=" + getWarehousingMethod() + ", warehousingTime=" + getWarehousingTime() + ", warehousingUse=" + getWarehousingUse() + ", warehousingWarehouse=" + getWarehousingWarehouse() + ", createTime=" + getCreateTime() + ", confirmTime=" + getConfirmTime() + ")"; }
}
