/*
 * Holds the data for one medical sale or return record, as an extension of HsBaseRequest. Lombok
 * generates the accessors, toString, equals and hashCode at compile time, and the Swagger
 * annotations describe each field for the generated API documentation. There is no logic of its
 * own, so callers fill the fields through setters and read them back through getters such as
 * getMed_list_codg, whose names follow the snake_case field names as they stand.
 */
package com.eltavel.sys.api.dto.hsUploadApi;

import com.alibaba.fastjson.JSONObject;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * With callSuper set to false, equals and hashCode compare only the fields declared here, so two
 * requests that differ only in inherited HsBaseRequest fields count as equal. The generated
 * toString also leaves out inherited fields, since that is Lombok's default.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
@ApiModel(description = "医药销售退货实体")
public class MedicalSaleReturnRequest extends HsBaseRequest {

    /**
     * The required flag here and on other fields only marks the field in the API docs; nothing in
     * this class rejects a null value.
     */
    @ApiModelProperty(value = "医疗目录编码", example = "MED123", required = true)
    private String med_list_codg;

    @ApiModelProperty(value = "定点医药机构目录编号", example = "INST001", required = true)
    private String fixmedins_hilist_id;

    @ApiModelProperty(value = "定点医药机构目录名称", example = "XX医院", required = true)
    private String fixmedins_hilist_name;

    @ApiModelProperty(value = "定点医药机构批次流水号", example = "BCH12345", required = true)
    private String fixmedins_bchno;

    @ApiModelProperty(value = "开方医师证件类型", example = "ID_CARD")
    private String prsc_dr_cert_type;

    @ApiModelProperty(value = "开方医师证件号码", example = "123456789012345678")
    private String prsc_dr_certno;

    @ApiModelProperty(value = "开方医师姓名", example = "张医生", required = true)
    private String prsc_dr_name;

    @ApiModelProperty(value = "药师证件类型", example = "ID_CARD")
    private String phar_cert_type;

    @ApiModelProperty(value = "药师证件号码", example = "987654321098765432")
    private String phar_certno;

    @ApiModelProperty(value = "药师姓名", example = "李药师", required = true)
    private String phar_name;

    @ApiModelProperty(value = "药师执业资格证号", example = "PHARM123456", required = true)
    private String phar_prac_cert_no;

    @ApiModelProperty(value = "医保费用结算类型", example = "INSURANCE_SETTLEMENT")
    private String hi_feesetl_type;

    @ApiModelProperty(value = "结算ID", example = "SETL0001")
    private String setl_id;

    @ApiModelProperty(value = "就医流水号（医保结算时为MDTRT_ID，自费结算时为医疗机构内就诊流水号）", example = "MDT12345", required = true)
    private String mdtrt_sn;

    @ApiModelProperty(value = "人员编号", example = "PER0001")
    private String psn_no;

    @ApiModelProperty(value = "人员证件类型", example = "ID_CARD", required = true)
    private String psn_cert_type;

    @ApiModelProperty(value = "证件号码", example = "123456789012345678")
    private String certno;

    @ApiModelProperty(value = "人员姓名", example = "张三")
    private String psn_name;

    @ApiModelProperty(value = "生产批号", example = "LOT12345", required = true)
    private String manu_lotnum;

    /**
     * Dates are stored as plain strings even though dataType shows them as Date in the docs, so no
     * parsing or format check happens here and the text passes through as set.
     */
    @ApiModelProperty(value = "生产日期", example = "2023-04-01", dataType = "java.util.Date")
    private String manu_date;

    @ApiModelProperty(value = "有效期止", example = "2024-04-01", dataType = "java.util.Date")
    private String expy_end;

    /**
     * The allowableValues list only documents Y and N; the setter accepts any string, including
     * null.
     */
    @ApiModelProperty(value = "处方药标志", allowableValues = "Y,N", example = "Y", required = true)
    private String rx_flag;

    @ApiModelProperty(value = "拆零标志", allowableValues = "0,1", example = "0", required = true)
    private String trdn_flag;

    /**
     * The boxed Double can be null when no price is given, and binary floating point cannot hold a
     * value like 10.99 exactly.
     */
    @ApiModelProperty(value = "最终成交单价", example = "10.99")
    private Double finl_trns_pric;

    @ApiModelProperty(value = "处方号", example = "PRE12345")
    private String rxno;

    @ApiModelProperty(value = "外购处方标志", allowableValues = "Y,N", example = "N")
    private String rx_circ_flag;

    @ApiModelProperty(value = "零售单据号", example = "RETAIL001", required = true)
    private String rtal_docno;

    @ApiModelProperty(value = "销售出库单据号", example = "STOCKOUT001")
    private String stoout_no;

    @ApiModelProperty(value = "批次号", example = "BATCH123")
    private String bchno;

    @ApiModelProperty(value = "药品条形码", example = "BARCODE123456")
    private String drug_prod_barc;

    @ApiModelProperty(value = "追溯码", example = "BARCODE123456")
    private String drug_trac_codg;

    @ApiModelProperty(value = "货架位", example = "A12")
    private String shelf_posi;

    /**
     * Double allows fractional quantities such as the documented 2.5. Being boxed, it can also be
     * null even though the field is marked required.
     */
    @ApiModelProperty(value = "销售/退货数量", example = "2.5", required = true)
    private Double sel_retn_cnt;

    @ApiModelProperty(value = "销售/退货时间", example = "2023-04-01T10:00:00", dataType = "java.util.Date", required = true)
    private String sel_retn_time;

    @ApiModelProperty(value = "销售/退货经办人姓名", example = "王经理", required = true)
    private String sel_retn_opter_name;

    @ApiModelProperty(value = "备注", example = "退货原因：药品过期")
    private String memo;

    @ApiModelProperty(value = "就诊结算类型", allowableValues = "1,2", example = "1")
    private String mdtrt_setl_type;

    @ApiModelProperty(value = "商品销售流水号")
    private String medins_prod_sel_no;

    /**
     * Each element is an untyped JSONObject with no fixed schema here, so callers must check the
     * keys they expect; the list itself may be null.
     */
    @ApiModelProperty(value = "溯源码节点信息", notes = "具体结构未定义，请根据实际业务需求补充")
    private List<JSONObject> drugtracinfo;

}
