/*
 * Drug record carrying catalog fields: internal and third-party codes, the name and its pinyin
 * code, insurance code and name, packaging factor and units, the unpacking flag and the retail
 * price. To these it adds current stock, the latest purchase price and a quantity.
 * packSpecification is text, so arithmetic on the packing factor needs parsing first. drugNum and
 * actualInventory are separate counts that nothing here relates.
 */
package com.eltavel.sys.api.vo.drug;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 药品视图（调价搜索、入库导入），字段由药品目录复制并补充库存与进价
 */
@Data
public class SysDrugVo implements Serializable {

    /**
     * Kept at 1L explicitly, so adding fields does not change the serialization identity or break
     * reading data written earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 药品id
     */
    private String id;

    /**
     * 院内编码
     */
    private Integer internalCode;

    /**
     * 第三方编码
     */
    private String thirdCode;

    /**
     * 药品名称
     */
    private String drugsName;

    /**
     * 通用名拼音码
     */
    private String drugsNamePinyinCode;

    /**
     * 规格
     */
    private String specifications;

    /**
     * 生产厂家
     */
    private String manufacturer;

    /**
     * 国家医保编码
     */
    private String medicalInsuranceCode;

    /**
     * 国家医保名称
     */
    private String medicalInsuranceName;

    /**
     * 包装规格系数
     */
    private String packSpecification;

    /**
     * 包装小单位
     */
    private String packSmallUnits;

    /**
     * 包装大单位
     */
    private String packLargeUnits;

    /**
     * 是否拆零
     */
    private String unpacking;

    /**
     * 零售价
     */
    private BigDecimal retailPrice;

    /**
     * 状态
     */
    private String status;

    /**
     * 删除标识
     */
    private String delFlag;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 当前库存
     */
    private Integer actualInventory;

    /**
     * 最近进价
     */
    private BigDecimal purchasePrice;

    /**
     * 数量
     */
    private Integer drugNum;
}
