/*
 * Holds one drug's catalogue, insurance, dosage, packaging, price and stock data; Lombok generates
 * its accessors, and the MyBatis-Plus Model base class adds active-record database methods to each
 * instance.
 */
package com.eltavel.sys.api.vo.drug;

import com.baomidou.mybatisplus.extension.activerecord.Model;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, toString, equals and hashCode; with no final fields, only the
 * default no-argument constructor exists.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SysDrugOrderVo extends Model<SysDrugOrderVo> {
	/**
	 * Model is Serializable, so a fixed version id keeps serialized objects readable after
	 * recompilation while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	  private  String id; //"ID",
	    private  Integer internalCode; //"内部编码",
	    /**
	     * Current stock is stored as text, so arithmetic with the integer actualInventory needs
	     * parsing first.
	     */
	    private  String nowInventory; //"当前库存",
	    private  String drugsName; //"药品名称",
	    private  String  drugsNamePinyinCode; //"药品名称拼音码",
	    private  String  drugsType; //"药品类别",
	    private  String  tradeName; //"商品名",
	    private  String  tradeNamePinyinCode; //"商品名拼音码",
	    private  String  approvalNumber; //"批准文号",
	    private  String  medicalInsuranceCode; //"医保编码",
	    private  String  medicalInsuranceName; //"医保名称",
	    private  String  level; //"等级",
	    private  String  medicalUploadStatus; //"医保上传状态",
	    private  String  medicalHsId; //"医保HSID",
	    private  String  drugClassification; //"药品分类",
	    private  String  feeCategory; //"收费类别",
	    private  String  barCode; //"条形码",
	    private  String  specifications; //"规格",
	    private  String  dosageForm; //"剂型",
	    private  String  drugProperties; //"药品性状",
	    private  String  manufacturer; //"生产厂家",
	    private  String  restrictedUse; //"限制使用",
	    private  String  specialDrugLabeling; //"特殊药品标记",
	    private  String  essentialMedicines; //"基本药物标识",
	    private  String  thirdCode; //"第三方码",
	    private  String  usages; //"用法",
	    private  String  administrationCycle; //"给药周期",
	    private  String  frequency; //"频次",
	    private  String  defaultUsage; //"默认用法",
	    private  String  defaultUsageUnit; //"默认用法单位",
	    private  String  defaultSingleDose; //"默认单次用量",
	    private  String  defaultSingleDoseUnit; //"默认单次用量单位",
	    private  String  allergyTestType; //"过敏测试种类",
	    private  String  packSpecification; //"包装规格",
	    private  String  packSmallUnits; //"包装小单位",
	    private  String  packLargeUnits; //"包装大单位",
	    private  String  unpacking; //"拆包",
	    /**
	     * BigDecimal keeps the price exact, so sums avoid the rounding of binary floating point.
	     */
	    private  BigDecimal  retailPrice; //"零售价",
	    private  Integer tenantId;
	    private  String status;
	    private  String delFlag;
	    private  String  restrictedUsageScope; //"限制使用范围",
	    private  String  drugTraceableCode; //"药品追溯码",
	    private  String  producer; //"产地",
	    /**
	     * Starts at 0 rather than null, so a new object reports zero until it is set.
	     */
	    private Integer actualInventory=0;  //实际库存
	    private Integer drugNum; //影响库存数
		private Integer goodsid;

}
