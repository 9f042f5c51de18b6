/*
 * Holds one institution catalog entry for upload to the health insurance catalog, adding its item
 * fields to the shared region, tenant and operator fields inherited from HsBaseRequest. Lombok's
 * generated equals and hashCode compare only the fields declared here, not the inherited ones.
 */
package com.eltavel.sys.api.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 上传医疗机构医保目录
 */
@Data
public class UploadCatalogRequest extends HsBaseRequest {

    /**
     * required = true only marks the field as mandatory in the generated API documentation; this
     * class does not validate it.
     */
    @ApiModelProperty(value = "定点医药机构目录编号",required = true)
    private String fixmedins_hilist_id;

    @ApiModelProperty(value = "定点医药机构目录名称",required = true)
    private String fixmedins_hilist_name;

    @ApiModelProperty(value = "目录类别",required = true)
    private String list_type;

    @ApiModelProperty(value = "医疗目录编码",required = true)
    private String med_list_codg;

    /**
     * Dates are plain strings, so their format is not checked here.
     */
    @ApiModelProperty(value = "开始日期",required = true)
    private String begndate;

    @ApiModelProperty(value = "结束日期",required = true)
    private String enddate;

    @ApiModelProperty(value = "批准文号")
    private String aprvno;


    @ApiModelProperty(value = "剂型")
    private String dosform;

    @ApiModelProperty(value = "除外内容")
    private String exct_cont;

    @ApiModelProperty(value = "项目内涵")
    private String item_cont;

    @ApiModelProperty(value = "计价单位")
    private String prcunt;

    @ApiModelProperty(value = "规格")
    private String spec;

    @ApiModelProperty(value = "包装规格")
    private String pacspec;

    @ApiModelProperty(value = "备注")
    private String memo;

    @ApiModelProperty(value = "产地")
    private String scdz;

    @ApiModelProperty(value = "生产厂家名称")
    private String prdr_name;
}
