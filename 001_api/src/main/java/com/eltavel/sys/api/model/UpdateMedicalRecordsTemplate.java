/*
 * Carries the data of a medical record template update as a plain mutable bean: operator and
 * tenant fields, template metadata, one visit's vital signs, history lists, three diagnosis lists
 * and narrator details. Each getter returns its field and each setter assigns it, with no
 * validation, defaulting or derivation, so every value, the BMI text included, stays exactly as
 * the caller set it. Equality, hashing and the text form all walk the same fields in declaration
 * order. Equals also consults canEqual, so a subclass can decline to be equal to this type.
 */
package com.eltavel.sys.api.model;

import com.eltavel.sys.api.dto.Out_AllergyHistoryDto;
import com.eltavel.sys.api.dto.Out_DiagnosisDto;
import com.eltavel.sys.api.dto.Out_FamilyHistoryDto;
import com.eltavel.sys.api.dto.Out_PastHistoryDto;
import com.eltavel.sys.api.dto.Out_PersonalHistoryDto;

import io.swagger.annotations.ApiModelProperty;
import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 更新病历模板实体
 */
public class UpdateMedicalRecordsTemplate {

	/**
	 * 当前操作人ID【自动获取】
	 */
	@Schema(description = "当前操作人ID【自动获取】")
	private Integer operatorId;

	/**
	 * 当前操作人名称【自动获取】
	 */
	@Schema(description = "当前操作人名称【自动获取】")
	private String operatorName;

	/**
	 * 所属租户ID【自动获取】
	 */
	@Schema(description = "所属租户ID【自动获取】")
	private Integer tenantId;

