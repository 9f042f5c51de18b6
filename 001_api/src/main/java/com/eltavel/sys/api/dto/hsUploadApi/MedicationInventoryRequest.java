/*
 * Describes one inventory change of a catalogue drug, with codes, batch, price, quantity, flags,
 * time and operator, plus the inherited base fields and an optional nested traceability entry.
 */
package com.eltavel.sys.api.dto.hsUploadApi;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel(description = "【3502】药品库存信息实体")
public class MedicationInventoryRequest extends HsBaseRequest {

    @ApiModelProperty("医疗目录编码")
    private String med_list_codg;

    @ApiModelProperty("库存变更类型")
    private String inv_chg_type;

    @ApiModelProperty("定点医药机构目录编号")
    private String fixmedins_hilist_id;

    @ApiModelProperty("定点医药机构目录名称")
    private String fixmedins_hilist_name;

    @ApiModelProperty("定点医药机构批次流水号")
    private String fixmedins_bchno;

    /**
     * Price is kept as text, so this class does no numeric parsing or rounding.
     */
    @ApiModelProperty("单价")
    private String pric;

    @ApiModelProperty("数量")
    private Integer cnt;

    @ApiModelProperty("处方药标志")
    private String rx_flag;

    @ApiModelProperty("库存变更时间")
    private String inv_chg_time;

    @ApiModelProperty("库存变更经办人姓名")
    private String inv_chg_opter_name;

    @ApiModelProperty("备注")
    private String memo;

    @ApiModelProperty("拆零标志")
    private String trdn_flag;

    @ApiModelProperty("溯源码节点信息")
    private Drugtracinfo drug_trac_info;

}
