/*
 * Holds one row of the sys_material table as a MyBatis-Plus entity, with a getter and setter for
 * each column plus four drug-related fields that are not columns. Because the class extends Model,
 * the ActiveRecord methods it inherits work on this object's own field values. The id is never
 * generated, so callers must assign it before an insert. Every field, including the non-column
 * ones, feeds toString, equals and hashCode, so those three methods must be changed together
 * whenever a field is added, renamed or removed.
 */
package com.eltavel.sys.api.model.material;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Binds the class to the sys_material table. With MyBatis-Plus's default underscore-to-camel-case
 * mapping, a field such as materialName matches a column named material_name unless the
 * configuration turns that mapping off.
 */
@TableName("sys_material")
public class SysMaterialEntity extends Model<SysMaterialEntity> {
    /**
     * Serialization version for the Serializable Model base. Changing it makes instances
     * serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Primary key holding the material code. IdType.INPUT tells MyBatis-Plus not to generate a
     * value, so the caller must fill it before inserting. Being a String, it sorts and compares as
     * text, so "10" orders before "9".
     */
    @Schema(description = "材料编码")
    @TableId(value = "id", type = IdType.INPUT)
    private String id;
    /**
     * Display name of the material. No length or emptiness check is made here; any String,
     * including null, is accepted.
     */
    @Schema(description = "材料名称")
    private String materialName;
    /**
     * Pinyin code of the name, stored separately from materialName. Nothing in this class derives
     * one from the other, so callers that change the name must update this field themselves.
     */
    @Schema(description = "材料拼音码")
    private String materialPinyin;
    /**
     * Material code used by an outside system, kept alongside the primary key id. No link between
     * the two is enforced here.
     */
    @Schema(description = "三方材料编码")
    private String thirdCode;
    /**
     * Upload status for medical insurance, kept as free text. The class places no limit on which
     * values may appear.
     */
    @Schema(description = "医保上传状态")
    private String medicalUploadStatus;
    /**
     * Id of a row in the medical insurance information table. It is an Integer rather than an int,
     * so it is null until set instead of defaulting to 0.
     */
    @Schema(description = "医保信息表id")
    private Integer medicalHsId;
    /**
     * Specification text for the material itself. It is a separate field from the specifications
     * value further down, which is not a column.
     */
    @Schema(description = "材料规格")
    private String materialSpecifications;
    /**
     * Accounting subject as text; stored and returned unchanged.
     */
    @Schema(description = "核算科目")
    private String accountingSubjects;
    /**
     * Material type kept as a String; no fixed set of values is checked here.
     */
    @Schema(description = "材料类型")
    private String materialType;
    /**
     * Manufacturer name, stored and returned unchanged.
     */
    @Schema(description = "生产厂家")
    private String manufacturer;
    /**
     * Tenant id stored on the row. Nothing in this class fills it, so whoever builds the entity is
     * responsible for setting it before saving.
     */
    @Schema(description = "租户ID")
    private Integer tenantId;
    /**
     * National medical insurance code. It is independent of thirdCode and id, and nothing keeps
     * them consistent.
     */
    @Schema(description = "国家医保编码")
    private String medicalInsuranceCode;
    /**
     * National medical insurance name that goes with medicalInsuranceCode; the pairing is not
     * checked here.
     */
    @Schema(description = "国家医保名称")
    private String medicalInsuranceName;
    /**
     * Level as text, with no range or value check.
     */
    @Schema(description = "等级")
    private String level;
    /**
     * Status as text. It is separate from delFlag and from medicalUploadStatus, and each of the
     * three is set on its own.
     */
    @Schema(description = "状态")
    private String status;
    /**
     * Pack specification coefficient kept as text rather than as a number. Converting between
     * packLargeUnits and packSmallUnits therefore means parsing this String first, and a
     * non-numeric value would only fail at that point.
     */
    @Schema(description = "包装规格系数")
    private String packSpecification;
    /**
     * Name of the small pack unit that the coefficient above scales from.
     */
    @Schema(description = "包装小单位")
    private String packSmallUnits;
    /**
     * Name of the large pack unit; one of these equals the coefficient's number of small units.
     */
    @Schema(description = "包装大单位")
    private String packLargeUnits;
    /**
     * Whether a large pack may be split into small units, stored as a String flag rather than a
     * boolean.
     */
    @Schema(description = "是否拆包")
    private String unpacking;
    /**
     * Retail price held exactly as a BigDecimal. Because BigDecimal.equals also compares scale, a
     * price of 12.5 and one of 12.50 make two otherwise identical entities unequal.
     */
    @Schema(description = "零售价")
    private BigDecimal retailPrice;
    /**
     * Deletion marker kept as text; this class only stores it and applies no filtering of its own.
     */
    @Schema(description = "删除标记")
    private String delFlag;
    /**
     * Creation time. Date is mutable and the setter keeps the caller's reference, so later changes
     * to that object show up here.
     */
    @Schema(description = "创建时间")
    private Date createTime;
    /**
     * Last modification time; nothing in this class updates it when other fields change.
     */
    @Schema(description = "修改时间")
    private Date updateTime;
    /**
     * Diagnosis and treatment item code, the last mapped column. The four fields after it are
     * marked exist = false, so MyBatis-Plus leaves them out of the SQL it generates.
     */
    @Schema(description = "诊疗项目编码")
    private String itemCode;
    /**
     * 药品id
     */
    @TableField(exist = false)
    private String drugsId;
    /**
     * 药品名称
     */
    @TableField(exist = false)
    private String drugsName;
    /**
     * 规格
     */
    @TableField(exist = false)
    private String specifications;
    /**
     * 单位
     */
    @TableField(exist = false)
    private String unit;