	/**
	 * 模板id
	 */
	@Schema(description = "模板id")
	@ApiModelProperty(value = "模板id")
	private Integer id;
	/**
	 * 模板名称
	 */
	@Schema(description = "模板名称")
	@ApiModelProperty(value = "模板名称")
	private String templateName;
	/**
	 * 拼音码
	 */
	@ApiModelProperty(value = "拼音码")
	@Schema(description = "拼音码")
	private String pinYinCode;
	/**
	 * 创建时间
	 */
	@Schema(description = "创建时间")
	@ApiModelProperty(value = "创建时间")
	private Date createTime;
	/**
	 * 创建人
	 */
	@Schema(description = "创建人")
	@ApiModelProperty(value = "创建人")
	private Integer createId;
	/**
	 * 创建人姓名
	 */
	@Schema(description = "创建人姓名")
	@ApiModelProperty(value = "创建人姓名")
	private String createName;
	/**
	 * 修改时间
	 */
	@Schema(description = "修改时间")
	@ApiModelProperty(value = "修改时间")
	private Date updateTime;
	/**
	 * 修改人
	 */
	@Schema(description = "修改人")
	@ApiModelProperty(value = "修改人")
	private Integer updateId;
	/**
	 * 修改人姓名
	 */
	@Schema(description = "修改人姓名")
	@ApiModelProperty(value = "修改人姓名")
	private String updateName;
	/**
	 * 门诊号
	 */
	@ApiModelProperty(value = "门诊号")
	@Schema(description = "门诊号")
	private String outpatientNo;
	/**
	 * 记录内容
	 */
	@ApiModelProperty(value = "记录内容")
	@Schema(description = "记录内容")
	private String recordContent;
	/**
	 * 体温
	 */
	@ApiModelProperty(value = "体温")
	@Schema(description = "体温")
	private BigDecimal temperature;
	/**
	 * 脉率
	 */
	@ApiModelProperty(value = "脉率")
	@Schema(description = "脉率")
	private String pulseRate;
	/**
	 * 呼吸
	 */
	@ApiModelProperty(value = "呼吸")
	@Schema(description = "呼吸")
	private String breathing;
	/**
	 * 血压类型【1:起床1小时 2:午餐后 3:晚餐后 4:入睡前 5:其它】
	 */
	@ApiModelProperty(value = "血压类型【1:起床1小时 2:午餐后 3:晚餐后 4:入睡前 5:其它】")
	@Schema(description = "血压类型【1:起床1小时 2:午餐后 3:晚餐后 4:入睡前 5:其它】")
	private String bloodPressureType;
	/**
	 * 收缩压
	 */
	@ApiModelProperty(value = "收缩压")
	@Schema(description = "收缩压")
	private String systolicPressure;
	/**
	 * 舒张压
	 */
	@ApiModelProperty(value = "舒张压")
	@Schema(description = "舒张压")
	private String diastolicPressure;
	/**
	 * 身高
	 */
	@ApiModelProperty(value = "身高")
	@Schema(description = "身高")
	private String height;
	/**
	 * 体重
	 */
	@ApiModelProperty(value = "体重")
	@Schema(description = "体重")
	private double weight;
	/**
	 * 【BMI的计算公式=体重（kg）÷身高÷身高 例如：55÷1.60÷1.60】
	 * <p>
	 * 1:18.5-23.9正常范围
	 * <p>
	 * 2:超过23.9肥胖
	 * <p>
	 * 3:低于18.5体重低下
	 */
	@ApiModelProperty(value = "【BMI的计算公式=体重（kg）÷身高÷身高 例如：55÷1.60÷1.60】【1:18.5-23.9正常范围 2:超过23.9肥胖 3:低于18.5体重低下")
	@Schema(description = "【BMI的计算公式=体重（kg）÷身高÷身高 例如：55÷1.60÷1.60】【1:18.5-23.9正常范围 2:超过23.9肥胖 3:低于18.5体重低下")
	private String bmi;
	/**
	 * 血氧饱和度
	 */
	@ApiModelProperty(value = "血氧饱和度")
	@Schema(description = "血氧饱和度")
	private String saturation;
	/**
	 * 血糖日期
	 */
	@ApiModelProperty(value = "血糖日期")
	@Schema(description = "血糖日期")
	private Date bloodData;
	/**
	 * 血糖类型【1:空腹 2:早餐后 3:午餐前 4:午餐后 5:晚餐前 6:晚餐后 7:睡前】
	 */
	@ApiModelProperty(value = "血糖类型【1:空腹 2:早餐后 3:午餐前 4:午餐后 5:晚餐前 6:晚餐后 7:睡前】")
	@Schema(description = "血糖类型【1:空腹 2:早餐后 3:午餐前 4:午餐后 5:晚餐前 6:晚餐后 7:睡前】")
	private String bloodType;
	/**
	 * 血糖
	 */
	@ApiModelProperty(value = "血糖")
	@Schema(description = "血糖")
	private String blood;
	/**
	 * 附件地址
	 */
	@ApiModelProperty(value = "附件地址")
	@Schema(description = "附件地址")
	private String attachmentAddress;
	/**
	 * 疾病史
	 */
	@ApiModelProperty(value = "疾病史")
	@Schema(description = "疾病史")
	private List<Out_PastHistoryDto> diseaseHistory;
	/**
	 * 手术外科史
	 */
	@ApiModelProperty(value = "手术外科史")
	@Schema(description = "手术外科史")
	private List<Out_PastHistoryDto> surgicalHistory;
	/**
	 * 过敏史
	 */
	@ApiModelProperty(value = "过敏史")
	@Schema(description = "过敏史")
	private List<Out_AllergyHistoryDto> allergyHistory;
	/**
	 * 家族史
	 */
	@ApiModelProperty(value = "家族史")
	@Schema(description = "家族史")
	private List<Out_FamilyHistoryDto> familyHistory;
	/**
	 * 吸烟史
	 */
	@ApiModelProperty(value = "吸烟史")
	@Schema(description = "吸烟史")
	private Out_PersonalHistoryDto smokingHistory;
	/**
	 * 饮酒史
	 */
	@ApiModelProperty(value = "饮酒史")
	@Schema(description = "饮酒史")
	private Out_PersonalHistoryDto drinkingHistroy;
	/**
	 * 处理意见
	 */
	@ApiModelProperty(value = "处理意见")
	@Schema(description = "处理意见")
	private String handleOpinion;
	/**
	 * 诊断
	 */
	@ApiModelProperty(value = "诊断")
	@Schema(description = "诊断")
	private List<Out_DiagnosisDto> diagnosis;
	/**
	 * 国家医保诊断
	 */
	@ApiModelProperty(value = "国家医保诊断")
	@Schema(description = "国家医保诊断")
	private List<Out_DiagnosisDto> hsDiagnosis;
	/**
	 * 门诊慢特病诊断
	 */
	@ApiModelProperty(value = "门诊慢特病诊断")
	@Schema(description = "门诊慢特病诊断")
	private List<Out_DiagnosisDto> cdDiagnosis;
	/**
	 * 慢特病类型
	 */
	@ApiModelProperty(value = "慢特病类型")
	@Schema(description = "慢特病类型")
	private String cdType;
	/**
	 * 体格检查
	 */
	@ApiModelProperty(value = "体格检查")
	@Schema(description = "体格检查")
	private String physicalExam;
	/**
	 * 辅助检查
	 */
	@ApiModelProperty(value = "辅助检查")
	@Schema(description = "辅助检查")
	private String auxiliaryInspection;
	/***
	 * 主诉
	 */
	@ApiModelProperty(value = "主诉")
	@Schema(description = "主诉")
	private String chiefComplaint;
	/**
	 * 现病史
	 */
	@ApiModelProperty(value = "现病史")
	@Schema(description = "现病史")
	private String presentMedicalHistory;
	/**
	 * 叙述人【1.本人 2.其他】
	 */
	@ApiModelProperty(value = "叙述人【1.本人 2.其他】")
	@Schema(description = "叙述人【1.本人 2.其他】")
	private Integer narrator;
	/**
	 * 叙述人关系id
	 */
	@ApiModelProperty(value = "叙述人关系id")
	@Schema(description = "叙述人关系id")
	private Integer narratorRelationship;
	/**
	 * 叙述人关系名称
	 */
	@ApiModelProperty(value = "叙述人关系名称")
	@Schema(description = "叙述人关系名称")
	private String narratorRelationshipName;
	/**
	 * 叙述人姓名
	 */
	@ApiModelProperty(value = "叙述人姓名")
	@Schema(description = "叙述人姓名")
	private String narratorName;
	/**
	 * 叙述人身份证
	 */
	@ApiModelProperty(value = "叙述人身份证")
	@Schema(description = "叙述人身份证")
	private String narratorCardNo;
	/**
	 * 备注
	 */
	@ApiModelProperty(value = "备注")
	@Schema(description = "备注")
	private String remark;
	/**
	 * 叙述人phone
	 */
	@ApiModelProperty(value = "叙述人phone")
	@Schema(description = "叙述人phone")
	private String narratorPhone;
	/**
	 * 使用范围
	 */
	@ApiModelProperty(value = "使用范围")
	@Schema(description = "使用范围")
	private String useScopeCode;
	/**
	 * 模板说明
	 */
	@ApiModelProperty(value = "模板说明")
	@Schema(description = "模板说明")
	private String explains;
	/**
	 * 使用者ID
	 */
	@ApiModelProperty(value = "使用者ID")
	@Schema(description = "使用者ID")
	private Integer userId;

