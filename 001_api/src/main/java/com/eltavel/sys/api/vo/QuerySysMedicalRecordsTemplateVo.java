package com.eltavel.sys.api.vo;

import com.eltavel.sys.api.dto.Out_AllergyHistoryDto;
import com.eltavel.sys.api.dto.Out_DiagnosisDto;
import com.eltavel.sys.api.dto.Out_FamilyHistoryDto;
import com.eltavel.sys.api.dto.Out_PastHistoryDto;
import com.eltavel.sys.api.dto.Out_PersonalHistoryDto;

import io.swagger.annotations.ApiModelProperty;
import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 病历模板Vo
 */
@Data
public class QuerySysMedicalRecordsTemplateVo {


    /**
     * Two separate Integer identifiers exist here: this one, documented only as "Id", and the
     * template id declared below, so mapping code has to fill each from its own source. Being
     * Integer rather than int, it can be null when no value is supplied. Lombok's generated equals
     * and hashCode include it along with every other field, so two objects that differ only in
     * this id compare unequal.
     */
    @ApiModelProperty(value = "Id")
    @Schema(description = "Id")
    private Integer outMedicalRecordId;
    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称")
    @Schema(description = "模板名称")
    private String templateName;
    /**
     * 模板id
     */
    @ApiModelProperty(value = "模板id")
    @Schema(description = "模板id")
    private Integer id;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @Schema(description = "模板名称")
    private Date createTime;
    /**
     * 拼音码
     */
    @ApiModelProperty(value = "拼音码")
    @Schema(description = "拼音码")
    private String pinYinCode;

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
     * 血压类型
     【1:起床1小时 2:午餐后 3:晚餐后 4:入睡前 5:其它】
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
    private Double weight;
    /**
     * 【BMI的计算公式=体重（kg）÷身高÷身高 例如：55÷1.60÷1.60】
     1:18.5-23.9正常范围
     2:超过23.9肥胖
     3:低于18.5体重低下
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
     * 血糖类型
     【1:空腹 2:早餐后 3:午餐前 4:午餐后 5:晚餐前 6:晚餐后 7:睡前】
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
    private String  handleOpinion;
    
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
     * 门诊慢特病类型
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
    /**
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
     * Belongs with the narrator group above (narrator code 1 self or 2 other, relationship id and
     * name, name and ID card number), though it is declared after remark and has no Javadoc. The
     * Lombok-generated toString lists every field, so printing or logging this object writes out
     * the narrator's phone and ID card number as well. The fields below, the use scope code and
     * the template description, are plain Strings; no set of scope code values is defined in this
     * class.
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

}
