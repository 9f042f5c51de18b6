/*
 * Holds one medicine catalog record (names, codes, packaging, insurance limits, retail price and
 * default usage) as a plain serializable object with no behaviour of its own. Only createTime
 * carries a Jackson annotation, so JSON renders it as "yyyy-MM-dd HH:mm:ss" in GMT+8.
 */
package com.eltavel.sys.api.vo.cnmedicine;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field. Flags such as
 * status, delFlag and essentialMedicines are plain strings that nothing here checks.
 */
@Data
public class SysCnMedicineVo implements Serializable {
  /**
   * A fixed identifier keeps older serialized forms readable after fields are added.
   */
  private static final long serialVersionUID=1L;



  /**
   * id
   */
  private String id;

  /**
   * 中药级别
   */
  private String level;

  /**
   * 药品名称
   */
  private String drugsName;

  /**
   * 第三方编码
   */
  private String thirdCode;
  /**
   * 名称拼音码
   */
  private String drugsNamePinyinCode;

  /**
   * 收费类型
   */
  private String feeCategory;

  /**
   * 规格
   */
  private String specifications;
  /**
   * 中药剂型
   */
  private String dosageForm;


  /**
   * 性状
   */
  private String drugProperties;
  /**
   * 生产厂家
   */
  private String manufacturer;
  /**
   * 是否是基本药
   */
  private String essentialMedicines;


  /**
   * 租户ID
   */
  private Integer tenantId;

  /**
   * 创建时间
   */
  @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
  private Date createTime;

  /**
   * 状态
   */
  private String status;

  /**
   * 是否删除
   */
  private String delFlag;


  /**
   * 医保编码
   */
  private String medicalInsuranceCode;

  /**
   * 医保名称
   */
  private String medicalInsuranceName;

  /**
   * 限制用药
   */
  private String restrictedUse;

  /**
   * 限制用药标题
   */
  private String restrictedUseTitle;
  /**
   * 限制使用
   */
  private String restrictedUsageScope;

  /**
   * 包装规格
   */
  private String packSpecification;
  /**
   * 小包装规格单位
   */
  private String packSmallUnits;
  /**
   * 大包装规格单位
   */
  private String packLargeUnits;

  /**
   * 零售价
   */
  private BigDecimal retailPrice;
  /**
   * 默认用法
   */
  private String defaultUsage;
  /**
   * 默认剂量单位
   */
  private String defaultUsageUnit;

}
