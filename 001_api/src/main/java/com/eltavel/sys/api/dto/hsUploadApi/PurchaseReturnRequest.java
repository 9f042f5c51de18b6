/*
 * Carries one drug purchase or return record, adding item, batch, supplier, price, quantity,
 * invoice and handler fields to those of HsBaseRequest. Lombok's @Data generates the accessors,
 * equals, hashCode and toString, while the Swagger annotations only document the fields and their
 * required flags and enforce nothing at runtime.
 */
package com.eltavel.sys.api.dto.hsUploadApi;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
@ApiModel(description = "药品采购实体信息")
public class PurchaseReturnRequest extends HsBaseRequest {

    @ApiModelProperty(value = "医疗目录编码", required = true)
    private String med_list_codg;

    @ApiModelProperty(value = "定点医药机构目录编号", required = true)
    private String fixmedins_hilist_id;

    @ApiModelProperty(value = "定点医药机构目录名称", required = true)
    private String fixmedins_hilist_name;

    @ApiModelProperty(value = "定点医药机构批次流水号", required = true)
    private String fixmedins_bchno;

    @ApiModelProperty(value = "供应商名称", required = true)
    private String spler_name;

    @ApiModelProperty(value = "供应商许可证号")
    private String spler_pmtno;

    /**
     * Kept as text, so no date format is parsed or checked here.
     */
    @ApiModelProperty(value = "生产日期", required = true,dataType ="java.util.String", example = "2023-01-01")
    private String manu_date;

    @ApiModelProperty(value = "有效期止", required = true,dataType ="java.util.String", example = "2025-12-31")
    private String expy_end;

    /**
     * BigDecimal keeps the price exact, free of floating-point rounding.
     */
    @ApiModelProperty(value = "最终成交单价", required = true, notes = "采购/退货单价")
    private BigDecimal finl_trns_pric;
    
    
    /**
     * One field serves both purchase and return quantities, and BigDecimal permits fractional
     * counts.
     */
    @ApiModelProperty(value = "采购/退货数量", required = true)
    private BigDecimal purc_retn_cnt;

    @ApiModelProperty(value = "采购发票编码")
    private String purc_invo_codg;

    @ApiModelProperty(value = "采购发票号", required = true)
    private String purc_invo_no;

    /**
     * Y and N are only documented, so any string can be set.
     */
    @ApiModelProperty(value = "处方药标志", allowableValues = "Y,N", required = true)
    private String rx_flag;

    @ApiModelProperty(value = "采购/退货入库时间", dataType = "java.time.LocalStringTime", example = "2023-04-01T10:00:00", required = true)
    private String purc_retn_stoin_time;

    @ApiModelProperty(value = "采购/退货经办人姓名", required = true)
    private String purc_retn_opter_name;

    @ApiModelProperty(value = "备注")
    private String memo;

    @ApiModelProperty(value = "商品采购流水号")
    private String medins_prod_purc_no;
}
