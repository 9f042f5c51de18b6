/*
 * Holds a flat set of drug, inventory, pharmacy and filter values as a mutable bean that adds its
 * own fields to those of OnlyPageEntity. Callers fill it through the setters and read it back
 * through the getters. equals, canEqual and hashCode work together: each reads every field
 * declared here through its getter, in the same fixed order, so instances with equal values
 * compare equal and hash alike. toString prints those same fields in that order. Two fields carry
 * rules: isDispensing starts as "0", and warehouse carries a @NotBlank constraint.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacSimple;

import com.baomidou.mybatisplus.annotation.TableField;
import com.eltavel.sys.api.model.base.OnlyPageEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * The class inherits from OnlyPageEntity, but equals, hashCode and toString here never call their
 * super versions. Any state held by the parent is therefore ignored when two instances are
 * compared, hashed or printed. Two objects that differ only in inherited values count as equal.
 */
public class SysDrugPharmacySimpleDto extends OnlyPageEntity implements Serializable {

    /**
     * Fixes the Java serialization stream version. If it changes, streams written under the old
     * value fail to read back with InvalidClassException. It can stay as it is when fields are
     * added, because default serialization tolerates added fields under an unchanged version.
     */
    private static final long serialVersionUID = 1L;
    /**
     * id
     */
    private String id;
    /**
     * 简拼
     */
    private String pinyin;
    /**
     * 药品等级
     */
    private String level;
    /**
     * 药品流水号
     */
    private String drugsId;

    /**
     * 第三方编码
     */
    private String thirdCode;
    /**
     * 处方单号
     */
    private String prescriptionNo;
    /**
     * 名称
     */
    private String drugsName;
    /**
     * 规格
     */
    private String specifications;
    /**
     * 厂家
     */
    private String manufacturer;
    /**
     * 实际库存
     */
    private Integer actualInventory;
    /**
     * 占用库存
     */
    private Integer occupyInventory;
    /**
     * 库存id
     */
    private String inventoryId;
    /**
     * 采购价
     */
    private BigDecimal purchaseAmount;
    /**
     * 零售价格
     */
    private BigDecimal retailPriceAmount;
    /**
     * 有效期
     */
    @TableField(value = "validity_period")
    private String validityPeriod;
    /**
     * 租户ID
     */
    private Integer tenantId;
    /**
     * 创建用户id
     */
    private Integer createId;
    /**
     * 更新用户id
     */
    private Integer updateId;
    /**
     * 搜索
     */
    private String search;
    /**
     * 单位
     */
    private String unit;
    /**
     * 药品类型
     */
    private String drugsType;
    /**
     * 药品类型(多选)
     */
    private List<String> drugsTypeList;
    /**
     * 有效期预警
     */
    private String effWarningFilter;
    /**
     * 综合排序
     */
    private String comprehensiveSort;
    /**
     * 药品属性
     */
    private String drugProperties;
    /**
     * 最近出库时间
     */
    private String recentlyOutDays;
    /**
     * 库房ID
     */
    @NotBlank(message = "药房id不能为空")
    private String warehouse;
    /**
     * 上架
     */
    private Integer launch;
    /**
     * 下架
     */
    private Integer offline;
    /**
     * 上下线预警 (0预警，1以上线，2未上线)
     */
    private String upLowWarning;
    /**
     * 药品状态 (0全部.1正常.2有库存无采购.3无库存)
     */
    private String drugStatus;
    /**
     * 院内独家
     */
    private String isPlus;
    /**
     * 最小库存量
     */
    private Integer minInventory;
    /**
     * 最大库存量
     */
    private Integer maxInventory;
    /**
     * 告警类型：0：未设置，1：只需医生预警，2：需要药师审核，预警全部消除后，在进行开立预结算自动解锁
     */
    private String alertType;
    /**
     * 按批次号查单
     */
    private String byBatchNumber;
    /**
     *  图片路径
     */
    private String imgUrl;
    /**
     *  门诊/住院
     */
    private String drugOnline;
    /**
     * 是否调剂 0 否
     */
    private String isDispensing = "0";
    /**
     * drug_id对象集合
     */
    private List<String> drugIds;
    /**
     * 第三方编码集合
     */
    private List<String> thirdCodes;


    /**
     * 内部编码
     */
    private List<String> internalCodes;

    /**
     * 设备编号
     */
    private String deviceNo;


    /**
     * 门诊号
     */
    private String outpatientNo;

    /**
     *大分类
     */
    private String drugsBigType;

    /**
     *供应商
     */
    private String storeName;
    /**
     * 代煎人员资格
     */
    private String qualifiedUserIds;
    /**
     * 多供应商
     */
    private List<String> storeNames;

