/*
 * Extends the drug entity with medical insurance fields used when uploading and downloading
 * insurance drug data. Each added field maps through @TableField to a snake_case column of the
 * same name, while inherited entity fields keep their own mappings.
 */
package com.eltavel.sys.api.vo.drug;

import com.baomidou.mybatisplus.annotation.TableField;
import com.eltavel.sys.api.model.drug.SysDrugEntity;

import io.swagger.annotations.ApiModelProperty;

/**
 * 医保上传和下载模型
 */
public class SysHsDrugVo extends SysDrugEntity {

    @ApiModelProperty("医保编码")
    @TableField("hs_drug_code")
    private String hsDrugCode;

    @ApiModelProperty("医保药品名字")
    @TableField("hs_drug_name")
    private String hsDrugName;

    @ApiModelProperty("当地医保编码")
    @TableField("loc_drug_code")
    private String locDrugCode;

    @ApiModelProperty("当地医保名字")
    @TableField("loc_drug_name")
    private String locDrugName;

    @ApiModelProperty("收费等级")
    @TableField("fee_level")
    private String feeLevel;

    @ApiModelProperty("药品规格")
    @TableField("drug_spec")
    private String drugSpec;

    /**
     * The conversion rate, payment standard and codes are all held as strings, so any arithmetic
     * on them needs parsing first.
     */
    @ApiModelProperty("医院转换比")
    @TableField("conversion_rate")
    private String conversionRate;

    @ApiModelProperty("厂商")
    @TableField("manufacturer")
    private String manufacturer;

    @ApiModelProperty("起付标准")
    @TableField("pay_standard")
    private String payStandard;

    @ApiModelProperty("批准文号")
    @TableField("approval_num")
    private String approvalNum;
}
