/*
 * Holds one drug's mapping between platform, hospital and medical-insurance codes and names, along
 * with its specification, conversion rate, manufacturer, payment standard, approval number, type
 * and item detail, all kept as strings.
 */
package com.eltavel.sys.api.dto.chargeItem;

import lombok.Data;

import java.io.Serializable;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so all fields
 * take part in equality, including productCode and chsDrugCode, which are both labelled as
 * medical-insurance codes.
 */
@Data
public class Medical implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 平台药品编码
     */

    private String hsDrugCode;
    /**
     * 药品名称
     */

    private String hsDrugName;

    /**
     * 医院药品编码
     */

    private String locDrugCode;
    /**
     * 医院药品名称
     */

    private String locDrugName;

    /**
     *甲乙分类
     */

    private String feeLevel;
    /**
     * 药品规格
     */

    private String drugSpec;
    /**
     * 最小转换系数
     */

    private String  conversionRate;
    /**
     * 生产厂家
     */

    private String manufacturer;
    /**
     * 医保编码
     */

    private String productCode;


    /**
     * 医保名称
     */

    private String productName;

    /**
     * 医保支付标准
     */

    private String payStandard;

    /**
     * 注册证号
     */
    private String approvalNum;

    /**
     * 药品类型
     */
    private String drugType;

    /**
     * 明细项目
     */
    private String itemDetail;

    /**
     * 医保编码
     * */
    private  String chsDrugCode;

}