    /**
     * Each getter returns the stored field as it is, null until the matching setter runs. equals,
     * hashCode and toString read fields only through these getters, so a subclass that overrides a
     * getter also changes how instances compare, hash and print.
     */
    public String getId() {
        return id;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Held as a String, separate from id. Nothing here links the two fields or checks their
     * format.
     */
    public String getDrugsId() {
        return drugsId;
    }

    public String getThirdCode() {
        return thirdCode;
    }

    public String getPrescriptionNo() {
        return prescriptionNo;
    }

    public String getDrugsName() {
        return drugsName;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * The value is a boxed Integer and stays null until set. A caller that unboxes it into an int
     * before setActualInventory has run gets a NullPointerException.
     */
    public Integer getActualInventory() {
        return actualInventory;
    }

    /**
     * Kept separate from actualInventory, and nothing here enforces any relation between the two
     * counts. Neither getter computes anything, so each returns exactly what its setter stored.
     */
    public Integer getOccupyInventory() {
        return occupyInventory;
    }

    public String getInventoryId() {
        return inventoryId;
    }

    /**
     * Returned as the stored BigDecimal. Scale matters here: equals in this class treats 10.0 and
     * 10.00 as different values, because BigDecimal.equals compares scale as well as numeric
     * value.
     */
    public BigDecimal getPurchaseAmount() {
        return purchaseAmount;
    }

    /**
     * Same scale rule as purchaseAmount. A retail price set to 5.0 makes the instance unequal to
     * one set to 5.00, and their hash codes usually differ too.
     */
    public BigDecimal getRetailPriceAmount() {
        return retailPriceAmount;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    /**
     * The value is a boxed Integer, so null means unset, and Integer.equals in equals compares by
     * value, not by reference. Take care when unboxing it.
     */
    public Integer getTenantId() {
        return tenantId;
    }

    public Integer getCreateId() {
        return createId;
    }

    public Integer getUpdateId() {
        return updateId;
    }

    public String getSearch() {
        return search;
    }

    public String getUnit() {
        return unit;
    }

    public String getDrugsType() {
        return drugsType;
    }

    /**
     * Returns the live list, not a copy. Adding or removing elements through this reference
     * changes the result of equals and hashCode for this object, so the object must not be mutated
     * while it sits in a HashSet or serves as a HashMap key.
     */
    public List<String> getDrugsTypeList() {
        return drugsTypeList;
    }

    public String getEffWarningFilter() {
        return effWarningFilter;
    }

    public String getComprehensiveSort() {
        return comprehensiveSort;
    }

    public String getDrugProperties() {
        return drugProperties;
    }

    public String getRecentlyOutDays() {
        return recentlyOutDays;
    }

    public String getWarehouse() {
        return warehouse;
    }

    /**
     * The value is an Integer, separate from offline. No code here stops both being set at once or
     * relates one to the other.
     */
    public Integer getLaunch() {
        return launch;
    }

    public Integer getOffline() {
        return offline;
    }

    public String getUpLowWarning() {
        return upLowWarning;
    }

    public String getDrugStatus() {
        return drugStatus;
    }

    public String getIsPlus() {
        return isPlus;
    }

    /**
     * Nothing here checks that minInventory is not greater than maxInventory. Either one may be
     * null on its own.
     */
    public Integer getMinInventory() {
        return minInventory;
    }

    public Integer getMaxInventory() {
        return maxInventory;
    }

    public String getAlertType() {
        return alertType;
    }

    public String getByBatchNumber() {
        return byBatchNumber;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDrugOnline() {
        return drugOnline;
    }

    /**
     * Every new instance starts with "0" in this field rather than null. This getter therefore
     * returns "0" until setIsDispensing is called, even on an otherwise empty object.
     */
    public String getIsDispensing() {
        return isDispensing;
    }

    /**
     * Returns the caller's list reference as stored, so it has the same aliasing rule as
     * drugsTypeList. An empty list and null are different values for equals.
     */
    public List<String> getDrugIds() {
        return drugIds;
    }

    /**
     * thirdCodes is a separate field from the single thirdCode. Setting one never fills or clears
     * the other.
     */
    public List<String> getThirdCodes() {
        return thirdCodes;
    }

    /**
     * internalCodes is one of the list fields; like the others, it is returned without copying.
     */
    public List<String> getInternalCodes() {
        return internalCodes;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getOutpatientNo() {
        return outpatientNo;
    }

    public String getDrugsBigType() {
        return drugsBigType;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getQualifiedUserIds() {
        return qualifiedUserIds;
    }

    /**
     * storeNames and the single storeName are independent fields. A filter built from this object
     * could see either, both or neither filled.
     */
    public List<String> getStoreNames() {
        return storeNames;
    }

    /**
     * Each setter is a plain assignment. It does no trimming, validation or null check, so any
     * value, including null or an empty string, is stored as given.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setDrugsId(String drugsId) {
        this.drugsId = drugsId;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public void setPrescriptionNo(String prescriptionNo) {
        this.prescriptionNo = prescriptionNo;
    }

    public void setDrugsName(String drugsName) {
        this.drugsName = drugsName;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Negative or null counts are accepted as given. Any range rule for inventory has to be
     * enforced outside this class.
     */
    public void setActualInventory(Integer actualInventory) {
        this.actualInventory = actualInventory;
    }

    public void setOccupyInventory(Integer occupyInventory) {
        this.occupyInventory = occupyInventory;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    /**
     * The BigDecimal is stored with whatever scale the caller supplies. That scale later affects
     * equals and hashCode, so normalise it first, for example with setScale, if 1.0 and 1.00 must
     * count as the same price.
     */
    public void setPurchaseAmount(BigDecimal purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    public void setRetailPriceAmount(BigDecimal retailPriceAmount) {
        this.retailPriceAmount = retailPriceAmount;
    }

    /**
     * Any text is stored here. Nothing is converted to a date, so malformed values pass through
     * unchanged.
     */
    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public void setCreateId(Integer createId) {
        this.createId = createId;
    }

    public void setUpdateId(Integer updateId) {
        this.updateId = updateId;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setDrugsType(String drugsType) {
        this.drugsType = drugsType;
    }

    /**
     * Stores the caller's list reference. Later changes the caller makes to that list show through
     * this object and shift its hash code.
     */
    public void setDrugsTypeList(List<String> drugsTypeList) {
        this.drugsTypeList = drugsTypeList;
    }

    public void setEffWarningFilter(String effWarningFilter) {
        this.effWarningFilter = effWarningFilter;
    }

    public void setComprehensiveSort(String comprehensiveSort) {
        this.comprehensiveSort = comprehensiveSort;
    }

    public void setDrugProperties(String drugProperties) {
        this.drugProperties = drugProperties;
    }

    public void setRecentlyOutDays(String recentlyOutDays) {
        this.recentlyOutDays = recentlyOutDays;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public void setLaunch(Integer launch) {
        this.launch = launch;
    }

    public void setOffline(Integer offline) {
        this.offline = offline;
    }

    public void setUpLowWarning(String upLowWarning) {
        this.upLowWarning = upLowWarning;
    }

    public void setDrugStatus(String drugStatus) {
        this.drugStatus = drugStatus;
    }

    public void setIsPlus(String isPlus) {
        this.isPlus = isPlus;
    }

    public void setMinInventory(Integer minInventory) {
        this.minInventory = minInventory;
    }

    public void setMaxInventory(Integer maxInventory) {
        this.maxInventory = maxInventory;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public void setByBatchNumber(String byBatchNumber) {
        this.byBatchNumber = byBatchNumber;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setDrugOnline(String drugOnline) {
        this.drugOnline = drugOnline;
    }

    /**
     * Passing null replaces the "0" default. After that, the instance no longer equals a freshly
     * built one with otherwise identical fields.
     */
    public void setIsDispensing(String isDispensing) {
        this.isDispensing = isDispensing;
    }

    /**
     * The list is stored by reference, with no copy and no duplicate removal. A list that repeats
     * an id is kept exactly as given.
     */
    public void setDrugIds(List<String> drugIds) {
        this.drugIds = drugIds;
    }

    public void setThirdCodes(List<String> thirdCodes) {
        this.thirdCodes = thirdCodes;
    }

    public void setInternalCodes(List<String> internalCodes) {
        this.internalCodes = internalCodes;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setOutpatientNo(String outpatientNo) {
        this.outpatientNo = outpatientNo;
    }

    public void setDrugsBigType(String drugsBigType) {
        this.drugsBigType = drugsBigType;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setQualifiedUserIds(String qualifiedUserIds) {
        this.qualifiedUserIds = qualifiedUserIds;
    }

    /**
     * The last setter. storeNames is also the final field that equals, hashCode and toString read.
     */
    public void setStoreNames(List<String> storeNames) {
        this.storeNames = storeNames;
    }

    /**
     * equals compares every field declared in this class through its getter, in declaration order,
     * and returns false at the first mismatch. Each comparison is null-safe, and inherited
     * OnlyPageEntity state is not compared.
     */
    @Override
    public boolean equals(Object o) {
        // An object compared with itself returns true at once, without reading any field.
        if (o == this) return true;
        // A null argument fails instanceof, so equals(null) returns false without throwing.
        // Instances of subclasses pass this test and go on to the canEqual check.
        if (!(o instanceof SysDrugPharmacySimpleDto)) return false;
        SysDrugPharmacySimpleDto other = (SysDrugPharmacySimpleDto) o;
        // canEqual is called on the other object with this one, not the reverse. A subclass that
        // overrides canEqual to demand its own type then refuses equality in both directions,
        // which keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) return false;
        Object this$id = this.getId();
        Object other$id = other.getId();
        // Null-safe comparison rule used for every field: two nulls match, one null against a
        // value fails, and otherwise the value's own equals decides. For Strings that is
        // case-sensitive, so "A" and "a" differ.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        Object this$pinyin = this.getPinyin();
        Object other$pinyin = other.getPinyin();
        if (this$pinyin == null ? other$pinyin != null : !this$pinyin.equals(other$pinyin)) return false;
        Object this$level = this.getLevel();
        Object other$level = other.getLevel();
        if (this$level == null ? other$level != null : !this$level.equals(other$level)) return false;
        Object this$drugsId = this.getDrugsId();
        Object other$drugsId = other.getDrugsId();
        if (this$drugsId == null ? other$drugsId != null : !this$drugsId.equals(other$drugsId)) return false;
        Object this$thirdCode = this.getThirdCode();
        Object other$thirdCode = other.getThirdCode();
        if (this$thirdCode == null ? other$thirdCode != null : !this$thirdCode.equals(other$thirdCode)) return false;
        Object this$prescriptionNo = this.getPrescriptionNo();
        Object other$prescriptionNo = other.getPrescriptionNo();
        if (this$prescriptionNo == null ? other$prescriptionNo != null : !this$prescriptionNo.equals(other$prescriptionNo))
            return false;
        Object this$drugsName = this.getDrugsName();
        Object other$drugsName = other.getDrugsName();
        if (this$drugsName == null ? other$drugsName != null : !this$drugsName.equals(other$drugsName)) return false;
        Object this$specifications = this.getSpecifications();
        Object other$specifications = other.getSpecifications();
        if (this$specifications == null ? other$specifications != null : !this$specifications.equals(other$specifications))
            return false;
        Object this$manufacturer = this.getManufacturer();
        Object other$manufacturer = other.getManufacturer();
        if (this$manufacturer == null ? other$manufacturer != null : !this$manufacturer.equals(other$manufacturer))
            return false;
        Object this$actualInventory = this.getActualInventory();
        Object other$actualInventory = other.getActualInventory();
        // Integer.equals compares by value, so two separately boxed 500 values match even where ==
        // would not.
        if (this$actualInventory == null ? other$actualInventory != null : !this$actualInventory.equals(other$actualInventory))
            return false;
        Object this$occupyInventory = this.getOccupyInventory();
        Object other$occupyInventory = other.getOccupyInventory();
        if (this$occupyInventory == null ? other$occupyInventory != null : !this$occupyInventory.equals(other$occupyInventory))
            return false;
        Object this$inventoryId = this.getInventoryId();
        Object other$inventoryId = other.getInventoryId();
        if (this$inventoryId == null ? other$inventoryId != null : !this$inventoryId.equals(other$inventoryId))
            return false;
        Object this$purchaseAmount = this.getPurchaseAmount();
        Object other$purchaseAmount = other.getPurchaseAmount();
        // BigDecimal.equals also compares scale: 12.5 and 12.50 fail here, even though compareTo
        // returns 0 for them.
        if (this$purchaseAmount == null ? other$purchaseAmount != null : !this$purchaseAmount.equals(other$purchaseAmount))
            return false;
        Object this$retailPriceAmount = this.getRetailPriceAmount();
        Object other$retailPriceAmount = other.getRetailPriceAmount();
        if (this$retailPriceAmount == null ? other$retailPriceAmount != null : !this$retailPriceAmount.equals(other$retailPriceAmount))
            return false;
        Object this$validityPeriod = this.getValidityPeriod();
        Object other$validityPeriod = other.getValidityPeriod();
        if (this$validityPeriod == null ? other$validityPeriod != null : !this$validityPeriod.equals(other$validityPeriod))
            return false;
        Object this$tenantId = this.getTenantId();
        Object other$tenantId = other.getTenantId();
        if (this$tenantId == null ? other$tenantId != null : !this$tenantId.equals(other$tenantId)) return false;
        Object this$createId = this.getCreateId();
        Object other$createId = other.getCreateId();
        if (this$createId == null ? other$createId != null : !this$createId.equals(other$createId)) return false;
        Object this$updateId = this.getUpdateId();
        Object other$updateId = other.getUpdateId();
        if (this$updateId == null ? other$updateId != null : !this$updateId.equals(other$updateId)) return false;
        Object this$search = this.getSearch();
        Object other$search = other.getSearch();
        if (this$search == null ? other$search != null : !this$search.equals(other$search)) return false;
        Object this$unit = this.getUnit();
        Object other$unit = other.getUnit();
        if (this$unit == null ? other$unit != null : !this$unit.equals(other$unit)) return false;
        Object this$drugsType = this.getDrugsType();
        Object other$drugsType = other.getDrugsType();
        if (this$drugsType == null ? other$drugsType != null : !this$drugsType.equals(other$drugsType)) return false;
        Object this$drugsTypeList = this.getDrugsTypeList();
        Object other$drugsTypeList = other.getDrugsTypeList();
        // List.equals compares size and elements in order, so ["a","b"] and ["b","a"] differ, and
        // an empty list differs from null.
        if (this$drugsTypeList == null ? other$drugsTypeList != null : !this$drugsTypeList.equals(other$drugsTypeList))
            return false;
        Object this$effWarningFilter = this.getEffWarningFilter();
        Object other$effWarningFilter = other.getEffWarningFilter();
        if (this$effWarningFilter == null ? other$effWarningFilter != null : !this$effWarningFilter.equals(other$effWarningFilter))
            return false;
        Object this$comprehensiveSort = this.getComprehensiveSort();
        Object other$comprehensiveSort = other.getComprehensiveSort();
        if (this$comprehensiveSort == null ? other$comprehensiveSort != null : !this$comprehensiveSort.equals(other$comprehensiveSort))
            return false;
        Object this$drugProperties = this.getDrugProperties();
        Object other$drugProperties = other.getDrugProperties();
        if (this$drugProperties == null ? other$drugProperties != null : !this$drugProperties.equals(other$drugProperties))
            return false;
        Object this$recentlyOutDays = this.getRecentlyOutDays();
        Object other$recentlyOutDays = other.getRecentlyOutDays();
        if (this$recentlyOutDays == null ? other$recentlyOutDays != null : !this$recentlyOutDays.equals(other$recentlyOutDays))
            return false;
        Object this$warehouse = this.getWarehouse();
        Object other$warehouse = other.getWarehouse();
        // warehouse is compared like any other String. Its @NotBlank constraint plays no part
        // here, so two instances with a null warehouse still match.
        if (this$warehouse == null ? other$warehouse != null : !this$warehouse.equals(other$warehouse)) return false;
        Object this$launch = this.getLaunch();
        Object other$launch = other.getLaunch();
        if (this$launch == null ? other$launch != null : !this$launch.equals(other$launch)) return false;
        Object this$offline = this.getOffline();
        Object other$offline = other.getOffline();
        if (this$offline == null ? other$offline != null : !this$offline.equals(other$offline)) return false;
        Object this$upLowWarning = this.getUpLowWarning();
        Object other$upLowWarning = other.getUpLowWarning();
        if (this$upLowWarning == null ? other$upLowWarning != null : !this$upLowWarning.equals(other$upLowWarning))
            return false;
        Object this$drugStatus = this.getDrugStatus();
        Object other$drugStatus = other.getDrugStatus();
        if (this$drugStatus == null ? other$drugStatus != null : !this$drugStatus.equals(other$drugStatus))
            return false;
        Object this$isPlus = this.getIsPlus();
        Object other$isPlus = other.getIsPlus();
        if (this$isPlus == null ? other$isPlus != null : !this$isPlus.equals(other$isPlus)) return false;
        Object this$minInventory = this.getMinInventory();
        Object other$minInventory = other.getMinInventory();
        if (this$minInventory == null ? other$minInventory != null : !this$minInventory.equals(other$minInventory))
            return false;
        Object this$maxInventory = this.getMaxInventory();
        Object other$maxInventory = other.getMaxInventory();
        if (this$maxInventory == null ? other$maxInventory != null : !this$maxInventory.equals(other$maxInventory))
            return false;
        Object this$alertType = this.getAlertType();
        Object other$alertType = other.getAlertType();
        if (this$alertType == null ? other$alertType != null : !this$alertType.equals(other$alertType)) return false;
        Object this$byBatchNumber = this.getByBatchNumber();
        Object other$byBatchNumber = other.getByBatchNumber();
        if (this$byBatchNumber == null ? other$byBatchNumber != null : !this$byBatchNumber.equals(other$byBatchNumber))
            return false;
        Object this$imgUrl = this.getImgUrl();
        Object other$imgUrl = other.getImgUrl();
        if (this$imgUrl == null ? other$imgUrl != null : !this$imgUrl.equals(other$imgUrl)) return false;
        Object this$drugOnline = this.getDrugOnline();
        Object other$drugOnline = other.getDrugOnline();
        if (this$drugOnline == null ? other$drugOnline != null : !this$drugOnline.equals(other$drugOnline))
            return false;
        Object this$isDispensing = this.getIsDispensing();
        Object other$isDispensing = other.getIsDispensing();
        // Because both sides default to "0", two new instances match on this field unless one of
        // them has had it changed.
        if (this$isDispensing == null ? other$isDispensing != null : !this$isDispensing.equals(other$isDispensing))
            return false;
        Object this$drugIds = this.getDrugIds();
        Object other$drugIds = other.getDrugIds();
        // drugIds is compared by content, not by identity. Two distinct lists holding the same ids
        // in the same order count as equal.
        if (this$drugIds == null ? other$drugIds != null : !this$drugIds.equals(other$drugIds)) return false;
        Object this$thirdCodes = this.getThirdCodes();
        Object other$thirdCodes = other.getThirdCodes();
        if (this$thirdCodes == null ? other$thirdCodes != null : !this$thirdCodes.equals(other$thirdCodes))
            return false;
        Object this$internalCodes = this.getInternalCodes();
        Object other$internalCodes = other.getInternalCodes();
        if (this$internalCodes == null ? other$internalCodes != null : !this$internalCodes.equals(other$internalCodes))
            return false;
        Object this$deviceNo = this.getDeviceNo();
        Object other$deviceNo = other.getDeviceNo();
        if (this$deviceNo == null ? other$deviceNo != null : !this$deviceNo.equals(other$deviceNo)) return false;
        Object this$outpatientNo = this.getOutpatientNo();
        Object other$outpatientNo = other.getOutpatientNo();
        if (this$outpatientNo == null ? other$outpatientNo != null : !this$outpatientNo.equals(other$outpatientNo))
            return false;
        Object this$drugsBigType = this.getDrugsBigType();
        Object other$drugsBigType = other.getDrugsBigType();
        if (this$drugsBigType == null ? other$drugsBigType != null : !this$drugsBigType.equals(other$drugsBigType))
            return false;
        Object this$storeName = this.getStoreName();
        Object other$storeName = other.getStoreName();
        if (this$storeName == null ? other$storeName != null : !this$storeName.equals(other$storeName)) return false;
        Object this$qualifiedUserIds = this.getQualifiedUserIds();
        Object other$qualifiedUserIds = other.getQualifiedUserIds();
        if (this$qualifiedUserIds == null ? other$qualifiedUserIds != null : !this$qualifiedUserIds.equals(other$qualifiedUserIds))
            return false;
        Object this$storeNames = this.getStoreNames();
        Object other$storeNames = other.getStoreNames();
        if (this$storeNames == null ? other$storeNames != null : !this$storeNames.equals(other$storeNames))
            return false;
        // Reached only after every field declared here has matched.
        return true;
    }

    /**
     * This hook lets a subclass narrow equality. equals calls it on the other object with this
     * one, so an override that checks the subclass type blocks matches with plain instances.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SysDrugPharmacySimpleDto;
    }

    /**
     * hashCode folds the same fields equals reads, in the same order, so instances that are equal
     * always produce the same hash. Each step multiplies the running result by 59 and adds the
     * field's hash, or 43 when the field is null.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // The running result starts at 1. Worked example: id null gives 1*59+43 = 102; a pinyin of
        // "a", whose hash is 97, then gives 102*59+97 = 6115.
        int result = 1;
        Object $id = this.getId();
        // The substitute value 43 for null keeps a null field from adding 0, so null and a value
        // whose hash is 0 still shift the result differently.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        Object $pinyin = this.getPinyin();
        result = result * PRIME + ($pinyin == null ? 43 : $pinyin.hashCode());
        Object $level = this.getLevel();
        result = result * PRIME + ($level == null ? 43 : $level.hashCode());
        Object $drugsId = this.getDrugsId();
        result = result * PRIME + ($drugsId == null ? 43 : $drugsId.hashCode());
        Object $thirdCode = this.getThirdCode();
        result = result * PRIME + ($thirdCode == null ? 43 : $thirdCode.hashCode());
        Object $prescriptionNo = this.getPrescriptionNo();
        result = result * PRIME + ($prescriptionNo == null ? 43 : $prescriptionNo.hashCode());
        Object $drugsName = this.getDrugsName();
        result = result * PRIME + ($drugsName == null ? 43 : $drugsName.hashCode());
        Object $specifications = this.getSpecifications();
        result = result * PRIME + ($specifications == null ? 43 : $specifications.hashCode());
        Object $manufacturer = this.getManufacturer();
        result = result * PRIME + ($manufacturer == null ? 43 : $manufacturer.hashCode());
        Object $actualInventory = this.getActualInventory();
        result = result * PRIME + ($actualInventory == null ? 43 : $actualInventory.hashCode());
        Object $occupyInventory = this.getOccupyInventory();
        result = result * PRIME + ($occupyInventory == null ? 43 : $occupyInventory.hashCode());
        Object $inventoryId = this.getInventoryId();
        result = result * PRIME + ($inventoryId == null ? 43 : $inventoryId.hashCode());
        Object $purchaseAmount = this.getPurchaseAmount();
        // The hash of a BigDecimal depends on its scale, which keeps it consistent with equals:
        // 1.0 and 1.00 usually hash differently.
        result = result * PRIME + ($purchaseAmount == null ? 43 : $purchaseAmount.hashCode());
        Object $retailPriceAmount = this.getRetailPriceAmount();
        result = result * PRIME + ($retailPriceAmount == null ? 43 : $retailPriceAmount.hashCode());
        Object $validityPeriod = this.getValidityPeriod();
        result = result * PRIME + ($validityPeriod == null ? 43 : $validityPeriod.hashCode());
        Object $tenantId = this.getTenantId();
        result = result * PRIME + ($tenantId == null ? 43 : $tenantId.hashCode());
        Object $createId = this.getCreateId();
        result = result * PRIME + ($createId == null ? 43 : $createId.hashCode());
        Object $updateId = this.getUpdateId();
        result = result * PRIME + ($updateId == null ? 43 : $updateId.hashCode());
        Object $search = this.getSearch();
        result = result * PRIME + ($search == null ? 43 : $search.hashCode());
        Object $unit = this.getUnit();
        result = result * PRIME + ($unit == null ? 43 : $unit.hashCode());
        Object $drugsType = this.getDrugsType();
        result = result * PRIME + ($drugsType == null ? 43 : $drugsType.hashCode());
        Object $drugsTypeList = this.getDrugsTypeList();
        // List.hashCode is built from the elements in order, so changing the stored list's
        // contents after the object is placed in a hash collection leaves it in the wrong bucket.
        result = result * PRIME + ($drugsTypeList == null ? 43 : $drugsTypeList.hashCode());
        Object $effWarningFilter = this.getEffWarningFilter();
        result = result * PRIME + ($effWarningFilter == null ? 43 : $effWarningFilter.hashCode());
        Object $comprehensiveSort = this.getComprehensiveSort();
        result = result * PRIME + ($comprehensiveSort == null ? 43 : $comprehensiveSort.hashCode());
        Object $drugProperties = this.getDrugProperties();
        result = result * PRIME + ($drugProperties == null ? 43 : $drugProperties.hashCode());
        Object $recentlyOutDays = this.getRecentlyOutDays();
        result = result * PRIME + ($recentlyOutDays == null ? 43 : $recentlyOutDays.hashCode());
        Object $warehouse = this.getWarehouse();
        result = result * PRIME + ($warehouse == null ? 43 : $warehouse.hashCode());
        Object $launch = this.getLaunch();
        result = result * PRIME + ($launch == null ? 43 : $launch.hashCode());
        Object $offline = this.getOffline();
        result = result * PRIME + ($offline == null ? 43 : $offline.hashCode());
        Object $upLowWarning = this.getUpLowWarning();
        result = result * PRIME + ($upLowWarning == null ? 43 : $upLowWarning.hashCode());
        Object $drugStatus = this.getDrugStatus();
        result = result * PRIME + ($drugStatus == null ? 43 : $drugStatus.hashCode());
        Object $isPlus = this.getIsPlus();
        result = result * PRIME + ($isPlus == null ? 43 : $isPlus.hashCode());
        Object $minInventory = this.getMinInventory();
        result = result * PRIME + ($minInventory == null ? 43 : $minInventory.hashCode());
        Object $maxInventory = this.getMaxInventory();
        result = result * PRIME + ($maxInventory == null ? 43 : $maxInventory.hashCode());
        Object $alertType = this.getAlertType();
        result = result * PRIME + ($alertType == null ? 43 : $alertType.hashCode());
        Object $byBatchNumber = this.getByBatchNumber();
        result = result * PRIME + ($byBatchNumber == null ? 43 : $byBatchNumber.hashCode());
        Object $imgUrl = this.getImgUrl();
        result = result * PRIME + ($imgUrl == null ? 43 : $imgUrl.hashCode());
        Object $drugOnline = this.getDrugOnline();
        result = result * PRIME + ($drugOnline == null ? 43 : $drugOnline.hashCode());
        Object $isDispensing = this.getIsDispensing();
        // On a fresh instance this field adds the hash of "0", which is 48, not 43. An all-default
        // object's hash therefore differs from one whose isDispensing was set to null.
        result = result * PRIME + ($isDispensing == null ? 43 : $isDispensing.hashCode());
        Object $drugIds = this.getDrugIds();
        result = result * PRIME + ($drugIds == null ? 43 : $drugIds.hashCode());
        Object $thirdCodes = this.getThirdCodes();
        result = result * PRIME + ($thirdCodes == null ? 43 : $thirdCodes.hashCode());
        Object $internalCodes = this.getInternalCodes();
        result = result * PRIME + ($internalCodes == null ? 43 : $internalCodes.hashCode());
        Object $deviceNo = this.getDeviceNo();
        result = result * PRIME + ($deviceNo == null ? 43 : $deviceNo.hashCode());
        Object $outpatientNo = this.getOutpatientNo();
        result = result * PRIME + ($outpatientNo == null ? 43 : $outpatientNo.hashCode());
        Object $drugsBigType = this.getDrugsBigType();
        result = result * PRIME + ($drugsBigType == null ? 43 : $drugsBigType.hashCode());
        Object $storeName = this.getStoreName();
        result = result * PRIME + ($storeName == null ? 43 : $storeName.hashCode());
        Object $qualifiedUserIds = this.getQualifiedUserIds();
        result = result * PRIME + ($qualifiedUserIds == null ? 43 : $qualifiedUserIds.hashCode());
        Object $storeNames = this.getStoreNames();
        result = result * PRIME + ($storeNames == null ? 43 : $storeNames.hashCode());
        // int arithmetic wraps on overflow without error, so with this many fields the result is
        // often negative. That is expected, and it still agrees with equals.
        return result;
    }

    public String toString() {
        // String concatenation prints null fields as "null" and lists through their own toString,
        // for example [a, b]. BigDecimal values print through BigDecimal.toString, which can use
        // exponent form such as 1E+3 for some scales.
        return "SysDrugPharmacySimpleDto(id=" + this.getId() + ", pinyin=" + this.getPinyin() + ", level=" + this.getLevel() + ", drugsId=" + this.getDrugsId() + ", thirdCode=" + this.getThirdCode() + ", prescriptionNo=" + this.getPrescriptionNo() + ", drugsName=" + this.getDrugsName() + ", specifications=" + this.getSpecifications() + ", manufacturer=" + this.getManufacturer() + ", actualInventory=" + this.getActualInventory() + ", occupyInventory=" + this.getOccupyInventory() + ", inventoryId=" + this.getInventoryId() + ", purchaseAmount=" + this.getPurchaseAmount() + ", retailPriceAmount=" + this.getRetailPriceAmount() + ", validityPeriod=" + this.getValidityPeriod() + ", tenantId=" + this.getTenantId() + ", createId=" + this.getCreateId() + ", updateId=" + this.getUpdateId() + ", search=" + this.getSearch() + ", unit=" + this.getUnit() + ", drugsType=" + this.getDrugsType() + ", drugsTypeList=" + this.getDrugsTypeList() + ", effWarningFilter=" + this.getEffWarningFilter() + ", comprehensiveSort=" + this.getComprehensiveSort() + ", drugProperties=" + this.getDrugProperties() + ", recentlyOutDays=" + this.getRecentlyOutDays() + ", warehouse=" + this.getWarehouse() + ", launch=" + this.getLaunch() + ", offline=" + this.getOffline() + ", upLowWarning=" + this.getUpLowWarning() + ", drugStatus=" + this.getDrugStatus() + ", isPlus=" + this.getIsPlus() + ", minInventory=" + this.getMinInventory() + ", maxInventory=" + this.getMaxInventory() + ", alertType=" + this.getAlertType() + ", byBatchNumber=" + this.getByBatchNumber() + ", imgUrl=" + this.getImgUrl() + ", drugOnline=" + this.getDrugOnline() + ", isDispensing=" + this.getIsDispensing() + ", drugIds=" + this.getDrugIds() + ", thirdCodes=" + this.getThirdCodes() + ", internalCodes=" + this.getInternalCodes() + ", deviceNo=" + this.getDeviceNo() + ", outpatientNo=" + this.getOutpatientNo() + ", drugsBigType=" + this.getDrugsBigType() + ", storeName=" + this.getStoreName() + ", qualifiedUserIds=" + this.getQualifiedUserIds() + ", storeNames=" + this.getStoreNames() + ")";
    }
}