	/**
	 * Nothing in this class fills the operator, tenant or any other field; the value is only what
	 * a caller passed to the matching setter, or null if none did.
	 */
	public Integer getOperatorId() {
		return operatorId;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public Integer getTenantId() {
		return tenantId;
	}

	/**
	 * Returns the boxed template id, which is null until set; equals treats two nulls as matching,
	 * so two beans without ids are compared on their other fields alone.
	 */
	public Integer getId() {
		return id;
	}

	public String getTemplateName() {
		return templateName;
	}

	/**
	 * Returned as stored; this class never derives it from templateName, so the two can drift
	 * apart unless the caller keeps them in step.
	 */
	public String getPinYinCode() {
		return pinYinCode;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so a caller that mutates it changes this
	 * bean's state and its hash code.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public Integer getCreateId() {
		return createId;
	}

	public String getCreateName() {
		return createName;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public Integer getUpdateId() {
		return updateId;
	}

	public String getUpdateName() {
		return updateName;
	}

	public String getOutpatientNo() {
		return outpatientNo;
	}

	public String getRecordContent() {
		return recordContent;
	}

	/**
	 * Returned as the stored BigDecimal; because BigDecimal equality counts scale, 36.5 and 36.50
	 * make two beans unequal here even though they are numerically the same.
	 */
	public BigDecimal getTemperature() {
		return temperature;
	}

	public String getPulseRate() {
		return pulseRate;
	}

	public String getBreathing() {
		return breathing;
	}

	/**
	 * The code is kept as a String rather than a number, so "1" and "01" are different values for
	 * equals and hashCode.
	 */
	public String getBloodPressureType() {
		return bloodPressureType;
	}

	public String getSystolicPressure() {
		return systolicPressure;
	}

	public String getDiastolicPressure() {
		return diastolicPressure;
	}

	/**
	 * Height is held as text, unlike the numeric weight, and this class never parses or converts
	 * it.
	 */
	public String getHeight() {
		return height;
	}

	/**
	 * Weight is a primitive, so a bean whose weight was never set reports 0.0, not null, and
	 * cannot be told apart from one explicitly set to 0.0.
	 */
	public double getWeight() {
		return weight;
	}

	/**
	 * Returns the stored text only; this class does not compute BMI from height and weight, so
	 * keeping it consistent with them is up to whoever sets it.
	 */
	public String getBmi() {
		return bmi;
	}

	public String getSaturation() {
		return saturation;
	}

	/**
	 * Like the other Date fields, the returned reference is the one held by the bean.
	 */
	public Date getBloodData() {
		return bloodData;
	}

	public String getBloodType() {
		return bloodType;
	}

	public String getBlood() {
		return blood;
	}

	public String getAttachmentAddress() {
		return attachmentAddress;
	}

	/**
	 * Returns the list reference held by the bean, or null; a caller that adds to or removes from
	 * it changes this bean's content and hash directly.
	 */
	public List<Out_PastHistoryDto> getDiseaseHistory() {
		return diseaseHistory;
	}

	public List<Out_PastHistoryDto> getSurgicalHistory() {
		return surgicalHistory;
	}

	public List<Out_AllergyHistoryDto> getAllergyHistory() {
		return allergyHistory;
	}

	public List<Out_FamilyHistoryDto> getFamilyHistory() {
		return familyHistory;
	}

	public Out_PersonalHistoryDto getSmokingHistory() {
		return smokingHistory;
	}

	public Out_PersonalHistoryDto getDrinkingHistroy() {
		return drinkingHistroy;
	}

	public String getHandleOpinion() {
		return handleOpinion;
	}

	/**
	 * Three separate diagnosis lists share one element type; nothing here links, merges or
	 * deduplicates them.
	 */
	public List<Out_DiagnosisDto> getDiagnosis() {
		return diagnosis;
	}

	public List<Out_DiagnosisDto> getHsDiagnosis() {
		return hsDiagnosis;
	}

	public List<Out_DiagnosisDto> getCdDiagnosis() {
		return cdDiagnosis;
	}

	/**
	 * Held as free text and not tied by anything in this class to the contents of the cdDiagnosis
	 * list.
	 */
	public String getCdType() {
		return cdType;
	}

	public String getPhysicalExam() {
		return physicalExam;
	}

	public String getAuxiliaryInspection() {
		return auxiliaryInspection;
	}

	public String getChiefComplaint() {
		return chiefComplaint;
	}

	public String getPresentMedicalHistory() {
		return presentMedicalHistory;
	}

	/**
	 * Boxed Integer; the relationship id, relationship name, narrator name, card number and phone
	 * are independent fields, and none is cleared or checked against this value.
	 */
	public Integer getNarrator() {
		return narrator;
	}

	public Integer getNarratorRelationship() {
		return narratorRelationship;
	}

	public String getNarratorRelationshipName() {
		return narratorRelationshipName;
	}

	public String getNarratorName() {
		return narratorName;
	}

	public String getNarratorCardNo() {
		return narratorCardNo;
	}

	public String getRemark() {
		return remark;
	}

	public String getNarratorPhone() {
		return narratorPhone;
	}

	public String getUseScopeCode() {
		return useScopeCode;
	}

	public String getExplains() {
		return explains;
	}

	public Integer getUserId() {
		return userId;
	}

	/**
	 * Plain assignment with no check; every reference-typed setter accepts null and simply clears
	 * the field.
	 */
	public void setOperatorId(Integer operatorId) {
		this.operatorId = operatorId;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public void setTenantId(Integer tenantId) {
		this.tenantId = tenantId;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public void setPinYinCode(String pinYinCode) {
		this.pinYinCode = pinYinCode;
	}

	/**
	 * Stores the caller's Date reference without copying, so later changes to that object show up
	 * in this bean.
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setCreateId(Integer createId) {
		this.createId = createId;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public void setUpdateId(Integer updateId) {
		this.updateId = updateId;
	}

	public void setUpdateName(String updateName) {
		this.updateName = updateName;
	}

	public void setOutpatientNo(String outpatientNo) {
		this.outpatientNo = outpatientNo;
	}

	public void setRecordContent(String recordContent) {
		this.recordContent = recordContent;
	}

	/**
	 * No range or scale check; the scale passed in is kept and takes part in equality and hashing.
	 */
	public void setTemperature(BigDecimal temperature) {
		this.temperature = temperature;
	}

	public void setPulseRate(String pulseRate) {
		this.pulseRate = pulseRate;
	}

	public void setBreathing(String breathing) {
		this.breathing = breathing;
	}

	public void setBloodPressureType(String bloodPressureType) {
		this.bloodPressureType = bloodPressureType;
	}

	public void setSystolicPressure(String systolicPressure) {
		this.systolicPressure = systolicPressure;
	}

	public void setDiastolicPressure(String diastolicPressure) {
		this.diastolicPressure = diastolicPressure;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	/**
	 * Accepts any double, including NaN and negative values; NaN still equals NaN under this
	 * class's equals, because weight is compared with Double.compare.
	 */
	public void setWeight(double weight) {
		this.weight = weight;
	}

	/**
	 * Stores the text as given; nothing checks it against height, weight or the category codes
	 * listed on the field.
	 */
	public void setBmi(String bmi) {
		this.bmi = bmi;
	}

	public void setSaturation(String saturation) {
		this.saturation = saturation;
	}

	public void setBloodData(Date bloodData) {
		this.bloodData = bloodData;
	}

	public void setBloodType(String bloodType) {
		this.bloodType = bloodType;
	}

	public void setBlood(String blood) {
		this.blood = blood;
	}

	public void setAttachmentAddress(String attachmentAddress) {
		this.attachmentAddress = attachmentAddress;
	}

	/**
	 * Keeps the caller's list object; an empty list and null are different states here and compare
	 * unequal.
	 */
	public void setDiseaseHistory(List<Out_PastHistoryDto> diseaseHistory) {
		this.diseaseHistory = diseaseHistory;
	}

	public void setSurgicalHistory(List<Out_PastHistoryDto> surgicalHistory) {
		this.surgicalHistory = surgicalHistory;
	}

	public void setAllergyHistory(List<Out_AllergyHistoryDto> allergyHistory) {
		this.allergyHistory = allergyHistory;
	}

	public void setFamilyHistory(List<Out_FamilyHistoryDto> familyHistory) {
		this.familyHistory = familyHistory;
	}

	public void setSmokingHistory(Out_PersonalHistoryDto smokingHistory) {
		this.smokingHistory = smokingHistory;
	}

	public void setDrinkingHistroy(Out_PersonalHistoryDto drinkingHistroy) {
		this.drinkingHistroy = drinkingHistroy;
	}

	public void setHandleOpinion(String handleOpinion) {
		this.handleOpinion = handleOpinion;
	}

	/**
	 * Same sharing rule as the other list setters; the order of elements in the list is part of
	 * equality.
	 */
	public void setDiagnosis(List<Out_DiagnosisDto> diagnosis) {
		this.diagnosis = diagnosis;
	}

	public void setHsDiagnosis(List<Out_DiagnosisDto> hsDiagnosis) {
		this.hsDiagnosis = hsDiagnosis;
	}

	public void setCdDiagnosis(List<Out_DiagnosisDto> cdDiagnosis) {
		this.cdDiagnosis = cdDiagnosis;
	}

	public void setCdType(String cdType) {
		this.cdType = cdType;
	}

	public void setPhysicalExam(String physicalExam) {
		this.physicalExam = physicalExam;
	}

	public void setAuxiliaryInspection(String auxiliaryInspection) {
		this.auxiliaryInspection = auxiliaryInspection;
	}

	public void setChiefComplaint(String chiefComplaint) {
		this.chiefComplaint = chiefComplaint;
	}

	public void setPresentMedicalHistory(String presentMedicalHistory) {
		this.presentMedicalHistory = presentMedicalHistory;
	}

	public void setNarrator(Integer narrator) {
		this.narrator = narrator;
	}

	public void setNarratorRelationship(Integer narratorRelationship) {
		this.narratorRelationship = narratorRelationship;
	}

	public void setNarratorRelationshipName(String narratorRelationshipName) {
		this.narratorRelationshipName = narratorRelationshipName;
	}

	public void setNarratorName(String narratorName) {
		this.narratorName = narratorName;
	}

	/**
	 * No format check; the string is stored as given and later appears unchanged in toString.
	 */
	public void setNarratorCardNo(String narratorCardNo) {
		this.narratorCardNo = narratorCardNo;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setNarratorPhone(String narratorPhone) {
		this.narratorPhone = narratorPhone;
	}

	/**
	 * Stored as a free string; no set of allowed scope codes is checked here.
	 */
	public void setUseScopeCode(String useScopeCode) {
		this.useScopeCode = useScopeCode;
	}

	public void setExplains(String explains) {
		this.explains = explains;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	/**
	 * Checks run in a fixed order: identity, type, then other.canEqual(this), then each field in
	 * declaration order, returning false at the first mismatch.
	 */
	@Override
	public boolean equals(Object o) {
		// The same reference is equal at once, which also skips the field-by-field walk.
		if (o == this)
			return true;
		// instanceof is false for null, so equals(null) returns false here without a separate null
		// check.
		if (!(o instanceof UpdateMedicalRecordsTemplate))
			return false;
		UpdateMedicalRecordsTemplate other = (UpdateMedicalRecordsTemplate) o;
		// Asks the other object, not this one, whether it accepts this type; a subclass that
		// overrides canEqual to require its own type makes both a.equals(b) and b.equals(a) false,
		// keeping the relation symmetric.
		if (!other.canEqual(this))
			return false;
		Object this$operatorId = getOperatorId(), other$operatorId = other.getOperatorId();
		// Each reference field uses this null-safe pattern: both null is a match, exactly one null
		// is a mismatch, otherwise the field's own equals decides.
		if (this$operatorId == null ? other$operatorId != null : !this$operatorId.equals(other$operatorId))
			return false;
		Object this$operatorName = getOperatorName(), other$operatorName = other.getOperatorName();
		if (this$operatorName == null ? other$operatorName != null : !this$operatorName.equals(other$operatorName))
			return false;
		Object this$tenantId = getTenantId(), other$tenantId = other.getTenantId();
		if (this$tenantId == null ? other$tenantId != null : !this$tenantId.equals(other$tenantId))
			return false;
		Object this$id = getId(), other$id = other.getId();
		if (this$id == null ? other$id != null : !this$id.equals(other$id))
			return false;
		Object this$templateName = getTemplateName(), other$templateName = other.getTemplateName();
		if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
			return false;
		Object this$pinYinCode = getPinYinCode(), other$pinYinCode = other.getPinYinCode();
		if (this$pinYinCode == null ? other$pinYinCode != null : !this$pinYinCode.equals(other$pinYinCode))
			return false;
		Object this$createTime = getCreateTime(), other$createTime = other.getCreateTime();
		// Date equality compares the millisecond instant, so two separately created Dates for the
		// same moment match.
		if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
			return false;
		Object this$createId = getCreateId(), other$createId = other.getCreateId();
		if (this$createId == null ? other$createId != null : !this$createId.equals(other$createId))
			return false;
		Object this$createName = getCreateName(), other$createName = other.getCreateName();
		if (this$createName == null ? other$createName != null : !this$createName.equals(other$createName))
			return false;
		Object this$updateTime = getUpdateTime(), other$updateTime = other.getUpdateTime();
		if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
			return false;
		Object this$updateId = getUpdateId(), other$updateId = other.getUpdateId();
		if (this$updateId == null ? other$updateId != null : !this$updateId.equals(other$updateId))
			return false;
		Object this$updateName = getUpdateName(), other$updateName = other.getUpdateName();
		if (this$updateName == null ? other$updateName != null : !this$updateName.equals(other$updateName))
			return false;
		Object this$outpatientNo = getOutpatientNo(), other$outpatientNo = other.getOutpatientNo();
		if (this$outpatientNo == null ? other$outpatientNo != null : !this$outpatientNo.equals(other$outpatientNo))
			return false;
		Object this$recordContent = getRecordContent(), other$recordContent = other.getRecordContent();
		if (this$recordContent == null ? other$recordContent != null
				: !this$recordContent.equals(other$recordContent))
			return false;
		Object this$temperature = getTemperature(), other$temperature = other.getTemperature();
		// BigDecimal.equals checks scale as well as value; a temperature of 36.5 against 36.50
		// fails here.
		if (this$temperature == null ? other$temperature != null : !this$temperature.equals(other$temperature))
			return false;
		Object this$pulseRate = getPulseRate(), other$pulseRate = other.getPulseRate();
		if (this$pulseRate == null ? other$pulseRate != null : !this$pulseRate.equals(other$pulseRate))
			return false;
		Object this$breathing = getBreathing(), other$breathing = other.getBreathing();
		if (this$breathing == null ? other$breathing != null : !this$breathing.equals(other$breathing))
			return false;
		Object this$bloodPressureType = getBloodPressureType(), other$bloodPressureType = other.getBloodPressureType();
		if (this$bloodPressureType == null ? other$bloodPressureType != null
				: !this$bloodPressureType.equals(other$bloodPressureType))
			return false;
		Object this$systolicPressure = getSystolicPressure(), other$systolicPressure = other.getSystolicPressure();
		if (this$systolicPressure == null ? other$systolicPressure != null
				: !this$systolicPressure.equals(other$systolicPressure))
			return false;
		Object this$diastolicPressure = getDiastolicPressure(), other$diastolicPressure = other.getDiastolicPressure();
		if (this$diastolicPressure == null ? other$diastolicPressure != null
				: !this$diastolicPressure.equals(other$diastolicPressure))
			return false;
		Object this$height = getHeight(), other$height = other.getHeight();
		if (this$height == null ? other$height != null : !this$height.equals(other$height))
			return false;
		// Weight is compared with Double.compare rather than ==, so NaN matches NaN and 0.0 does
		// not match -0.0, which agrees with the bit-based hash of weight.
		if (Double.compare(getWeight(), other.getWeight()) != 0)
			return false;
		Object this$bmi = getBmi(), other$bmi = other.getBmi();
		if (this$bmi == null ? other$bmi != null : !this$bmi.equals(other$bmi))
			return false;
		Object this$saturation = getSaturation(), other$saturation = other.getSaturation();
		if (this$saturation == null ? other$saturation != null : !this$saturation.equals(other$saturation))
			return false;
		Object this$bloodData = getBloodData(), other$bloodData = other.getBloodData();
		if (this$bloodData == null ? other$bloodData != null : !this$bloodData.equals(other$bloodData))
			return false;
		Object this$bloodType = getBloodType(), other$bloodType = other.getBloodType();
		if (this$bloodType == null ? other$bloodType != null : !this$bloodType.equals(other$bloodType))
			return false;
		Object this$blood = getBlood(), other$blood = other.getBlood();
		if (this$blood == null ? other$blood != null : !this$blood.equals(other$blood))
			return false;
		Object this$attachmentAddress = getAttachmentAddress(), other$attachmentAddress = other.getAttachmentAddress();
		if (this$attachmentAddress == null ? other$attachmentAddress != null
				: !this$attachmentAddress.equals(other$attachmentAddress))
			return false;
		Object this$diseaseHistory = getDiseaseHistory(), other$diseaseHistory = other.getDiseaseHistory();
		// List equality goes element by element in order, so the same entries in a different order
		// make the beans unequal, and each pair of entries is judged by that DTO's own equals.
		if (this$diseaseHistory == null ? other$diseaseHistory != null
				: !this$diseaseHistory.equals(other$diseaseHistory))
			return false;
		Object this$surgicalHistory = getSurgicalHistory(), other$surgicalHistory = other.getSurgicalHistory();
		if (this$surgicalHistory == null ? other$surgicalHistory != null
				: !this$surgicalHistory.equals(other$surgicalHistory))
			return false;
		Object this$allergyHistory = getAllergyHistory(), other$allergyHistory = other.getAllergyHistory();
		if (this$allergyHistory == null ? other$allergyHistory != null
				: !this$allergyHistory.equals(other$allergyHistory))
			return false;
		Object this$familyHistory = getFamilyHistory(), other$familyHistory = other.getFamilyHistory();
		if (this$familyHistory == null ? other$familyHistory != null : !this$familyHistory.equals(other$familyHistory))
			return false;
		Object this$smokingHistory = getSmokingHistory(), other$smokingHistory = other.getSmokingHistory();
		// A single history object rather than a list; whether two match falls to that class's
		// equals.
		if (this$smokingHistory == null ? other$smokingHistory != null
				: !this$smokingHistory.equals(other$smokingHistory))
			return false;
		Object this$drinkingHistroy = getDrinkingHistroy(), other$drinkingHistroy = other.getDrinkingHistroy();
		if (this$drinkingHistroy == null ? other$drinkingHistroy != null
				: !this$drinkingHistroy.equals(other$drinkingHistroy))
			return false;
		Object this$handleOpinion = getHandleOpinion(), other$handleOpinion = other.getHandleOpinion();
		if (this$handleOpinion == null ? other$handleOpinion != null
				: !this$handleOpinion.equals(other$handleOpinion))
			return false;
		Object this$diagnosis = getDiagnosis(), other$diagnosis = other.getDiagnosis();
		// The three diagnosis lists are checked separately, so an entry moved from one list to
		// another makes the beans unequal.
		if (this$diagnosis == null ? other$diagnosis != null : !this$diagnosis.equals(other$diagnosis))
			return false;
		Object this$hsDiagnosis = getHsDiagnosis(), other$hsDiagnosis = other.getHsDiagnosis();
		if (this$hsDiagnosis == null ? other$hsDiagnosis != null : !this$hsDiagnosis.equals(other$hsDiagnosis))
			return false;
		Object this$cdDiagnosis = getCdDiagnosis(), other$cdDiagnosis = other.getCdDiagnosis();
		if (this$cdDiagnosis == null ? other$cdDiagnosis != null : !this$cdDiagnosis.equals(other$cdDiagnosis))
			return false;
		Object this$cdType = getCdType(), other$cdType = other.getCdType();
		if (this$cdType == null ? other$cdType != null : !this$cdType.equals(other$cdType))
			return false;
		Object this$physicalExam = getPhysicalExam(), other$physicalExam = other.getPhysicalExam();
		if (this$physicalExam == null ? other$physicalExam != null : !this$physicalExam.equals(other$physicalExam))
			return false;
		Object this$auxiliaryInspection = getAuxiliaryInspection(), other$auxiliaryInspection = other
				.getAuxiliaryInspection();
		if (this$auxiliaryInspection == null ? other$auxiliaryInspection != null
				: !this$auxiliaryInspection.equals(other$auxiliaryInspection))
			return false;
		Object this$chiefComplaint = getChiefComplaint(), other$chiefComplaint = other.getChiefComplaint();
		if (this$chiefComplaint == null ? other$chiefComplaint != null
				: !this$chiefComplaint.equals(other$chiefComplaint))
			return false;
		Object this$presentMedicalHistory = getPresentMedicalHistory(),
				other$presentMedicalHistory = other.getPresentMedicalHistory();
		if (this$presentMedicalHistory == null ? other$presentMedicalHistory != null
				: !this$presentMedicalHistory.equals(other$presentMedicalHistory))
			return false;
		Object this$narrator = getNarrator(), other$narrator = other.getNarrator();
		if (this$narrator == null ? other$narrator != null : !this$narrator.equals(other$narrator))
			return false;
		Object this$narratorRelationship = getNarratorRelationship(),
				other$narratorRelationship = other.getNarratorRelationship();
		if (this$narratorRelationship == null ? other$narratorRelationship != null
				: !this$narratorRelationship.equals(other$narratorRelationship))
			return false;
		Object this$narratorRelationshipName = getNarratorRelationshipName(),
				other$narratorRelationshipName = other.getNarratorRelationshipName();
		if (this$narratorRelationshipName == null ? other$narratorRelationshipName != null
				: !this$narratorRelationshipName.equals(other$narratorRelationshipName))
			return false;
		Object this$narratorName = getNarratorName(), other$narratorName = other.getNarratorName();
		if (this$narratorName == null ? other$narratorName != null : !this$narratorName.equals(other$narratorName))
			return false;
		Object this$narratorCardNo = getNarratorCardNo(), other$narratorCardNo = other.getNarratorCardNo();
		if (this$narratorCardNo == null ? other$narratorCardNo != null
				: !this$narratorCardNo.equals(other$narratorCardNo))
			return false;
		Object this$remark = getRemark(), other$remark = other.getRemark();
		if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark))
			return false;
		Object this$narratorPhone = getNarratorPhone(), other$narratorPhone = other.getNarratorPhone();
		if (this$narratorPhone == null ? other$narratorPhone != null
				: !this$narratorPhone.equals(other$narratorPhone))
			return false;
		Object this$useScopeCode = getUseScopeCode(), other$useScopeCode = other.getUseScopeCode();
		if (this$useScopeCode == null ? other$useScopeCode != null : !this$useScopeCode.equals(other$useScopeCode))
			return false;
		Object this$explains = getExplains(), other$explains = other.getExplains();
		if (this$explains == null ? other$explains != null : !this$explains.equals(other$explains))
			return false;
		Object this$userId = getUserId(), other$userId = other.getUserId();
		if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId))
			return false;
		// Reached only when every field matched, the primitive weight included.
		return true;
	}

	/**
	 * Returns true for this type and any subclass; it is protected so subclasses can narrow it,
	 * and equals relies on that for symmetry.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof UpdateMedicalRecordsTemplate;
	}

	@Override
	public int hashCode() {
		// Folds every field into result as result * 59 + fieldHash, starting from 1, and a null
		// field adds 43. With operatorId and operatorName both null, result goes 1 → 1*59+43 = 102
		// → 102*59+43 = 6061. The int arithmetic wraps on overflow, which does no harm for a hash.
		// The fields and their order match equals, so equal beans get equal hashes as long as the
		// nested DTOs keep that contract too.
		int PRIME = 59;
		int result = 1;
		Object $operatorId = getOperatorId();
		result = result * 59 + ($operatorId == null ? 43 : $operatorId.hashCode());
		Object $operatorName = getOperatorName();
		result = result * 59 + ($operatorName == null ? 43 : $operatorName.hashCode());
		Object $tenantId = getTenantId();
		result = result * 59 + ($tenantId == null ? 43 : $tenantId.hashCode());
		Object $id = getId();
		result = result * 59 + ($id == null ? 43 : $id.hashCode());
		Object $templateName = getTemplateName();
		result = result * 59 + ($templateName == null ? 43 : $templateName.hashCode());
		Object $pinYinCode = getPinYinCode();
		result = result * 59 + ($pinYinCode == null ? 43 : $pinYinCode.hashCode());
		Object $createTime = getCreateTime();
		result = result * 59 + ($createTime == null ? 43 : $createTime.hashCode());
		Object $createId = getCreateId();
		result = result * 59 + ($createId == null ? 43 : $createId.hashCode());
		Object $createName = getCreateName();
		result = result * 59 + ($createName == null ? 43 : $createName.hashCode());
		Object $updateTime = getUpdateTime();
		result = result * 59 + ($updateTime == null ? 43 : $updateTime.hashCode());
		Object $updateId = getUpdateId();
		result = result * 59 + ($updateId == null ? 43 : $updateId.hashCode());
		Object $updateName = getUpdateName();
		result = result * 59 + ($updateName == null ? 43 : $updateName.hashCode());
		Object $outpatientNo = getOutpatientNo();
		result = result * 59 + ($outpatientNo == null ? 43 : $outpatientNo.hashCode());
		Object $recordContent = getRecordContent();
		result = result * 59 + ($recordContent == null ? 43 : $recordContent.hashCode());
		Object $temperature = getTemperature();
		// BigDecimal's hash also depends on scale, in line with its equals.
		result = result * 59 + ($temperature == null ? 43 : $temperature.hashCode());
		Object $pulseRate = getPulseRate();
		result = result * 59 + ($pulseRate == null ? 43 : $pulseRate.hashCode());
		Object $breathing = getBreathing();
		result = result * 59 + ($breathing == null ? 43 : $breathing.hashCode());
		Object $bloodPressureType = getBloodPressureType();
		result = result * 59 + ($bloodPressureType == null ? 43 : $bloodPressureType.hashCode());
		Object $systolicPressure = getSystolicPressure();
		result = result * 59 + ($systolicPressure == null ? 43 : $systolicPressure.hashCode());
		Object $diastolicPressure = getDiastolicPressure();
		result = result * 59 + ($diastolicPressure == null ? 43 : $diastolicPressure.hashCode());
		Object $height = getHeight();
		result = result * 59 + ($height == null ? 43 : $height.hashCode());
		// Weight has no null case; its 64 bits are folded to 32 by XOR-ing the high half into the
		// low half. So 0.0 contributes 0, while -0.0, whose sign bit is set, contributes
		// Integer.MIN_VALUE.
		long $weight = Double.doubleToLongBits(getWeight());
		result = result * 59 + (int) ($weight >>> 32 ^ $weight);
		Object $bmi = getBmi();
		result = result * 59 + ($bmi == null ? 43 : $bmi.hashCode());
		Object $saturation = getSaturation();
		result = result * 59 + ($saturation == null ? 43 : $saturation.hashCode());
		Object $bloodData = getBloodData();
		result = result * 59 + ($bloodData == null ? 43 : $bloodData.hashCode());
		Object $bloodType = getBloodType();
		result = result * 59 + ($bloodType == null ? 43 : $bloodType.hashCode());
		Object $blood = getBlood();
		result = result * 59 + ($blood == null ? 43 : $blood.hashCode());
		Object $attachmentAddress = getAttachmentAddress();
		result = result * 59 + ($attachmentAddress == null ? 43 : $attachmentAddress.hashCode());
		Object $diseaseHistory = getDiseaseHistory();
		// A list's hash mixes each element's hash in order, so reordering entries normally changes
		// it; an empty list hashes to 1, unlike null, which adds 43.
		result = result * 59 + ($diseaseHistory == null ? 43 : $diseaseHistory.hashCode());
		Object $surgicalHistory = getSurgicalHistory();
		result = result * 59 + ($surgicalHistory == null ? 43 : $surgicalHistory.hashCode());
		Object $allergyHistory = getAllergyHistory();
		result = result * 59 + ($allergyHistory == null ? 43 : $allergyHistory.hashCode());
		Object $familyHistory = getFamilyHistory();
		result = result * 59 + ($familyHistory == null ? 43 : $familyHistory.hashCode());
		Object $smokingHistory = getSmokingHistory();
		result = result * 59 + ($smokingHistory == null ? 43 : $smokingHistory.hashCode());
		Object $drinkingHistroy = getDrinkingHistroy();
		result = result * 59 + ($drinkingHistroy == null ? 43 : $drinkingHistroy.hashCode());
		Object $handleOpinion = getHandleOpinion();
		result = result * 59 + ($handleOpinion == null ? 43 : $handleOpinion.hashCode());
		Object $diagnosis = getDiagnosis();
		result = result * 59 + ($diagnosis == null ? 43 : $diagnosis.hashCode());
		Object $hsDiagnosis = getHsDiagnosis();
		result = result * 59 + ($hsDiagnosis == null ? 43 : $hsDiagnosis.hashCode());
		Object $cdDiagnosis = getCdDiagnosis();
		result = result * 59 + ($cdDiagnosis == null ? 43 : $cdDiagnosis.hashCode());
		Object $cdType = getCdType();
		result = result * 59 + ($cdType == null ? 43 : $cdType.hashCode());
		Object $physicalExam = getPhysicalExam();
		result = result * 59 + ($physicalExam == null ? 43 : $physicalExam.hashCode());
		Object $auxiliaryInspection = getAuxiliaryInspection();
		result = result * 59 + ($auxiliaryInspection == null ? 43 : $auxiliaryInspection.hashCode());
		Object $chiefComplaint = getChiefComplaint();
		result = result * 59 + ($chiefComplaint == null ? 43 : $chiefComplaint.hashCode());
		Object $presentMedicalHistory = getPresentMedicalHistory();
		result = result * 59 + ($presentMedicalHistory == null ? 43 : $presentMedicalHistory.hashCode());
		Object $narrator = getNarrator();
		result = result * 59 + ($narrator == null ? 43 : $narrator.hashCode());
		Object $narratorRelationship = getNarratorRelationship();
		result = result * 59 + ($narratorRelationship == null ? 43 : $narratorRelationship.hashCode());
		Object $narratorRelationshipName = getNarratorRelationshipName();
		result = result * 59 + ($narratorRelationshipName == null ? 43 : $narratorRelationshipName.hashCode());
		Object $narratorName = getNarratorName();
		result = result * 59 + ($narratorName == null ? 43 : $narratorName.hashCode());
		Object $narratorCardNo = getNarratorCardNo();
		result = result * 59 + ($narratorCardNo == null ? 43 : $narratorCardNo.hashCode());
		Object $remark = getRemark();
		result = result * 59 + ($remark == null ? 43 : $remark.hashCode());
		Object $narratorPhone = getNarratorPhone();
		result = result * 59 + ($narratorPhone == null ? 43 : $narratorPhone.hashCode());
		Object $useScopeCode = getUseScopeCode();
		result = result * 59 + ($useScopeCode == null ? 43 : $useScopeCode.hashCode());
		Object $explains = getExplains();
		result = result * 59 + ($explains == null ? 43 : $explains.hashCode());
		Object $userId = getUserId();
		result = result * 59 + ($userId == null ? 43 : $userId.hashCode());
		// Since the Date and list fields are shared references, mutating them after the bean is
		// stored in a hash set or used as a map key changes this result.
		return result;
	}

	@Override
	public String toString() {
		// Concatenates every field in declaration order: null values print as "null", lists and
		// nested DTOs print through their own toString, Dates use Date.toString, and weight prints
		// through Double.toString, so an unset weight shows as 0.0. The narrator card number and
		// phone appear in the text like any other field.
		return "UpdateMedicalRecordsTemplate(operatorId=" + getOperatorId() + ", operatorName=" + getOperatorName()
				+ ", tenantId=" + getTenantId() + ", id=" + getId() + ", templateName=" + getTemplateName()
				+ ", pinYinCode=" + getPinYinCode() + ", createTime=" + getCreateTime() + ", createId=" + getCreateId()
				+ ", createName=" + getCreateName() + ", updateTime=" + getUpdateTime() + ", updateId=" + getUpdateId()
				+ ", updateName=" + getUpdateName() + ", outpatientNo=" + getOutpatientNo() + ", recordContent="
				+ getRecordContent() + ", temperature=" + getTemperature() + ", pulseRate=" + getPulseRate()
				+ ", breathing=" + getBreathing() + ", bloodPressureType=" + getBloodPressureType()
				+ ", systolicPressure=" + getSystolicPressure() + ", diastolicPressure=" + getDiastolicPressure()
				+ ", height=" + getHeight() + ", weight=" + getWeight() + ", bmi=" + getBmi() + ", saturation="
				+ getSaturation() + ", bloodData=" + getBloodData() + ", bloodType=" + getBloodType() + ", blood="
				+ getBlood() + ", attachmentAddress=" + getAttachmentAddress() + ", diseaseHistory="
				+ getDiseaseHistory() + ", surgicalHistory=" + getSurgicalHistory() + ", allergyHistory="
				+ getAllergyHistory() + ", familyHistory=" + getFamilyHistory() + ", smokingHistory="
				+ getSmokingHistory() + ", drinkingHistroy=" + getDrinkingHistroy() + ", handleOpinion="
				+ getHandleOpinion() + ", diagnosis=" + getDiagnosis() + ", hsDiagnosis=" + getHsDiagnosis()
				+ ", cdDiagnosis=" + getCdDiagnosis() + ", cdType=" + getCdType() + ", physicalExam="
				+ getPhysicalExam() + ", auxiliaryInspection=" + getAuxiliaryInspection() + ", chiefComplaint="
				+ getChiefComplaint() + ", presentMedicalHistory=" + getPresentMedicalHistory() + ", narrator="
				+ getNarrator() + ", narratorRelationship=" + getNarratorRelationship() + ", narratorRelationshipName="
				+ getNarratorRelationshipName() + ", narratorName=" + getNarratorName() + ", narratorCardNo="
				+ getNarratorCardNo() + ", remark=" + getRemark() + ", narratorPhone=" + getNarratorPhone()
				+ ", useScopeCode=" + getUseScopeCode() + ", explains=" + getExplains() + ", userId=" + getUserId()
				+ ")";
	}
}