    /**
     * Returns the primary key as stored, or null on an entity that was never given one.
     */
    public String getId() {
        return this.id;
    }

    public String getMaterialName() {
        return this.materialName;
    }

    public String getMaterialPinyin() {
        return this.materialPinyin;
    }

    public String getThirdCode() {
        return this.thirdCode;
    }

    public String getMedicalUploadStatus() {
        return this.medicalUploadStatus;
    }

    public Integer getMedicalHsId() {
        return this.medicalHsId;
    }

    public String getMaterialSpecifications() {
        return this.materialSpecifications;
    }

    public String getAccountingSubjects() {
        return this.accountingSubjects;
    }

    public String getMaterialType() {
        return this.materialType;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public Integer getTenantId() {
        return this.tenantId;
    }

    public String getMedicalInsuranceCode() {
        return this.medicalInsuranceCode;
    }

    public String getMedicalInsuranceName() {
        return this.medicalInsuranceName;
    }

    public String getLevel() {
        return this.level;
    }

    public String getStatus() {
        return this.status;
    }

    public String getPackSpecification() {
        return this.packSpecification;
    }

    public String getPackSmallUnits() {
        return this.packSmallUnits;
    }

    public String getPackLargeUnits() {
        return this.packLargeUnits;
    }

    public String getUnpacking() {
        return this.unpacking;
    }

    /**
     * Returns the same BigDecimal instance that was stored. BigDecimal is immutable, so sharing it
     * is harmless.
     */
    public BigDecimal getRetailPrice() {
        return this.retailPrice;
    }

    public String getDelFlag() {
        return this.delFlag;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that modifies it alters this entity
     * and its hashCode.
     */
    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public String getItemCode() {
        return this.itemCode;
    }

    /**
     * Getters for the non-column fields return only what a caller or a hand-written query put
     * there. On a row loaded through MyBatis-Plus's generated methods they stay null.
     */
    public String getDrugsId() {
        return this.drugsId;
    }

    public String getDrugsName() {
        return this.drugsName;
    }

    public String getSpecifications() {
        return this.specifications;
    }

    public String getUnit() {
        return this.unit;
    }

    /**
     * Changing the id changes which row the inherited ActiveRecord update and delete calls act on.
     * It also changes equals and hashCode, so do not call this while the entity is a HashMap key
     * or sits in a HashSet.
     */
    public void setId(final String id) {
        this.id = id;
    }

    public void setMaterialName(final String materialName) {
        this.materialName = materialName;
    }

    public void setMaterialPinyin(final String materialPinyin) {
        this.materialPinyin = materialPinyin;
    }

    public void setThirdCode(final String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public void setMedicalUploadStatus(final String medicalUploadStatus) {
        this.medicalUploadStatus = medicalUploadStatus;
    }

    public void setMedicalHsId(final Integer medicalHsId) {
        this.medicalHsId = medicalHsId;
    }

    public void setMaterialSpecifications(final String materialSpecifications) {
        this.materialSpecifications = materialSpecifications;
    }

    public void setAccountingSubjects(final String accountingSubjects) {
        this.accountingSubjects = accountingSubjects;
    }

    public void setMaterialType(final String materialType) {
        this.materialType = materialType;
    }

    public void setManufacturer(final String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Tenant ids are not checked or defaulted here, so a null passed in stays null when the row is
     * saved.
     */
    public void setTenantId(final Integer tenantId) {
        this.tenantId = tenantId;
    }

    public void setMedicalInsuranceCode(final String medicalInsuranceCode) {
        this.medicalInsuranceCode = medicalInsuranceCode;
    }

    public void setMedicalInsuranceName(final String medicalInsuranceName) {
        this.medicalInsuranceName = medicalInsuranceName;
    }

    public void setLevel(final String level) {
        this.level = level;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setPackSpecification(final String packSpecification) {
        this.packSpecification = packSpecification;
    }

    public void setPackSmallUnits(final String packSmallUnits) {
        this.packSmallUnits = packSmallUnits;
    }

    public void setPackLargeUnits(final String packLargeUnits) {
        this.packLargeUnits = packLargeUnits;
    }

    public void setUnpacking(final String unpacking) {
        this.unpacking = unpacking;
    }

    /**
     * Keeps the given scale unchanged, and that scale affects equality. For example, set 5 and
     * then compare with an entity set to 5.00: equals returns false.
     */
    public void setRetailPrice(final BigDecimal retailPrice) {
        this.retailPrice = retailPrice;
    }

    public void setDelFlag(final String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Keeps the caller's Date reference without copying it; the same sharing applies to
     * setUpdateTime.
     */
    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setItemCode(final String itemCode) {
        this.itemCode = itemCode;
    }

    /**
     * Setters for the non-column fields change only the in-memory object. Saving through the
     * generated methods does not write them, yet they still take part in equals and hashCode.
     */
    public void setDrugsId(final String drugsId) {
        this.drugsId = drugsId;
    }

    public void setDrugsName(final String drugsName) {
        this.drugsName = drugsName;
    }

    public void setSpecifications(final String specifications) {
        this.specifications = specifications;
    }

    public void setUnit(final String unit) {
        this.unit = unit;
    }

    /**
     * Builds the text by concatenating every field through its getter, with null printed as
     * "null". The non-column drug fields appear too, and no value is shortened or hidden.
     */
    @Override
    public String toString() {
        return "SysMaterialEntity(id=" + this.getId() + ", materialName=" + this.getMaterialName() + ", materialPinyin=" + this.getMaterialPinyin() + ", thirdCode=" + this.getThirdCode() + ", medicalUploadStatus=" + this.getMedicalUploadStatus() + ", medicalHsId=" + this.getMedicalHsId() + ", materialSpecifications=" + this.getMaterialSpecifications() + ", accountingSubjects=" + this.getAccountingSubjects() + ", materialType=" + this.getMaterialType() + ", manufacturer=" + this.getManufacturer() + ", tenantId=" + this.getTenantId() + ", medicalInsuranceCode=" + this.getMedicalInsuranceCode() + ", medicalInsuranceName=" + this.getMedicalInsuranceName() + ", level=" + this.getLevel() + ", status=" + this.getStatus() + ", packSpecification=" + this.getPackSpecification() + ", packSmallUnits=" + this.getPackSmallUnits() + ", packLargeUnits=" + this.getPackLargeUnits() + ", unpacking=" + this.getUnpacking() + ", retailPrice=" + this.getRetailPrice() + ", delFlag=" + this.getDelFlag() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", itemCode=" + this.getItemCode() + ", drugsId=" + this.getDrugsId() + ", drugsName=" + this.getDrugsName() + ", specifications=" + this.getSpecifications() + ", unit=" + this.getUnit() + ")";
    }

    /**
     * Compares every field, including the four non-column ones. Two objects loaded from the same
     * row can therefore be unequal if only one has its drug fields filled in.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity shortcut: the same reference is equal without reading any field.
        if (o == this) {
            return true;
        }
        // The instanceof test rejects null and unrelated types before the cast below.
        if (!(o instanceof SysMaterialEntity)) {
            return false;
        }
        final SysMaterialEntity other = (SysMaterialEntity) o;
        // Asking the other object's canEqual keeps the comparison symmetric when a subclass
        // overrides canEqual to accept only its own type.
        if (!other.canEqual(this)) {
            return false;
        }
        // Equality also requires the Model base class's equals to accept, so the result depends on
        // that class as well as on the fields compared here.
        if (!super.equals(o)) {
            return false;
        }
        // Each block that follows treats two nulls as equal and a null against a non-null as
        // unequal. Otherwise it defers to the field type's own equals.
        Object this$id = this.getId();
        Object other$id = other.getId();
        if (this$id == null) {
            if (other$id != null) {
                return false;
            }
        } else if (!this$id.equals(other$id)) {
            return false;
        }
        Object this$materialName = this.getMaterialName();
        Object other$materialName = other.getMaterialName();
        if (this$materialName == null) {
            if (other$materialName != null) {
                return false;
            }
        } else if (!this$materialName.equals(other$materialName)) {
            return false;
        }
        Object this$materialPinyin = this.getMaterialPinyin();
        Object other$materialPinyin = other.getMaterialPinyin();
        if (this$materialPinyin == null) {
            if (other$materialPinyin != null) {
                return false;
            }
        } else if (!this$materialPinyin.equals(other$materialPinyin)) {
            return false;
        }
        Object this$thirdCode = this.getThirdCode();
        Object other$thirdCode = other.getThirdCode();
        if (this$thirdCode == null) {
            if (other$thirdCode != null) {
                return false;
            }
        } else if (!this$thirdCode.equals(other$thirdCode)) {
            return false;
        }
        Object this$medicalUploadStatus = this.getMedicalUploadStatus();
        Object other$medicalUploadStatus = other.getMedicalUploadStatus();
        if (this$medicalUploadStatus == null) {
            if (other$medicalUploadStatus != null) {
                return false;
            }
        } else if (!this$medicalUploadStatus.equals(other$medicalUploadStatus)) {
            return false;
        }
        Object this$medicalHsId = this.getMedicalHsId();
        Object other$medicalHsId = other.getMedicalHsId();
        if (this$medicalHsId == null) {
            if (other$medicalHsId != null) {
                return false;
            }
        } else if (!this$medicalHsId.equals(other$medicalHsId)) {
            return false;
        }
        Object this$materialSpecifications = this.getMaterialSpecifications();
        Object other$materialSpecifications = other.getMaterialSpecifications();
        if (this$materialSpecifications == null) {
            if (other$materialSpecifications != null) {
                return false;
            }
        } else if (!this$materialSpecifications.equals(other$materialSpecifications)) {
            return false;
        }
        Object this$accountingSubjects = this.getAccountingSubjects();
        Object other$accountingSubjects = other.getAccountingSubjects();
        if (this$accountingSubjects == null) {
            if (other$accountingSubjects != null) {
                return false;
            }
        } else if (!this$accountingSubjects.equals(other$accountingSubjects)) {
            return false;
        }
        Object this$materialType = this.getMaterialType();
        Object other$materialType = other.getMaterialType();
        if (this$materialType == null) {
            if (other$materialType != null) {
                return false;
            }
        } else if (!this$materialType.equals(other$materialType)) {
            return false;
        }
        Object this$manufacturer = this.getManufacturer();
        Object other$manufacturer = other.getManufacturer();
        if (this$manufacturer == null) {
            if (other$manufacturer != null) {
                return false;
            }
        } else if (!this$manufacturer.equals(other$manufacturer)) {
            return false;
        }
        Object this$tenantId = this.getTenantId();
        Object other$tenantId = other.getTenantId();
        if (this$tenantId == null) {
            if (other$tenantId != null) {
                return false;
            }
        } else if (!this$tenantId.equals(other$tenantId)) {
            return false;
        }
        Object this$medicalInsuranceCode = this.getMedicalInsuranceCode();
        Object other$medicalInsuranceCode = other.getMedicalInsuranceCode();
        if (this$medicalInsuranceCode == null) {
            if (other$medicalInsuranceCode != null) {
                return false;
            }
        } else if (!this$medicalInsuranceCode.equals(other$medicalInsuranceCode)) {
            return false;
        }
        Object this$medicalInsuranceName = this.getMedicalInsuranceName();
        Object other$medicalInsuranceName = other.getMedicalInsuranceName();
        if (this$medicalInsuranceName == null) {
            if (other$medicalInsuranceName != null) {
                return false;
            }
        } else if (!this$medicalInsuranceName.equals(other$medicalInsuranceName)) {
            return false;
        }
        Object this$level = this.getLevel();
        Object other$level = other.getLevel();
        if (this$level == null) {
            if (other$level != null) {
                return false;
            }
        } else if (!this$level.equals(other$level)) {
            return false;
        }
        Object this$status = this.getStatus();
        Object other$status = other.getStatus();
        if (this$status == null) {
            if (other$status != null) {
                return false;
            }
        } else if (!this$status.equals(other$status)) {
            return false;
        }
        Object this$packSpecification = this.getPackSpecification();
        Object other$packSpecification = other.getPackSpecification();
        if (this$packSpecification == null) {
            if (other$packSpecification != null) {
                return false;
            }
        } else if (!this$packSpecification.equals(other$packSpecification)) {
            return false;
        }
        Object this$packSmallUnits = this.getPackSmallUnits();
        Object other$packSmallUnits = other.getPackSmallUnits();
        if (this$packSmallUnits == null) {
            if (other$packSmallUnits != null) {
                return false;
            }
        } else if (!this$packSmallUnits.equals(other$packSmallUnits)) {
            return false;
        }
        Object this$packLargeUnits = this.getPackLargeUnits();
        Object other$packLargeUnits = other.getPackLargeUnits();
        if (this$packLargeUnits == null) {
            if (other$packLargeUnits != null) {
                return false;
            }
        } else if (!this$packLargeUnits.equals(other$packLargeUnits)) {
            return false;
        }
        Object this$unpacking = this.getUnpacking();
        Object other$unpacking = other.getUnpacking();
        if (this$unpacking == null) {
            if (other$unpacking != null) {
                return false;
            }
        } else if (!this$unpacking.equals(other$unpacking)) {
            return false;
        }
        // Same null handling, but BigDecimal.equals counts scale, so 1.0 against 1.00 returns
        // false here.
        Object this$retailPrice = this.getRetailPrice();
        Object other$retailPrice = other.getRetailPrice();
        if (this$retailPrice == null) {
            if (other$retailPrice != null) {
                return false;
            }
        } else if (!this$retailPrice.equals(other$retailPrice)) {
            return false;
        }
        Object this$delFlag = this.getDelFlag();
        Object other$delFlag = other.getDelFlag();
        if (this$delFlag == null) {
            if (other$delFlag != null) {
                return false;
            }
        } else if (!this$delFlag.equals(other$delFlag)) {
            return false;
        }
        // Date.equals compares the millisecond values, so two distinct Date objects holding the
        // same instant pass.
        Object this$createTime = this.getCreateTime();
        Object other$createTime = other.getCreateTime();
        if (this$createTime == null) {
            if (other$createTime != null) {
                return false;
            }
        } else if (!this$createTime.equals(other$createTime)) {
            return false;
        }
        Object this$updateTime = this.getUpdateTime();
        Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null) {
            if (other$updateTime != null) {
                return false;
            }
        } else if (!this$updateTime.equals(other$updateTime)) {
            return false;
        }
        Object this$itemCode = this.getItemCode();
        Object other$itemCode = other.getItemCode();
        if (this$itemCode == null) {
            if (other$itemCode != null) {
                return false;
            }
        } else if (!this$itemCode.equals(other$itemCode)) {
            return false;
        }
        // From here on, the fields compared exist only in memory and are never read from the
        // table.
        Object this$drugsId = this.getDrugsId();
        Object other$drugsId = other.getDrugsId();
        if (this$drugsId == null) {
            if (other$drugsId != null) {
                return false;
            }
        } else if (!this$drugsId.equals(other$drugsId)) {
            return false;
        }
        Object this$drugsName = this.getDrugsName();
        Object other$drugsName = other.getDrugsName();
        if (this$drugsName == null) {
            if (other$drugsName != null) {
                return false;
            }
        } else if (!this$drugsName.equals(other$drugsName)) {
            return false;
        }
        Object this$specifications = this.getSpecifications();
        Object other$specifications = other.getSpecifications();
        if (this$specifications == null) {
            if (other$specifications != null) {
                return false;
            }
        } else if (!this$specifications.equals(other$specifications)) {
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
        // Reached only when the base check and every field check have passed.
        return true;
    }

    /**
     * Accepts this class and any subclass. A subclass that adds fields should override it to
     * narrow equality to its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SysMaterialEntity;
    }

    /**
     * Uses the same fields as equals, so objects that are equal produce the same hash. Any change
     * to one method's field list must be made to the other as well.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts from the Model base hash, so the final value also depends on what that class
        // contributes.
        int result = super.hashCode();
        Object $id = this.getId();
        // Each field folds in as result * 59 plus its own hash, with 43 standing in for null. For
        // example, a running value of 1 with an id of "A" (hash 65) becomes 59 + 65 = 124. If
        // materialName is null next, the value becomes 124 * 59 + 43 = 7359.
        result = result * 59 + ($id == null ? 43 : $id.hashCode());
        Object $materialName = this.getMaterialName();
        result = result * 59 + ($materialName == null ? 43 : $materialName.hashCode());
        Object $materialPinyin = this.getMaterialPinyin();
        result = result * 59 + ($materialPinyin == null ? 43 : $materialPinyin.hashCode());
        Object $thirdCode = this.getThirdCode();
        result = result * 59 + ($thirdCode == null ? 43 : $thirdCode.hashCode());
        Object $medicalUploadStatus = this.getMedicalUploadStatus();
        result = result * 59 + ($medicalUploadStatus == null ? 43 : $medicalUploadStatus.hashCode());
        Object $medicalHsId = this.getMedicalHsId();
        result = result * 59 + ($medicalHsId == null ? 43 : $medicalHsId.hashCode());
        Object $materialSpecifications = this.getMaterialSpecifications();
        result = result * 59 + ($materialSpecifications == null ? 43 : $materialSpecifications.hashCode());
        Object $accountingSubjects = this.getAccountingSubjects();
        result = result * 59 + ($accountingSubjects == null ? 43 : $accountingSubjects.hashCode());
        Object $materialType = this.getMaterialType();
        result = result * 59 + ($materialType == null ? 43 : $materialType.hashCode());
        Object $manufacturer = this.getManufacturer();
        result = result * 59 + ($manufacturer == null ? 43 : $manufacturer.hashCode());
        Object $tenantId = this.getTenantId();
        result = result * 59 + ($tenantId == null ? 43 : $tenantId.hashCode());
        Object $medicalInsuranceCode = this.getMedicalInsuranceCode();
        result = result * 59 + ($medicalInsuranceCode == null ? 43 : $medicalInsuranceCode.hashCode());
        Object $medicalInsuranceName = this.getMedicalInsuranceName();
        result = result * 59 + ($medicalInsuranceName == null ? 43 : $medicalInsuranceName.hashCode());
        Object $level = this.getLevel();
        result = result * 59 + ($level == null ? 43 : $level.hashCode());
        Object $status = this.getStatus();
        result = result * 59 + ($status == null ? 43 : $status.hashCode());
        Object $packSpecification = this.getPackSpecification();
        result = result * 59 + ($packSpecification == null ? 43 : $packSpecification.hashCode());
        Object $packSmallUnits = this.getPackSmallUnits();
        result = result * 59 + ($packSmallUnits == null ? 43 : $packSmallUnits.hashCode());
        Object $packLargeUnits = this.getPackLargeUnits();
        result = result * 59 + ($packLargeUnits == null ? 43 : $packLargeUnits.hashCode());
        Object $unpacking = this.getUnpacking();
        result = result * 59 + ($unpacking == null ? 43 : $unpacking.hashCode());
        Object $retailPrice = this.getRetailPrice();
        // BigDecimal's hash also depends on scale, which matches the scale-sensitive comparison in
        // equals.
        result = result * 59 + ($retailPrice == null ? 43 : $retailPrice.hashCode());
        Object $delFlag = this.getDelFlag();
        result = result * 59 + ($delFlag == null ? 43 : $delFlag.hashCode());
        Object $createTime = this.getCreateTime();
        result = result * 59 + ($createTime == null ? 43 : $createTime.hashCode());
        Object $updateTime = this.getUpdateTime();
        result = result * 59 + ($updateTime == null ? 43 : $updateTime.hashCode());
        Object $itemCode = this.getItemCode();
        result = result * 59 + ($itemCode == null ? 43 : $itemCode.hashCode());
        // The non-column fields are hashed too, so filling them in after the entity is placed in a
        // hash-based collection makes it hard to find again.
        Object $drugsId = this.getDrugsId();
        result = result * 59 + ($drugsId == null ? 43 : $drugsId.hashCode());
        Object $drugsName = this.getDrugsName();
        result = result * 59 + ($drugsName == null ? 43 : $drugsName.hashCode());
        Object $specifications = this.getSpecifications();
        result = result * 59 + ($specifications == null ? 43 : $specifications.hashCode());
        Object $unit = this.getUnit();
        result = result * 59 + ($unit == null ? 43 : $unit.hashCode());
        // Multiplication overflow simply wraps around in int arithmetic, so a negative result is
        // normal.
        return result;
    }

    /**
     * No-argument constructor that frameworks and callers use to create an empty instance. Every
     * field starts null and is then filled through the setters.
     */
    public SysMaterialEntity() {
    }


}
