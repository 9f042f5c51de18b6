/*
 * Holds one drug purchase or return record, adding batch, supplier, maker, price, quantity,
 * invoice and trace fields to HsBaseRequest. Lombok's @Data generates accessors, equals, hashCode
 * and toString, and by default equals and hashCode ignore inherited fields. The Swagger
 * annotations only document fields, so nothing in this class enforces the required flags or
 * allowed values.
 */
package com.eltavel.sys.api.dto.hsUploadApi;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/*药品采购与库存实体信息*/
@Data
@ApiModel(description = "药品采购与库存实体信息")
public class PharmaceuticalRequest  extends HsBaseRequest {

    @ApiModelProperty(value = "医疗目录编码",required = true)
    private String med_list_codg;// 医疗目录编码
    @ApiModelProperty(value = "定点医药机构目录编号",required = true)
    private String fixmedins_hilist_id;// 定点医药机构目录编号
    @ApiModelProperty(value = "定点医药机构目录名称",required = true)
    private String fixmedins_hilist_name;// 定点医药机构目录名称
    @ApiModelProperty(value = "随货单号")
    private String dynt_no;// 随货单号
    @ApiModelProperty(value = "定点医药机构批次流水号",required = true)
    private String fixmedins_bchno;// 定点医药机构批次流水号
    @ApiModelProperty(value = "供应商名称",required = true)
    private String spler_name;// 供应商名称
    @ApiModelProperty(value = "供应商许可证号")
    private String spler_pmtno;// 供应商许可证号
    @ApiModelProperty(value = "生产批号",required = true)
    private String manu_lotnum;// 生产批号
    @ApiModelProperty(value = "生产厂家名称",required = true)
    private String prodentp_name;// 生产厂家名称
    @ApiModelProperty(value = "批准文号",required = true)
    private String aprvno;// 批准文号
    /**
     * The date stays a plain string; the example shows the yyyy-MM-dd form, but nothing here
     * parses or checks it.
     */
    @ApiModelProperty(value = "生产日期",required = true, example = "2023-01-01" )
    private String manu_date;
    @ApiModelProperty(value = "有效期止", example = "2025-12-31",required = true)
    private String expy_end;
    @ApiModelProperty(value = "最终成交单价")
    private BigDecimal finl_trns_pric;// 最终成交单价
    /**
     * One field serves both purchases and returns, and BigDecimal allows fractional counts.
     */
    @ApiModelProperty(value = "采购/退货数量",required = true)
    private BigDecimal purc_retn_cnt;
    @ApiModelProperty(value = "采购发票编码")
    private String purc_invo_codg;// 采购发票编码
    @ApiModelProperty(value = "采购发票号")
    private String purc_invo_no;// 采购发票号
    /**
     * The documented values are 是 (yes) and 否 (no), but any string is accepted.
     */
    @ApiModelProperty(value = "处方药标志", allowableValues = "是,否" ,required = true)
    private String rx_flag;// 处方药标志
    /**
     * This is date and time as text, in the example's form.
     */
    @ApiModelProperty(value = "采购/退货入库时间", example = "2023-04-01T10:00:00" ,required = true)
    private String purc_retn_stoin_time;// 采购/退货入库时间
    @ApiModelProperty(value = "采购/退货经办人姓名",required = true)
    private String purc_retn_opter_name;// 采购/退货经办人姓名
    /**
     * The documented values are 0 and 1, kept as a string.
     */
    @ApiModelProperty(value = "商品赠送标志", allowableValues = "0,1")
    private String prod_geay_flag;// 商品赠送标志
    @ApiModelProperty(value = "备注")
    private String memo;// 备注
    @ApiModelProperty(value = "药品追溯码")
    private String drug_trac_codg;// 药品追溯码

}
