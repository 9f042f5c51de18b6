/*
 * A serializable, mutable holder for one drug record, with descriptive, pricing, packaging and
 * dosage fields, used to carry data between layers. Lombok's @Data supplies the getters and
 * setters. Equality, hashing and the text form are written out by hand below. The equals, hashCode
 * and toString methods each read every instance field through its getter in the same declared
 * order. Fields set to null take part in all three like any other value.
 */
package com.eltavel.sys.api.vo.drug;

import com.baomidou.mybatisplus.annotation.TableField;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class SysDrugPharmacyOutRelationVo  implements Serializable {
    /**
     * A fixed serialVersionUID lets Java serialization read streams written before fields were
     * added or removed. Fields missing from the stream get default values instead of failing with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * drugsId and id are separate fields that are compared separately. Two objects with the same
     * id but different drugsId values are not equal.
     */
    private String drugsId;

    private String id;

    /**
     * The warehouse value takes part in equality, so the same drug with the same id held under two
     * warehouse values gives two distinct objects in a set.
     */
    private String warehouse;

    //药品通用名
    private String drugsName;

    //通用名拼音
    private String drugsNamePinyinCode;

    //通用名分类编码
    private String drugsType;

    //药品类型字典表
    @TableField(exist = false)
    private String drugType;

    //药品商品名
    private String tradeName;

   //商品名名拼音
    private String tradeNamePinyinCode;

    //批准文号
    private String approvalNumber;

    //医保编码
    private String medicalInsuranceCode;

    //医保名称
    private String medicalInsuranceName;

    //药品等级
    private String level;

    //规格
    private String specifications;

    //剂型
    private String dosageForm;

    //药品属性，
    private String drugProperties;

    //生产厂家
    private String manufacturer;

    //是否抗菌药
    private String restrictedUse;

    //是否特殊管理
    private String specialDrugLabeling;

    //国家基本药物制度
    private String essentialMedicines;

    //用法
    private String usages;

    //给药周期
    private String administrationCycle;

    //频率
    private String frequency;

    //默认用法
    private String defaultUsage;

    //默认用法单位
    private String defaultUsageUnit;

    //默认单次剂量
    private String defaultSingleDose;

    //默认单次剂量单位
    private String defaultSingleDoseUnit;

    //皮试类型
    private String allergyTestType;

    //包装规格
    private String packSpecification;

    //小包装单位
    private String packSmallUnits;

    //小包装单位标识
    private String packSmallUnitsLabel;

    //大包装单位
    private String packLargeUnits;

    //拆零单位
    private String unpacking;

    //零售单价
    private BigDecimal retailPrice;

    //限制使用范围
    private String restrictedUsageScope;

    //追溯码
    private String drugTraceableCode;

    //生产商
    private String producer;

    //内部编码
    private Integer internalCode;

    /**
     * Two objects are equal only when every field matches, including the one that is not mapped to
     * a column and the price.
     */
    @Override
    public boolean equals(Object o) {
        // Returning early on the same reference skips the field-by-field comparison.
        if (o == this) return true;
        // The instanceof test is false for null, so equals(null) returns false without a
        // NullPointerException. An object of an unrelated class is also rejected here.
        if (!(o instanceof SysDrugPharmacyOutRelationVo)) return false;
        final SysDrugPharmacyOutRelationVo other = (SysDrugPharmacyOutRelationVo) o;
        // Calling canEqual on the other object keeps equals symmetric with subclasses. If a
        // subclass overrides canEqual to accept only its own type, then base.equals(sub) and
        // sub.equals(base) both return false instead of disagreeing.
        if (!other.canEqual((Object) this)) return false;
        // Values are read through getters rather than the fields directly. A subclass that
        // overrides a getter therefore changes what is compared.
        final Object this$drugsId = this.getDrugsId();
        final Object other$drugsId = other.getDrugsId();
        // Null-safe comparison: when both values are null they count as equal, and when only one
        // is null the objects are unequal. Otherwise String.equals decides, which is
        // case-sensitive, so "Tablet" and "tablet" differ.
        if (this$drugsId == null ? other$drugsId != null : !this$drugsId.equals(other$drugsId)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$warehouse = this.getWarehouse();
        final Object other$warehouse = other.getWarehouse();
        if (this$warehouse == null ? other$warehouse != null : !this$warehouse.equals(other$warehouse)) return false;
        // The comparisons stop at the first field that differs, so the order of these checks
        // affects speed but not the result.
        final Object this$drugsName = this.getDrugsName();
        final Object other$drugsName = other.getDrugsName();
        if (this$drugsName == null ? other$drugsName != null : !this$drugsName.equals(other$drugsName)) return false;
        final Object this$drugsNamePinyinCode = this.getDrugsNamePinyinCode();
        final Object other$drugsNamePinyinCode = other.getDrugsNamePinyinCode();
        if (this$drugsNamePinyinCode == null ? other$drugsNamePinyinCode != null : !this$drugsNamePinyinCode.equals(other$drugsNamePinyinCode))
            return false;
        final Object this$drugsType = this.getDrugsType();
        final Object other$drugsType = other.getDrugsType();
        if (this$drugsType == null ? other$drugsType != null : !this$drugsType.equals(other$drugsType)) return false;
        final Object this$drugType = this.getDrugType();
        final Object other$drugType = other.getDrugType();
        // drugType is compared even though it has no column. Two objects loaded from the same row
        // can compare unequal if only one of them had drugType filled in afterwards.
        if (this$drugType == null ? other$drugType != null : !this$drugType.equals(other$drugType)) return false;
        final Object this$tradeName = this.getTradeName();
        final Object other$tradeName = other.getTradeName();
        if (this$tradeName == null ? other$tradeName != null : !this$tradeName.equals(other$tradeName)) return false;
        final Object this$tradeNamePinyinCode = this.getTradeNamePinyinCode();
        final Object other$tradeNamePinyinCode = other.getTradeNamePinyinCode();
        if (this$tradeNamePinyinCode == null ? other$tradeNamePinyinCode != null : !this$tradeNamePinyinCode.equals(other$tradeNamePinyinCode))
            return false;
        final Object this$approvalNumber = this.getApprovalNumber();
        final Object other$approvalNumber = other.getApprovalNumber();
        if (this$approvalNumber == null ? other$approvalNumber != null : !this$approvalNumber.equals(other$approvalNumber))
            return false;
        final Object this$medicalInsuranceCode = this.getMedicalInsuranceCode();
        final Object other$medicalInsuranceCode = other.getMedicalInsuranceCode();
        if (this$medicalInsuranceCode == null ? other$medicalInsuranceCode != null : !this$medicalInsuranceCode.equals(other$medicalInsuranceCode))
            return false;
        final Object this$medicalInsuranceName = this.getMedicalInsuranceName();
        final Object other$medicalInsuranceName = other.getMedicalInsuranceName();
        if (this$medicalInsuranceName == null ? other$medicalInsuranceName != null : !this$medicalInsuranceName.equals(other$medicalInsuranceName))
            return false;
        final Object this$level = this.getLevel();
        final Object other$level = other.getLevel();
        if (this$level == null ? other$level != null : !this$level.equals(other$level)) return false;
        final Object this$specifications = this.getSpecifications();
        final Object other$specifications = other.getSpecifications();
        if (this$specifications == null ? other$specifications != null : !this$specifications.equals(other$specifications))
            return false;
        final Object this$dosageForm = this.getDosageForm();
        final Object other$dosageForm = other.getDosageForm();
        if (this$dosageForm == null ? other$dosageForm != null : !this$dosageForm.equals(other$dosageForm))
            return false;
        final Object this$drugProperties = this.getDrugProperties();
        final Object other$drugProperties = other.getDrugProperties();
        if (this$drugProperties == null ? other$drugProperties != null : !this$drugProperties.equals(other$drugProperties))
            return false;
        final Object this$manufacturer = this.getManufacturer();
        final Object other$manufacturer = other.getManufacturer();
        if (this$manufacturer == null ? other$manufacturer != null : !this$manufacturer.equals(other$manufacturer))
            return false;
        final Object this$restrictedUse = this.getRestrictedUse();
        final Object other$restrictedUse = other.getRestrictedUse();
        if (this$restrictedUse == null ? other$restrictedUse != null : !this$restrictedUse.equals(other$restrictedUse))
            return false;
        final Object this$specialDrugLabeling = this.getSpecialDrugLabeling();
        final Object other$specialDrugLabeling = other.getSpecialDrugLabeling();
        if (this$specialDrugLabeling == null ? other$specialDrugLabeling != null : !this$specialDrugLabeling.equals(other$specialDrugLabeling))
            return false;
        final Object this$essentialMedicines = this.getEssentialMedicines();
        final Object other$essentialMedicines = other.getEssentialMedicines();
        if (this$essentialMedicines == null ? other$essentialMedicines != null : !this$essentialMedicines.equals(other$essentialMedicines))
            return false;
        final Object this$usages = this.getUsages();
        final Object other$usages = other.getUsages();
        if (this$usages == null ? other$usages != null : !this$usages.equals(other$usages)) return false;
        final Object this$administrationCycle = this.getAdministrationCycle();
        final Object other$administrationCycle = other.getAdministrationCycle();
        if (this$administrationCycle == null ? other$administrationCycle != null : !this$administrationCycle.equals(other$administrationCycle))
            return false;
        final Object this$frequency = this.getFrequency();
        final Object other$frequency = other.getFrequency();
        if (this$frequency == null ? other$frequency != null : !this$frequency.equals(other$frequency)) return false;
        final Object this$defaultUsage = this.getDefaultUsage();
        final Object other$defaultUsage = other.getDefaultUsage();
        if (this$defaultUsage == null ? other$defaultUsage != null : !this$defaultUsage.equals(other$defaultUsage))
            return false;
        final Object this$defaultUsageUnit = this.getDefaultUsageUnit();
        final Object other$defaultUsageUnit = other.getDefaultUsageUnit();
        if (this$defaultUsageUnit == null ? other$defaultUsageUnit != null : !this$defaultUsageUnit.equals(other$defaultUsageUnit))
            return false;
        final Object this$defaultSingleDose = this.getDefaultSingleDose();
        final Object other$defaultSingleDose = other.getDefaultSingleDose();
        if (this$defaultSingleDose == null ? other$defaultSingleDose != null : !this$defaultSingleDose.equals(other$defaultSingleDose))
            return false;
        final Object this$defaultSingleDoseUnit = this.getDefaultSingleDoseUnit();
        final Object other$defaultSingleDoseUnit = other.getDefaultSingleDoseUnit();
        if (this$defaultSingleDoseUnit == null ? other$defaultSingleDoseUnit != null : !this$defaultSingleDoseUnit.equals(other$defaultSingleDoseUnit))
            return false;
        final Object this$allergyTestType = this.getAllergyTestType();
        final Object other$allergyTestType = other.getAllergyTestType();
        if (this$allergyTestType == null ? other$allergyTestType != null : !this$allergyTestType.equals(other$allergyTestType))
            return false;
        final Object this$packSpecification = this.getPackSpecification();
        final Object other$packSpecification = other.getPackSpecification();
        if (this$packSpecification == null ? other$packSpecification != null : !this$packSpecification.equals(other$packSpecification))
            return false;
        final Object this$packSmallUnits = this.getPackSmallUnits();
        final Object other$packSmallUnits = other.getPackSmallUnits();
        if (this$packSmallUnits == null ? other$packSmallUnits != null : !this$packSmallUnits.equals(other$packSmallUnits))
            return false;
        final Object this$packSmallUnitsLabel = this.getPackSmallUnitsLabel();
        final Object other$packSmallUnitsLabel = other.getPackSmallUnitsLabel();
        if (this$packSmallUnitsLabel == null ? other$packSmallUnitsLabel != null : !this$packSmallUnitsLabel.equals(other$packSmallUnitsLabel))
            return false;
        final Object this$packLargeUnits = this.getPackLargeUnits();
        final Object other$packLargeUnits = other.getPackLargeUnits();
        if (this$packLargeUnits == null ? other$packLargeUnits != null : !this$packLargeUnits.equals(other$packLargeUnits))
            return false;
        final Object this$unpacking = this.getUnpacking();
        final Object other$unpacking = other.getUnpacking();
        if (this$unpacking == null ? other$unpacking != null : !this$unpacking.equals(other$unpacking)) return false;
        // BigDecimal.equals compares scale as well as value, so a retailPrice of 12.5 and one of
        // 12.50 make the objects unequal. Use compareTo elsewhere if numeric equality is what
        // matters.
        final Object this$retailPrice = this.getRetailPrice();
        final Object other$retailPrice = other.getRetailPrice();
        if (this$retailPrice == null ? other$retailPrice != null : !this$retailPrice.equals(other$retailPrice))
            return false;
        final Object this$restrictedUsageScope = this.getRestrictedUsageScope();
        final Object other$restrictedUsageScope = other.getRestrictedUsageScope();
        if (this$restrictedUsageScope == null ? other$restrictedUsageScope != null : !this$restrictedUsageScope.equals(other$restrictedUsageScope))
            return false;
        final Object this$drugTraceableCode = this.getDrugTraceableCode();
        final Object other$drugTraceableCode = other.getDrugTraceableCode();
        if (this$drugTraceableCode == null ? other$drugTraceableCode != null : !this$drugTraceableCode.equals(other$drugTraceableCode))
            return false;
        final Object this$producer = this.getProducer();
        final Object other$producer = other.getProducer();
        if (this$producer == null ? other$producer != null : !this$producer.equals(other$producer)) return false;
        // internalCode is an Integer, and boxed values are compared with equals rather than ==.
        // This matters because == on Integer objects outside the small cached range compares
        // references.
        final Object this$internalCode = this.getInternalCode();
        final Object other$internalCode = other.getInternalCode();
        if (this$internalCode == null ? other$internalCode != null : !this$internalCode.equals(other$internalCode))
            return false;
        // This point is reached only after every field has matched.
        return true;
    }

    /**
     * Returns true for this class and any subclass. A subclass that adds fields of its own should
     * override this method so its instances do not equal plain instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SysDrugPharmacyOutRelationVo;
    }

    /**
     * Follows the equals contract: equal objects read the same field values in the same order, so
     * they produce the same hash. A field added to equals must be added here too, or equal objects
     * could hash differently.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 before adding the next field's hash.
        // Because of this, the same values in different fields give different results.
        final int PRIME = 59;
        // Starting from 1 rather than 0 keeps leading null or zero-hash fields from disappearing
        // into the product.
        int result = 1;
        final Object $drugsId = this.getDrugsId();
        // A null field adds the constant 43. For an object whose fields are all null, the first
        // step gives 1*59+43 = 102 and the second gives 102*59+43 = 6061. Later steps overflow int
        // and wrap around silently, which is harmless for hashing.
        result = result * PRIME + ($drugsId == null ? 43 : $drugsId.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $warehouse = this.getWarehouse();
        result = result * PRIME + ($warehouse == null ? 43 : $warehouse.hashCode());
        final Object $drugsName = this.getDrugsName();
        result = result * PRIME + ($drugsName == null ? 43 : $drugsName.hashCode());
        final Object $drugsNamePinyinCode = this.getDrugsNamePinyinCode();
        result = result * PRIME + ($drugsNamePinyinCode == null ? 43 : $drugsNamePinyinCode.hashCode());
        final Object $drugsType = this.getDrugsType();
        result = result * PRIME + ($drugsType == null ? 43 : $drugsType.hashCode());
        // drugType is hashed even though it is not persisted, matching its role in equals.
        final Object $drugType = this.getDrugType();
        result = result * PRIME + ($drugType == null ? 43 : $drugType.hashCode());
        final Object $tradeName = this.getTradeName();
        result = result * PRIME + ($tradeName == null ? 43 : $tradeName.hashCode());
        final Object $tradeNamePinyinCode = this.getTradeNamePinyinCode();
        result = result * PRIME + ($tradeNamePinyinCode == null ? 43 : $tradeNamePinyinCode.hashCode());
        final Object $approvalNumber = this.getApprovalNumber();
        result = result * PRIME + ($approvalNumber == null ? 43 : $approvalNumber.hashCode());
        final Object $medicalInsuranceCode = this.getMedicalInsuranceCode();
        result = result * PRIME + ($medicalInsuranceCode == null ? 43 : $medicalInsuranceCode.hashCode());
        final Object $medicalInsuranceName = this.getMedicalInsuranceName();
        result = result * PRIME + ($medicalInsuranceName == null ? 43 : $medicalInsuranceName.hashCode());
        final Object $level = this.getLevel();
        result = result * PRIME + ($level == null ? 43 : $level.hashCode());
        final Object $specifications = this.getSpecifications();
        result = result * PRIME + ($specifications == null ? 43 : $specifications.hashCode());
        final Object $dosageForm = this.getDosageForm();
        result = result * PRIME + ($dosageForm == null ? 43 : $dosageForm.hashCode());
        final Object $drugProperties = this.getDrugProperties();
        result = result * PRIME + ($drugProperties == null ? 43 : $drugProperties.hashCode());
        final Object $manufacturer = this.getManufacturer();
        result = result * PRIME + ($manufacturer == null ? 43 : $manufacturer.hashCode());
        final Object $restrictedUse = this.getRestrictedUse();
        result = result * PRIME + ($restrictedUse == null ? 43 : $restrictedUse.hashCode());
        final Object $specialDrugLabeling = this.getSpecialDrugLabeling();
        result = result * PRIME + ($specialDrugLabeling == null ? 43 : $specialDrugLabeling.hashCode());
        final Object $essentialMedicines = this.getEssentialMedicines();
        result = result * PRIME + ($essentialMedicines == null ? 43 : $essentialMedicines.hashCode());
        final Object $usages = this.getUsages();
        result = result * PRIME + ($usages == null ? 43 : $usages.hashCode());
        final Object $administrationCycle = this.getAdministrationCycle();
        result = result * PRIME + ($administrationCycle == null ? 43 : $administrationCycle.hashCode());
        final Object $frequency = this.getFrequency();
        result = result * PRIME + ($frequency == null ? 43 : $frequency.hashCode());
        final Object $defaultUsage = this.getDefaultUsage();
        result = result * PRIME + ($defaultUsage == null ? 43 : $defaultUsage.hashCode());
        final Object $defaultUsageUnit = this.getDefaultUsageUnit();
        result = result * PRIME + ($defaultUsageUnit == null ? 43 : $defaultUsageUnit.hashCode());
        final Object $defaultSingleDose = this.getDefaultSingleDose();
        result = result * PRIME + ($defaultSingleDose == null ? 43 : $defaultSingleDose.hashCode());
        final Object $defaultSingleDoseUnit = this.getDefaultSingleDoseUnit();
        result = result * PRIME + ($defaultSingleDoseUnit == null ? 43 : $defaultSingleDoseUnit.hashCode());
        final Object $allergyTestType = this.getAllergyTestType();
        result = result * PRIME + ($allergyTestType == null ? 43 : $allergyTestType.hashCode());
        final Object $packSpecification = this.getPackSpecification();
        result = result * PRIME + ($packSpecification == null ? 43 : $packSpecification.hashCode());
        final Object $packSmallUnits = this.getPackSmallUnits();
        result = result * PRIME + ($packSmallUnits == null ? 43 : $packSmallUnits.hashCode());
        final Object $packSmallUnitsLabel = this.getPackSmallUnitsLabel();
        result = result * PRIME + ($packSmallUnitsLabel == null ? 43 : $packSmallUnitsLabel.hashCode());
        final Object $packLargeUnits = this.getPackLargeUnits();
        result = result * PRIME + ($packLargeUnits == null ? 43 : $packLargeUnits.hashCode());
        final Object $unpacking = this.getUnpacking();
        result = result * PRIME + ($unpacking == null ? 43 : $unpacking.hashCode());
        // BigDecimal.hashCode also depends on scale, so 12.5 and 12.50 hash differently. This is
        // consistent with equals treating them as unequal.
        final Object $retailPrice = this.getRetailPrice();
        result = result * PRIME + ($retailPrice == null ? 43 : $retailPrice.hashCode());
        final Object $restrictedUsageScope = this.getRestrictedUsageScope();
        result = result * PRIME + ($restrictedUsageScope == null ? 43 : $restrictedUsageScope.hashCode());
        final Object $drugTraceableCode = this.getDrugTraceableCode();
        result = result * PRIME + ($drugTraceableCode == null ? 43 : $drugTraceableCode.hashCode());
        final Object $producer = this.getProducer();
        result = result * PRIME + ($producer == null ? 43 : $producer.hashCode());
        final Object $internalCode = this.getInternalCode();
        // The last step folds in internalCode. Integer.hashCode is the int value itself, so for
        // example an internalCode of 7 adds 7 after the final multiplication by 59.
        result = result * PRIME + ($internalCode == null ? 43 : $internalCode.hashCode());
        // The hash is recomputed on every call and never cached, because any setter may change it.
        return result;
    }

    /**
     * Builds a text form listing every field by name in the declared order. This includes the
     * unmapped drugType, so log output shows the full state of the object.
     */
    public String toString() {
        // String concatenation prints null fields as the word null, so this never throws on empty
        // fields; an empty object prints as SysDrugPharmacyOutRelationVo(drugsId=null, id=null,
        // ...). retailPrice prints through BigDecimal.toString, which keeps its scale, so 12.50
        // appears as 12.50.
        return "SysDrugPharmacyOutRelationVo(drugsId=" + this.getDrugsId() + ", id=" + this.getId() + ", warehouse=" + this.getWarehouse() + ", drugsName=" + this.getDrugsName() + ", drugsNamePinyinCode=" + this.getDrugsNamePinyinCode() + ", drugsType=" + this.getDrugsType() + ", drugType=" + this.getDrugType() + ", tradeName=" + this.getTradeName() + ", tradeNamePinyinCode=" + this.getTradeNamePinyinCode() + ", approvalNumber=" + this.getApprovalNumber() + ", medicalInsuranceCode=" + this.getMedicalInsuranceCode() + ", medicalInsuranceName=" + this.getMedicalInsuranceName() + ", level=" + this.getLevel() + ", specifications=" + this.getSpecifications() + ", dosageForm=" + this.getDosageForm() + ", drugProperties=" + this.getDrugProperties() + ", manufacturer=" + this.getManufacturer() + ", restrictedUse=" + this.getRestrictedUse() + ", specialDrugLabeling=" + this.getSpecialDrugLabeling() + ", essentialMedicines=" + this.getEssentialMedicines() + ", usages=" + this.getUsages() + ", administrationCycle=" + this.getAdministrationCycle() + ", frequency=" + this.getFrequency() + ", defaultUsage=" + this.getDefaultUsage() + ", defaultUsageUnit=" + this.getDefaultUsageUnit() + ", defaultSingleDose=" + this.getDefaultSingleDose() + ", defaultSingleDoseUnit=" + this.getDefaultSingleDoseUnit() + ", allergyTestType=" + this.getAllergyTestType() + ", packSpecification=" + this.getPackSpecification() + ", packSmallUnits=" + this.getPackSmallUnits() + ", packSmallUnitsLabel=" + this.getPackSmallUnitsLabel() + ", packLargeUnits=" + this.getPackLargeUnits() + ", unpacking=" + this.getUnpacking() + ", retailPrice=" + this.getRetailPrice() + ", restrictedUsageScope=" + this.getRestrictedUsageScope() + ", drugTraceableCode=" + this.getDrugTraceableCode() + ", producer=" + this.getProducer() + ", internalCode=" + this.getInternalCode() + ")";
    }
}
